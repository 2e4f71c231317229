package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View

/**
 * Walks the parent hierarchy to detect clickable or click-listener-backed views.
 */
object ClickableRule : GestureRule() {
    override fun evaluate(view: View, touchInfo: TouchInfo): TouchResult {
        return if (hasClickableAncestor(view) && touchInfo == TouchInfo.TAP) {
            TouchResult.CONSUMED
        } else {
            TouchResult.UNDECIDED
        }
    }

    override fun toString(): String {
        return TouchGestureRules.decode("")
    }

    private fun isClickableView(view: View): Boolean {
        return view.hasOnClickListeners() && view.isClickable
    }

    /**
     * Walks the view parent hierarchy to determine if any ancestor is clickable.
     * Uses view traversal (parent walking) rather than group-based iteration.
     */
    private fun hasClickableAncestor(view: View): Boolean {
        var currentView: View? = view
        while (currentView != null) {
            if (isClickableView(currentView)) {
                return true
            }
            currentView = currentView.parent as? View
        }
        return false
    }
}
