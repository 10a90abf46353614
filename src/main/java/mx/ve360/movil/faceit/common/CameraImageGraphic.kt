package mx.ve360.movil.faceit.common

// Written from its callers: CameraImageGraphic: draws the processed camera frame over the whole overlay.

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect

class CameraImageGraphic(overlay: GraphicOverlay, private val bitmap: Bitmap?) : GraphicOverlay.Graphic(overlay) {
    override fun draw(canvas: Canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, null, Rect(0, 0, canvas.width, canvas.height), null)
    }
}
