/*
 * Holds one location record decoded from JSON by Moshi, with @Json mapping the snake_case keys to
 * these property names. A non-null property that is missing or null in the JSON makes decoding
 * fail, while nullable properties simply become null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's adapter at compile time, so decoding does not need
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class Ubicacion(
    @Json(name = "alias_ubicacion") val aliasUbicacion: String?,
    val calle: String?,
    val colonia: String?,
    val cp: Int?,
    val estado: String?,
    @Json(name = "id_cliente") val idCliente: Int,
    @Json(name = "id") val idUbicacion: Int,
    @Json(name = "id_zona") val idZona: Int?,
    @Json(name = "latitud_ubicacion") val latitudUbicacion: Double,
    @Json(name = "longitud_ubicacion") val longitudUbicacion: Double,
    @Json(name = "minutos_tol") val minutosTol: Int,
    @Json(name = "nombre_ubicacion") val nombreUbicacion: String,
    val numero: String?,
    val poblacion: String?,
    @Json(name = "st_ubicacion") val stUbicacion: Int,
    @Json(name = "sup_diurno") val supDiurno: String?,
    @Json(name = "sup_nocturno") val supNocturno: String?,
    @Json(name = "tipo_cte") val tipoCte: Int?,
    @Json(name = "tipo_servicio") val tipoServicio: Int?,
)
