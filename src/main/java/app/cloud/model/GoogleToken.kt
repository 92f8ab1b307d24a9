/*
 * Holds one required token string, carried in JSON under the key idToken.
 */
package app.cloud.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleToken(@Json(name="idToken") val token: String)
