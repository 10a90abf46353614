/*
 * Collects a log entry's event type, amount, description and evidence, then posts it to one of two
 * endpoints chosen by tipoBitacora. onCreate reads the extras, starts the location lookup and the
 * event-type load, and wires the buttons. Each camera or video capture writes to a temp file whose
 * path currentPhotoPath carries into onActivityResult, which uploads it on a worker thread.
 * uploadFile adds a FotoEvento to photoReel before sending, and saving turns every item still in
 * the reel into a MediaObject. lat, lng and the spinner are filled asynchronously and read at save
 * time, so an early save sends whatever they hold then.
 */
package mx.ve360.movil.faceit.activity

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationServices
import com.microsoft.azure.storage.CloudStorageAccount
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.EntradaBitacoraChklist
import mx.ve360.movil.api.data.EntradaBitacoraEvento
import mx.ve360.movil.api.data.MediaObject
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.databinding.ActivityEventoBinding
import mx.ve360.movil.faceit.util.RecordAudio
import mx.ve360.movil.faceit.util.SharedPreferencesFaceit
import mx.ve360.movil.faceit.util.UtilsConnection
import org.json.JSONObject

// Written from its callers (BitacoraUbicacionActivity, BitacoraChklistActivity: extras
// tipoBitacora "Ubicacion"/"Chklist", idEntity Int), its layout's binding and its sibling
// AgregaEntradaBitacoraAsistencia: a new entry of a location's or a checklist's log, with its event
// type, amount, description and photo/video/audio evidence uploaded to blob storage.
class AgregaEntradaBitacora : AppCompatActivity() {
    private lateinit var binding: ActivityEventoBinding
    /**
     * Path of the temp file the current capture writes into. dispatchCaptureIntent sets it before
     * the camera starts, and onActivityResult reads it. It is lateinit, so reading it before any
     * capture throws.
     */
    lateinit var currentPhotoPath: String
    /**
     * Filled by getLastLocation's callback. These stay null without permission or a last fix, and
     * null is then sent with the entry.
     */
    var lat: Double? = null
    var lng: Double? = null
    /**
     * Overwritten in onCreate by the extra. Only "Chklist" selects the checklist endpoints; any
     * other value, including null when the extra is absent, selects the location ones.
     */
    var tipoBitacora: String? = "Ubicacion"
    /**
     * Request codes for startActivityForResult. onActivityResult uploads only for these two codes
     * and only with RESULT_OK.
     */
    val REQUEST_TAKE_PHOTO = 1
    val REQUEST_TAKE_VIDEO = 2
    /**
     * Event type name sent with the entry. The spinner's listener replaces it, so "Evento" remains
     * only if no item is ever selected.
     */
    var tipoEventoSelected = "Evento"
    /**
     * Backs the spinner, whose positions index straight into this list, so both must keep the same
     * order.
     */
    val eventosStringList: ArrayList<String> = ArrayList()
    var stored_values = SharedPreferencesFaceit(this)

    private lateinit var adapter: PhotoReelAdapter
    /**
     * Evidence shown in the strip and the source of mediaObjects. It is changed only on the UI
     * thread, and each change is followed by notifyDataSetChanged.
     */
    private val photoReel = ArrayList<FotoEvento>()

