/*
 * Error payload, with both message and extra optional.
 */
package app.cloud.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
        @Json(name = "message")
        val message: String?,
        @Json(name = "extra")
        val extra: String?
)
