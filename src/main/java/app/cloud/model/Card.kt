/*
 * Parcelable JSON model of a purchased card. Name and expiration date may be absent, but id,
 * variant and purchase date may not. mapToCardEntity copies every field one for one into the
 * CardEntity database row.
 */
package app.cloud.model

import android.os.Parcelable
import app.db.entity.CardEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
@Parcelize
data class Card(
    @Json(name = "id")
    val id: String,

    @Json(name = "variant")
    val variant: CardVariant,

    @Json(name = "customerName")
    val customerName: String?,

    @Json(name = "customerSurname")
    val customerSurname: String?,

    @Json(name = "expirationDate")
    val expirationDate: Date?,

    @Json(name = "purchaseDate")
    val purchaseDate: Date
) : Parcelable

fun Card.mapToCardEntity() = CardEntity(
    id = id,
    variant = variant,
    customerName = customerName,
    customerSurname = customerSurname,
    expirationDate = expirationDate,
    purchaseDate = purchaseDate
)
