/*
 * Detection layer that, once a view is ready, re-scans its whole subtree after each global layout
 * pass and posts a ViewTouchAttacher to the main thread for every view found, so views added later
 * also get touch forwarding.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.View
import com.zennetec.analytics.internal.utils.HandlerUtils

class ViewLayoutHook internal constructor(
    private val owner: TouchDispatcher,
    host: GestureDetectionHost
) : DetectionLayer(host) {

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // Fires on every layout pass and so re-visits views already handled; ViewTouchAttacher
        // filters those out.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            attachTouchListeners(view, owner)
        }
    }

    companion object {
        private fun attachTouchListeners(view: View, owner: TouchDispatcher) {
            ViewTreeUtils.forEachView(view) { child ->
                HandlerUtils.postToMain(ViewTouchAttacher(owner, child))
            }
        }
    }
}
