package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

/**
 * URL de una evidencia (foto, audio o video) ya subida al almacenamiento. La llave "url" es requerida.
 */
@JsonClass(generateAdapter = true)
data class MediaObject(
    val url: String
)
