/*
 * Holds a required Bitacora entrada and a required message string.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaceitResponse(
    val entrada: Bitacora,
    val message: String
)
