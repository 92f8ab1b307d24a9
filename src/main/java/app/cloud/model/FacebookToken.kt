/*
 * Holds one required token string, carried in JSON under the key accessToken.
 */
package app.cloud.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookToken(@Json(name="accessToken") val token: String)
