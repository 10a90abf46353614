/*
 * Wraps the list of integers under the media key; the list itself is required.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiMedia(
    @Json(name = "media") val media: List<Int>
)
