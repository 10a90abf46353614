/*
 * Sends one face-comparison attendance record to the server and shows the outcome on the preview
 * screen. The call suspends while waiting for the response. On success, a greeting dialog chosen
 * by `status` offers three paths: close the preview, reset or enter data manually, or open
 * `AgregaEntradaBitacoraAsistencia`. On an HTTP error or an `IOException`, it shows a toast and
 * resets the shared `countBlinks`, `validado` and progress view so another attempt can follow.
 */
package mx.ve360.movil.faceit.activity.facedetection

import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import java.io.IOException
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.CompareRecognitionCallback
import mx.ve360.movil.faceit.activity.AgregaEntradaBitacoraAsistencia
import org.json.JSONObject

/**
 * Every parameter is passed in the same order into `CompareRecognitionCallback`, so any change to
 * its constructor must be mirrored here.
 */
internal suspend fun FaceCompareProcessor.compareRostroCoroutine(
    deviceKey: String,
    temperature: Double,
    temperatureState: String,
    time: String,
    attendanceImage: String,
    idCliente: Int?,
    idUbicacion: Int?,
    idPuesto: Int?,
    lat: Double?,
    lng: Double?,
    status: Int?,
    tipoIncidencia: Int?
) {
    // Set only on the HTTP-error path; the success path never reads it.
    var jObjError: JSONObject?
    try {
        // `await()` suspends until the deferred request finishes. Only an `IOException` is caught
        // below, so any other exception reaches the caller.
        val response = RetrofitSingleton.faceitApi.postComparaRostroAsync(
            CompareRecognitionCallback(
                deviceKey,
                temperature,
                temperatureState,
                time,
                attendanceImage,
                idCliente,
                idUbicacion,
                idPuesto,
                lat,
                lng,
                status,
                tipoIncidencia,
            )
        ).await()

        if (response.isSuccessful) {
            // The body may be null, so every read of it uses safe calls.
            val body = response.body()

            // For a `status` other than 1 or 2, no dialog appears, and the progress view and flags
            // stay as they are.
            if (status == 1) {
                // The first listener closes the preview. The second opens a further choice between
                // resetting and a data-input dialog. The third starts the log-entry screen.
                showMessageOK("Bienvenido ${body?.name}", DialogInterface.OnClickListener { _, _ ->
                    countBlinks = 0
                    hideProgressView()
                    activityPreview.finish()
                }, DialogInterface.OnClickListener { _, _ ->
                    showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener { _, _ ->
                        countBlinks = 0
                        // This is the only success path that clears `validado` and leaves the
                        // activity open.
                        validado = false
                        hideProgressView()
                    }, DialogInterface.OnClickListener { _, _ ->
                        showMessageInput("Introducir datos", 0, DialogInterface.OnClickListener { _, _ ->
                            countBlinks = 0
                            hideProgressView()
                            activityPreview.finish()
                        })
                    })
                }, DialogInterface.OnClickListener { _, _ ->
                    val i = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                    // The new screen receives the same `status` and the user id returned by the
                    // server.
                    i.putExtra("status", status)
                    i.putExtra("idUsuario", body?.id_usuario)
                    activityPreview.startActivity(i)
                    hideProgressView()
                    activityPreview.finish()
                })
            }

            // This branch repeats the status 1 branch except for the farewell text, so edits must
            // be made in both.
            if (status == 2) {
                showMessageOK("Hasta luego ${body?.name}", DialogInterface.OnClickListener { _, _ ->
                    countBlinks = 0
                    hideProgressView()
                    activityPreview.finish()
                }, DialogInterface.OnClickListener { _, _ ->
                    showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener { _, _ ->
                        countBlinks = 0
                        validado = false
                        hideProgressView()
                    }, DialogInterface.OnClickListener { _, _ ->
                        showMessageInput("Introducir datos", 0, DialogInterface.OnClickListener { _, _ ->
                            countBlinks = 0
                            hideProgressView()
                            activityPreview.finish()
                        })
                    })
                }, DialogInterface.OnClickListener { _, _ ->
                    val i = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                    i.putExtra("status", status)
                    i.putExtra("idUsuario", body?.id_usuario)
                    activityPreview.startActivity(i)
                    hideProgressView()
                    activityPreview.finish()
                })
            }

        } else {
            // A malformed error body or a missing `message` key throws here, and that exception's
            // message is shown instead.
            try {
                // The error body can only be read once
                jObjError = response.errorBody()?.string()?.let { JSONObject(it) }

                Toast.makeText(activityPreview, jObjError?.getString("message"), Toast.LENGTH_LONG).show()
            } catch (e: Exception) {
                Toast.makeText(activityPreview, e.message, Toast.LENGTH_LONG).show()
            }
            // These resets run after either toast, so a failed call always returns the processor
            // to its pre-attempt state.
            countBlinks = 0
            validado = false
            hideProgressView()
        }

    } catch (e: IOException) {
        // This covers transport failures such as lost connectivity, and it resets state just like
        // an HTTP error.
        Toast.makeText(activityPreview, "Error ${e.message}", Toast.LENGTH_LONG).show()
        countBlinks = 0
        validado = false
        hideProgressView()
    }
}
