/*
 * Wraps a view's existing touch listener so the view keeps its old handling while each touch is
 * also reported to a TouchDispatcher.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.MotionEvent
import android.view.View

internal class ForwardingTouchListener(
    private val delegate: View.OnTouchListener?,
    private val owner: TouchDispatcher
) : TouchInterceptor {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val result = delegate?.onTouch(view, event) ?: false
        // This runs after the delegate and its outcome never changes the returned value, so only
        // the original listener decides whether the event is consumed.
        owner.dispatchTouch(view, event)
        return result
    }
}
