/*
 * Holds the state of one navigation run: the chosen route, the segment and snapped point last
 * matched, and per-leg coordinate lists already travelled. RouteNavigator.snapToRoute fills these
 * fields, and computeTraveledDistance sums the travelled lists.
 */
package app.navigation

import directions.DirectionMode
import domain.Destination
import domain.Leg
import domain.MapSelection
import domain.Route
import org.maplibre.android.geometry.LatLng

class NavigationSession(
    val campus: MapSelection.Campus,
    val to: Destination,
    val directionMode: DirectionMode,
    val recomputeOnDistanceDelta: Double
) {
    var route: Route? = null
    var path: List<LatLng>? = null
    private var activeLeg: Leg? = null
    private var legs: MutableList<Leg> = mutableListOf<Leg>()
    var snappedPoint: RouteNavigator.SnappedPoint? = null
    var passedPaths: MutableMap<Leg, List<LatLng>> = HashMap<Leg, List<LatLng>>()
        private set

    /**
     * Sums the haversine lengths, in metres, of every stored leg path. A path with zero or one
     * point adds nothing because its segment loop never runs.
     */
    fun computeTraveledDistance(): Double {
        var totalDistance = 0.0
        for (entry in this.passedPaths.entries) {
            val path = entry.value
            var i2 = 0
            val size = path.size - 1
            while (i2 < size) {
                totalDistance += RouteNavigator.haversineDistance(path[i2], path[i2 + 1])
                i2++
            }
        }
        return totalDistance
    }

    fun setActiveLeg(activeRoute: Leg?) {
        val currentRoute = this.route
        if (currentRoute != null) {
            // The map is rebuilt from scratch on each call, so any partial path stored for the
            // previously active leg is dropped.
            this.passedPaths = HashMap<Leg, List<LatLng>>()
            // Legs before the active one count as fully travelled
            for (route in currentRoute.legs) {

                if (route === activeRoute) {
                    break
                }


                this.passedPaths.put(route, route.coordinates.map { LatLng(it.latitude, it.longitude) })
            }
        }
        this.activeLeg = activeRoute
    }
}
