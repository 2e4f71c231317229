package com.zennetec.sdk.ui.sgv.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan

/**
 * Draws a drawable (an icon) in place of the character it spans, at its intrinsic size and
 * centred on the line of text.
 */
class DrawableSpan(private val icon: Drawable) : DynamicDrawableSpan() {

    override fun getDrawable(): Drawable = icon.apply {
        setBounds(0, 0, intrinsicWidth.coerceAtLeast(0), intrinsicHeight.coerceAtLeast(0))
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val drawable = drawable
        canvas.save()
        val translateY = top + (bottom - top - drawable.bounds.height()) / 2f
        canvas.translate(x, translateY)
        drawable.draw(canvas)
        canvas.restore()
    }
}
