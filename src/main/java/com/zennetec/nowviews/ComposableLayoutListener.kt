/*
 * Forwards each layout pass of a CustomTextView to an optional callback, passing that view. With a
 * null callback, nothing happens.
 */
package com.zennetec.nowviews

import com.zennetec.sdk.mam.ui.views.TextView

internal class ComposableLayoutListener(
    private val onLayout : Function1<TextView, Unit>?,
    private val view : CustomTextView,
) : CustomTextView.LayoutListener {
    override fun onLayoutChanged(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        onLayout?.invoke(view)

    }
}
