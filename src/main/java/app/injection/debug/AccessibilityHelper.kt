package app.injection.debug

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import javax.inject.Inject

/**
 * The developer settings of the app (debug drawer): whether debugging aids are on, whether views
 * show their accessibility descriptions, whether network metrics are recorded, and whether
 * features under test are turned off. All are off unless the build is debuggable and the setting
 * was switched on.
 */
class AccessibilityHelper @Inject constructor(context: Context) {

    private val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun isDebugEnabled(): Boolean = debuggable && preferences.getBoolean(KEY_DEBUG, false)

    fun isAccessibilityEnabled(): Boolean = isDebugEnabled() && preferences.getBoolean(KEY_ACCESSIBILITY, false)

    fun isNetworkMetricsEnabled(): Boolean = isDebugEnabled() && preferences.getBoolean(KEY_NETWORK_METRICS, false)

    val isFeatureDisabled: Boolean
        get() = isDebugEnabled() && preferences.getBoolean(KEY_FEATURE_DISABLED, false)

    fun setEnabled(key: String, enabled: Boolean) {
        preferences.edit().putBoolean(key, enabled).apply()
    }

    companion object {
        const val PREFERENCES = "debug_preferences"
        const val KEY_DEBUG = "debug_enabled"
        const val KEY_ACCESSIBILITY = "accessibility_descriptions"
        const val KEY_NETWORK_METRICS = "network_metrics"
        const val KEY_FEATURE_DISABLED = "feature_disabled"
    }
}
