package accessibility3

import app.accessibility.AccessibilityConfiguration
import app.accessibility.ValueProvider
import accessibility.MapAccessibilityPrefs
import accessibility.MapAccessibilitySettings

/**
 * Accessibility settings of the indoor map, kept in the indoor map persistence.
 */
internal class IndoorMapAccessibilityController(
  private val accessibilityModeProvider: ValueProvider,
  private val indoorMapPersistence: MapAccessibilityPrefs,
) : MapAccessibilitySettings {

  /**
   * This writes the patterns setting, and setZoomButtonsEnabled writes the zoom buttons setting.
   */
  override fun setPatternsEnabled(enabled: Boolean) {
    indoorMapPersistence.isPatternsEnabled = enabled
  }

  override fun setZoomButtonsEnabled(enabled: Boolean) {
    indoorMapPersistence.isZoomButtonsEnabled = enabled
  }

  override
  /**
   * A failure from the mode provider is passed on unchanged; the cast fails the result if the
   * value is not a Boolean.
   */
  suspend fun loadSettings() = runCatching { accessibilityModeProvider.getValue() }.mapCatching {
    // The zoom and pattern flags are read from persistence only after the mode value succeeds.
    AccessibilityConfiguration(
      zoomButtonsVisible = indoorMapPersistence.isZoomButtonsEnabled,
      mapPatternsVisible = indoorMapPersistence.isPatternsEnabled,
      isAccessibilityModeOn = it as Boolean
    )
  }
}
