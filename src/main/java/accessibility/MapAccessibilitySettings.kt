/*
 * Contract for loading the map accessibility configuration and updating its two flags one at a
 * time.
 */
package accessibility

import app.accessibility.AccessibilityConfiguration

interface MapAccessibilitySettings {
    suspend fun loadSettings(): Result<AccessibilityConfiguration>

    fun setPatternsEnabled(enabled: Boolean)

    fun setZoomButtonsEnabled(enabled: Boolean)
}
