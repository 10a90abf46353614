package mx.ve360.movil.faceit.activity.facedetection

// Written from its callers: FaceGraphic: draws the detected face's box over the frame. (The face detector
// stand-in gives no landmarks, so overlayBitmap, the nose picture the caller hands in, has nowhere to go.)

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.firebase.ml.vision.face.FirebaseVisionFace
import mx.ve360.movil.faceit.common.GraphicOverlay

class FaceGraphic(
    overlay: GraphicOverlay,
    private val face: FirebaseVisionFace,
    private val cameraFacing: Int,
    private val overlayBitmap: Bitmap
) : GraphicOverlay.Graphic(overlay) {

    private val boxPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }

    override fun draw(canvas: Canvas) {
        val box = face.boundingBox
        canvas.drawRect(
            scaleX(box.left.toFloat()), scaleY(box.top.toFloat()),
            scaleX(box.right.toFloat()), scaleY(box.bottom.toFloat()), boxPaint
        )
    }
}
