package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Contiene los puntos de una ruta, leídos de la
 * propiedad "data" de la respuesta.
 *
 * @property rutasList lista de ruta
 */
@JsonClass(generateAdapter = true)
data class RutasViaje(
    @Json(name = "data")
    val rutasList: List<Ruta>
)
