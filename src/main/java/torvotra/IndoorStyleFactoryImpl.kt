/*
 * Converts each IndoorStyle variant into a PlaceStyle wrapped in a Result. IndoorMapState extends
 * IndoorStyle, so the resolved Available and Unavailable states are handled here alongside the
 * base and labeled styles. Colors come from ThemeColors.themeColor through toHexColor, imported as
 * toMapColor. Pattern and stripe names come from Context resources looked up by DrawableIds ids
 * and passed through normalizeName. Every branch returns Result.success, so callers never get a
 * failure from this implementation.
 */
package torvotra

import android.annotation.SuppressLint
import android.content.Context
import torvotra.normalizeName
import app.input.toHexColor as toMapColor
import app.map.model.PlaceStyle
import indoormap.marker.MarkerImage.PresetMarkerImage
import app.model.ThemeColors
import app.resources2.DrawableIds

/**
 * Generates a [PlaceStyle] for an [IndoorStyle].
 *
 * @param context Provides the resources for the drawable names.
 * @param themeColors Provides the theme color.
 */
class IndoorStyleFactoryImpl constructor(
    private val context: Context,
    private val themeColors: ThemeColors
) : IndoorStyleFactory {

    companion object

    /**
     * Lint's ResourceType check is suppressed for the getString calls below, which take their ids
     * from DrawableIds.
     */
    @SuppressLint("ResourceType")
    override fun createMapStyle(indoorStyle: IndoorStyle): Result<PlaceStyle> {
        // The resources are only read by the Unavailable, Labeled and LabeledAlt branches.
        // Available uses the theme color for both stroke and fill at width 2. Unavailable takes
        // its stroke from a resource name, sets no fill color, sets fill opacity to 0 and draws
        // the pattern instead.
        val resources = context.resources
        // The when is exhaustive over the sealed IndoorStyle, so adding a subtype fails to
        // compile until it gets a branch here.
        return when (indoorStyle) {
            is IndoorMapState.Available -> Result.success(
                PlaceStyle(
                    title = null,
                    iconName = PresetMarkerImage.AvailableSpace.imageName,
                    order = null,
                    polygonDisplay = null,
                    markerDisplay = null,
                    strokeColor = themeColors.themeColor.toMapColor(),
                    strokeOpacity = null,
                    strokeWidth = 2f,
                    fillColor = themeColors.themeColor.toMapColor(),
                    fillOpacity = null,
                    pattern = null
                )
            )
            is IndoorMapState.Unavailable -> Result.success(
                PlaceStyle(
                    title = null,
                    iconName = PresetMarkerImage.AvailableSpace.imageName,
                    order = null,
                    polygonDisplay = null,
                    markerDisplay = null,
                    strokeColor = resources.getString(DrawableIds.unavailableSpace).normalizeName(),
                    strokeOpacity = null,
                    strokeWidth = 2f,
                    fillColor = null,
                    fillOpacity = 0f,
                    pattern = PresetMarkerImage.AvailablePattern.imageName
                )
            )
            // This is the only branch with no stroke at all (color, opacity and width all null),
            // and its theme-colored fill is fully opaque.
            BaseIndoorStyle -> {
                val availableSpaceColor = themeColors.themeColor.toMapColor()

                Result.success(
                    PlaceStyle(
                        title = null,
                        iconName = PresetMarkerImage.AvailableAndSelectedSpaceCheckmark.imageName,
                        order = null,
                        polygonDisplay = null,
                        markerDisplay = null,
                        strokeColor = null,
                        strokeOpacity = null,
                        strokeWidth = null,
                        fillColor = availableSpaceColor,
                        fillOpacity = 1f
                    )
                )
            }
            // The fill here is the normalized stripes resource name rather than a color, with an
            // opaque theme-colored outline 2 wide.
            LabeledIndoorStyle -> {
                // The normalizeName result is passed as fillColor, so the name must be in the form
                // PlaceStyle expects for a fill.
                val availableSpaceStripes =
                    resources.getString(DrawableIds.availableSpaceStripes).normalizeName()
                val availableSpaceColor = themeColors.themeColor.toMapColor()

                Result.success(
                    PlaceStyle(
                        title = null,
                        iconName = PresetMarkerImage.AvailableSpace.imageName,
                        order = null,
                        polygonDisplay = null,
                        markerDisplay = null,
                        strokeColor = availableSpaceColor,
                        strokeOpacity = 1f,
                        strokeWidth = 2f,
                        fillColor = availableSpaceStripes,
                        fillOpacity = null
                    )
                )
            }
            // This branch is identical to LabeledIndoorStyle except for the checkmark icon, so a
            // change to one usually belongs in both.
            LabeledIndoorStyleAlt -> {
                val availableSpaceStripes =
                    resources.getString(DrawableIds.availableSpaceStripes).normalizeName()
                val availableSpaceColor = themeColors.themeColor.toMapColor()

                Result.success(
                    PlaceStyle(
                        title = null,
                        iconName = PresetMarkerImage.AvailableAndSelectedSpaceCheckmark.imageName,
                        order = null,
                        polygonDisplay = null,
                        markerDisplay = null,
                        strokeColor = availableSpaceColor,
                        strokeOpacity = 1f,
                        strokeWidth = 2f,
                        fillColor = availableSpaceStripes,
                        fillOpacity = null
                    )
                )
            }
        }
    }
}
