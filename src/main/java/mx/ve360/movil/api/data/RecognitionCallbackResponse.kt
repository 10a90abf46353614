/*
 * Holds the server's reply, whose success value is a required string.
 */
package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecognitionCallbackResponse(
    val success: String
)
