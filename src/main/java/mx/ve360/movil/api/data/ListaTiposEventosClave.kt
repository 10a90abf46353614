/*
 * Holds the response's "data" array as a non-null list of TipoEventoClave.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListaTiposEventosClave(
    @Json(name = "data") val tiposEventosList: List<TipoEventoClave>
)
