package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

/**
 * A single log entry with optional coordinates and attached media objects.
 */
@JsonClass(generateAdapter = true)
data class EntradaBitacora(
    val log: String,
    val description: String,
    val lat: Double?,
    val lng: Double?,
    val mediaObjects: List<MediaObject>
)
