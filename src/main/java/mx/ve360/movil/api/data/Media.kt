/*
 * Media entry with a nullable string id and a required Int model.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Media(
    val id: String?,
    val model: Int
)
