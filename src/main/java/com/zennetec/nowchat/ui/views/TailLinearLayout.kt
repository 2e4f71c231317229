/*
 * Draws only an outline around the layout's children and leaves any fill to the view's background.
 * The "tail" is the one bottom corner left square; nothing is drawn outside the view's bounds.
 * Attributes are read once in init, and setStrokeColor repaints.
 */
package com.zennetec.nowchat.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zennetec.nowchat.R

/**
 * A message bubble: a rounded rectangle of radius tailRadius with a tail at its bottom start
 * (tailDirection 0) or bottom end (1), outlined when tailStrokeEnabled.
 */
class TailLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private var tailDirection = TAIL_START
    /**
     * 16dp in pixels by default; the tailRadius attribute overrides it.
     */
    private var radius = 16f * resources.displayMetrics.density
    private var strokeEnabled = true
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // One dp wide. The colour stays Paint's default black until setStrokeColor is called.
        strokeWidth = resources.displayMetrics.density
    }
    private val path = Path()

    init {
        // ViewGroups skip onDraw by default; without this the outline is never drawn.
        setWillNotDraw(false)
        context.obtainStyledAttributes(attrs, R.styleable.TailLinearLayout).apply {
            tailDirection = getInt(R.styleable.TailLinearLayout_tailDirection, TAIL_START)
            radius = getDimension(R.styleable.TailLinearLayout_tailRadius, radius)
            strokeEnabled = getBoolean(R.styleable.TailLinearLayout_tailStrokeEnabled, true)
            recycle()
        }
    }

    /** Colour of the bubble's outline. */
    fun setStrokeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Children are drawn after onDraw, so they paint over the outline where they overlap it.
        super.onDraw(canvas)
        if (!strokeEnabled) return
        // The stroke is centred on the path, so a half-width inset keeps it inside the view. For
        // example, a 3px stroke gives a 1.5px inset.
        val inset = strokePaint.strokeWidth / 2
        val rect = RectF(inset, inset, width - inset, height - inset)
        path.reset()
        // Radii are x,y pairs for top-left, top-right, bottom-right and bottom-left. TAIL_START
        // squares the bottom-left corner; any other value squares the bottom-right one.
        val radii = if (tailDirection == TAIL_START) {
            floatArrayOf(radius, radius, radius, radius, radius, radius, 0f, 0f)
        } else {
            floatArrayOf(radius, radius, radius, radius, 0f, 0f, radius, radius)
        }
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.drawPath(path, strokePaint)
    }

    private companion object {
        const val TAIL_START = 0
    }
}
