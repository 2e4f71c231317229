package indoormap.theme

import androidx.lifecycle.LiveData
import app.model.ThemeColors
import indoormap.marker.ImageLoader2
import indoormap.marker.MarkerImage.PresetMarkerImage
import indoormap.marker.MarkerImage.ResolvedMarker
import themedassets.BitmapFactory

/**
 * Loads the preset marker images and paints the themeable ones in the theme colour. In the dark
 * theme the start-location marker keeps its static colours, which stay readable on a dark map.
 */
class IndoorMapThemedAssetProviderImpl(
    private val imageLoader: ImageLoader2,
    private val bitmapFactory: BitmapFactory,
    private val themeColors: ThemeColors,
    private val isDark: LiveData<Boolean>,
) : IndoorMapThemedAssetProvider {

    override fun resolveMarker(): Result<ResolvedMarker> =
        if (isDark.value == true) {
            imageLoader.loadBitmap(PresetMarkerImage.StartLocationMarkerStatic)
                .map { (bitmap, _) -> ResolvedMarker.EditStartLocation(bitmap) }
        } else {
            themed(PresetMarkerImage.StartLocationMarkerThemed)
                .map { ResolvedMarker.EditStartLocation(it) }
        }

    override fun userLocationMarker(): Result<ResolvedMarker> =
        themed(PresetMarkerImage.UserLocationButtonThemeable)
            .map { ResolvedMarker.UserLocationButton(it) }

    override fun themedMarker(): Result<ResolvedMarker> =
        themed(PresetMarkerImage.DestinationLocationButtonThemeable)
            .map { ResolvedMarker.DestinationLocationButton(it) }

    private fun themed(image: PresetMarkerImage) =
        imageLoader.loadBitmap(image).mapCatching { (bitmap, _) ->
            bitmapFactory.tint(bitmap, themeColors.themeColor)
        }
}
