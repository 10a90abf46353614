/*
 * Wraps the list of Chklist items found under the data key.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MisChklist(
    @Json(name = "data") val chklistList: List<Chklist>
)
