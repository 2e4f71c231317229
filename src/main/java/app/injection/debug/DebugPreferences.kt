/*
 * Stores debug-only boolean switches in one preferences instance, with a getter and setter pair
 * for each key. Each getter that reads a key falls back to false when that key was never written.
 * Each setter writes through apply(), so the new value is visible in memory at once and reaches
 * disk later. Calls need no particular order.
 */
package app.injection.debug

import android.content.Context
import com.zennetec.sdk.RestClient as ServiceNow
import com.zennetec.storage.PreferenceProvider
import javax.inject.Inject

class DebugPreferences @Inject constructor(
    preferenceProvider: PreferenceProvider,
    private val serviceNow: ServiceNow,
    private val context: Context
) {
    companion object {}

    /**
     * Every accessor below reads and writes through this single instance, so all keys share one
     * namespace and must stay distinct from one another.
     */
    private val sharedPreferences = preferenceProvider.getSharedPreferences("debug_preferences")

    /**
     * Each key string is written twice, once in the getter and once in the setter, so both
     * literals must change together or the getter would read a key that nothing writes.
     */
    fun isThemeColorsRandomizer(): Boolean {
        return sharedPreferences.getBoolean("theme_colors_randomizer", false)
    }
    fun setThemeColorsRandomizer(isEnabled: Boolean) {
        sharedPreferences.edit().putBoolean("theme_colors_randomizer", isEnabled).apply()
    }

    fun isShowEventsTime(): Boolean {
        return sharedPreferences.getBoolean("show_events_time", false)
    }

    fun setShowEventsTime(isEnabled: Boolean) {
        sharedPreferences.edit().putBoolean("show_events_time", isEnabled).apply()
    }

    /**
     * The doBypassCache value is stored under "force_use_on_disk_cache", the same key the getter
     * on the next line reads, which returns false until this setter has run.
     */
    fun setForceUseOnDiskCache(doBypassCache: Boolean) = sharedPreferences.edit().putBoolean("force_use_on_disk_cache", doBypassCache).apply()
    fun isForceUseOnDiskCache(): Boolean = sharedPreferences.getBoolean("force_use_on_disk_cache", false)

    fun isOverrideBlockedApps() = sharedPreferences.getBoolean("override_blocked_apps", false)
    fun setOverrideBlockedApps(enabled: Boolean) = sharedPreferences.edit().putBoolean("override_blocked_apps", enabled).apply()

    fun isNetworkMetricEnabled() = sharedPreferences.getBoolean("network_metric_enabled", false)
    fun setNetworkMetricEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean("network_metric_enabled", enabled).apply()

    fun isFeatureDisabled() = false

    /**
     * The key here must match the literal in isUseAppiumContentDescription below, which reads
     * false until this setter is called with true.
     */
    fun setUseAppiumContentDescription(enabled: Boolean) =
        sharedPreferences.edit().putBoolean("use_appium_content_description", enabled).apply()
    fun isUseAppiumContentDescription(): Boolean =
        sharedPreferences.getBoolean("use_appium_content_description", false)

    // The five general-purpose switches of the debug settings screen, stored like the flags above.
    fun isFirstOptionEnabled() = sharedPreferences.getBoolean("first_debug_option", false)
    fun setFirstOptionEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean("first_debug_option", enabled).apply()
    fun isSecondOptionEnabled() = sharedPreferences.getBoolean("second_debug_option", false)
    fun setSecondOptionEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean("second_debug_option", enabled).apply()
    fun isThirdOptionEnabled() = sharedPreferences.getBoolean("third_debug_option", false)
    fun setThirdOptionEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean("third_debug_option", enabled).apply()
    fun isFourthOptionEnabled() = sharedPreferences.getBoolean("fourth_debug_option", false)
    fun setFourthOptionEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean("fourth_debug_option", enabled).apply()
    fun isFifthOptionEnabled() = sharedPreferences.getBoolean("fifth_debug_option", false)
    fun setFifthOptionEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean("fifth_debug_option", enabled).apply()
}
