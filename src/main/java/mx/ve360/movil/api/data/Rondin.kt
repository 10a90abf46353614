/*
 * Describes a rondin read from JSON: the three ids are required integers, while the name, alias,
 * coordinates and comment may be null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rondin(
    @Json(name = "id") val id: Int,
    @Json(name = "id_cliente") val id_cliente: Int,
    @Json(name = "id_ubicacion") val id_ubicacion: Int,
    @Json(name = "nombre_rondin") val nombre_rondin: String?,
    @Json(name = "alias") val alias: String?,
    @Json(name = "latitud") val latitud: Double?,
    @Json(name = "longitud") val longitud: Double?,
    @Json(name = "comentario") val comentario: String?
)
