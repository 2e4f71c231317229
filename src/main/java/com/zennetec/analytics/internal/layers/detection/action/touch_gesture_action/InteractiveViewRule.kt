package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import com.zennetec.analytics.constants.Constants
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.VideoView
import com.zennetec.analytics.internal.utils.ViewClassGroup
import com.zennetec.analytics.internal.utils.ViewUtils

/**
 * Only truly interactive content views and explicitly tracked components.
 */
object InteractiveViewRule : GestureRule() {
    override fun evaluate(view: View, touchInfo: TouchInfo): TouchResult {
        return if (hasInteractiveAncestor(view, touchInfo.isButtonActive())) {
            TouchResult.CONSUMED
        } else {
            TouchResult.UNDECIDED
        }
    }

    override fun toString(): String {
        return Constants.decodeString("")
    }

    private fun isInteractive(
        view: View,
        isButtonActive: Boolean,
    ): Boolean {
        return when (view) {
            is Button,
            is ImageButton,
            -> isButtonActive

            is EditText,
            is WebView,
            is VideoView,
            is ProgressBar,
            is Checkable,
            -> true

            /**
             * If any parent is a tracked container, then we should return the same button status as the button
             */

            else -> if (isInTrackedContainer(view)) isButtonActive else false
        }
    }
    

    /**
     * Walks the view parent hierarchy to determine if any ancestor is an interactive view.
     * Uses view traversal (parent walking) rather than group-based iteration.
     */
    private fun hasInteractiveAncestor(view: View, isButtonsActive: Boolean): Boolean {
        var currentView: View? = view
        while (currentView != null) {
            if (isInteractive(currentView, isButtonsActive)) {
                return true
            }
            currentView = currentView.parent as? View
        }
        return false
    }
    
    private fun isInTrackedContainer(view: View): Boolean {
        return when{
            ViewUtils.hasTypeFor(ViewClassGroup.TRACKED_CONTAINERS, view) -> true
            hasTabLayoutAncestor(view) -> true
            else -> false
        }
    }
}
