/*
 * Matches a raw indoor position to the nearest point on a route and records that match in a
 * NavigationSession. snapToRoute projects the position onto every segment of the legs on the same
 * floor and picks the nearest projection by haversine distance. It then sets the session's active
 * leg, current segment, snapped point and partial path of that leg. haversineDistance also serves
 * pathLength and the session's travelled-distance sum.
 */
package app.navigation

import be.Leg
import indoor.IndoorLocation
import org.maplibre.android.geometry.LatLng
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

object RouteNavigator {

    class SnappedPoint(
        val latLng: LatLng,
        private var ratio: Double
    )

    // The "winner" data holder: a leg, one of its segments and the projection onto it
    class RouteCandidate(
        val route: Leg,
        val path: List<LatLng>,
        val point: SnappedPoint
    )

    // Haversine distance function
    fun haversineDistance(from: LatLng, to: LatLng): Double {
        /**
         * This is the mean Earth radius in metres, so every distance returned here is in metres.
         */
        val R = 6371000.0
        val lat1 = from.latitude * Math.PI / 180.0
        val lat2 = to.latitude * Math.PI / 180.0
        val deltaLat = (to.latitude - from.latitude) * Math.PI / 180.0
        val deltaLon = (to.longitude - from.longitude) * Math.PI / 180.0
        val a =
            sin(deltaLat / 2.0) * sin(deltaLat / 2.0) + cos(lat1) * cos(lat2) * sin(deltaLon / 2.0) * sin(
                deltaLon / 2.0
            )
        val c = 2.0 * atan2(sqrt(a), sqrt(1.0 - a))
        return R * c
    }

    // Projects the point onto the segment in a locally flattened plane, clamped to the segment ends
    private fun projectOntoSegment(point: LatLng, segment: List<LatLng>): SnappedPoint {
        val a = segment[0]
        val b = segment[1]

        // Longitude differences are scaled by the cosine of the start point's latitude so both
        // axes are roughly comparable. For example, a=(0,0), b=(0,2) and point (1,1) give cosLat
        // 1, ab2 4, t = 2/4 = 0.5 and projection (0,1).
        val cosLat = cos(a.latitude * Math.PI / 180.0)
        val abX = (b.longitude - a.longitude) * cosLat
        val abY = (b.latitude - a.latitude)
        val apX = (point.longitude - a.longitude) * cosLat
        val apY = (point.latitude - a.latitude)

        val ab2 = abX * abX + abY * abY
        // A zero-length segment gives t 0, so the projection is its start point. Clamping then
        // keeps t in 0..1, so points past either end snap to that end.
        var t = if (ab2 == 0.0) 0.0 else (apX * abX + apY * abY) / ab2
        t = min(1.0, max(0.0, t))

        val projLat = a.latitude + t * abY
        val projLng = a.longitude + t * abX / cosLat

        return SnappedPoint(LatLng(projLat, projLng), t)
    }

    fun snapToRoute(
        navigation: NavigationSession,
        indoorLocation: IndoorLocation
    ): IndoorLocation? {
        val activeRoute = navigation.route ?: return null
        val rawLatLng = LatLng(indoorLocation.latitude, indoorLocation.longitude)
        val candidates = mutableListOf<RouteCandidate>()
        // Legs with no floor match any floor.
        val roofLegs = activeRoute.legs.filter { it.floor == null || it.floor == indoorLocation.floor }

        // Gather all segments of the matching legs first
        for (leg in roofLegs) {
            val path = leg.coordinates.map { LatLng(it.latitude, it.longitude) }
            // A leg with fewer than two coordinates yields no segments and so no candidates.
            for (i in 0 until path.size - 1) {
                val segment = path.subList(i, i + 2)
                val pt = projectOntoSegment(rawLatLng, segment)
                candidates.add(RouteCandidate(leg, segment, pt))
            }
        }

        var winner: RouteCandidate? = null
        var minDistance = Double.MAX_VALUE

        if (candidates.size > 0) {
            winner = candidates[0]
            minDistance = haversineDistance(rawLatLng, winner.point.latLng)
        }

        // Loop through every candidate and find whoever is physically closest mathematically
        for (candidate in candidates) {
            val dist = haversineDistance(rawLatLng, candidate.point.latLng)
            // The strict comparison keeps the earliest candidate on ties, so the first matching
            // leg and segment win.
            if (dist < minDistance) {
                minDistance = dist
                winner = candidate
            }
        }

        // Finally, apply the winner globally
        if (winner != null) {
            // This must run before passedPaths.put below, because setActiveLeg replaces the map
            // and would discard the partial path.
            navigation.setActiveLeg(winner.route)

            navigation.path = winner.path
            navigation.snappedPoint = winner.point

            val passedCoords = mutableListOf<LatLng>()
            // Copies the leg's coordinates up to and including the first one equal to the segment
            // start, then appends the snapped point. A repeated coordinate ends the copy at its
            // first occurrence.
            for (coord in winner.route.coordinates) {
                if (coord.latitude == winner.path[0].latitude && coord.longitude == winner.path[0].longitude) {
                    passedCoords.add(LatLng(coord.latitude, coord.longitude))
                    passedCoords.add(winner.point.latLng)
                    break
                }
                passedCoords.add(LatLng(coord.latitude, coord.longitude))
            }
            navigation.passedPaths.put(winner.route, passedCoords)
        }

        if (winner != null) {
            val snappedLocation = IndoorLocation(
                "Navigation", winner.point.latLng.latitude, winner.point.latLng.longitude,
                winner.route.floor?.level, indoorLocation.accuracy, indoorLocation.timestamp
            )
            snappedLocation.floor = winner.route.floor
            return snappedLocation
        } else {
            // With no candidates, the session is left unchanged and null is returned.
            return null
        }
    }

    /**
     * Empty or single-point paths give 0.
     */
    fun pathLength(path: List<LatLng>): Double {
        var length = 0.0
        for (i in 0 until path.size - 1) {
            length += haversineDistance(path[i], path[i + 1])
        }
        return length
    }
}
