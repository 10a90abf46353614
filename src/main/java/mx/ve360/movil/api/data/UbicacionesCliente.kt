/*
 * Wraps the list of locations found under the JSON key data.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UbicacionesCliente(@Json(name = "data") val ubicacionesList: List<Ubicacion>)
