/*
 * Persists two map accessibility flags in a named shared-preferences store and reports them as an
 * AccessibilityConfiguration. Every getter and setter fetches the store afresh from the preference
 * provider, so nothing is cached here. Writes go through apply(), which saves them asynchronously.
 */
package accessibility

import app.accessibility.AccessibilityConfiguration
import com.zennetec.storage.PreferenceProvider

class MapAccessibilityPrefs(private val preferenceProvider: PreferenceProvider) : MapAccessibilitySettings {
    private fun prefs()= preferenceProvider.getSharedPreferences(ACCESSIBILITY_PREFERENCES_KEY)

    companion object {
        private const val MAP_PATTERNS_FLAG = "map_patterns_enabled"
        private const val ZOOM_BUTTONS_FLAG = "zoom_buttons_enabled"

        private const val ACCESSIBILITY_PREFERENCES_KEY = "maps_accessibility_prefs"
    }

    /**
     * The setter gets a different JVM name so that it does not clash with the interface method
     * setPatternsEnabled, which would otherwise have the same JVM signature. The zoom-buttons
     * setter below is renamed for the same reason.
     */
    @set:JvmName("storePatternsEnabled")
    var isPatternsEnabled: Boolean
        get() = prefs().getBoolean(MAP_PATTERNS_FLAG, false)
        set(enabled) = prefs().edit().putBoolean(MAP_PATTERNS_FLAG, enabled).apply()

    @set:JvmName("storeZoomButtonsEnabled")
    var isZoomButtonsEnabled: Boolean
        get() = prefs().getBoolean(ZOOM_BUTTONS_FLAG, false)
        set(enabled) = prefs().edit().putBoolean(ZOOM_BUTTONS_FLAG, enabled).apply()

    /** The two stored flags; the accessibility mode is on when either is. */
    override suspend fun loadSettings(): Result<AccessibilityConfiguration> = runCatching {
        // Each flag is read from storage again for the third argument. Any exception from these
        // reads ends up as a failed Result, not a thrown error.
        AccessibilityConfiguration(isZoomButtonsEnabled, isPatternsEnabled, isZoomButtonsEnabled || isPatternsEnabled)
    }

    override fun setPatternsEnabled(enabled: Boolean) {
        isPatternsEnabled = enabled
    }

    override fun setZoomButtonsEnabled(enabled: Boolean) {
        isZoomButtonsEnabled = enabled
    }
}
