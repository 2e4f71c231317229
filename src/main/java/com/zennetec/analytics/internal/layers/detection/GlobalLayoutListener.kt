/*
 * Hooks keyboard detection into layout passes: while the host view is attached, every global
 * layout callback hands the current view to KeyboardDetectionLayer.checkKeyboard.
 */
package com.zennetec.analytics.internal.layers.detection

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchGestureRules
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayer
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher
import com.zennetec.analytics.internal.utils.Logger

class GlobalLayoutListener(
    private val layer: KeyboardDetectionLayer,
    context: GestureDetectionHost,
) : DetectionLayer(context), ViewTreeObserver.OnGlobalLayoutListener {

    override fun onAttachedChanged(view: View, attached: Boolean) {
        super.onAttachedChanged(view, attached)

        // Registration tracks attachment so the listener is removed on detach; the cast assumes
        // the view is a ViewGroup.
        if (attached) {
            (view as ViewGroup).viewTreeObserver.addOnGlobalLayoutListener(this)
        } else {
            (view as ViewGroup).viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    override fun onGlobalLayout() {
        // Exceptions from the check are caught and logged rather than propagated out of the layout
        // pass.
        try {
            getView() ?.let {
                layer.checkKeyboard(it)
            }
        } catch (ex: Exception) {
            Logger.logError(
                TouchGestureRules.decode(""),
                TouchDispatcher.unscramble("")
            )
        }
    }
}
