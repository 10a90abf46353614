/*
 * Holds one operator's vehicle, trailer and shipment details as optional text, with a second
 * trailer's fields suffixed _dos and optional media objects.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time and matches JSON keys to property names as written;
 * a missing or null operador fails parsing.
 */
@JsonClass(generateAdapter = true)
data class CustodiadoData(
    val operador: String,
    val num_radio: String?,
    val num_tel: String?,
    val num_cel: String?,
    val tipo_transporte: String?,
    val marca: String?,
    val modelo: String?,
    val color: String?,
    val placas: String?,
    val num_caja: String?,
    val placas_remolque: String?,
    val num_guia: String?,
    val num_eco: String?,
    val num_sellos: String?,
    val eco_tracto: String?,
    val num_pedimento: String?,
    val carta_porte: String?,
    val empresa_transportadora: String?,
    val otros: String?,
    val num_caja_dos: String?,
    val placas_remolque_dos: String?,
    val num_sellos_dos: String?,
    val num_pedimento_dos: String?,
    val num_guia_dos: String?,
    val carta_porte_dos: String?,
    val otros_dos: String?,
    val mediaObjects: List<MediaObject>?,
)
