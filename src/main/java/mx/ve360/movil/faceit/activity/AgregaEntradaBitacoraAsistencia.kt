/*
 * Lets a user write a description for an attendance log entry, attach photos, videos and audio
 * recordings, and post the entry together with the device's location. Each capture is written to
 * an app-private file, uploaded on its own worker thread to the "faceit" blob container, and shown
 * as a FotoEvento in photoReel, the list behind the horizontal PhotoReelAdapter. On save, the
 * s3Path of every reel entry becomes a MediaObject sent with the event type, description and
 * lat/lng through a Retrofit call. Location comes from the last known fix, or, when there is none,
 * from live updates whose callback keeps overwriting lat and lng until onDestroy. currentPhotoPath
 * links a started capture to its result and is kept in the saved state across recreation.
 */
package mx.ve360.movil.faceit.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.media.MediaPlayer.OnCompletionListener
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Window
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.microsoft.azure.storage.CloudStorageAccount

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_evento_asistencia.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mx.ve360.movil.api.RetrofitSingleton
import mx.ve360.movil.api.data.EntradaBitacora
import mx.ve360.movil.api.data.MediaObject
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.util.RecordAudio
import mx.ve360.movil.faceit.util.UtilsConnection

import org.json.JSONObject

class AgregaEntradaBitacoraAsistencia : AppCompatActivity() {
    /**
     * Set by createImageFile or createVideoFile just before the camera starts, and read in
     * onActivityResult; reading it before any capture would throw, as it is lateinit.
     */
    lateinit var currentPhotoPath: String
    lateinit var currentPhotoName: String
    lateinit var currentPhotoUri: Uri
    /**
     * Both stay null until a fix arrives and are sent as they are, so an entry saved earlier
     * carries null coordinates.
     */
    var lat: Double? = null
    var lng: Double? = null
    lateinit var dialog: Dialog
    lateinit var uploadObserver: TransferObserver
    /**
     * The default is overwritten in onCreate by the "tipoBitacora" extra, which is null when the
     * extra is missing.
     */
    var tipoBitacora: String? = "Asistencia"
    /**
     * The two request codes tell photo and video results apart in onActivityResult.
     */
    val REQUEST_TAKE_PHOTO = 1
    val REQUEST_TAKE_VIDEO = 2
    /**
     * Sent as the event type of every entry; nothing in this activity changes it.
     */
    var tipoEventoSelected = "Evento de Asistencia"
    val eventosStringList: ArrayList<String> = ArrayList()

    lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var adapter: PhotoReelAdapter
    /**
     * Backing list of the adapter; it is changed only on the UI thread, each time followed by
     * notifyDataSetChanged.
     */
    private val photoReel = ArrayList<FotoEvento>()


