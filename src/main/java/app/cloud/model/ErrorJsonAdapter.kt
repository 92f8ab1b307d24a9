/*
 * Moshi adapter for Error. Both fields share one nullable String adapter. fromJson matches keys
 * through options, where 0 is "message" and 1 is "extra", and skips any other key. A field that is
 * missing or null stays null and never throws, so an empty object gives Error(null, null). toJson
 * refuses a null Error but passes null fields on to the shared adapter. Writing the field name
 * before each value keeps the name and value paired.
 */
package app.cloud.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "extra")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Error)"
    }

    override fun fromJson(reader: JsonReader): Error {
        var message: String? = null
        var extra: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> extra = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return Error(message = message, extra = extra)
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("extra")
        nullableStringAdapter.toJson(writer, value_.extra)
        writer.endObject()
    }
}
