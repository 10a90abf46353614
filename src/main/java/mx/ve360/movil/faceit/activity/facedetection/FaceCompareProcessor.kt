/*
 * Drives face-based attendance from camera frames. Each detection result is drawn on the overlay,
 * and the first face's eye-open probabilities feed a small blink state machine; the first
 * completed blink hands the frame to identificar. From there, data moves through SharedPreferences
 * rather than parameters: the frame is stored as image_data, and datos() reads it back with the
 * site, position, location and status settings to build each request. Network calls run in
 * coroutines on the main dispatcher, so toasts, dialogs and the Glide progress GIF are used
 * directly after each await. countBlinks and validado are the shared gate: validado blocks further
 * captures until an error or a retry clears both, while a successful upload finishes the activity.
 */
package mx.ve360.movil.faceit.activity.facedetection

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.CompareRecognitionAwsCallback
import mx.ve360.movil.api.data.CompareRecognitionAwsCallbackResponse
import mx.ve360.movil.api.data.CompareRecognitionCallback
import mx.ve360.movil.api.data.GetPersonNameCallback
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.activity.AgregaEntradaBitacoraAsistencia
import mx.ve360.movil.faceit.activity.MisChklistActivity
import mx.ve360.movil.faceit.activity.VisionProcessorBase
import mx.ve360.movil.faceit.common.CameraImageGraphic
import mx.ve360.movil.faceit.common.FrameMetadata
import mx.ve360.movil.faceit.common.GraphicOverlay
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import org.json.JSONObject
import retrofit2.Response

/**
 * Turns the name lookup result into the dialog flow that matches the recognised attendance status.
 *
 * Frame processor of FaceitActivity: a live face (eyes open, closed, open again: one blink, counted in
 * countBlinks) is captured once (validado), saved as default prefs "image_data", and identified by the server:
 * - regular shift (prefs tipo_incidencia 1) with status 1/2: compareRostroCoroutine (api/compare identifies the
 *   person and records the attendance);
 * - extra shift (tipo_incidencia 12) with status 1/2, and statuses 4/5/6/93: api/validar-rostro names the
 *   enrolled person who has this face (its id_usuario), then getPersonName(id_usuario, tipo_incidencia, status)
 *   shows that status' dialog, whose buttons call uploadAttendance(id_usuario) (api/compareAws) or, for 93,
 *   open MisChklistActivity with alias = FaceitActivity's extra "aliasRondin".
 * The dialogs' "try again" resets countBlinks and validado, so the next blink captures again.
 */
class FaceCompareProcessor(activity: Activity) : VisionProcessorBase<List<FirebaseVisionFace>>() {

