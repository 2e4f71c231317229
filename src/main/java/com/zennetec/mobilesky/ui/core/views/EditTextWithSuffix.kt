package com.zennetec.mobilesky.ui.core.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.zennetec.sdk.mam.ui.views.EditText

/**
 * Text field that draws a fixed suffix right after the typed text (e.g. the domain of an instance
 * URL) whenever the strategy accepts the current text; the suffix is shown, not typed.
 */
class EditTextWithSuffix @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : EditText(context, attrs) {

    fun interface Strategy {
        fun showSuffix(text: String): Boolean
    }

    private var suffix: String = ""
    private var suffixColor: Int = currentTextColor
    private var strategy: Strategy = Strategy { true }

    fun setSuffix(suffix: String?) {
        this.suffix = suffix.orEmpty()
        invalidate()
    }

    fun setSuffixColor(color: Int) {
        suffixColor = color
        invalidate()
    }

    fun setStrategy(strategy: Strategy) {
        this.strategy = strategy
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = text?.toString().orEmpty()
        if (suffix.isEmpty() || !strategy.showSuffix(text)) return
        val textPaint = paint
        val color = textPaint.color
        textPaint.color = suffixColor
        val x = compoundPaddingLeft + textPaint.measureText(text) - scrollX
        canvas.drawText(suffix, x, baseline.toFloat(), textPaint)
        textPaint.color = color
    }
}
