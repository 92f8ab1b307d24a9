/*
 * Holds one required email string, stored in JSON under the key email.
 */
package app.cloud.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResetModel(@Json(name="email") val email: String)
