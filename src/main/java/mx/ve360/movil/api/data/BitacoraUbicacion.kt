/*
 * Wraps a list of Bitacora records under the "data" key, the same shape as BitacoraRuta.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BitacoraUbicacion(
    @Json(name = "data")
    val bitacoraList: List<Bitacora>
)
