package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Llave valor que identifica el tipo del evento
 *
 * @property id valor identificador
 * @property name descripción amigable
 */
@JsonClass(generateAdapter = true)
data class TipoEvento(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String
)
