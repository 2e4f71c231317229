package indoormap.theme

import indoormap.marker.MarkerImage.ResolvedMarker

/**
 * Marker images of the indoor map in the app's theme colour.
 */
interface IndoorMapThemedAssetProvider {
    /** The marker of the start location being edited. */
    fun resolveMarker(): Result<ResolvedMarker>

    /** The location button showing the user's location. */
    fun userLocationMarker(): Result<ResolvedMarker>

    /** The location button showing the destination. */
    fun themedMarker(): Result<ResolvedMarker>
}
