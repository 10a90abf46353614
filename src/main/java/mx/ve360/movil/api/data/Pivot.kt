/*
 * Pairs the required string id_usuario with the required integer id_viaje, mapped onto camelCase
 * properties through @Json names.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pivot(
    @param:Json(name = "id_usuario")
    val idUsuario: String,
    @param:Json(name = "id_viaje")
    val idViaje: Int
)
