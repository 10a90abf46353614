package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

/**
 * Usuario con su cliente y ubicación. Todos los campos son opcionales.
 */
@JsonClass(generateAdapter = true)
data class Usuario(
    val id_usuario: String?,
    val nombre: String?,
    val apellido_paterno: String?,
    val apellido_materno: String?,
    val id_cliente: String?,
    val id_ubicacion: String?,
    val tipo_usuario: String?,
    val cliente: Cliente?,
    val ubicacion: Ubicacion?
)
