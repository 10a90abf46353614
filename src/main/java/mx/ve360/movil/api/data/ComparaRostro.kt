/*
 * An immutable JSON-mapped record with two required strings and a MediaObject list.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComparaRostro (
    val log: String,
    val description: String,
    val mediaObjects: List<MediaObject>
)
