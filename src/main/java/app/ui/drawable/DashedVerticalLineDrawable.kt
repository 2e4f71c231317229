/*
 * Replaces the parent's horizontal line with a vertical dashed line, drawn with its own Paint that
 * is configured the same way. Its position and length come from the fixed myWidth and myHeight
 * passed in, not from the drawable's bounds.
 */
package app.ui.drawable

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.annotation.ColorInt

/**
 * Draws a dashed vertical line through the horizontal centre of the given width.
 */
internal class DashedVerticalLineDrawable(
    @ColorInt color: Int,
    dashPathEffect: DashPathEffect,
    width: Float,
    private val myWidth: Int,
    private val myHeight: Int
) : DashedLineDrawable(color, dashPathEffect, width) {
    private val paint2 = Paint()

    init {
        paint2.color = color
        paint2.style = Paint.Style.STROKE
        paint2.pathEffect = dashPathEffect
        paint2.strokeWidth = width
        paint2.isAntiAlias = true
        paint2.isDither = true
    }

    override fun draw(canvas: Canvas) {
        // For example, myWidth 24 puts the line at x 12, and it runs from y 0 down to myHeight.
        val middleHorizontal = myWidth * 0.5f
        canvas.drawLine(middleHorizontal, 0f, middleHorizontal, myHeight.toFloat(), paint2)
    }
}
