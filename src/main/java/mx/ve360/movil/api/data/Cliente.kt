/*
 * Maps a client JSON object; id is non-nullable, the others may be null, and the "id_usuario" key
 * fills idUsuario.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cliente(
    val id:Int,
    val nombre_cliente:String?,
    @Json(name="id_usuario")
    val idUsuario:String?,
    val st_cliente:Int?,
    val st_matriz:Int?
)
