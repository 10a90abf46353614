/*
 * Holds the "data" JSON array as a non-null list of TipoPersona.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListaTiposPersonas(
    @Json(name = "data") val tiposPersonasList: List<TipoPersona>
)
