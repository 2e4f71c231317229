/*
 * Draws a text view on top of two filled concentric circles: a full-radius circle in strokeColor
 * and, over it, a circle in viewSolidColor shrunk by strokeWidth pixels, so the stroke shows as a
 * ring. The solid color comes from the styled attribute, falling back to the theme default.
 * Callers set strokeColor directly and strokeWidth either in pixels or through setStrokeWidth in
 * dp.
 */
package com.zennetec.mobilesky.parameter.input.barcode.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.zennetec.sdk.mam.ui.views.TextView
import app.resources2.StyleableAttrs
import app.resources2.ThemeAttrs

class CircularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    /**
     * Value is in pixels, e.g. setStrokeWidth(2) at density 3.0 stores 6f.
     */
    var strokeWidth = 0f
    /**
     * The default 0 is a fully transparent color, so no ring is visible until this is set.
     */
    var strokeColor = 0
    var viewSolidColor = context.getColor(ThemeAttrs.defaultSolidColor)

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.CircularTextView, 0, 0).apply {
            try {
                viewSolidColor = getInteger(
                    StyleableAttrs.CircularTextView_solidColor,
                    context.getColor(ThemeAttrs.defaultSolidColor)
                )
            } finally {
                // Recycling in finally releases the TypedArray even if reading the attribute
                // throws.
                recycle()
            }
        }
    }

    fun setStrokeWidth(dp: Int) {
        strokeWidth = dp * context.resources.displayMetrics.density
    }

    override fun draw(canvas: Canvas) {
        val circle = Paint()
        circle.color = viewSolidColor
        circle.flags = Paint.ANTI_ALIAS_FLAG
        val stroke = Paint()
        stroke.color = strokeColor
        stroke.flags = Paint.ANTI_ALIAS_FLAG
        // Make the view square using its larger side
        var h = height
        val w = width
        if (h <= w) {
            h = w
        }
        // Integer division, so a 101-pixel side gives radius 50; both circles are centered at
        // (radius, radius).
        val radius = h / 2
        // Sizes are reassigned only on a mismatch, to avoid redundant layout requests on every
        // draw.
        if (height != h || width != h) {
            height = h
            width = h
        }
        // The stroke circle is drawn full size, the solid circle inset by the stroke width on top of it
        canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius.toFloat(), stroke)
        canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius - strokeWidth, circle)
        super.draw(canvas)
    }
}
