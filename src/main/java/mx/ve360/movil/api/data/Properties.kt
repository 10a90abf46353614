/*
 * Holds a single nullable String mapped to the JSON key tipo_evento.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Properties(
  @Json(name = "tipo_evento")
  val tipoEvento: String?
)
