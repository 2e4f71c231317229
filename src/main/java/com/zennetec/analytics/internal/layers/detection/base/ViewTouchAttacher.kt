/*
 * Task that wraps one view's current touch listener in a ForwardingTouchListener, at most once per
 * view for a given dispatcher.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.View
import com.zennetec.analytics.internal.utils.SafeTask

internal class ViewTouchAttacher(
    private val owner: TouchDispatcher,
    private val view: View
) : SafeTask() {
    override fun execute() {
        // Without this check a second pass would wrap the wrapper, nesting
        // ForwardingTouchListeners and reporting each touch twice.
        if (view in TouchDispatcher.getAttachedViews(owner)) return
        TouchDispatcher.getAttachedViews(owner).add(view)
        val delegate = ViewTreeUtils.getOnTouchListener(view)
        view.setOnTouchListener(ForwardingTouchListener(delegate, owner))
    }
}
