/*
 * JSON model that holds only the id of an added card.
 */
package app.cloud.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCardModel(
    @Json(name = "id")
    val id: String,
)
