/*
 * Serializes PasswordResetModel as a JSON object containing only email. Parsing scans every name,
 * keeps the email value through a String adapter from Moshi and skips all other entries. Writing
 * produces that single key. Both a JSON null and a missing key are rejected, through different
 * exceptions.
 */
package app.cloud.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordResetModelJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordResetModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * The capacity of 40 equals 21 characters for the prefix plus 18 for PasswordResetModel plus 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PasswordResetModel").append(')')
    }

  override fun fromJson(reader: JsonReader): PasswordResetModel {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key's name and value are both skipped, so nested objects under unknown keys
          // are consumed whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check happens here, after endObject, because absence is only known once the
    // loop ends.
    return PasswordResetModel(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PasswordResetModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
