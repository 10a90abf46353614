package mx.ve360.movil.faceit.common

// Written from its callers: GraphicOverlay (after the ML Kit quickstart's overlay view): holds the graphics
// drawn over the camera preview; a graphic scales frame coordinates to the view with scaleX/scaleY.

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val lock = Any()
    private val graphics = ArrayList<Graphic>()
    private var previewWidth = 0
    private var previewHeight = 0

    abstract class Graphic(private val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)

        fun scaleX(x: Float) = if (overlay.previewWidth == 0) x else x * overlay.width / overlay.previewWidth

        fun scaleY(y: Float) = if (overlay.previewHeight == 0) y else y * overlay.height / overlay.previewHeight
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
    }

    // Size of the frames the graphics' coordinates refer to.
    fun setCameraInfo(previewWidth: Int, previewHeight: Int) {
        synchronized(lock) {
            this.previewWidth = previewWidth
            this.previewHeight = previewHeight
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) { for (graphic in graphics) graphic.draw(canvas) }
    }
}
