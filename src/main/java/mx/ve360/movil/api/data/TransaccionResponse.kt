/*
 * Holds a possibly null Transaccion plus a required response message.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransaccionResponse(
    val transaccion: Transaccion?,
    val message: String
)