    /**
     * Id of the location or checklist taken from the extra. It is 0 when the extra is absent and
     * is passed as the second argument of the post call.
     */
    private var idEntity = 0
    /**
     * Rebuilt from photoReel on each save, so items removed from the strip, or dropped after a
     * failed upload, are not sent.
     */
    private var mediaObjects: ArrayList<MediaObject> = ArrayList()
    /**
     * Replaced in onCreate, before any button can use it, by an instance bound to btnAudio and
     * this activity.
     */
    var recordAudio: RecordAudio = RecordAudio()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A capture's path, kept when the activity was destroyed while the camera app was in front
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }

        binding.photoReelRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The first callback removes the tapped item and the second plays it back; both are routed
        // to this activity's handlers.
        adapter = PhotoReelAdapter(
            photoReel,
            { fotoItem: FotoEvento -> fotoItemClicked(fotoItem) },
            { fotoItem: FotoEvento -> fotoItemShowClicked(fotoItem) })
        binding.photoReelRecyclerView.adapter = adapter

        // Read before loadTiposEventos runs, because that method branches on this value.
        tipoBitacora = intent.getStringExtra("tipoBitacora")
        idEntity = intent.getIntExtra("idEntity", 0)
        Log.e("Bitacora", "$tipoBitacora $idEntity")

        recordAudio = RecordAudio(binding.btnAudio, this)
        // Both calls return at once; their results reach lat/lng and the spinner later.
        getLastLocation()
        loadTiposEventos()

        binding.tipoEvento.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                tipoEventoSelected = eventosStringList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.btnGuardar.setOnClickListener {
            // Only the description is checked. An empty or non-numeric amount becomes null in
            // guardaBitacora.
            if (binding.descripcionEvento.text.isNullOrEmpty()) {
                Toast.makeText(this, "Los campos son requeridos.", Toast.LENGTH_SHORT).show()
            } else {
                // An item joins the reel when its upload starts, so its URL is taken whether or
                // not the upload has finished. Example: three captures with one deleted give two
                // MediaObjects.
                mediaObjects = ArrayList()
                for (foto in photoReel) {
                    mediaObjects.add(MediaObject(foto.s3Path))
                }
                // The loading animation is cleared in guardaBitacora once the request returns or
                // fails with an IOException.
                Glide.with(baseContext).asGif().load(R.raw.load).into(binding.imageLoad)
                guardaBitacora()
            }
        }

        binding.btnCamara2.setOnClickListener {
            // Photos go to a JPEG_<timestamp>_ temp file with a .jpg suffix in the app's pictures
            // directory.
            dispatchCaptureIntent(MediaStore.ACTION_IMAGE_CAPTURE, REQUEST_TAKE_PHOTO,
                "JPEG_", ".jpg", Environment.DIRECTORY_PICTURES)
        }

        binding.btnAudio.setOnClickListener {
            // First tap records, the next one stops and uploads the file.
            if (recordAudio.isRecording) {
                recordAudio.pauseRecording()
                // The recorded file is taken from recordAudio.mFileName when recording stops.
                // Unlike the camera path, this path leaves the save button enabled during the
                // upload.
                Thread { uploadFile(File(recordAudio.mFileName)) }.start()
            } else {
                recordAudio.startRecording()
            }
        }

        binding.btnVideo.setOnClickListener {
            dispatchCaptureIntent(MediaStore.ACTION_VIDEO_CAPTURE, REQUEST_TAKE_VIDEO,
                "VID_", ".mp4", Environment.DIRECTORY_MOVIES)
        }
        binding.btnCerrar.setOnClickListener {
            finish()
        }
    }

    private fun loadTiposEventos() {
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Both endpoints return the same shape, and only the names in tiposEventosList are
                // kept.
                val webResponse = if (tipoBitacora == "Chklist") {
                    RetrofitSingleton.ubicacionesFaceitApi.getListaEventosRondinAsync().await()
                } else {
                    RetrofitSingleton.ubicacionesFaceitApi.getListaTiposEventosAsync().await()
                }
                if (webResponse.isSuccessful) {
                    webResponse.body()?.let { response ->
                        for (tipoEvento in response.tiposEventosList) {
                            // Names are appended, not replaced. This method runs only from
                            // onCreate, so the list is filled once per activity.
                            eventosStringList.add(tipoEvento.name)
                        }
                        val spinnerAdapter = ArrayAdapter(this@AgregaEntradaBitacora,
                            android.R.layout.simple_spinner_item, eventosStringList)
                        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.tipoEvento.adapter = spinnerAdapter
                    }
                } else {
                    // A non-success HTTP code is shown and leaves the spinner empty.
                    Toast.makeText(this@AgregaEntradaBitacora, "Error ${webResponse.code()}", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IOException) {
                Toast.makeText(this@AgregaEntradaBitacora, "Error ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun guardaBitacora() {
        val monto = binding.monto.text.toString().toDoubleOrNull()
        val descripcion = binding.descripcionEvento.text.toString()
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                val webResponse = if (tipoBitacora == "Chklist") {
                    // The person identified in the patrol round is the author of the entry.
                    val idUsuario = stored_values.getSharedPreferencesString("idUsuarioBitacoraChklist", "")
                    RetrofitSingleton.ubicacionesFaceitApi.postEntradaBitacoraChklistAsync(
                        EntradaBitacoraChklist(tipoEventoSelected, descripcion, idUsuario, lat, lng, mediaObjects),
                        idEntity
                    ).await()
                } else {
                    RetrofitSingleton.ubicacionesFaceitApi.postEntradaBitacoraUbicacionAsync(
                        EntradaBitacoraEvento(tipoEventoSelected, descripcion, monto, lat, lng, mediaObjects),
                        idEntity
                    ).await()
                }
                // Cleared before the result is checked, so the animation stops on both success and
                // HTTP error.
                Glide.with(baseContext).clear(binding.imageLoad)
                if (webResponse.isSuccessful) {
                    // The dialog's OK button closes the activity. The message comes from the
                    // response body and can be null.
                    showMessageOK(webResponse.body()?.message) { _, _ -> finish() }
                } else {
                    try {
                        // The error body is read as JSON with a "message" key. If the body is
                        // missing or is not such JSON, the exception's own message is shown
                        // instead.
                        val jObjError = JSONObject(webResponse.errorBody()?.string())
                        Toast.makeText(this@AgregaEntradaBitacora, jObjError.getString("message"), Toast.LENGTH_LONG).show()
                    } catch (e4: Exception) {
                        Toast.makeText(this@AgregaEntradaBitacora, e4.message, Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: IOException) {
                Glide.with(baseContext).clear(binding.imageLoad)
                Toast.makeText(this@AgregaEntradaBitacora, "Error ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Save stays off until the upload is done (PhotoReelAdapter turns it on again) or has failed.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_TAKE_PHOTO || requestCode == REQUEST_TAKE_VIDEO)) {
            // Disabled before the upload thread starts, so a save cannot go out without this
            // file's URL.
            binding.btnGuardar.isEnabled = false
            binding.btnGuardar.setBackgroundResource(R.drawable.sp_border_white_traslucent)
            // Set by dispatchCaptureIntent, or restored in onCreate if the activity was recreated.
            val file = File(currentPhotoPath)
            Thread { uploadFile(file) }.start()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check guards the lateinit: before any capture there is no path to
        // keep.
        if (this::currentPhotoPath.isInitialized) outState.putString("currentPhotoPath", currentPhotoPath)
    }

    /**
     * Runs on a worker thread: blob.upload blocks until the whole file is sent. A failed upload
     * takes its entry out of the reel again and is shown.
     */
    fun uploadFile(mFile: File) {
        try {
            // getNetwork runs on API 24 (N) and later, and isOnline on older devices. Either
            // result decides whether the upload is tried at all.
            val online = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                UtilsConnection.getNetwork(this)
            } else {
                UtilsConnection.isOnline(this)
            }
            if (online) {
                // Content URI for the local file, used by the strip for preview and playback.
                val URI = FileProvider.getUriForFile(this, "mx.ve360.movil.faceit.provider", mFile)
                val storageAccount = CloudStorageAccount.parse(getString(R.string.blob_connection_string))
                val container = storageAccount.createCloudBlobClient().getContainerReference("faceit")
                val blob = container.getBlockBlobReference(mFile.name)
                // The stored URL is blob_base_url plus the file name. The blob uses that same
                // name, so the URL points to this upload.
                val newPhoto = FotoEvento(URI, getString(R.string.blob_base_url) + mFile.name, button = binding.btnGuardar)
                runOnUiThread {
                    photoReel.add(newPhoto)
                    adapter.notifyDataSetChanged()
                }
                try {
                    FileInputStream(mFile).use { blob.upload(it, mFile.length()) }
                    // Set only after upload returns without an exception. The field is volatile,
                    // so other threads see the change.
                    newPhoto.uploaded = true
                } catch (ex: Exception) {
                    newPhoto.failed = true
                    runOnUiThread {
                        photoReel.remove(newPhoto)
                        adapter.notifyDataSetChanged()
                        Toast.makeText(this, "Error ${ex.message}", Toast.LENGTH_LONG).show()
                        // On failure the button is enabled again, so the user can save without
                        // this item.
                        binding.btnGuardar.isEnabled = true
                        binding.btnGuardar.setBackgroundResource(R.drawable.sp_border_orange)
                    }
                }
            } else {
                runOnUiThread {
                    Toast.makeText(this, "Error: no cuenta con una conexión a internet estable", Toast.LENGTH_SHORT).show()
                    binding.btnGuardar.isEnabled = true
                    binding.btnGuardar.setBackgroundResource(R.drawable.sp_border_orange)
                }
            }
        } catch (ex: Exception) {
            // Errors raised before the upload starts, such as building the URI or parsing the
            // storage account, end here and are only logged.
            ex.message?.let { Log.e("TAG", it) }
        }
    }

    private fun dispatchCaptureIntent(action: String, requestCode: Int, prefix: String, suffix: String, directory: String) {
        Intent(action).also { captureIntent ->
            captureIntent.resolveActivity(packageManager)?.also {
                val file: File? = try {
                    // Second-resolution timestamp. createTempFile adds a random part, so names
                    // stay distinct within one second.
                    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                    File.createTempFile("${prefix}${timeStamp}_", suffix, getExternalFilesDir(directory))
                } catch (ex: IOException) {
                    Toast.makeText(this, "Error ${ex.message}", Toast.LENGTH_SHORT).show()
                    null
                }
                file?.also {
                    // Stored before the camera starts so onActivityResult can find the file.
                    currentPhotoPath = it.absolutePath
                    val uri: Uri = FileProvider.getUriForFile(this, "mx.ve360.movil.faceit.provider", it)
                    // The camera app writes the full capture into the file through this
                    // FileProvider URI.
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    startActivityForResult(captureIntent, requestCode)
                }
            }
        }
    }

    private fun showMessageOK(message: String?, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }

    private fun fotoItemClicked(fotoItem: FotoEvento) {
        // Removed from the entry only; the uploaded blob stays.
        photoReel.remove(fotoItem)
        adapter.notifyDataSetChanged()
        Toast.makeText(this, "Foto eliminada", Toast.LENGTH_LONG).show()
    }

    private fun fotoItemShowClicked(fotoItem: FotoEvento) {
        // The kind is read from the blob URL. A URL containing "mp3" plays audio and one
        // containing "mp4" plays video in a dialog. Anything else, such as a .jpg photo, does
        // nothing here.
        if (fotoItem.s3Path.contains("mp3")) {
            recordAudio.playAudio(fotoItem.photoUri)
        } else if (fotoItem.s3Path.contains("mp4")) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.view_video)
            dialog.show()
            val videoview = dialog.findViewById<VideoView>(R.id.videoview)
            videoview.setVideoURI(fotoItem.photoUri)
            // The dialog closes by itself when playback ends.
            videoview.setOnCompletionListener { dialog.dismiss() }
            videoview.start()
        }
    }

    private fun getLastLocation() {
        // Without a location permission or a last fix, the entry is sent without position.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // The listener is bound to the activity, so it is removed when the activity stops.
            LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnCompleteListener(this) { task ->
                val location: Location? = task.result
                // A null location, meaning no last fix, leaves lat and lng unchanged.
                if (location != null) {
                    lat = location.latitude
                    lng = location.longitude
                }
            }
        }
    }
}
