package domain

/**
 * A route between two destinations, as its legs in travel order.
 */
data class Route(
    val legs: List<Leg>,
)
