/*
 * Shows three round dots in a row, each rising by one dot size and falling back. Their starts are
 * staggered so they bounce in turn. The animators start when the view is attached to a window and
 * are cancelled when it is detached, so they run only while attached.
 */
package com.zennetec.nowchat.ui.views

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/** Three dots bouncing one after another: the chat's loading indicator. */
class BouncingDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Six dp in pixels, for example 18 px at density 3.0. It sets the dot size, the gap after each
     * dot (half of it) and the height of the bounce.
     */
    private val dotSize = (DOT_SIZE_DP * resources.displayMetrics.density).toInt()
    private val dots = List(DOT_COUNT) {
        View(context).apply {
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            layoutParams = LayoutParams(dotSize, dotSize).apply { marginEnd = dotSize / 2 }
        }
    }
    private val animators = dots.mapIndexed { index, dot ->
        ObjectAnimator.ofFloat(dot, View.TRANSLATION_Y, 0f, -dotSize.toFloat(), 0f).apply {
            duration = BOUNCE_MILLIS
            // The delays spread the dots over one bounce: 0, 200 and 400 ms.
            startDelay = index * BOUNCE_MILLIS / DOT_COUNT
            repeatCount = ValueAnimator.INFINITE
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        dots.forEach { addView(it) }
    }

    /** Paints every dot with [color]. */
    fun setDotsColor(color: Int) {
        dots.forEach { (it.background as GradientDrawable).setColor(color) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animators.forEach { it.start() }
    }

    override fun onDetachedFromWindow() {
        animators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DOT_COUNT = 3
        const val DOT_SIZE_DP = 6
        const val BOUNCE_MILLIS = 600L
    }
}
