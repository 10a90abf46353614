/*
 * Five nullable string fields; absent or null JSON keys become null instead of failing.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Person(
    @Json(name = "id_usuario") val id_usuario: String?,
    val id_cliente: String?,
    val nombre: String?,
    val tipo_usuario: String?,
    val st_usuario: String?
)
