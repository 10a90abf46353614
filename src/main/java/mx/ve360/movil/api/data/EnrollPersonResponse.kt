package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

/**
 * Respuesta del registro de una persona en los dispositivos. "message" es requerido.
 */
@JsonClass(generateAdapter = true)
data class EnrollPersonResponse(
    val message: String
)
