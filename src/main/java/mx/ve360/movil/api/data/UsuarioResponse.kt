/*
 * Wraps a required user record and a required message string.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsuarioResponse(
    val usuario: UsuarioData,
    val message: String
)
