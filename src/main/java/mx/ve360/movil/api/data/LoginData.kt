/*
 * Carries the five required credential strings sent as a login request body.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginData(
    val client_id: String,
    val client_secret: String,
    val grant_type: String,
    val username: String,
    val password: String,
)
