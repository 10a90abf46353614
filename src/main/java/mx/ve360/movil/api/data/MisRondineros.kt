package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "data" carries this list; absence or null fails parsing.
 * Wraps a response whose "data" member must be present and not null.
 */
@JsonClass(generateAdapter = true)
data class MisRondineros(
    @Json(name = "data")
    val rondineroList: List<Rondinero>
)
