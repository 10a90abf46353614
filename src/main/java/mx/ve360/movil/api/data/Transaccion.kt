package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

/**
 * Transacción de un viaje. tipoTransaccion, monto y memo son requeridos.
 */
@JsonClass(generateAdapter = true)
data class Transaccion(
    val tipoTransaccion: String,
    val monto: Int,
    val memo: String,
    val storedInMinorUnits: Boolean?
)
