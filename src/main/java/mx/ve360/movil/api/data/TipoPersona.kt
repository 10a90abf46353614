package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

/**
 * Tipo de persona: id identificador, name descripción amigable y valor que se guarda como tipo_usuario.
 */
@JsonClass(generateAdapter = true)
data class TipoPersona(
    val id: Int,
    val name: String,
    val valor: String?
)
