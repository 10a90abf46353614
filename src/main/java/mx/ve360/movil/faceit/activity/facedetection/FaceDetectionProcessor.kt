/*
 * Runs a face-enrollment camera screen. The Firebase face detector passes each frame to onSuccess,
 * which draws the frame, adds a FaceGraphic for each face and rebinds the take-photo and save
 * buttons to the faces just found. Taking a photo stores the frame in default SharedPreferences as
 * a Base64 JPEG. uploadFile then runs on a worker thread: it reads the image back, writes it to
 * the cache directory, uploads it to an Azure blob container and appends a FotoEnroll to the list
 * shown in the horizontal RecyclerView. Saving turns that list into MediaObjects and calls
 * validarRostroExistente, then guardaBitacoraRostro, which closes the activity on success.
 */
package mx.ve360.movil.faceit.activity.facedetection

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector
import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetectorOptions
import com.microsoft.azure.storage.CloudStorageAccount

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.CompareRecognitionCallback
import mx.ve360.movil.api.data.EntradaRostroBitacora
import mx.ve360.movil.api.data.MediaObject
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.activity.FotoEnroll
import mx.ve360.movil.faceit.activity.MisUsuariosActivity
import mx.ve360.movil.faceit.activity.PhotoEnrollAdapter
import mx.ve360.movil.faceit.activity.VisionProcessorBase
import mx.ve360.movil.faceit.common.CameraImageGraphic
import mx.ve360.movil.faceit.common.FrameMetadata
import mx.ve360.movil.faceit.common.GraphicOverlay
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import mx.ve360.movil.faceit.util.UtilsConnection

import org.json.JSONObject

/**
 * The activity must already have the layout with photoRecyclerView, btnGuardar and takePhoto set,
 * because init looks these views up and casts them; res is used only to decode the overlay bitmap.
 */
