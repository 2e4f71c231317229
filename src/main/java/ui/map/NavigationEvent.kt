package ui.map

import domain.Route

/**
 * What the map reports during turn-by-turn navigation: the route was computed again, for example
 * after the user left it.
 */
sealed class NavigationEvent {
    data class RouteUpdated(val route: Route) : NavigationEvent()
}
