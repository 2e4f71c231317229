/*
 * A string template resource plus its three arguments, formatted in this order: travel time,
 * remaining distance, arrival.
 */
package accessibility3

import androidx.annotation.StringRes

data class RoutePreferenceContentDescription(
    @param:StringRes val routePreferenceContentDescriptionTemplate: Int,
    val estimatedTravelTime: String,
    val remainingTravelDistance: String,
    val estimatedTimeOfArrival: String,
)
