/*
 * Holds id_usuario and tipo_asistencia, either of which may be null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPersonNameCallback(
    val id_usuario: String?,
    val tipo_asistencia: String?
)
