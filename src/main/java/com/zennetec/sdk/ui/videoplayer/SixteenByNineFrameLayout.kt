/*
 * A FrameLayout that, when its height is WRAP_CONTENT, measures itself at 16:9 by forcing an exact
 * height of nine sixteenths of the offered width; any other height uses the parent's specs
 * unchanged.
 */
package com.zennetec.sdk.ui.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

open class SixteenByNineFrameLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // For a width of 1080 this gives 607.5, which toInt truncates to 607.
            val width = MeasureSpec.getSize(widthMeasureSpec) * 9.0 / 16.0
            val newHeightSpec = MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, newHeightSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
