/*
 * Consumes swipes made inside a SwipeRefreshLayout, counting the view itself and each View
 * ancestor. Any other touch kind, or a view with no such ancestor, gives UNDECIDED.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher

/**
 * Swipe refresh ancestor checks.
 */
object SwipeRefreshAncestorRule : GestureRule() {
    override fun evaluate(view: View, touchInfo: TouchInfo): TouchResult {
        val swipeRefreshAncestor = findSwipeRefreshAncestor(view)
        // The ancestor walk runs even for touches that are not swipes; only the null check
        // together with the touch kind decides the result.
        return if (swipeRefreshAncestor != null && touchInfo == TouchInfo.SWIPE) {
            TouchResult.CONSUMED
        } else {
            TouchResult.UNDECIDED
        }
    }

    override fun toString(): String {
        return TouchDispatcher.unscramble("")
    }

    /**
     * Returns the nearest match, counting the view itself, and returns null once a parent is not a
     * View.
     */
    private fun findSwipeRefreshAncestor(view: View): View? {
        var currentView: View? = view
        while (currentView != null) {
            if (isSwipeRefresh(currentView)) {
                return currentView
            }
            currentView = currentView.parent as? View
        }
        return null
    }
}
