/*
 * Pairs a required custodiado record with a required message string.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustodiadoResponse(

  val custodiado: CustodiadoData,
  val message: String
)
