package domain

import agnostic.Coordinates

/**
 * One part of a route that stays on one floor of a building, or outdoors on a campus
 * ([building] and [floor] null); [coordinates] is its path in travel order.
 */
data class Leg(
    val campus: MapSelection.Campus?,
    val building: MapSelection.Building?,
    val floor: MapSelection.Floor?,
    val coordinates: List<Coordinates>,
)
