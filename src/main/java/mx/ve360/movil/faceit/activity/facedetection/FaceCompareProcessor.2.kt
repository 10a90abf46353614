package mx.ve360.movil.faceit.activity.facedetection

import android.util.Log
import android.widget.Toast
import java.io.IOException
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.CompareRecognitionAwsCallback
import mx.ve360.movil.api.data.CompareRecognitionAwsCallbackResponse
import org.json.JSONObject

class FaceCompareProcessor {

    /**
     * Sends one attendance record and closes the preview only when the server accepts it. On any
     * failure the progress view is hidden, a toast is shown and the preview stays open.
     */
    private suspend fun uploadAttendance(
        deviceKey: String,
        temperature: Double,
        temperatureState: String,
        time: String,
        attendanceImageAws: String,
        idCliente: Int,
        idUbicacion: Int,
        idPuesto: Int,
        lat: Double,
        lng: Double,
        status: Int,
        tipoIncidencia: Int,
        idUsuario: String
    ) {
        try {
            val datos = CompareRecognitionAwsCallback(
                deviceKey,
                temperature,
                temperatureState,
                time,
                attendanceImageAws,
                idCliente,
                idUbicacion,
                idPuesto,
                lat,
                lng,
                status,
                tipoIncidencia,
                idUsuario
            )
            val apiService = RetrofitSingleton.getFaceitApi()
            // Connection failures surface from await() as IOException, caught below. HTTP error
            // codes arrive as a normal response instead.
            val response = apiService.postComparaRostroAwsAsync(datos).await()
            if (response.isSuccessful) {
                val registerData: CompareRecognitionAwsCallbackResponse? = response.body()
                registerData?.name?.let {
                    Log.e("WebResponse Ok", it)
                }
                hideProgressView()
                activityPreview.finish()
            } else {
                try {
                    hideProgressView()
                    // The server reports failures as a JSON body with a "message" field
                    val jObjError = JSONObject(response.errorBody()?.string().toString())
                    Log.e("Mensaje", jObjError.getString("message"))
                    Toast.makeText(activityPreview, jObjError.getString("message"), Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    Log.e("Mensaje", e.message!!)
                    Toast.makeText(activityPreview, e.message, Toast.LENGTH_LONG).show()
                }
            }
        } catch (e: IOException) {
            hideProgressView()
            Toast.makeText(activityPreview, "Error " + e.message, Toast.LENGTH_LONG).show()
        }
    }
}
