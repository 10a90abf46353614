/*
 * Holds the list of VersionAppItem entries read from a response's data field.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionAppResponse(
    val data: List<VersionAppItem>
)
