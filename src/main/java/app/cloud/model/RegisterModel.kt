package app.cloud.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are required; the password goes out under the JSON key "newPassword".
 */
@JsonClass(generateAdapter = true)
data class RegisterModel(
    @Json(name="firstName") val firstName: String,
    @Json(name="lastName") val lastName: String,
    @Json(name="email") val email: String,
    @Json(name="newPassword") val password: String
)