class FaceDetectionProcessor(
    res: Resources, activity: Activity
) :
    VisionProcessorBase<List<FirebaseVisionFace>>() {

    private val detector: FirebaseVisionFaceDetector
    private val overlayBitmap: Bitmap
    private var countBlinks = 0
    /**
     * Photos uploaded during this screen's life, in the order they were taken. The adapter is
     * built over this list, so every change here is followed by notifyDataSetChanged.
     */
    private val photoEnroll: MutableList<FotoEnroll> = ArrayList()
    /**
     * Rebuilt from photoEnroll on each save click; guardaBitacoraRostro sends whatever it holds at
     * that moment.
     */
    private var mediaObjects: MutableList<MediaObject> = ArrayList()

    lateinit var currentPhotoUri: Uri
    lateinit var currentPhotoName: String
    var tipoBitacora: String? = "Faceit"
    private var adapter: PhotoEnrollAdapter
    var tipoEventoSelected = "Enroll"
    var descripcionEvento = "Faces"
    var idUsuario: String
    var photoRecyclerView : RecyclerView
    var stored_values : SharedPreferencesFaceit

    var btnGuardar : Button
    var btnTakePhoto : Button
    val activityPreview: Activity

    lateinit var uploadObserver: TransferObserver

    /**
     * Removes the tapped photo from the strip only; its blob stays in storage.
     */
    private fun fotoItemClicked(fotoItem: FotoEnroll) {
        photoEnroll.remove(fotoItem)
        adapter.notifyDataSetChanged()
        Toast.makeText(activityPreview, "Foto eliminada", Toast.LENGTH_LONG).show()
    }

    override fun stop() {
        // close can throw IOException; it is logged so that stopping the processor never fails.
        try {
            detector.close()
        } catch (e: IOException) {
            Log.e(TAG, "Exception thrown while trying to close Face Detector: $e")
        }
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
        // Clearing first keeps graphics from the previous frame from piling up; the camera image
        // goes in before the face graphics so the faces are drawn on top.
        graphicOverlay.clear()
        val imageGraphic = CameraImageGraphic(graphicOverlay, originalCameraImage)
        graphicOverlay.add(imageGraphic)
        for (i in results.indices) {
            val face = results[i]
            // The face must cover at least 15% of the screen width
            val widthBox = getScreenWidth() * 15 / 100
            // setOnClickListener replaces any earlier listener. With several faces in a frame, the
            // listener that stays is the one for the last face in results. In a frame with no
            // faces the loop does not run, so the listener from the last frame that had faces
            // stays in place.
            btnTakePhoto.setOnClickListener {
                // With a 1080 px screen, widthBox is 162, so a face box 200 px wide passes and one
                // 150 px wide gets the "move closer" toast.
                if (face.boundingBox.width() >= widthBox) {
                    // Both eyes must score above 0.8. These probabilities are filled in only
                    // because init enables ALL_CLASSIFICATIONS.
                    if (face.leftEyeOpenProbability > 0.8 && face.rightEyeOpenProbability > 0.8) {
                        if (originalCameraImage != null) {
                            // The frame is stored before the upload thread starts, because
                            // uploadFile reads the image back from preferences rather than taking
                            // it as a parameter.
                            saveImageInSharedPreferences(originalCameraImage)
                        }
                        // The upload runs off the UI thread because it does blocking file and
                        // network I/O.
                        Thread(Runnable {
                            uploadFile()
                        }).start()
                        // Save is enabled once uploadFile has added the photo to the strip.
                        btnGuardar.isEnabled = false
                        btnTakePhoto.visibility = View.GONE
                        btnTakePhoto.isEnabled = false
                    } else {
                        Toast.makeText(
                            activityPreview,
                            "Mantener los ojos abiertos",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    btnTakePhoto.visibility = View.VISIBLE
                    btnTakePhoto.isEnabled = true
                    Toast.makeText(
                        activityPreview,
                        "Acercarse mas a la camara",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Bound again for every face in every frame, so a click always uses the photoEnroll
            // contents at the time of the click.
            btnGuardar.setOnClickListener {
                showProgressView()
                // A fresh list replaces the old one, so clicking save again does not repeat media
                // from an earlier attempt.
                mediaObjects = ArrayList()
                for (fotoEnroll in photoEnroll) {
                    val newMediaObject =
                        MediaObject(fotoEnroll.s3Path)
                    mediaObjects.add(newMediaObject)
                    Log.e("fotoEnroll s3Path", "photoEnrroll")
                }

                // The button is disabled after the request is launched. The coroutine runs on
                // Main, so the disable happens before any response is handled.
                validarRostroExistente()
                btnGuardar.isEnabled = false
                btnGuardar.isClickable = false
            }

            val cameraFacing = frameMetadata.cameraFacing
            val faceGraphic = FaceGraphic(graphicOverlay, face, cameraFacing, overlayBitmap)
            graphicOverlay.add(faceGraphic)
        }
        graphicOverlay.postInvalidate()
    }

    /**
     * Status 0 dismisses the dialog and 1 shows it; any other value does neither. The window is
     * resized to wrap its content in every case.
     */
    fun controlProgressDialog(dialog: AlertDialog, status: Int) {
        when (status) {
            0 -> dialog.dismiss()
            1 -> dialog.show()
        }

        if (dialog.window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
        }
    }

    /**
     * Uses the system display metrics, so this is the full display width in pixels, not the width
     * of the preview view.
     */
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getSharedPreferencesInt(key: String, result: Int): Int {
        val shre = PreferenceManager.getDefaultSharedPreferences(activityPreview)
        return shre.getInt(key, result)
    }

    /**
     * Because the default is not null, a missing key returns the default. toString turns a stored
     * null into the text "null".
     */
    fun getSharedPreferencesString(key: String, result: String): String {
        val shre = PreferenceManager.getDefaultSharedPreferences(activityPreview)
        return shre.getString(key, result).toString()
    }

    private fun validarRostroExistente() {
        val temperature = 36.1
        val temperatureState = "1"
        val deviceKey = "450D9ED638FFE80E"
        val id_puesto: Int? = stored_values.getSharedPreferencesInteger("idPuesto",0)
        val lat: Double? = getSharedPreferencesString("latitud", "19.4322987").toDouble()
        val lng: Double? = getSharedPreferencesString("longitud", "-99.1323909").toDouble()
        val tipo_incidencia: Int? = stored_values.getSharedPreferencesInteger("tipo_incidencia",1)
        val time = System.currentTimeMillis().toString()
        // This is the Base64 frame stored by the take-photo click, or an empty string if nothing
        // has been stored.
        val attendanceImage = getSharedPreferencesString("image_data","")
        val id_cliente: Int? = getSharedPreferencesInt("id_cliente",1)
        val id_ubicacion: Int? = getSharedPreferencesInt("id_ubicacion",1)
        val status: Int? = getSharedPreferencesInt("status",1)

        // Dispatchers.Main lets the handlers below touch views and show toasts directly, while
        // await suspends without blocking the UI thread.
        GlobalScope.launch(Dispatchers.Main) {

            try {
                Log.e("machine key", deviceKey)
                val response = RetrofitSingleton.faceitApi.postValidarRostroExistenteAsync(
                    CompareRecognitionCallback(deviceKey, temperature, temperatureState, time, attendanceImage, id_cliente, id_ubicacion,  id_puesto, lat, lng, status, tipo_incidencia)).await()
                if (response.isSuccessful) {
                    val body = response.body()
                    // On a success flag, the log entry is written only after the user taps OK. In
                    // the else branch, a missing body or a false success still leads to
                    // guardaBitacoraRostro, right away.
                    if (body != null && body.success) {
                        Log.e("validacion rostro", body.success.toString())
                        var msgFoto = "Foto agregada con éxito: ${body.name}"
                        showMessageOK(msgFoto,
                            DialogInterface.OnClickListener { dialog, which ->
                                guardaBitacoraRostro()
                            })
                    } else {
                        Toast.makeText(activityPreview, "Espere un momento ...", Toast.LENGTH_SHORT).show()
                        Log.e("validacion rostro", body?.success.toString())
                        guardaBitacoraRostro()
                    }

                } else {
                    try {
                        // The error body is expected to be JSON with a message field. If it is
                        // not, the catch below shows the exception text.
                        val resp = JSONObject(response.errorBody()?.string())
                        Log.e("Mensaje", resp.getString("message"))
                        Toast.makeText(
                            activityPreview,
                            resp.getString("message"),
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {
                        Log.e("Mensaje", e.message!!)
                        Toast.makeText(activityPreview, e.message, Toast.LENGTH_LONG).show()
                    }
                }
                hideProgressView()
            } catch (e: IOException) {
                Toast.makeText(activityPreview, "Error ${e.message}", Toast.LENGTH_LONG).show()
                Log.e("Upload MediaObject", "Error ${e.message}")
                hideProgressView()
                btnGuardar.isEnabled = true
                btnGuardar.isClickable = true
            }
        }
    }

    /**
     * Posts the event type, description, user id from the launching intent and the current
     * mediaObjects. On a successful HTTP response the activity finishes, whatever the body says.
     */
    fun guardaBitacoraRostro() {
        GlobalScope.launch(Dispatchers.Main) {

            try {
                val response = RetrofitSingleton.faceitApi.postEntradaBitacoraRostroAsync(
                    EntradaRostroBitacora(
                        tipoEventoSelected, descripcionEvento, idUsuario, mediaObjects
                    )
                ).await()
                if (response.isSuccessful) {
                    val body = response.body()
                    Toast.makeText(activityPreview, body?.message, Toast.LENGTH_LONG).show()

                    activityPreview.finish()
                } else {
                    try {
                        // A null error body gives a null resp, and then nothing is shown.
                        val resp = response.errorBody()?.string()?.let { JSONObject(it) }
                        if (resp != null) {
                            Toast.makeText(
                                activityPreview,
                                resp.getString("message"),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } catch (e: Exception) {
                        Toast.makeText(activityPreview, e.message, Toast.LENGTH_LONG).show()
                    }
                }

            } catch (e: IOException) {
                Toast.makeText(activityPreview, "Error ${e.message}", Toast.LENGTH_LONG).show()
                Log.e("Upload MediaObject", "Error ${e.message}")
                btnGuardar.isEnabled = true
                btnGuardar.isClickable = true
            }
        }
    }

    fun showMessageOK(
        message: String,
        okListener: DialogInterface.OnClickListener
    ) {
    // A dialog that cannot be cancelled means only the OK button, and so the okListener, can close
    // it.
    AlertDialog.Builder(activityPreview)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }

    /**
     * Loads the R.raw.load GIF into the imgCircle view; hideProgressView clears the same view to
     * remove it.
     */
    fun showProgressView() {
        Glide.with(activityPreview.baseContext)
            .asGif()
            .load(R.raw.load)
            .into(activityPreview.findViewById<ImageView>(R.id.imgCircle))
    }

    fun hideProgressView() {
        val imgCircle = activityPreview.findViewById<View>(R.id.imgCircle) as ImageView
        Glide.with(activityPreview.baseContext).clear(imgCircle)
    }

    fun getRecyclerView(activity: Activity) : RecyclerView{
        return activity.findViewById<View>(R.id.photoRecyclerView) as RecyclerView
    }

    fun getBtnGuardar(activity: Activity): Button {
        return activity.findViewById<View>(R.id.btnGuardar) as Button
    }

    fun getTakePhoto(activity: Activity): Button {
        return activity.findViewById<View>(R.id.takePhoto) as Button
    }

    /**
     * Handler() is tied to the looper of the calling thread, so this must be called from a thread
     * with a looper. The posted block then runs back on that thread.
     */
    fun circleAnimationStart(circleProgressBar: ProgressBar) {
        showProgressView()
        val handler: Handler = Handler()
        Thread(Runnable  {
            try
            {
                // The pause is 2600 ms, after which the GIF is hidden and the upload starts. An
                // interrupt only cuts the pause short.
                Thread.sleep(2600)
            }
            catch (e: Exception)
            {

            }
            handler.post {

                hideProgressView()
                Thread(Runnable {
                    uploadFile()
                }).start()
            }
        }).start()

    }

    /**
     * Runs on a worker thread. Every view and list change is routed through runOnUiThread, and any
     * exception brings the take-photo button back with an error toast.
     */
    fun uploadFile() {
        try {
            var isConnected: Boolean = false
            // The connectivity check in UtilsConnection is chosen by API level: getNetwork from
            // Android N (API 24) on, isOnline below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                isConnected = UtilsConnection.getNetwork(activityPreview)
            } else {
                isConnected = UtilsConnection.isOnline(activityPreview)
            }

            if (isConnected){
                // The name has one-second resolution, so two photos in the same second get the
                // same name. createNewFile then returns false, and the stream writes over the
                // existing file.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                currentPhotoName = "IMG_$timeStamp.jpg"
                val file = File(
                    activityPreview?.getCacheDir(),
                    currentPhotoName
                )
                file.createNewFile()
                val fos = FileOutputStream(file)
                val realImage = getImageInSharedPreferences()
                // The stored JPEG is decoded and encoded again at quality 100. When no image is
                // stored, bitmapdata is null, the write below throws, and the catch block handles
                // it.
                val bitmapdata = if (realImage ==null) null else getByteImage(realImage)

                fos.use {
                    fos.write(bitmapdata)
                    fos.flush()
                }

                // The content URI is used only on the device, to show the photo in the preview
                // dialog and in the strip.
                val photoUri = FileProvider.getUriForFile(
                    activityPreview,
                    "mx.ve360.movil.faceit.provider",
                    file
                )

                // The connection string comes from a string resource; the blob takes the cache
                // file's name inside the faceit container.
                val storageAccount =
                    CloudStorageAccount.parse(activityPreview.getString(R.string.blob_connection_string))
                val blobClient = storageAccount.createCloudBlobClient()

                val container = blobClient.getContainerReference("faceit")

                val blob = container.getBlockBlobReference(file.name)
                // upload is given the file length so it knows the size of the stream.
                FileInputStream(file).use { blob.upload(it, file.length()) }

                // The public URL is built from blob_base_url plus the file name; the save click
                // later reads it back as s3Path.
                val newPhoto = FotoEnroll(
                    photoUri,
                    activityPreview.getString(R.string.blob_base_url) + file.name, btnGuardar
                )
                // The list changes happen on the UI thread so the adapter never sees photoEnroll
                // change during layout.
                activityPreview.runOnUiThread {
                    photoEnroll.add(newPhoto)
                    for (foto in photoEnroll) {
                        Log.e("FotoEnroll", foto.toString())
                    }
                    btnGuardar.isEnabled = true
                    adapter.notifyDataSetChanged()
                    showPhoto(photoUri)
                }
            } else {
                // When offline, all pending photos and media are dropped, not just the current
                // one, so the user starts over.
                activityPreview.runOnUiThread {
                    mediaObjects.clear()
                    photoEnroll.clear()
                    btnTakePhoto.visibility = View.VISIBLE
                    btnTakePhoto.isEnabled = true
                    Toast.makeText(activityPreview, "Error: no cuenta con una conexión a internet estable", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (ex: Exception) {
            if (ex.message != null) {
                Log.e("TAG", ex.message as String  )
            }
            activityPreview.runOnUiThread {
                btnTakePhoto.visibility = View.VISIBLE
                btnTakePhoto.isEnabled = true
                Toast.makeText(
                    activityPreview,
                    "Error ${ex.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Shows the new photo in a dialog. Exit throws away every pending photo; Save hands off to
     * btnGuardar.
     */
    private fun showPhoto(uri: Uri) {

        val dialog = Dialog(activityPreview)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.view_image)
        dialog.show()

        val imageview = dialog.findViewById<View>(R.id.imageview) as ImageView
        imageview.setImageURI(uri)

        val btnGuardarFoto = dialog.findViewById<View>(R.id.btnGuardarFoto) as Button
        val btnExit = dialog.findViewById<View>(R.id.btnExit) as Button

        btnExit.setOnClickListener {
            mediaObjects?.clear()
            photoEnroll?.clear()
            adapter.notifyDataSetChanged()
            btnTakePhoto?.visibility = View.VISIBLE
            btnTakePhoto?.isEnabled = true
            dialog.dismiss()
        }

        btnGuardarFoto.setOnClickListener {
            // This reuses btnGuardar's listener, which exists only after onSuccess has run for at
            // least one face. A disabled btnGuardar means this photo's save is already sent.
            if (btnGuardar.isEnabled) btnGuardar.performClick()
            dialog.dismiss()
        }

    }

    fun circleAnimationStop(progressBar: ProgressBar) {
        progressBar.clearAnimation()
    }

    fun startActivity(context: Context) {
        val intent = Intent(context, MisUsuariosActivity::class.java).apply {
            putExtra("sub1", "chemistry")
        }
        context.startActivity(intent)
    }

    /**
     * commit writes the value before returning, so it is in place before the click handler starts
     * the upload thread that reads it.
     */
    fun saveImageInSharedPreferences(bitmap: Bitmap) {

        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b: ByteArray = baos.toByteArray()
        // NO_WRAP keeps the Base64 on one line; getImageInSharedPreferences decodes with the same
        // flag.
        val encodedImage: String = Base64.encodeToString(b, Base64.NO_WRAP)

        val shre = PreferenceManager.getDefaultSharedPreferences(activityPreview)
        val edit = shre.edit()
        edit.putString("image_data", encodedImage)
        edit.commit()
    }

    /**
     * Returns null for a missing or empty value. decodeByteArray also returns null when the bytes
     * are not an image.
     */
    fun getImageInSharedPreferences(): Bitmap? {
        val shre = PreferenceManager.getDefaultSharedPreferences(activityPreview)
        val previouslyEncodedImage = shre.getString("image_data", "")
        if (!previouslyEncodedImage.equals("", true)) {
            val b: ByteArray = Base64.decode(previouslyEncodedImage, Base64.NO_WRAP)
            return BitmapFactory.decodeByteArray(b, 0, b.size)
        }
        return null
    }

    /**
     * The encoding matches saveImageInSharedPreferences, which is JPEG at quality 100.
     */
    fun getByteImage(bmp: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        return baos.toByteArray()
    }

    override fun onFailure(e: Exception) {
        Log.e(TAG, "Face detection failed $e")
    }

    init {
        // The !! makes construction throw if the launching intent has no idUsuario extra.
        idUsuario = activity.intent.getStringExtra("idUsuario")!!

        photoRecyclerView = getRecyclerView(activity)
        stored_values = SharedPreferencesFaceit(activity)
        // Classification supplies the eye-open probabilities that the take-photo check relies on.
        val options = FirebaseVisionFaceDetectorOptions.Builder()
            .setClassificationMode(FirebaseVisionFaceDetectorOptions.ALL_CLASSIFICATIONS)
            .setLandmarkMode(FirebaseVisionFaceDetectorOptions.ALL_LANDMARKS)
            .build()

        this.activityPreview = activity
        this.btnGuardar = getBtnGuardar(activity);
        this.btnTakePhoto = getTakePhoto(this.activityPreview)

        detector = FirebaseVision.getInstance().getVisionFaceDetector(options)
        overlayBitmap = BitmapFactory.decodeResource(res, R.drawable.clown_nose_transparent)
        photoRecyclerView.layoutManager = LinearLayoutManager(activityPreview, RecyclerView.HORIZONTAL, false)

        // Tapping a photo in the strip removes it through fotoItemClicked.
        adapter = PhotoEnrollAdapter(photoEnroll) { fotoItem: FotoEnroll ->
            fotoItemClicked(
                fotoItem
            )
        }

        photoRecyclerView.adapter = adapter

    }

    companion object {
        private const val TAG = "FaceDetectionProcessor"
    }
}
