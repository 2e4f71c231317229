package app.route

import app.map.model.RouteOverviewData
import directions.DirectionOverview

/**
 * A route computed for wayfinding: its [overview] and, for [Overview], where it starts from.
 */
sealed class RouteResult {
    abstract val overview: DirectionOverview

    data class Overview(
        override val overview: DirectionOverview,
        val locationInfo: RouteOverviewData,
    ) : RouteResult()
}
