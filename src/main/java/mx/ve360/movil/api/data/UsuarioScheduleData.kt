/*
 * Holds one user's schedule record, with nullable identifiers and hours and a required list of
 * selected days.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsuarioScheduleData(
    val id_usuario: String?,
    val id_cliente: String?,
    val id_ubicacion: String?,
    val hora_entrada: String?,
    val hora_salida: String?,
    val selected_days: MutableList<String>,
    val st_horario: String?
)
