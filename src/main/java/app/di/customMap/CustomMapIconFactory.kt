package app.di.customMap

import android.content.Context
import app.model.ThemeColors
import com.zennetec.mobilesky.utils.formatHexColor
import javax.inject.Inject

/**
 * Builds the HTML marker templates the map draws for a route: the journey's departure marker, the
 * grey start dot and the destination pin.
 */
class CustomMapIconFactory @Inject constructor() {

    /**
     * Round departure marker of the route color. The map's web view sizes CSS pixels by the
     * screen density itself, so [context] is not needed for the size.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createJourneyIcon(context: Context, routeColor: String): String = dot(routeColor, DOT_SIZE_DP)

    /** Grey dot marking where the user starts. */
    fun createStartDotIcon(): String = dot(START_DOT_COLOR, DOT_SIZE_DP)

    /** Pin of [pinColor], or of the theme's route color when the item gives none. */
    fun createDestinationPinIcon(pinColor: String?, themeColors: ThemeColors): String {
        val color = pinColor?.takeIf { it.isNotBlank() } ?: themeColors.positiveButtonTextColor.formatHexColor()
        return "<div style=\"width:${PIN_SIZE_DP}px;height:${PIN_SIZE_DP}px;background:$color;" +
            "border:2px solid #FFFFFF;border-radius:50% 50% 50% 0;transform:rotate(-45deg)\"></div>"
    }

    private fun dot(color: String, size: Int): String =
        "<div style=\"width:${size}px;height:${size}px;background:$color;" +
            "border:2px solid #FFFFFF;border-radius:50%\"></div>"

    private companion object {
        const val DOT_SIZE_DP = 16
        const val PIN_SIZE_DP = 24
        const val START_DOT_COLOR = "#9E9E9E"
    }
}
