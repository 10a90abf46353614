package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Representa un punto de la ruta del viaje.
 *
 * @property alias ubicacion
 * @property comentarios libres
 * @property horaProg hora programada
 * @property id id
 * @property idUbicacion ubicación del punto
 * @property idViaje viaje de la ruta
 */
@JsonClass(generateAdapter = true)
data class Ruta(
    val alias: String?,
    val comentarios: Any?,
    @Json(name = "hora_prog")
    val horaProg: String?,
    @Json(name = "id")
    val id: Int,
    @Json(name = "id_ubicacion")
    val idUbicacion: Int?,
    @Json(name = "id_viaje")
    val idViaje: Int?,
    @Json(name = "img_ruta")
    val imgRuta: Any?,
    val latitud: Double?,
    val longitud: Double?,
    @Json(name = "nombre_ruta")
    val nombreRuta: String?,
    val orden: Any?
)
