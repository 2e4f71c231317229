package app.indoormap.reservation

import app.map.model.NavigationData
import directions.DirectionOverview

/**
 * The route guidance shown on the map: first only the route ([Initial]), then the route with the
 * latest navigation data ([Update]).
 */
sealed class DirectionState {
    abstract val directionOverview: DirectionOverview

    data class Initial(override val directionOverview: DirectionOverview) : DirectionState()

    data class Update(
        val directionGuise: DirectionOverview,
        val navigationData: NavigationData,
    ) : DirectionState() {
        override val directionOverview: DirectionOverview get() = directionGuise
    }
}
