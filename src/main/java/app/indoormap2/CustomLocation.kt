/*
 * Holds a position fix and tests whether it lies near a map node: it converts lat/long to map
 * coordinates, takes the straight-line gap to the node, and multiplies it by the map's x_scale.
 */
package app.indoormap2

import com.dalrorix.sdk.models.MPIMap
import com.dalrorix.sdk.models.MPINavigatable
import kotlin.math.sqrt

data class CustomLocation(val lat: Double, val long: Double, val floor: Int, val accuracy: Double) {

    private val MAX_DISTANCE = 10

    private fun distanceTo(map: MPIMap, node: MPINavigatable.MPINode): Double? {
        val coordinatesPerMeter = map.x_scale ?: return null
        val myCoord = map.createCoordinate(lat, long) ?: return null

        val myLat = node.x
        val myLong = node.y
        if (myLat == null || myLong == null) return null

        val xDist = myLat - myCoord.x
        val yDist = myLong - myCoord.y

        return sqrt(xDist*xDist + yDist*yDist) * coordinatesPerMeter
    }

    fun isNear(map: MPIMap?, nearestNode: MPINavigatable.MPINode?): Boolean {
        if (map == null || nearestNode == null) return false
        // A missing map, node, scale, coordinate or node position gives false; a result of 9.5
        // passes, while exactly 10 fails.
        return distanceTo(map, nearestNode).run { this != null && this < MAX_DISTANCE }
    }
}
