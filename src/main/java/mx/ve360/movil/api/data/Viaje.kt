/*
 * Holds one trip record read from JSON, with each property bound by @Json to a JSON key of a
 * different spelling.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only idCliente, idViaje and cliente are non-nullable, so the adapter throws when any of them is
 * null or absent; idUsuarioMod takes any JSON value.
 */
@JsonClass(generateAdapter = true)
data class Viaje(
    @Json(name="Comentarios") val comentarios: String?,
    @Json(name="fecha_creacion") val fechaCreacion: String?,
    @Json(name="fecha_mod") val fechaMod: String?,
    @Json(name="fin_prog") val finProg: String?,
    @Json(name="id_cliente") val idCliente: Int,
    @Json(name="id_unidad") val idUnidad: Int?,
    @Json(name="id_usuario_crea") val idUsuarioCrea: String?,
    @Json(name="id_usuario_mod") val idUsuarioMod: Any?,
    @Json(name="id_viaje") val idViaje: Int,
    @Json(name="inicio_prog") val inicioProg: String?,
    @Json(name="cliente") val cliente: Cliente,
    @Json(name="status") val status: String?
)
