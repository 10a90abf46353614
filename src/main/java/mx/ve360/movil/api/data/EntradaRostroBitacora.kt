/*
 * Holds a log entry with its media objects; unlike the attendance records, no field is nullable.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntradaRostroBitacora(
  val log: String,
  val description: String,
  val idUsuario: String,
  val mediaObjects: List<MediaObject>,
)
