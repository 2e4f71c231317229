/*
 * Maps the accessibility preference to an indoor map state: when patterns are enabled the state is
 * Unavailable, and otherwise it is Available.
 */
package indoormap2

import accessibility.MapAccessibilityPrefs
import torvotra.IndoorMapState

/**
 * Provides the [IndoorMapState] from the indoor map persistence.
 */
class IndoorMapStateProvider(
    private val indoorMapPersistence: MapAccessibilityPrefs
) {

    fun resolveState(): IndoorMapState {
        return if (indoorMapPersistence.isPatternsEnabled) {
            IndoorMapState.Unavailable
        } else {
            IndoorMapState.Available
        }
    }
}
