/*
 * Holds the reply to a recognition callback, where only st_usuario may be null.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompareRecognitionCallbackResponse(
   var success: Boolean,
   val id_usuario: String,
   val name: String,
   val st_usuario: Int?,
)
