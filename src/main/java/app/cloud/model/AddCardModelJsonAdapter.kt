/*
 * Moshi adapter that reads and writes AddCardModel by hand. fromJson walks the object and matches
 * each key against options: index 0 is "id", and -1 marks an unknown key, whose name and value are
 * skipped. An id given as JSON null fails at once with unexpectedNull. A missing id fails after
 * endObject with missingProperty. toJson rejects a null value and writes only the id field.
 */
package app.cloud.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddCardModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddCardModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddCardModel)"
    }

    override fun fromJson(reader: JsonReader): AddCardModel {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
        }
        reader.endObject()

        return AddCardModel(id = id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AddCardModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
