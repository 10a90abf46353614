/*
 * Draws a list of text labels in white at 60-pixel size onto a GraphicOverlay canvas, starting a
 * quarter of the way across and down the overlay.
 */
package mx.ve360.movil.faceit.custommodel

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import mx.ve360.movil.faceit.common.GraphicOverlay

internal class LabelGraphic(
    private val overlay: GraphicOverlay,
    private val labels: List<String>
) : GraphicOverlay.Graphic(overlay) {

    private val textPaint: Paint = Paint()

    init {
        textPaint.color = Color.WHITE
        textPaint.textSize = 60.0f
    }

    @Synchronized
    override fun draw(canvas: Canvas) {
        var x = overlay.width / 4.0f
        var y = overlay.height / 4.0f
        for(label in labels) {

            canvas.drawText(label, x, y, textPaint)

            // Each next label moves 62 pixels up, 2 more than the text size, so on a 1000-high
            // overlay labels sit at y 250, 188, 126 and a long list runs past the top edge.
            y -= 62
        }
    }

}
