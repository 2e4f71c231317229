/*
 * Draws a filled, anti-aliased circle in the paint color, centered in the drawable's bounds. The
 * constructor radius is used until bounds are set; each bounds change then replaces it with half
 * the shorter side.
 */
package app.chart2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.math.min

class CircleDrawable(
    color: Int,
    private var radius: Float
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val cx = bounds.centerX().toFloat()
        val cy = bounds.centerY().toFloat()
        canvas.drawCircle(cx, cy, radius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Integer division happens before the float conversion, so bounds of 40 by 31 give min 31,
        // then 15, not 15.5.
        radius = (min(bounds.width(), bounds.height()) / 2).toFloat()
    }
}
