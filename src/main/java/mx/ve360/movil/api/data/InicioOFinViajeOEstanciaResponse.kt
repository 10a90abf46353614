/*
 * Holds a required Bitacora entrada and a message, the same shape as FaceitResponse.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InicioOFinViajeOEstanciaResponse(
    val entrada: Bitacora,
    val message: String
)
