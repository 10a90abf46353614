/*
 * Holds a person record decoded from JSON; all six fields are nullable, so a missing key just
 * becomes null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonData(
    @Json(name = "id_usuario")
    val id_usuario: String?,
    val nombre: String?,
    val tipo_usuario: String?,
    val st_usuario: String?,
    val id_cliente: String?,
    val id_ubicacion: String?
)
