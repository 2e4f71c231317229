package com.zennetec.sdk.utils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

/**
 * Sets the horizontal margins of this view from a pixel value: [Gravity.START] gives the start
 * margin and clears the end one, [Gravity.END] the reverse, and any other gravity sets both. A view
 * whose layout params carry no margins is left as it is; a change requests a new layout.
 */
fun View.setMargins(margin: Float, gravity: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val size = margin.toInt()
    val start = if (gravity == Gravity.END) 0 else size
    val end = if (gravity == Gravity.START) 0 else size
    if (params.marginStart == start && params.marginEnd == end) return
    params.marginStart = start
    params.marginEnd = end
    layoutParams = params
}
