/*
 * Returns a screen size in pixels as a Size, choosing the measurement by platform level. From API
 * 30 it reads the window manager's current window bounds; on older levels it reads the default
 * display's real metrics, falling back to system resource metrics when there is no default
 * display.
 */
package com.zennetec.nowchat.utilities.display

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.Display
import android.view.WindowManager
import android.view.WindowMetrics

/**
 * Helper to determine screen size.
 */
object ScreenSizeHelper {

    /**
     * Real metrics are read so that areas such as system bars are not subtracted from the width
     * and height.
     */
    @Suppress("DEPRECATION")
    private fun getScreenSizeOld(context: Context): Size {
        // The !! throws if the window manager service lookup returns null.
        val windowManager = context.getSystemService(WindowManager::class.java)!!
        val defaultDisplay: Display? = windowManager.defaultDisplay
        // Without a default display, fall back to the system resources' display metrics
        val displayMetrics = if (defaultDisplay != null) {
            val displayMetrics = DisplayMetrics()
            defaultDisplay.getRealMetrics(displayMetrics)
            displayMetrics
        } else {
            Resources.getSystem().displayMetrics
        }
        return Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    @TargetApi(30)
    private fun getScreenSizeR(context: Context): Size {
        val windowManager = context.getSystemService(WindowManager::class.java)!!
        // These bounds belong to the current window, so in multi-window mode they can be smaller
        // than the physical display.
        val currentWindowMetrics: WindowMetrics = windowManager.currentWindowMetrics
        return Size(currentWindowMetrics.bounds.width(), currentWindowMetrics.bounds.height())
    }

    /**
     * Determines screen size in pixels depending on API version.
     * Since API 30 (R) uses [WindowMetrics].
     */
    fun getScreenSize(context: Context): Size {
        // API 30 (R) and newer take the WindowMetrics path, so older devices never call it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getScreenSizeR(context)
        }
        return getScreenSizeOld(context)
    }
}
