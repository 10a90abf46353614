package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

/**
 * Respuesta al guardar el horario de una persona. "message" es requerido.
 */
@JsonClass(generateAdapter = true)
data class UsuarioScheduleResponse(
    val message: String
)
