/*
 * Draws one dashed horizontal line across the drawable's width with a single stroke Paint set up
 * once from the given colour, dash effect and width. Alpha and colour-filter changes are written
 * straight to that Paint, and opacity is always reported as translucent.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

open class DashedLineDrawable internal constructor(
    @ColorInt color: Int,
    dashPathEffect: DashPathEffect,
    width: Float
) : Drawable() {
    private val paint = Paint()

    init {
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.pathEffect = dashPathEffect
        paint.strokeWidth = width
        paint.isAntiAlias = true
        paint.isDither = true
    }

    override fun draw(canvas: Canvas) {
        // The position comes only from the bounds size, not from bounds.top: bounds 0,10 to 100,30
        // have height 20, so the line is drawn at y 10 from x 0 to 100.
        val middleVertical = bounds.height().toFloat() / 2
        canvas.drawLine(0f, middleVertical, bounds.width().toFloat(), middleVertical, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
