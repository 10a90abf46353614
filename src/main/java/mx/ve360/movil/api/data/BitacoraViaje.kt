/*
 * Holds the list of Bitacora entries read from the JSON "data" field.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BitacoraViaje (
    @Json(name = "data")
    val bitacoraList : List<Bitacora>
)
