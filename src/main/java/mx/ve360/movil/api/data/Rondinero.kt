/*
 * Holds one Rondinero record. Each @Json name gives its JSON key, and JsonClass lets Moshi find
 * RondineroJsonAdapter by name.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rondinero(
    @Json(name = "id") val id: Int,
    @Json(name = "id_cliente") val id_cliente: Int,
    @Json(name = "id_ubicacion") val id_ubicacion: Int,
    @Json(name = "nombre_rondinero") val nombre_rondinero: String?,
    @Json(name = "comentario") val comentario: String?
)
