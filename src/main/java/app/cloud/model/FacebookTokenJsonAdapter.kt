/*
 * Converts FacebookToken to and from a JSON object whose only recognised key is accessToken.
 * fromJson walks the object once, matching each name against the prebuilt options and handing the
 * value to a String adapter taken from the Moshi instance. toJson writes that same single key
 * back, so a round trip preserves only the token.
 */
package app.cloud.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookTokenJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * The capacity of 35 is the label's exact length: 21 characters for the prefix, 13 for
   * FacebookToken and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FacebookToken").append(')')
    }

  override fun fromJson(reader: JsonReader): FacebookToken {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for accessToken and -1 for any other key; if accessToken repeats, each
      // match overwrites token, so the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
              "accessToken", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookToken(
        token = token ?: throw Util.missingProperty("token", "accessToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FacebookToken?) {
    if (value_ == null) {
      // Null is refused here instead of being written as a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
