package mx.ve360.movil.faceit.activity

// Written from its callers: LivePreviewActivity: face enrollment. Camera preview (back camera; facingSwitch
// turns to the front one) whose frames go to FaceDetectionProcessor, which reads extra "idUsuario" and the
// photo strip and buttons of this layout.

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mx.ve360.movil.faceit.activity.facedetection.FaceDetectionProcessor
import mx.ve360.movil.faceit.common.CameraSource
import mx.ve360.movil.faceit.databinding.ActivityLivePreviewBinding

class LivePreviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLivePreviewBinding
    lateinit var cameraSource: CameraSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLivePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cameraSource = CameraSource(this, binding.fireFaceOverlay)
        cameraSource.setMachineLearningFrameProcessor(FaceDetectionProcessor(resources, this))
        binding.facingSwitch.setOnCheckedChangeListener { _, isChecked ->
            cameraSource.setFacing(if (isChecked) CameraSource.CAMERA_FACING_FRONT else CameraSource.CAMERA_FACING_BACK)
            binding.firePreview.stop()
            binding.firePreview.start(cameraSource, binding.fireFaceOverlay)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.firePreview.start(cameraSource, binding.fireFaceOverlay)
    }

    override fun onPause() {
        super.onPause()
        binding.firePreview.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.firePreview.release()
    }
}
