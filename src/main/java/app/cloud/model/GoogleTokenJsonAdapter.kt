/*
 * Reads and writes GoogleToken as a JSON object keyed by idToken. Parsing loops over the object's
 * names, keeps the idToken value through a String adapter obtained from Moshi and discards every
 * other entry. Writing emits just that one key, so both directions agree on the field name.
 */
package app.cloud.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleTokenJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("idToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * The capacity of 33 matches the output: 21 characters for the prefix plus 11 for GoogleToken
   * plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GoogleToken").append(')')
    }

  override fun fromJson(reader: JsonReader): GoogleToken {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for idToken fails immediately, while an absent idToken only
          // fails after the loop.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "idToken",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If idToken never appears, token stays null and missingProperty throws.
    return GoogleToken(
        token = token ?: throw Util.missingProperty("token", "idToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoogleToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idToken")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
