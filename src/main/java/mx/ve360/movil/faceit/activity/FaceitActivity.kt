package mx.ve360.movil.faceit.activity

// Written from its callers: FaceitActivity: attendance by face. Front camera preview (facingSwitch turns to
// the back one) whose frames go to FaceCompareProcessor; the action is default prefs "status" (1/2 entrada/
// salida, 4/5/6 presencia/descanso, 93 patrol round with extra "aliasRondin"), see FaceCompareProcessor.

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mx.ve360.movil.faceit.activity.facedetection.FaceCompareProcessor
import mx.ve360.movil.faceit.common.CameraSource
import mx.ve360.movil.faceit.databinding.ActivityFaceitBinding

class FaceitActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFaceitBinding
    lateinit var cameraSource: CameraSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaceitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cameraSource = CameraSource(this, binding.fireFaceOverlay)
        cameraSource.setFacing(CameraSource.CAMERA_FACING_FRONT)
        cameraSource.setMachineLearningFrameProcessor(FaceCompareProcessor(this))
        binding.facingSwitch.isChecked = true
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
