/*
 * A JSON-mapped record of device, temperature, image, location and status values. Every property
 * is nullable, so any of these fields may hold null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompareRecognitionAwsCallback(
    val deviceKey: String?,
    val temperature: Double?,
    val temperatureState: String?,
    val time: String?,
    val imgBase64: String?,
    val id_cliente: Int?,
    val id_ubicacion: Int?,
    val id_puesto: Int?,
    val lat: Double?,
    val lng: Double?,
    val status: Int?,
    val tipo_incidencia: Int?,
    val id_usuario: String?)
