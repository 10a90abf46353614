/*
 * Wraps a server reply made of a required person object and a required message string.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonResponse(
    val persona: PersonData,
    val message: String
)
