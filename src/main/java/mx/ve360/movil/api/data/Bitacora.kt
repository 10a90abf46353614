/*
 * Holds one JSON record whose nine fields are all nullable, so any key may be absent or null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi loads BitacoraJsonAdapter by name, so both class names must
 * stay paired.
 */
@JsonClass(generateAdapter = true)
data class Bitacora(
    @Json(name = "causer_id")
    val causerId: String?,
    @Json(name = "causer_type")
    val causerType: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "log_name")
    val logName: String?,
    @Json(name = "subject_id")
    val subjectId: String?,
    @Json(name = "subject_type")
    val subjectType: String?,
    @Json(name = "updated_at")
    val updatedAt: String?
)
