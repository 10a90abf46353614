/*
 * Holds a user record of seven nullable strings that Moshi reads from and writes to JSON.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsuarioData(
    val id_usuario: String?,
    val nombre: String?,
    val apellido_paterno: String?,
    val apellido_materno: String?,
    val tipo_usuario: String?,
    val id_cliente: String?,
    val id_ubicacion: String?
)
