/*
 * Holds the list of Cliente read from the JSON "data" member.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MisClientes(
    @Json(name = "data")
    val clientesList: List<Cliente>
)
