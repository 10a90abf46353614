/*
 * Carries one attendance confirmation in which every field is nullable, so a record can exist with
 * any subset of values; coordinates stay strings.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntradaConfirmacionAsistencia(
    val deviceKey: String?,
    val personId: String?,
    val temperature: Double?,
    val temperatureState: String?,
    val mode: String?,
    val type: String?,
    val id_cliente: Int?,
    val id_ubicacion: Int?,
    val id_puesto: Int?,
    val id_req_puesto: Int?,
    val lat: String?,
    val lng: String?
)
