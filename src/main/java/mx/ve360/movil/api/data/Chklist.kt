/*
 * Maps a checklist JSON object; the four id fields are non-nullable, while name, alias, comment
 * and coordinates may be null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Chklist(
    @Json(name = "id")
    val id:Int,
    @Json(name = "id_cliente")
    val id_cliente:Int,
    @Json(name = "id_ubicacion")
    val id_ubicacion:Int,
    @Json(name = "id_rondin")
    val id_rondin:Int,
    @Json(name = "nombre_chklist")
    val nombre_chklist:String?,
    @Json(name = "alias")
    val alias:String?,
    @Json(name = "comentario")
    val comentario:String?,
    @Json(name = "latitud")
    val latitud:Double?,
    @Json(name = "longitud")
    val longitud:Double?
)
