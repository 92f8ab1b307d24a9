/*
 * Reads and writes RegisterModel as a JSON object with four required string fields, using one
 * shared Moshi String adapter for every value. fromJson accepts the fields in any order, collects
 * them into nullable locals, and builds the model only after the object closes. toJson writes the
 * same four keys in a fixed order. The JSON key "newPassword" maps to the model's password
 * property in both directions.
 */
package app.cloud.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterModel>() {
    /**
     * selectName returns an index into this list, so the when branches 0 to 3 in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
        "email", "newPassword")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "firstName")
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RegisterModel").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterModel {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key throws at once. A key that never appears is
            // reported only after the object ends, through missingProperty. A repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("lastName", "lastName", reader)
                2 -> email = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("email", "email", reader)
                3 -> password = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("password", "newPassword", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"firstName":"A","lastName":"B","email":"c"} gets through the loop, then fails
        // here because password was never set.
        return RegisterModel(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "newPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterModel?) {
        // A null model is rejected rather than written as JSON null; nullSafe() is the way to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
