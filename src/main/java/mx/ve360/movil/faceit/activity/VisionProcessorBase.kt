package mx.ve360.movil.faceit.activity

// Written from its callers: VisionProcessorBase (after the ML Kit quickstart's): the CameraSource hands each
// NV21 preview frame to process(), which turns it into an upright ARGB Bitmap, runs detectInImage on it and
// gives the results (on the main thread, as Task listeners run) to onSuccess, or the error to onFailure.

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import mx.ve360.movil.faceit.common.FrameMetadata
import mx.ve360.movil.faceit.common.GraphicOverlay

abstract class VisionProcessorBase<T> {

    fun process(data: ByteArray, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        val bitmap = nv21ToBitmap(data, frameMetadata)
        graphicOverlay.setCameraInfo(bitmap.width, bitmap.height)
        detectInImage(FirebaseVisionImage.fromBitmap(bitmap))
            .addOnSuccessListener { results -> onSuccess(bitmap, results, frameMetadata, graphicOverlay) }
            .addOnFailureListener { e -> onFailure(e) }
    }

    open fun stop() {}

    abstract fun detectInImage(image: FirebaseVisionImage): Task<T>

    abstract fun onSuccess(originalCameraImage: Bitmap?, results: T, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay)

    abstract fun onFailure(e: Exception)

    // NV21: width x height luma bytes, then interleaved V/U bytes for each 2x2 block.
    private fun nv21ToBitmap(data: ByteArray, frameMetadata: FrameMetadata): Bitmap {
        val width = frameMetadata.width
        val height = frameMetadata.height
        val argb = IntArray(width * height)
        for (j in 0 until height) {
            for (i in 0 until width) {
                val y = data[j * width + i].toInt() and 0xff
                val uv = width * height + (j shr 1) * width + (i and 1.inv())
                val v = (data[uv].toInt() and 0xff) - 128
                val u = (data[uv + 1].toInt() and 0xff) - 128
                val r = (y + 1.402f * v).toInt().coerceIn(0, 255)
                val g = (y - 0.344f * u - 0.714f * v).toInt().coerceIn(0, 255)
                val b = (y + 1.772f * u).toInt().coerceIn(0, 255)
                argb[j * width + i] = (0xff shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        val bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888)
        if (frameMetadata.rotation == 0) return bitmap
        val matrix = Matrix().apply { postRotate(frameMetadata.rotation.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }
}
