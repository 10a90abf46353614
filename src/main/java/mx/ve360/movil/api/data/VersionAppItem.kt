/*
 * Holds one version entry with two strings, both required when reading.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionAppItem(
    val version: String,
    val version_app: String
)
