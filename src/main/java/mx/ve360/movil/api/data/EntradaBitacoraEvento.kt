package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

/**
 * Event log entry. Differs from EntradaBitacora by including an optional monto.
 */
@JsonClass(generateAdapter = true)
data class EntradaBitacoraEvento(
    val log: String,
    val description: String,
    val monto: Double?,
    val lat: Double?,
    val lng: Double?,
    val mediaObjects: List<MediaObject>
)
