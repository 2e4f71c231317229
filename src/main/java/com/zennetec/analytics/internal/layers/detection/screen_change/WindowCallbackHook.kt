package com.zennetec.analytics.internal.layers.detection.screen_change

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.util.Log
import android.view.Window
import android.widget.AbsListView
import android.widget.MediaController
import android.widget.PopupWindow
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayer
import com.zennetec.analytics.internal.layers.detection.base.GestureDetectionHost
import com.zennetec.analytics.internal.layers.detection.base.TouchDispatcher
import com.zennetec.analytics.internal.utils.AnalyticsLogger
import com.zennetec.analytics.internal.utils.Logger
import com.zennetec.analytics.internal.utils.ViewUtils
import java.lang.ref.WeakReference

/**
 * Window hook used by [ScreenChangeDetector2].
 *
 * Caches the latest window and callback, and reports dialog windows
 * (pickers by name, list dialogs by their texts, other dialogs by their content).
 */
internal class WindowCallbackHook(
    private val detector: ScreenChangeDetector2,
    host: GestureDetectionHost
) : DetectionLayer(host) {

    /**
     * Fires when a window's callback is set.
     *
     * Caches the window and callback, then reports the window if it belongs to a dialog.
     */
    override fun onWindowCallbackSet(window: Window, callback: Window.Callback) {
        detector.windowRef = WeakReference(window)
        detector.callbackRef = WeakReference(callback)

        // 1. Skip windows that contain a MediaController
        if (ViewUtils.containsInstanceOf(window.decorView, MediaController::class.java)) {
            return
        }

        // 2. Skip if not a dialog
        if (!ViewUtils.isDialogCallback(callback)) {
            Logger.log(
                Log.VERBOSE, TouchDispatcher.unscramble("")
            )
            return
        }

        // 3. TimePickerDialog / DatePickerDialog are reported by their class name
        if (callback is TimePickerDialog || callback is DatePickerDialog) {
            val screenName = detector.resolveCallbackName(callback, window.decorView)
            if (screenName != null) {
                detector.sendScreenChange(screenName)
            }
            return
        }

        // If the dialog has a list view showing, report the list item texts instead.
        if (ViewUtils.countShownOfType(window.decorView, AbsListView::class.java) > 0) {
            try {
                detector.captureListText(window)
            } catch (e: Exception) {
                AnalyticsLogger.logError(
                    e,
                    TouchDispatcher.unscramble(
                        ""
                    )
                )
            }
            return
        }

        // 4. Extract dialog info and send direct state
        val dialogInfo = detector.collectDialogInfo(callback, window.decorView) ?: return
        detector.sendScreenState(dialogInfo)
    }

    /**
     * Popup windows are not tracked here.
     */
    override fun onPopupShown(window: PopupWindow) {
    }

    /**
     * Clears the cached window and callback when the window loses focus.
     */
    override fun onWindowFocusChanged(window: Window, hasFocus: Boolean) {
        if (!hasFocus) {
            detector.clearReferences()
        }
    }

}
