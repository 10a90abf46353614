/*
 * Holds a record whose only required value is the Int id; every other field may be null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Puesto(
  val id: Int,
  val id_ubicacion: Int?,
  val nombre: String?,
  val id_turno: Int?,
  val tipo_shift: Int?,
  val periocidad: Int?,
  val tiempo_retardo: Int?,
  val tiempo_falta: Int?,
  val created_at: String?,
  val updated_at: String?
)
