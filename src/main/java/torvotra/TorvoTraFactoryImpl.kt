package torvotra

import android.annotation.SuppressLint
import android.content.Context
import colorutils.normalizeName
import colorutils.toMapColor
import app.map.model.PlaceStyle
import indoormap.marker.MarkerImage.PresetMarkerImage
import app.model.ThemeColors
import app.resources2.DrawableIds

/**
 * Generates a [PlaceStyle] for an [TorvoTra].
 *
 * @param context Provides the resources for the drawable names.
 * @param themeColors Provides the theme color.
 */
class TorvoTraFactoryImpl constructor(
    private val context: Context,
    private val themeColors: ThemeColors
) : TorvoTraFactory {

    companion object

    /**
     * The lint suppression covers passing DrawableIds values to getString, which reads a resource
     * name as a string.
     */
    @SuppressLint("ResourceType")
    override fun createMapStyle(torvoTra: TorvoTra): Result<PlaceStyle> {
        val resources = context.resources
        // The when is exhaustive over the sealed TorvoTra, so adding a subtype fails to
        // compile until it gets a branch here.
        return when (torvoTra) {
            is IndoorMapState.Available -> Result.success(
                PlaceStyle(
                    markers = null,
                    defaultImage = PresetMarkerImage.AvailableSpace.imageName,
                    defaultSize = null,
                    selected = null,
                    selectedSize = null,
                    color = themeColors.themeColor.toMapColor(),
                    colorOpacity = null,
                    elevationLevel = 2f,
                    emphasis = themeColors.themeColor.toMapColor(),
                    emphasisOpacity = null,
                    emphasisOffset = null
                )
            )
            is IndoorMapState.Unavailable -> Result.success(
                PlaceStyle(
                    markers = null,
                    defaultImage = PresetMarkerImage.AvailableSpace.imageName,
                    defaultSize = null,
                    selected = null,
                    selectedSize = null,
                    color = resources.getString(DrawableIds.unavailableSpace).normalizeName(),
                    colorOpacity = null,
                    elevationLevel = 2f,
                    emphasis = null,
                    emphasisOpacity = 0f,
                    emphasisOffset = PresetMarkerImage.UnavailableSpace.imageName
                )
            )
            // Only emphasis is filled, fully opaque, so the theme color appears as an
            // outline-style highlight; null fields are left to the map's defaults.
            BaseIndoorStyle -> {
                val availableSpaceColor = themeColors.themeColor.toMapColor()

                Result.success(
                    PlaceStyle(
                        markers = null,
                        defaultImage = PresetMarkerImage.AvailableAndSelectedSpaceCheckmark.imageName,
                        defaultSize = null,
                        selected = null,
                        selectedSize = null,
                        color = null,
                        colorOpacity = null,
                        elevationLevel = null,
                        emphasis = availableSpaceColor,
                        emphasisOpacity = 1f
                    )
                )
            }
            // The fill is the opaque theme color and the stripe drawable name is supplied as
            // emphasis; elevation 2 matches the state styles.
            LabeledIndoorStyle -> {
                val availableSpaceStripes =
                    resources.getString(DrawableIds.availableSpaceStripes).normalizeName()
                val availableSpaceColor = themeColors.themeColor.toMapColor()

                Result.success(
                    PlaceStyle(
                        markers = null,
                        defaultImage = PresetMarkerImage.AvailableSpace.imageName,
                        defaultSize = null,
                        selected = null,
                        selectedSize = null,
                        color = availableSpaceColor,
                        colorOpacity = 1f,
                        elevationLevel = 2f,
                        emphasis = availableSpaceStripes,
                        emphasisOpacity = null
                    )
                )
            }
            // Identical to LabeledIndoorStyle except for the default image, so changes to one
            // usually apply to the other.
            LabeledIndoorStyleAlt -> {
                val availableSpaceStripes =
                    resources.getString(DrawableIds.availableSpaceStripes).normalizeName()
                val availableSpaceColor = themeColors.themeColor.toMapColor()

                Result.success(
                    PlaceStyle(
                        markers = null,
                        defaultImage = PresetMarkerImage.AvailableAndSelectedSpaceCheckmark.imageName,
                        defaultSize = null,
                        selected = null,
                        selectedSize = null,
                        color = availableSpaceColor,
                        colorOpacity = 1f,
                        elevationLevel = 2f,
                        emphasis = availableSpaceStripes,
                        emphasisOpacity = null
                    )
                )
            }
        }
    }
}