    /**
     * Kept for the processor's whole lifetime; dialogs, toasts, Glide, findViewById and finish()
     * all go through it.
     */
    val activityPreview: Activity = activity
    /**
     * Carries the captured image and the request settings between identificar, datos() and the
     * uploads.
     */
    val stored_values = SharedPreferencesFaceit(activity)
    /**
     * Read once, at construction. An intent without the extra gives an empty alias, which is still
     * logged, passed to MisChklistActivity and saved for status 93.
     */
    var alias: String = activity.intent.getStringExtra("aliasRondin") ?: ""
    /**
     * Completed blinks since the last reset. onSuccess starts a capture as soon as this is above
     * zero, so one blink is enough, and the failure and retry paths put it back to 0.
     */
    var countBlinks = 0
    /**
     * Set when a frame is captured and cleared on failure or retry. While true, onSuccess still
     * draws but skips blink tracking and capture, so only one identification is started at a time.
     */
    var validado = false
    // 0: waiting for open eyes, 1: eyes open, 2: eyes closed after open
    private var blinkStep = 0
    /**
     * ALL_CLASSIFICATIONS makes the detector compute the eye-open probabilities that onSuccess
     * reads; without it the blink check would have no data.
     */
    private val detector = FirebaseVision.getInstance().getVisionFaceDetector(
        FirebaseVisionFaceDetectorOptions.Builder()
            .setClassificationMode(FirebaseVisionFaceDetectorOptions.ALL_CLASSIFICATIONS)
            .build()
    )
    /**
     * Decoded once and shared by every FaceGraphic, instead of being decoded for each frame.
     */
    private val overlayBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.clown_nose_transparent)

    /**
     * Releases the one detector that every frame uses.
     */
    override fun stop() {
        detector.close()
    }

    override fun detectInImage(image: FirebaseVisionImage): Task<List<FirebaseVisionFace>> {
        return detector.detectInImage(image)
    }

    override fun onSuccess(
        originalCameraImage: Bitmap?,
        results: List<FirebaseVisionFace>,
        frameMetadata: FrameMetadata,
        graphicOverlay: GraphicOverlay
    ) {
        // The overlay is rebuilt on every frame, camera image first and then one FaceGraphic per
        // detected face, before any capture check. The preview therefore keeps updating even while
        // validado is set.
        graphicOverlay.clear()
        graphicOverlay.add(CameraImageGraphic(graphicOverlay, originalCameraImage))
        for (face in results) {
            graphicOverlay.add(FaceGraphic(graphicOverlay, face, frameMetadata.cameraFacing, overlayBitmap))
        }
        // postInvalidate schedules the redraw on the UI thread, so the overlay can be refreshed
        // from whichever thread delivers the results.
        graphicOverlay.postInvalidate()
        // Only the first face in the results takes part in the blink check, although all faces are
        // drawn.
        val face = results.firstOrNull()
        if (validado || face == null || originalCameraImage == null) return
        // Worked example: a frame with both eyes at 0.9 sets blinkStep to 1. A later frame with
        // both eyes at 0.1 sets it to 2. The next frame with both at 0.9 raises countBlinks to 1
        // and falls through to capture. Values between 0.2 and 0.8, or one eye open and one
        // closed, leave blinkStep unchanged.
        if (face.leftEyeOpenProbability > 0.8 && face.rightEyeOpenProbability > 0.8) {
            if (blinkStep == 2) countBlinks++
            blinkStep = 1
        } else if (face.leftEyeOpenProbability < 0.2 && face.rightEyeOpenProbability < 0.2 && blinkStep == 1) {
            blinkStep = 2
        }
        // Returns on every tracked frame until the first open, closed, open cycle has been
        // counted.
        if (countBlinks == 0) return
        // The flag is set before any network work starts, so frames arriving meanwhile return
        // early at the check above. Resetting blinkStep means the next attempt must again begin
        // with open eyes.
        validado = true
        blinkStep = 0
        identificar(originalCameraImage)
    }

    /**
     * Detection errors are only logged; countBlinks, blinkStep and validado are not touched here.
     */
    override fun onFailure(e: Exception) {
        Log.e("FaceCompareProcessor", "Face detection failed $e")
    }

    private fun identificar(image: Bitmap) {
        // Shows the loading GIF; the failure branches below hide it again before re-arming
        // capture.
        showProgressView()
        val baos = ByteArrayOutputStream()
        // Encodes the captured frame as a JPEG at quality 100, then as Base64 with NO_WRAP, so the
        // stored string has no line breaks.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // Must run before datos(), which reads image_data back from the same preferences to fill
        // the request's image field.
        stored_values.saveSharedPrefencesString("image_data", Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP))
        val d = datos()
        CoroutineScope(Dispatchers.Main).launch {
            // A regular shift with status 1 or 2 goes straight to compareRostroCoroutine with the
            // same values. Every other combination is first identified through
            // postValidarRostroExistenteAsync.
            if (d.tipo_incidencia == 1 && (d.status == 1 || d.status == 2)) {
                // The !! unwrap CompareRecognitionCallback's nullable fields; datos() fills
                // deviceKey, temperature, temperatureState and time with literal constants and the
                // current time, so those four are never null.
                compareRostroCoroutine(d.deviceKey!!, d.temperature!!, d.temperatureState!!, d.time!!, d.imgBase64!!,
                    d.id_cliente, d.id_ubicacion, d.id_puesto, d.lat, d.lng, d.status, d.tipo_incidencia)
                return@launch
            }
            try {
                // Retrofit's body() is null for a non-successful response, so a server error and
                // an empty id_usuario both take the not-recognised branch.
                val body = RetrofitSingleton.faceitApi.postValidarRostroExistenteAsync(d).await().body()
                if (body != null && body.id_usuario.isNotEmpty()) {
                    // The status read from preferences, not a value from the server, picks the
                    // dialog. The progress view stays visible until getPersonName gets its answer.
                    getPersonName(body.id_usuario, d.tipo_incidencia.toString(), d.status)
                } else {
                    Toast.makeText(activityPreview, "Rostro no reconocido", Toast.LENGTH_LONG).show()
                    // Clearing both flags re-arms capture, so the next blink starts a new
                    // identification.
                    countBlinks = 0
                    validado = false
                    hideProgressView()
                }
            } catch (e: IOException) {
                // Only IOException is caught here. The toast shows its message, and capture is
                // re-armed as in the not-recognised case.
                Toast.makeText(activityPreview, "Error " + e.message, Toast.LENGTH_LONG).show()
                countBlinks = 0
                validado = false
                hideProgressView()
            }
        }
    }

    // The values FaceDetectionProcessor.validarRostroExistente sends, from the same default prefs.
    private fun datos() = CompareRecognitionCallback(
        "450D9ED638FFE80E", 36.1, "1", System.currentTimeMillis().toString(),
        stored_values.getSharedPreferencesString("image_data", ""),
        stored_values.getSharedPreferencesInteger("id_cliente", 1),
        stored_values.getSharedPreferencesInteger("id_ubicacion", 1),
        stored_values.getSharedPreferencesInteger("idPuesto", 0),
        stored_values.getSharedPreferencesString("latitud", "19.4322987")!!.toDouble(),
        stored_values.getSharedPreferencesString("longitud", "-99.1323909")!!.toDouble(),
        stored_values.getSharedPreferencesInteger("status", 1),
        stored_values.getSharedPreferencesInteger("tipo_incidencia", 1)
    )

    /**
     * Rebuilds the request with datos() at click time. The time field is therefore the moment of
     * the click, while the image is the one last stored in image_data.
     */
    fun uploadAttendance(idUsuario: String) {
        val d = datos()
        // Returns at once; the upload's outcome is handled inside the coroutine by the suspend
        // overload below.
        CoroutineScope(Dispatchers.Main).launch {
            uploadAttendance(d.deviceKey!!, d.temperature!!, d.temperatureState!!, d.time!!, d.imgBase64!!, d.id_cliente!!,
                d.id_ubicacion!!, d.id_puesto!!, d.lat!!, d.lng!!, d.status!!, d.tipo_incidencia!!, idUsuario)
        }
    }

    // OK / "No soy yo" (then retry or enter data) / add an event.
    fun showMessageOK(
        message: String,
        okListener: DialogInterface.OnClickListener,
        resetListener: DialogInterface.OnClickListener,
        eventListener: DialogInterface.OnClickListener
    ) {
        // The dialog is not cancelable, so it closes only through one of the three buttons, and
        // each listener decides whether to reset, upload or leave.
        AlertDialog.Builder(activityPreview)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("No soy yo", resetListener)
            .setNeutralButton("Agregar evento", eventListener)
            .create()
            .show()
    }

    fun showMessageReset(
        message: String,
        retryListener: DialogInterface.OnClickListener,
        inputListener: DialogInterface.OnClickListener
    ) {
        // Reintentar maps to retryListener and Introducir datos to inputListener; the dialog
        // cannot be dismissed any other way.
        AlertDialog.Builder(activityPreview)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Reintentar", retryListener)
            .setNegativeButton("Introducir datos", inputListener)
            .create()
            .show()
    }

    // tipo is 1 from getPersonName and 0 from compareRostroCoroutine; nothing in the code says what it chose.
    fun showMessageInput(message: String, tipo: Int, okListener: DialogInterface.OnClickListener) {
        // The dialog is built from message and okListener alone, with a single OK button.
        AlertDialog.Builder(activityPreview)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }

    fun showMessage(
        message: String,
        okListener: DialogInterface.OnClickListener,
        cancelListener: DialogInterface.OnClickListener
    ) {
        // Not cancelable, like the other dialogs; OK and Cerrar are its only exits.
        AlertDialog.Builder(activityPreview)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cerrar", cancelListener)
            .create()
            .show()
    }

    fun showProgressView() {
        // Loads the GIF resource into the activity's imageLoad view. The view is looked up on each
        // call, so the current layout must contain it.
        Glide.with(activityPreview.baseContext)
            .asGif()
            .load(R.raw.load)
            .into(activityPreview.findViewById<ImageView>(R.id.imageLoad))
    }

    fun hideProgressView() {
        // Clears the Glide request on the same view that showProgressView loaded, which stops the
        // GIF.
        Glide.with(activityPreview.baseContext).clear(activityPreview.findViewById<ImageView>(R.id.imageLoad))
    }

    // Looks up the recognized person's name and shows the dialog that matches the attendance status.
    fun getPersonName(idUsuario: String, tipoAsistencia: String, status: Int?) {
        // Runs on the main dispatcher, so dialogs and toasts can be shown directly after the
        // await.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Sends the user id with the incidence type as a string. The response type is the
                // one the compareAws upload also returns; here only its name and id_usuario are
                // read.
                val call: Deferred<Response<CompareRecognitionAwsCallbackResponse>> = RetrofitSingleton.faceitApi.postGetPersonNameAsync(GetPersonNameCallback(idUsuario, tipoAsistencia))
                val response = call.await()

                if (response.isSuccessful) {
                    // Hidden before any dialog appears, so the dialog replaces the loading GIF.
                    hideProgressView()
                    val result = response.body()
                    // The status checks are separate ifs rather than else branches, but any one
                    // value matches at most one of them.
                    if(status != null && status == 1){
                        // The name is concatenated as it comes; with a null body, result?.name is
                        // null and the message reads Bienvenido null.
                        showMessageOK("Bienvenido "+ result?.name,
                            DialogInterface.OnClickListener { dialog, which ->
                                uploadAttendance(idUsuario)
                                // For entry, OK launches the upload for this user and closes the
                                // preview straight away.
                                activityPreview.finish()
                            }, DialogInterface.OnClickListener { dialog, which ->
                                showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener
                                { dialogInterface, i ->
                                    countBlinks = 0
                                    // Retry re-arms capture and leaves the preview open for
                                    // another blink.
                                    validado = false
                                    hideProgressView()
                                }, DialogInterface.OnClickListener { dialog, which ->
                                    showMessageInput("Introducir datos", 1, DialogInterface.OnClickListener
                                    { dialogInterface, i ->
                                        countBlinks=0
                                        // Introducir datos ends the flow here: only countBlinks is
                                        // reset before the preview closes.
                                        hideProgressView()
                                        activityPreview.finish()
                                    } )
                                } )
                            }, DialogInterface.OnClickListener { dialog, which ->
                                Log.e("Eventos Status", idUsuario)
                                val intent = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                                // For entry, Agregar evento records the attendance as well, before
                                // opening the event screen with the status and user id. The other
                                // statuses open that screen without uploading.
                                uploadAttendance(idUsuario)
                                intent.putExtra("status", status)
                                intent.putExtra("idUsuario", idUsuario)
                                activityPreview.startActivity(intent)
                                activityPreview.finish()
                            })
                    }
                    if (status != null && status == 2) {
                        // For exit, OK resets countBlinks and uploads. The preview is then closed
                        // by uploadAttendance once the server accepts the record.
                        showMessageOK("Hasta luego "+ result?.name,
                            DialogInterface.OnClickListener { dialog, which ->
                                countBlinks = 0
                                uploadAttendance(idUsuario)
                            }, DialogInterface.OnClickListener { dialog, which ->
                                showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener
                                { dialogInterface, i ->
                                    countBlinks = 0
                                    validado = false
                                    hideProgressView()
                                }, DialogInterface.OnClickListener { dialog, which ->
                                    showMessageInput("Introducir datos", 1, DialogInterface.OnClickListener
                                    { dialogInterface, i ->
                                        countBlinks=0
                                        hideProgressView()
                                        activityPreview.finish()
                                    } )
                                } )
                            }, DialogInterface.OnClickListener { dialog, which ->
                                Log.e("Eventos Status", idUsuario)
                                val intent = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                                intent.putExtra("status", status)
                                intent.putExtra("idUsuario", idUsuario)
                                activityPreview.startActivity(intent)
                                activityPreview.finish()
                            })
                    }

                    if (status != null && status == 4) {
                        // For status 4, OK only uploads; validado stays set, so no new capture
                        // starts while the upload runs, and success closes the preview.
                        showMessageOK(activityPreview.resources.getString(R.string.presencia_validacion) +",  "+ result?.name,
                            DialogInterface.OnClickListener { dialog, which ->
                                uploadAttendance(idUsuario)
                            }, DialogInterface.OnClickListener { dialog, which ->
                                showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener
                                { dialogInterface, i ->
                                    countBlinks = 0
                                    validado = false
                                    hideProgressView()
                                }, DialogInterface.OnClickListener { dialog, which ->
                                    showMessageInput("Introducir datos", 1, DialogInterface.OnClickListener
                                    { dialogInterface, i ->
                                        countBlinks=0
                                        hideProgressView()
                                        activityPreview.finish()
                                    } )
                                } )
                            }, DialogInterface.OnClickListener { dialog, which ->
                                Log.e("Eventos Status", idUsuario)
                                val intent = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                                intent.putExtra("status", status)
                                intent.putExtra("idUsuario", idUsuario)
                                activityPreview.startActivity(intent)
                                activityPreview.finish()
                            })
                    }
                    if (status != null && status == 5) {
                        // Status 5 follows the same pattern as exit, with the message taken from a
                        // string resource.
                        showMessageOK(activityPreview.resources.getString(R.string.inicio_descanso) +",  "+ result?.name,
                            DialogInterface.OnClickListener { dialog, which ->
                                countBlinks = 0
                                uploadAttendance(idUsuario)
                            }, DialogInterface.OnClickListener { dialog, which ->
                                showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener
                                { dialogInterface, i ->
                                    countBlinks = 0
                                    validado = false
                                    hideProgressView()
                                }, DialogInterface.OnClickListener { dialog, which ->
                                    showMessageInput("Introducir datos", 1, DialogInterface.OnClickListener
                                    { dialogInterface, i ->
                                        countBlinks=0
                                        hideProgressView()
                                        activityPreview.finish()
                                    } )
                                } )
                            }, DialogInterface.OnClickListener { dialog, which ->
                                Log.e("Eventos Status", idUsuario)
                                val intent = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                                intent.putExtra("status", status)
                                intent.putExtra("idUsuario", idUsuario)
                                activityPreview.startActivity(intent)
                                activityPreview.finish()
                            })
                    }

                    if (status != null && status == 6) {
                        // Status 6 follows the same pattern as status 4.
                        showMessageOK(activityPreview.resources.getString(R.string.fin_descanso) +",  "+ result?.name,
                            DialogInterface.OnClickListener { dialog, which ->
                                uploadAttendance(idUsuario)
                            }, DialogInterface.OnClickListener { dialog, which ->
                                showMessageReset("Por favor, seleccione una opción", DialogInterface.OnClickListener
                                { dialogInterface, i ->
                                    countBlinks = 0
                                    validado = false
                                    hideProgressView()
                                }, DialogInterface.OnClickListener { dialog, which ->
                                    showMessageInput("Introducir datos", 1, DialogInterface.OnClickListener
                                    { dialogInterface, i ->
                                        countBlinks=0
                                        hideProgressView()
                                        activityPreview.finish()
                                    } )
                                } )
                            }, DialogInterface.OnClickListener { dialog, which ->
                                Log.e("Eventos Status", idUsuario)
                                val intent = Intent(activityPreview, AgregaEntradaBitacoraAsistencia::class.java)
                                intent.putExtra("status", status)
                                intent.putExtra("idUsuario", idUsuario)
                                activityPreview.startActivity(intent)
                                activityPreview.finish()
                            })
                    }

                    // No null check is needed here, because comparing a null Int? with 93 is
                    // simply false.
                    if (status == 93){
                        // Both buttons open MisChklistActivity with the alias and the user id. OK
                        // also stores both in preferences, under idUsuarioBitacoraChklist and
                        // aliasRondin, before starting it.
                        showMessage("Bienvenido "+ result?.name, DialogInterface.OnClickListener
                        { dialogInterface, i ->
                            countBlinks = 0
                            val intent = Intent(activityPreview, MisChklistActivity::class.java)
                            Log.e("face alias",alias)
                            intent.putExtra("aliasRondin", alias)
                            // With a null body, result?.id_usuario.toString() puts the text null
                            // into the extra rather than a null value.
                            intent.putExtra("idUsuario", result?.id_usuario.toString())

                            stored_values.saveSharedPrefencesString("idUsuarioBitacoraChklist", result?.id_usuario)
                            stored_values.saveSharedPrefencesString("aliasRondin", alias)

                            activityPreview.startActivity(intent)
                            hideProgressView()
                            activityPreview.finish()
                        },DialogInterface.OnClickListener { dialog, which ->
                            countBlinks = 0
                            Log.e("face alias",alias)
                            val intent = Intent(activityPreview, MisChklistActivity::class.java)
                            intent.putExtra("aliasRondin", alias)
                            intent.putExtra("idUsuario", result?.id_usuario.toString())
                            activityPreview.startActivity(intent)
                            hideProgressView()
                            activityPreview.finish()
                        })
                        return@launch
                    }
                } else {
                    try {
                        // A null error body becomes the text null, which JSONObject rejects, so
                        // that case falls into the catch and shows the exception message.
                        val jObjError = JSONObject("${response.errorBody()?.string()}")
                        Log.e("Mensaje", jObjError.getString("message"))
                        Toast.makeText(activityPreview, jObjError.getString("message"), Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        Toast.makeText(activityPreview, e.message, Toast.LENGTH_LONG).show()
                    }
                    // Any non-successful response re-arms capture after the toast.
                    countBlinks = 0
                    validado = false
                    hideProgressView()
                }
            } catch (ex: IOException) {
                // A network failure of the name lookup ends the same way as the not-recognised
                // case in identificar.
                Toast.makeText(activityPreview, "Error " + ex.message, Toast.LENGTH_LONG).show()
                Log.e("Upload MediaObject", "Error " + ex.message)
                countBlinks = 0
                validado = false
                hideProgressView()
            }
        }
    }

    /**
     * Sends one attendance record and closes the preview only when the server accepts it. On any
     * failure the progress view is hidden, a toast is shown and the preview stays open, ready to
     * capture again.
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
            // Carries the same values as datos() plus the recognised user id, which is what sets
            // this request apart from the validation request.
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
            val apiService = RetrofitSingleton.faceitApi
            // await() suspends without blocking the main thread; a transport failure surfaces as
            // the IOException caught below.
            val response = apiService.postComparaRostroAwsAsync(datos).await()
            if (response.isSuccessful) {
                val registerData: CompareRecognitionAwsCallbackResponse? = response.body()
                // The returned name is only logged; success is judged by the HTTP status alone.
                registerData?.name?.let {
                    Log.e("WebResponse Ok", it)
                }
                hideProgressView()
                // Finishing here is what ends the exit, status 4, 5 and 6 flows, whose OK buttons
                // do not finish the activity themselves.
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
                // Re-arms capture so the user can blink again without reopening the screen.
                countBlinks = 0
                validado = false
            }
        } catch (e: IOException) {
            // On a network failure, the progress view is hidden, the error is shown and capture is
            // re-armed, while the preview stays open.
            hideProgressView()
            Toast.makeText(activityPreview, "Error " + e.message, Toast.LENGTH_LONG).show()
            countBlinks = 0
            validado = false
        }
    }
}
