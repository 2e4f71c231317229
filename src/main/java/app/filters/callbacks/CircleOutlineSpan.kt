/*
 * Draws a circle behind each line of spanned text, centred horizontally between left and right at
 * half the bottom coordinate, with a diameter of radius minus 2.
 */
package app.filters.callbacks

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

class CircleOutlineSpan(private val radius: Float, private val borderColor: Int) : LineBackgroundSpan {
    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        val oldBorderColor = p.color
        // A zero borderColor skips the stroke setup, so the circle uses the paint's current style
        // and color.
        if (borderColor != 0) {
            p.color = borderColor
            p.strokeWidth = 1f
            p.style = Paint.Style.STROKE
            p.isAntiAlias = true
            p.isDither = true
        }
        c.drawCircle(((left + right) / 2).toFloat(), (bottom / 2).toFloat(), (radius -2) / 2, p)
        // Fill style and the original color are restored; stroke width, anti-alias and dither stay
        // changed.
        p.style = Paint.Style.FILL
        p.setColor(oldBorderColor)
    }

}
