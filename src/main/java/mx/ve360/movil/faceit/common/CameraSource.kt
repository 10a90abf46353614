package mx.ve360.movil.faceit.common

// Written from its callers: camera source (after the ML Kit quickstart's CameraSource), on
// android.hardware.Camera: opens the camera of the chosen facing, starts its preview (shown once
// setPreviewDisplay gives it the surface) and hands every NV21 preview frame, on the thread that opened the
// camera (the main thread), to the frame processor's process(data, FrameMetadata, GraphicOverlay).
// Under Robolectric a run registers a camera (ShadowCamera.addCameraInfo) and hands frames in with
// shadowOf(cameraSource.camera).invokePreviewCallback(nv21), nv21 being previewSize.width x height x 3/2 bytes.

import android.app.Activity
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import mx.ve360.movil.faceit.activity.VisionProcessorBase
import java.io.IOException

class CameraSource(private val activity: Activity, private val graphicOverlay: GraphicOverlay) {
    var camera: Camera? = null
        private set
    var cameraFacing = CAMERA_FACING_BACK
        private set
    private var frameProcessor: VisionProcessorBase<*>? = null

    fun setMachineLearningFrameProcessor(processor: VisionProcessorBase<*>) {
        frameProcessor = processor
    }

    fun setFacing(facing: Int) {
        cameraFacing = facing
    }

    @Throws(IOException::class)
    fun start() {
        if (camera != null) return
        val info = Camera.CameraInfo()
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == cameraFacing
        } ?: throw IOException("Could not find requested camera.")
        val cam = Camera.open(id)
        val degrees = when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val rotation = if (cameraFacing == CAMERA_FACING_FRONT) (info.orientation + degrees) % 360
            else (info.orientation - degrees + 360) % 360
        cam.setDisplayOrientation(if (cameraFacing == CAMERA_FACING_FRONT) (360 - rotation) % 360 else rotation)
        val parameters = cam.parameters
        parameters.previewFormat = ImageFormat.NV21
        cam.parameters = parameters
        val size = parameters.previewSize
        cam.setPreviewCallbackWithBuffer { data, c ->
            frameProcessor?.process(data, FrameMetadata(size.width, size.height, rotation, cameraFacing), graphicOverlay)
            c.addCallbackBuffer(data)
        }
        cam.addCallbackBuffer(ByteArray(size.width * size.height * 3 / 2))
        cam.startPreview()
        camera = cam
    }

    @Throws(IOException::class)
    fun setPreviewDisplay(holder: SurfaceHolder) {
        camera?.setPreviewDisplay(holder)
    }

    fun stop() {
        camera?.apply {
            stopPreview()
            setPreviewCallbackWithBuffer(null)
            release()
        }
        camera = null
    }

    fun release() {
        stop()
        frameProcessor?.stop()
    }

    companion object {
        const val CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK
        const val CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT
    }
}
