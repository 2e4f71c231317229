package com.zennetec.mobilesky.ui.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Colors of the status and navigation bars, and the insets of edge-to-edge content: the icons of
 * a bar turn dark on a light bar color and light on a dark one.
 */
object SystemBarUtils {

    /** The status bar takes [statusBarColor]; the navigation bar takes [navigationBarColor]. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun applySystemBarColors(activity: Activity, statusBarColor: Int, navigationBarColor: Int) {
        val window = activity.window ?: return
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = isLight(statusBarColor)
        controller.isAppearanceLightNavigationBars = isLight(navigationBarColor)
    }

    @JvmStatic
    fun setSystemBarColors(activity: Activity, statusBarColor: Int, navigationBarColor: Int) =
        applySystemBarColors(activity, statusBarColor, navigationBarColor)

    /** Asks for the insets to be dispatched again, after a bar was shown or hidden. */
    @JvmStatic
    fun requestApplyInsets(view: View) {
        ViewCompat.requestApplyInsets(view)
    }

    /** Keeps the bottom navigation clear of the system navigation bar. */
    @JvmStatic
    fun applyBottomNavigationInsets(activity: Activity, bottomNavigation: View) {
        val start = bottomNavigation.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigation) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.updatePadding(bottom = start + bars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(bottomNavigation)
    }

    private fun isLight(color: Int): Boolean = Color.alpha(color) > 0 && Color.luminance(color) > 0.5f
}
