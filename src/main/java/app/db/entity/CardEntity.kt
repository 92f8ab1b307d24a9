/*
 * A row of the cards table that is also Parcelable, so the same object can be stored by Room and
 * passed between Android components. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them: id, the variant name, the two customer names, then the two dates as
 * serialized values.
 */
package app.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.cloud.model.CardVariant
import java.util.Date

@Entity(tableName = "cards")
data class CardEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "variant") val variant: CardVariant,
    @ColumnInfo(name = "customerName") val customerName: String?,
    @ColumnInfo(name = "customerSurname") val customerSurname: String?,
    @ColumnInfo(name = "expirationDate") val expirationDate: Date?,
    @ColumnInfo(name = "purchaseDate") val purchaseDate: Date?
) : Parcelable {
    /**
     * id and variant are read with !!, so a parcel holding null in either slot throws. The variant
     * is restored by its enum name, not by the lowercase string used in the database.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        enumValueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(variant.name)
        parcel.writeString(customerName)
        parcel.writeString(customerSurname)
        parcel.writeSerializable(expirationDate)
        parcel.writeSerializable(purchaseDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardEntity> {
        override fun createFromParcel(parcel: Parcel): CardEntity {
            return CardEntity(parcel)
        }

        override fun newArray(size: Int): Array<CardEntity?> {
            return arrayOfNulls(size)
        }
    }
}
