package util

import android.os.Build

/**
 * Android version checks for APIs that exist only from a given release on.
 */
object VersionCheck {
    /** LocaleManager (per-app and system locales) exists from Android 13 on. */
    @JvmStatic
    fun supportsLocaleManager(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    @JvmStatic
    fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
