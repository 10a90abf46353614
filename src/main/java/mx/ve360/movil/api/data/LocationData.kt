/*
 * Holds a latitude and longitude pair, and either value may be null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationData(
    val lat: Double?,
    val lng: Double?,
)