    /**
     * Filled through a string template, so a missing "idUsuario" extra becomes the four-letter
     * text "null" rather than a null value.
     */
    private var idEntity: String = "1"
    /**
     * Rebuilt from photoReel on every save click.
     */
    private var mediaObjects: ArrayList<MediaObject> = ArrayList()
    /**
     * Replaced in onCreate by an instance bound to btnAudio; this default only keeps the property
     * non-null before then.
     */
    var recordAudio: RecordAudio = RecordAudio()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evento_asistencia)
        // Created first because getLastLocation reads it and onDestroy removes updates from it.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // A capture's path, kept when the activity was destroyed while the camera app was in front
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }

        photoReelRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The first lambda handles a tap that deletes an entry, the second a tap that plays it.
        adapter = PhotoReelAdapter(
            photoReel,
            { fotoItem: FotoEvento -> fotoItemClicked(fotoItem) },
            { fotoItem: FotoEvento -> fotoItemShowClicked(fotoItem) })
        photoReelRecyclerView.adapter = adapter

        tipoBitacora = intent.getStringExtra("tipoBitacora")
        idEntity = "${intent.getStringExtra("idUsuario")}"
        Log.e("ID usuario: ", idEntity)

        recordAudio = RecordAudio(btnAudio, this)

        // With both providers off, the location settings screen opens and this activity finishes,
        // so the user has to open it again once location is on.
        if (isLocationEnabled()) {
            getLastLocation()
        } else {
            Toast.makeText(this, "Encienda el localizador GPS", Toast.LENGTH_LONG).show()
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
            finish()
        }

        // Only the description is required; an entry with an empty reel is still posted.
        btnGuardarEventoAsistencia.setOnClickListener {
            if (descripcionEvento.text.isNullOrEmpty()) {
                Toast.makeText(this, "Los campos son requeridos.", Toast.LENGTH_SHORT).show()
            } else {
                // A fresh list on each click keeps a second click from sending the same media
                // twice.
                mediaObjects = ArrayList()
                for (foto in photoReel) {
                    val newMediaObject = MediaObject(
                        foto.s3Path
                    )
                    mediaObjects.add(newMediaObject)
                }

                // The loading animation stays in imageLoad until guardaBitacoraAsistencia clears
                // it on a response or an IOException.
                Glide.with(baseContext)
                    .asGif()
                    .load(R.raw.load)
                    .into(imageLoad)
                guardaBitacoraAsistencia(idEntity)
            }
        }

        btnCamara2.setOnClickListener {
            dispatchTakePictureIntent()
        }

        // Acts as a toggle: while recording, the recording is paused through recordAudio and the
        // file at mFileName is uploaded off the UI thread; otherwise a recording starts.
        btnAudio.setOnClickListener {
            if (recordAudio.isRecording) {
                recordAudio.pauseRecording()
                val t = Thread {
                    uploadFile(File(recordAudio.mFileName))
                }
                t.start()
            } else {
                recordAudio.startRecording()
            }
        }

        btnVideo.setOnClickListener {
            dispatchTakeVideoIntent()
        }
        btnCerrar.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Save is disabled for a capture that was taken, before its upload starts. uploadFile hands
        // this same button to each FotoEvento it creates.
        if (resultCode == Activity.RESULT_OK) {
            btnGuardarEventoAsistencia.isEnabled = false
            btnGuardarEventoAsistencia.setBackgroundResource(R.drawable.sp_border_white_traslucent)
        }
        // Photo and video results both upload currentPhotoPath, since each create method stores
        // its own file's path there; a cancelled capture uploads nothing.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            val t = Thread {
                uploadFile(File(currentPhotoPath))
            }
            t.start()
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_TAKE_VIDEO) {
            val t = Thread {
                uploadFile(File(currentPhotoPath))
            }
            t.start()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::currentPhotoPath.isInitialized) outState.putString("currentPhotoPath", currentPhotoPath)
    }

    /**
     * Returns the int stored under key in the default shared preferences, or value when the key is
     * absent.
     */
    fun getSharedPreferencesInt(key: String, value: Int): Int {
        val shre = PreferenceManager.getDefaultSharedPreferences(this)
        return shre.getInt(key, value)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir can return null, in which case createTempFile falls back to the
        // system temp directory.
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile puts random digits between prefix and suffix, so two captures in the same
        // second still get different names, and since the blob is named after the file they do not
        // share a blob.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Remember the path so the capture result can be uploaded
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Runs on a worker thread, because blob.upload blocks until the whole file is sent. A failed
     * upload takes its entry out of the reel again and is shown; other failures are only logged.
     */
    fun uploadFile(mFile: File) {
        try {
            // The connectivity check depends on the SDK level: getNetwork from Android N on,
            // isOnline below it.
            val online = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                UtilsConnection.getNetwork(this)
            } else {
                UtilsConnection.isOnline(this)
            }
            if (online) {
                // The authority has to match the FileProvider declared for the app, or
                // getUriForFile throws and the outer catch only logs it.
                val URI = FileProvider.getUriForFile(
                    this,
                    "mx.ve360.movil.faceit.provider",
                    mFile
                )
                // parse throws on a malformed string; that also ends in the outer catch, before
                // any reel entry is added.
                val connectionString =
                    getString(R.string.blob_connection_string)

                val storageAccount =
                    CloudStorageAccount.parse(connectionString)
                val blobClient =
                    storageAccount.createCloudBlobClient()
                val container = blobClient.getContainerReference("faceit")
                val blob = container.getBlockBlobReference(mFile.name)
                // The file name is appended unchanged, so blob_base_url must end with its own
                // separator; this URL is what save sends as the media path.
                val filePath = getString(R.string.blob_base_url) + mFile.name
                val button = btnGuardarEventoAsistencia
                val newPhoto =
                    FotoEvento(URI, filePath, button = button)
                // The entry is added before the upload so the thumbnail appears at once. photoReel
                // is changed, and the adapter notified, on the UI thread.
                runOnUiThread {
                    photoReel.add(newPhoto)
                    adapter.notifyDataSetChanged()
                }
                try {
                    // The length tells the SDK how many bytes to read, and use closes the stream
                    // whether the upload succeeds or throws.
                    FileInputStream(mFile).use { blob.upload(it, mFile.length()) }
                    newPhoto.uploaded = true
                } catch (ex: Exception) {
                    // The entry was already added on the UI thread, so removing it here again
                    // leaves the reel as it was before this capture.
                    newPhoto.failed = true
                    runOnUiThread {
                        photoReel.remove(newPhoto)
                        adapter.notifyDataSetChanged()
                        Toast.makeText(this, "Error ${ex.message}", Toast.LENGTH_LONG).show()
                        button.isEnabled = true
                        button.setBackgroundResource(R.drawable.sp_border_orange)
                    }
                }
            } else {
                // Offline, nothing is added to the reel and Save is enabled again so the entry can
                // still be posted without this capture.
                runOnUiThread {
                    Toast.makeText(
                        this,
                        "Error: no cuenta con una conexión a internet estable",
                        Toast.LENGTH_SHORT
                    ).show()
                    btnGuardarEventoAsistencia.isEnabled = true
                    btnGuardarEventoAsistencia.setBackgroundResource(R.drawable.sp_border_orange)
                }
            }
        } catch (ex: Exception) {
            ex.message?.let { Log.e("TAG", it) }
        }
    }


    private fun dispatchTakeVideoIntent() {
        // When no app handles the capture intent, resolveActivity returns null and the tap does
        // nothing.
        Intent(MediaStore.ACTION_VIDEO_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createVideoFile()
                } catch (ex: IOException) {
                    val errorMessage = "Error ${ex.message}"
                    Toast.makeText(
                        this,
                        errorMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "mx.ve360.movil.faceit.provider",
                        it
                    )
                    currentPhotoName = it.name
                    currentPhotoUri = photoURI
                    // EXTRA_OUTPUT makes the camera app write into the file just created, which is
                    // why onActivityResult reads the path instead of the returned data.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_TAKE_VIDEO)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createVideoFile(): File {
        // Create a video file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_MOVIES)

        return File.createTempFile(
            "VID_${timeStamp}_", /* prefix */
            ".mp4", /* suffix */
            storageDir /* directory */
        ).apply {
            // Remember the path so the capture result can be uploaded
            currentPhotoPath = absolutePath
        }
    }

    private fun dispatchTakePictureIntent() {
        // Same flow as the video capture, with a JPEG file in the pictures directory and
        // REQUEST_TAKE_PHOTO as the code.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    Log.e("Error createImageFile ", "${ex.message}")
                    val errorMessage = "Error ${ex.message}"
                    Toast.makeText(
                        this,
                        errorMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "mx.ve360.movil.faceit.provider",
                        it
                    )
                    currentPhotoName = it.name
                    currentPhotoUri = photoURI
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
                }
            }
        }
    }

    /**
     * Used after a successful save; the listener passed there finishes the activity when OK is
     * pressed.
     */
    private fun showMessageOK(message: String?, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }

    /**
     * Only the reel entry goes away, so it is left out of the next save; no delete is sent to the
     * blob container.
     */
    private fun fotoItemClicked(fotoItem: FotoEvento) {
        photoReel.remove(fotoItem)
        adapter.notifyDataSetChanged()
        Toast.makeText(this, "Foto eliminada", Toast.LENGTH_LONG).show()
    }

    private fun fotoItemShowClicked(fotoItem: FotoEvento) {
        // The choice is made by substring anywhere in s3Path: a path holding "mp3" plays as audio,
        // one holding "mp4" (for example a VID_..._.mp4 capture) as video, and a .jpg photo
        // matches neither and does nothing.
        if(fotoItem.s3Path.contains("mp3")) {
            recordAudio.playAudio(fotoItem.photoUri)
        } else if(fotoItem.s3Path.contains("mp4")) {
            playVideoInDevicePlayer(fotoItem.photoUri)
        }
    }

    /**
     * The dialog closes itself when playback completes.
     */
    fun playVideoInDevicePlayer(videoPath: Uri) {
        val dialog = Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_video);
        dialog.show();

        val videoview = dialog.findViewById<VideoView>(R.id.videoview);
        videoview.setVideoURI(videoPath);
        videoview.setOnCompletionListener(OnCompletionListener { dialog.dismiss() }
        )

        videoview.start();
    }

    private fun guardaBitacoraAsistencia(idUsuario: String) {
        // status is read from the starting intent and only logged.
        val status = intent.getIntExtra("status", 1)
        Log.e("Status Bitacora", "$status")
        Log.e("AB Latitud", "$lat")
        Log.e("AB Longitud", "$lng")
        // Runs on the main dispatcher, so the UI calls after await are on the UI thread, and ends
        // with the activity. Only IOException is caught here.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                // Se obtiene la respuesta de Retrofit
                val webResponse = RetrofitSingleton.asistenciasFaceitApi.postEntradaBitacoraAsistenciasAsync(
                    EntradaBitacora(
                        tipoEventoSelected,
                        descripcionEvento.text.toString(),
                        lat,
                        lng,
                        mediaObjects
                    ),
                    idUsuario
                ).await()
                // Se comprueba si la respuesta es exitosa
                if (webResponse.isSuccessful) {
                    // Ocultar progress bar
                    Glide.with(baseContext).clear(imageLoad)
                    Log.e("Web response successful", "${webResponse.isSuccessful}")
                    val responseBody = webResponse.body()

                    // A null message from the body still shows the dialog, just with empty text.
                    showMessageOK(responseBody?.message) { _, _ ->  finish()}
                } else {
                    try {
                        // Ocultar progress bar
                        Glide.with(baseContext).clear(imageLoad)
                        // The error body is expected to be JSON with a "message" key; when it is
                        // not, the exception's own message is shown instead.
                        val jObjError = JSONObject(webResponse.errorBody()?.string());
                        Toast.makeText(this@AgregaEntradaBitacoraAsistencia, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                    } catch (e4: Exception) {
                        Toast.makeText(this@AgregaEntradaBitacoraAsistencia, e4.message, Toast.LENGTH_LONG).show();
                    }

                }

            } catch (e: IOException) {
                // Ocultar progress bar
                Glide.with(baseContext).clear(imageLoad)
                Log.e("Error webresponse ", "${e.localizedMessage}")
                Toast.makeText(this@AgregaEntradaBitacoraAsistencia, "Error ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun isLocationEnabled(): Boolean {
        // True when either the GPS or the network provider is on, so a network-only fix also
        // counts.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
    }

    private fun getLastLocation() {
        // Without either location permission nothing happens and lat/lng stay null; no permission
        // is requested here.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // With the activity as argument the listener runs on the main thread and is dropped
            // when the activity stops.
            mFusedLocationClient.lastLocation.addOnCompleteListener(this) { task ->
                val location: Location? = task.result
                if (location == null) {
                    // No cached fix, so live updates are requested and the callback fills lat and
                    // lng instead.
                    requestNewLocationData()

                } else {
                    lat = location.latitude
                    lng = location.longitude
                }
            }
        }
    }

    private fun requestNewLocationData() {

        val mLocationRequest = LocationRequest()
        // Updates are asked for every 5000 ms, but are accepted as often as every 2000 ms.
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = 5000
        mLocationRequest.fastestInterval = 2000

        // Replaces the client made in onCreate; onDestroy later removes the callback from this
        // newer client.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // Called from the main-thread completion listener, so Looper.myLooper() is the main
            // looper and the callback runs on the UI thread.
            mFusedLocationClient.requestLocationUpdates(
                mLocationRequest, mLocationCallback,
                Looper.myLooper()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Live updates started by requestNewLocationData end with the activity.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
    }

    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Each result overwrites lat and lng, so a save sends the newest fix received so far.
            val mLastLocation: Location = locationResult.lastLocation
            lat = mLastLocation.latitude
            lng = mLastLocation.longitude
        }
    }
}
