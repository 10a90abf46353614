package mx.ve360.movil.faceit.activity

import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.IOException
import mx.ve360.movil.faceit.R
import mx.ve360.movil.faceit.databinding.ActivityQrBinding

// Written from its caller (MisRondinesActivity: extras idRondin, nombreRondin), its layout's
// binding and the face step that follows (FaceitActivity with status 93): the camera preview on the
// surface, QR codes read from the NV21 preview frames with zxing. The text read is the
// checkpoint's alias; it is shown and leads to the face step.
class QrActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {
    private lateinit var binding: ActivityQrBinding
    private var camera: Camera? = null
    private val reader = QRCodeReader()
    // One alias per visit: later frames are ignored until the screen is resumed again.
    private var handled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e("QR rondin", "${intent.getIntExtra("idRondin", 0)} ${intent.getStringExtra("nombreRondin")}")
        binding.surfaceView.holder.addCallback(this)
    }

    override fun onResume() {
        super.onResume()
        handled = false
        startCamera()
    }

    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    private fun startCamera() {
        if (camera != null) return
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            Toast.makeText(this, "No se pudo abrir la cámara", Toast.LENGTH_SHORT).show()
            null
        }
        camera?.setPreviewCallback(this)
        startPreview(binding.surfaceView.holder)
    }

    private fun startPreview(holder: SurfaceHolder) {
        val camera = camera ?: return
        try {
            camera.setPreviewDisplay(holder)
        } catch (e: IOException) {
            Log.e("QR preview", "${e.message}")
        }
        camera.startPreview()
    }

    private fun stopCamera() {
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        startPreview(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        if (handled || data == null) return
        val size = camera.parameters.previewSize
        // NV21 starts with the luma plane, which is all zxing needs.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val alias = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            return
        } finally {
            reader.reset()
        }
        handled = true
        binding.barcodeText.text = alias
        aliasLeido(alias)
    }

    private fun aliasLeido(alias: String) {
        val edit = PreferenceManager.getDefaultSharedPreferences(this).edit()
        edit.putInt("status", 93)
        edit.commit()
        val intent = Intent(this, FaceitActivity::class.java)
        intent.putExtra("aliasRondin", alias)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
