/*
 * Pairs a server message with the attendance record; either may be absent.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntradaConfirmacionAsistenciaResponse(
    val message: String?,
    val attendance: EntradaConfirmacionAsistencia?
)
