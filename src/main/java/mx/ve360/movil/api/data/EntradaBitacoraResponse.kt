/*
 * Pairs a Bitacora with a message; Moshi generates its JSON adapter.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntradaBitacoraResponse(
    val entrada: Bitacora,
    val message: String,
)
