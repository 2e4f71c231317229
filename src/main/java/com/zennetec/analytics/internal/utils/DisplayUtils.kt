/*
 * Finds the Display to measure: the one a context is attached to when it has one, otherwise the
 * default display from a DisplayManager that is created on the first read of displayManager.
 */
package com.zennetec.analytics.internal.utils

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display

internal object DisplayUtils {

    private val displayManagerLazy = lazy(DisplayManagerInitializer)

    @JvmStatic
    fun isSdkAtLeast(version: Int) = android.os.Build.VERSION.SDK_INT >= version

    @JvmStatic
    val defaultDisplay: Display
        get() = getDisplay(AppContextHolder.getContext())

    val displayManager: DisplayManager
        get() = displayManagerLazy.value


    @JvmStatic
    fun getDisplay(context: Context?): Display {

        if ((context != null) && (context.display != null))
            return context.display!!

        // Reached when the context is null or reports no display.
        return (displayManager.getDisplay(Display.DEFAULT_DISPLAY))
    }
}
