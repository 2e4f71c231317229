package accessibility

import accessibility3.TopSheetContentDescription
import accessibility3.RoutePreferenceContentDescription

/**
 * What TalkBack announces for a route screen: the route alone, or the route with the current
 * instruction of the top sheet.
 */
sealed class VoiceOverAnnouncement {
    data class Route(val routeDescription: RoutePreferenceContentDescription) : VoiceOverAnnouncement()

    data class RouteWithTopSheet(
        val routeDescription: RoutePreferenceContentDescription,
        val topSheetDescription: TopSheetContentDescription,
    ) : VoiceOverAnnouncement()
}
