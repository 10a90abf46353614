/*
 * Holds the reply: success and name are required, while id_usuario and st_usuario may be null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompareRecognitionAwsCallbackResponse(
    var success: Boolean,
    val id_usuario: String?,
    val name:String,
    val st_usuario:Int?
)
