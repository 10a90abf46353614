/*
 * Holds the Viaje list carried under the JSON key "data".
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MisViajes(
	@Json(name = "data") val viajesList: List<Viaje> 
)
