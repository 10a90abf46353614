package mx.ve360.movil.api.data

import com.squareup.moshi.JsonClass

/**
 * A missing temperature or temperatureState falls back to 36.0 or "1"; an explicit null is
 * rejected.
 */
@JsonClass(generateAdapter = true)
data class RecognitionCallback(
    val imgBase64: String?,         // La foto del usuario
    val deviceKey: String?,         // El token del dispositivo
    val personId: String?,          // El ID del usuario
    val temperature: Double = 36.0,
    val temperatureState: String = "1",
    // La fecha del momento en que se hizo el reconocimiento
    val time: String?
)
