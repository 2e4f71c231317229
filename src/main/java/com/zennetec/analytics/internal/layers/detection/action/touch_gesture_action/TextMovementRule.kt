/*
 * Settles every TextView that reaches it: a non-null movementMethod gives CONSUMED and anything
 * else NOT_CONSUMED, so no later rule ever sees a TextView.
 */
package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import android.widget.TextView
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher

/**
 * Rules for text view text movement methods.
 */
object TextMovementRule : GestureRule() {

    override fun evaluate(view: View, touchInfo: TouchInfo): TouchResult {
        if (view !is TextView) {
            return TouchResult.UNDECIDED
        }
        val hasTextMovement = view.movementMethod != null
        // takeIf yields null when the flag is false, so the elvis operator falls back to
        // NOT_CONSUMED.
        return hasTextMovement.takeIf { it }?.let { TouchResult.CONSUMED } ?: TouchResult.NOT_CONSUMED
    }

    override fun toString(): String {
        return TouchDispatcher.unscramble("")
    }
}
