package mx.ve360.movil.faceit.common

// Written from its callers: CameraSourcePreview (after the ML Kit quickstart's preview view): a ViewGroup
// hosting the SurfaceView the camera previews on (its other children, e.g. the GraphicOverlay, drawn above);
// start() starts the CameraSource at once and gives it the surface as soon as that exists.

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import java.io.IOException

class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    private val surfaceView = SurfaceView(context)
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                setDisplay()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView)
    }

    fun start(cameraSource: CameraSource, graphicOverlay: GraphicOverlay) {
        this.cameraSource = cameraSource
        try {
            cameraSource.start()
            graphicOverlay.clear()
            if (surfaceAvailable) setDisplay()
        } catch (e: IOException) {
            Log.e(TAG, "Could not start camera source.", e)
        }
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    private fun setDisplay() {
        try {
            cameraSource?.setPreviewDisplay(surfaceView.holder)
        } catch (e: IOException) {
            Log.e(TAG, "Could not show the camera preview.", e)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, right - left, bottom - top)
    }

    companion object {
        private const val TAG = "CameraSourcePreview"
    }
}
