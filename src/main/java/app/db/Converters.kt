/*
 * Room type converters that store Date as epoch milliseconds and CardVariant as fixed lowercase
 * strings. Each pair maps in both directions and passes null through.
 */
package app.db

import androidx.room.TypeConverter
import app.cloud.model.CardVariant
import java.util.Date

class Converters {
    @TypeConverter
    fun dateFrom(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun dateTo(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun cardVariantFrom(variant: CardVariant?): String? {
        return when (variant) {
            CardVariant.ADULT_24 -> "adult_24"
            CardVariant.CHILD_24 -> "child_24"
            CardVariant.ADULT_48 -> "adult_48"
            CardVariant.CHILD_48 -> "child_48"
            CardVariant.ADULT_72 -> "adult_72"
            CardVariant.CHILD_72 -> "child_72"
            CardVariant.ADULT_TRANSPORT_72 -> "adult_transport_72"
            CardVariant.CHILD_TRANSPORT_72 -> "child_transport_72"
            else -> null
        }
    }

    @TypeConverter
    fun cardVariantTo(stringValue: String?): CardVariant? {
        // The reverse lookup scans every enum value through cardVariantFrom, so each stored string
        // needs its mapping in only one place. A string that matches no variant yields null.
        return CardVariant.values().find { variant ->
            (cardVariantFrom(variant) == stringValue)
        }
    }
}
