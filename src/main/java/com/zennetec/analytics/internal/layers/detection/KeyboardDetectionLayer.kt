/*
 * Tracks the soft keyboard as hidden, visible or fullscreen and broadcasts changes. Its layout
 * listener calls checkKeyboard, which asks the InputMethodManager first and falls back to
 * comparing the window's visible frame with the display size; every result passes through
 * notifyKeyboardState, which drops repeats.
 */
package com.zennetec.analytics.internal.layers.detection

import com.zennetec.analytics.constants.Constants
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zennetec.analytics.internal.layers.detection.broadcasts.KeyboardStateBroadcast
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer
import com.zennetec.analytics.internal.layers.detection.base.ComponentHost
import com.zennetec.analytics.internal.layers.detection.base.DetectionComponent
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig
import com.zennetec.analytics.internal.utils.AppContextHolder
import com.zennetec.analytics.internal.utils.DisplayUtils
import com.zennetec.analytics.internal.utils.Logger
import com.zennetec.analytics.internal.utils.broadcasts.EventBus
import com.zennetec.analytics.internal.utils.observables.ObservableUtils
import java.util.Locale
import kotlin.math.abs

class KeyboardDetectionLayer(
    private val context: GestureDetectionHost,
    private val activityHolder: ComponentHost,
    private val broadcastDispatcher: EventBus
) : BaseDetectionLayer(broadcastDispatcher) {

    private val inputMethodManager: InputMethodManager =
        AppContextHolder.getApplication().getSystemService(ObservableUtils.decodeString(""))
                as InputMethodManager

    /**
     * Marked volatile so the last written state is visible to other threads.
     */
    @Volatile
    private var currentState: Int = DetectionConstants.STATE_HIDDEN

    private val displayMetrics = DisplayMetrics()
    private val visibleFrame = Rect()

    private fun isInMultiWindow(): Boolean {
        if (activityHolder.getActivity() == null) return false
        return activityHolder.getActivity()!!.isInMultiWindowMode
    }

    /**
     * Fullscreen is reported only when the manager is active, accepting text and in fullscreen
     * mode all at once.
     */
    private fun isKeyboardShown(imm: InputMethodManager): Boolean =
        imm.isActive && imm.isAcceptingText && imm.isFullscreenMode

    private fun notifyKeyboardState(newState: Int, reason: String) {
        // Unchanged states are dropped, so repeated layout passes with the same result broadcast
        // and log nothing.
        if (currentState == newState) return
        currentState = newState

        val event = KeyboardStateBroadcast(currentState)
        postBroadcast(event)
        Logger.logFormatted(1, Constants.decodeString(""), event.describeState(), reason)
    }

    private fun detectKeyboardByFrame(view: View) {
        DisplayUtils.defaultDisplay.getMetrics(displayMetrics)
        view.getWindowVisibleDisplayFrame(visibleFrame)

        // If the visible frame's width differs from the display width, no judgement is made and
        // the state stays as it was.
        if (visibleFrame.width() != displayMetrics.widthPixels) return

        // Example: display height 2000 and frame bottom 1200 give a gap of 800, which counts as
        // visible when it exceeds 2000 times the configured ratio.
        val isVisible = abs(displayMetrics.heightPixels - visibleFrame.bottom) >
                (displayMetrics.heightPixels * NetworkConfig.getInstance().getRatio())

        val heightDiff =
            if (visibleFrame.bottom == displayMetrics.heightPixels) 0L
            else abs(displayMetrics.heightPixels - visibleFrame.bottom).toLong()

        val reason = String.format(
            Locale.US,
            ObservableUtils.decodeString(""),
            heightDiff
        )

        notifyKeyboardState(
            if (isVisible) DetectionConstants.STATE_VISIBLE else DetectionConstants.STATE_HIDDEN,
            reason
        )
    }

    /**
     * Nothing is reported when tracking is disabled or the activity is in multi-window mode; an
     * inactive input manager always maps to hidden.
     */
    fun checkKeyboard(view: View) {
        if (!NetworkConfig.getInstance().isKeyboardTrackingEnabled() || isInMultiWindow()) return

        if (inputMethodManager.isActive) {
            if (isKeyboardShown(inputMethodManager)) {
                notifyKeyboardState(DetectionConstants.STATE_FULLSCREEN, ObservableUtils.decodeString(""))
            } else {
                detectKeyboardByFrame(view)
            }
        } else {
            notifyKeyboardState(DetectionConstants.STATE_HIDDEN, Constants.decodeString(""))
        }
    }

    override fun onStart() {
        // Posts directly, bypassing the repeat check, so listeners get the state even when it has
        // not changed.
        super.onStart()
        // Publish the current state on start
        postBroadcast(KeyboardStateBroadcast(currentState))
    }

    /**
     * The only component is the layout listener that drives checkKeyboard.
     */
    override fun createComponents(): Array<DetectionComponent> = listOf(
        GlobalLayoutListener(this, context)
    ).toTypedArray()
}
