/*
 * Converts Card objects to and from JSON objects with six keys. id, variant and purchaseDate are
 * required and must be non-null, while customerName, customerSurname and expirationDate may be
 * absent or null. fromJson reads the keys in any order into locals, skips unknown keys, and checks
 * the required values only after the object closes, just before it builds the Card. toJson writes
 * all six keys in a fixed order through the same per-type adapters.
 */
package app.cloud.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
  /**
   * Option indices must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "variant", "customerName",
      "customerSurname", "expirationDate", "purchaseDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val cardVariantAdapter: JsonAdapter<CardVariant> = moshi.adapter(CardVariant::class.java,
      emptySet(), "variant")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customerName")

  /**
   * Dates go through the Date adapter registered on the Moshi instance.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "expirationDate")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "purchaseDate")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Card").append(')')
    }

  override fun fromJson(reader: JsonReader): Card {
    var id: String? = null
    var variant: CardVariant? = null
    var customerName: String? = null
    var customerSurname: String? = null
    var expirationDate: Date? = null
    var purchaseDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName turns a known key into its position in options (for example "expirationDate"
      // gives 4) and any other key into -1.
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails right here, while a key that never
        // appears fails when the Card is built below. If a key repeats, the later value wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> variant = cardVariantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variant",
            "variant", reader)
        2 -> customerName = nullableStringAdapter.fromJson(reader)
        3 -> customerSurname = nullableStringAdapter.fromJson(reader)
        4 -> expirationDate = nullableDateAdapter.fromJson(reader)
        5 -> purchaseDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseDate",
            "purchaseDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required value that is still null here means its key never appeared; for example, an
    // object with only id and variant fails on purchaseDate.
    return Card(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        variant = variant ?: throw Util.missingProperty("variant", "variant", reader),
        customerName = customerName,
        customerSurname = customerSurname,
        expirationDate = expirationDate,
        purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Card?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("variant")
    cardVariantAdapter.toJson(writer, value_.variant)
    writer.name("customerName")
    nullableStringAdapter.toJson(writer, value_.customerName)
    writer.name("customerSurname")
    nullableStringAdapter.toJson(writer, value_.customerSurname)
    // A null expirationDate is passed to the nullable Date adapter, so whether its key shows up in
    // the output depends on the writer's serializeNulls setting.
    writer.name("expirationDate")
    nullableDateAdapter.toJson(writer, value_.expirationDate)
    writer.name("purchaseDate")
    dateAdapter.toJson(writer, value_.purchaseDate)
    writer.endObject()
  }
}
