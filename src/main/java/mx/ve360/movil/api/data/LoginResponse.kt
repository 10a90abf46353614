/*
 * Token reply holding the type, lifetime, access and refresh tokens, and an optional user id.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    val token_type: String,
    val expires_in: Int,
    val access_token: String,
    val refresh_token: String,
    val user_id: Int?,
)
