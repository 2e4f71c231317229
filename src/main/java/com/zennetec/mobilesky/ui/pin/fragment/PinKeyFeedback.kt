/*
 * Speaks each pressed PIN key aloud through the accessibility announcer, and does nothing when no
 * context was supplied.
 */
package com.zennetec.mobilesky.ui.pin.fragment

import android.content.Context
import com.zennetec.sdk.utils.AccessibilityUtils as AccessibilityAnnouncer

class PinKeyFeedback(
    private val context: Context?
) {
    fun onKey(key: Char) {
        playKeyFeedback(key)
    }

    private fun playKeyFeedback(key: Char) {
        if (context != null) {
            AccessibilityAnnouncer.announce(context, key.toString())
        }
    }
}
