/*
 * Wraps the list of Bitacora records found under the JSON key "data".
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BitacoraRuta(
    @Json(name = "data")
    val bitacoraList: List<Bitacora>
)
