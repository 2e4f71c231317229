/*
 * Describes where a route starts and converts it into a coordinate, indoor when a floor is known
 * and outdoor otherwise.
 */
package app.map.model

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.Floor
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.IndoorMapBuilding
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

data class StartLocation(
    val locationName: LocationName,
    val latitude: Double,
    val longitude: Double,
    val building: IndoorMapBuilding?,
    val floor: Floor?,
) {
    /**
     * Only the floor decides the branch: a floor without a building still yields an indoor
     * coordinate, and a building without a floor yields an outdoor one.
     */
    fun toLocationType(): Coordinate = if (floor != null) {
        Coordinate.IndoorCoordinate(
            floor,
            latitude,
            longitude,
        )
    } else {
        Coordinate.OutdoorCoordinate(
            latitude,
            longitude,
        )
    }
}
