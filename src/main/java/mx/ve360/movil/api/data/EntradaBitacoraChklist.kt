package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

/**
 * Checklist log entry. Differs from EntradaBitacora by including an optional idUsuario.
 */
@JsonClass(generateAdapter = true)
data class EntradaBitacoraChklist(
    val log: String,
    val description: String,
    val idUsuario: String?,
    val lat: Double?,
    val lng: Double?,
    val mediaObjects: List<MediaObject>
)
