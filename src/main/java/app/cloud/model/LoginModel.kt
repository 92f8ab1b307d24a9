/*
 * Holds an email and password pair; both must be non-null strings.
 */
package app.cloud.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginModel(
    @Json(name="email") val email: String,
    @Json(name="password") val password: String
)
