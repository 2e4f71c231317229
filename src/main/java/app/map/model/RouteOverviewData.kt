/*
 * Holds a start location's name together with its optional building and floor, and turns them into
 * the UI model used for a route overview.
 */
package app.map.model

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.Floor
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.IndoorMapBuilding
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import routeoverview.RouteOverviewUiModel

data class RouteOverviewData(
    private val fromLocationName: LocationName,
    val fromBuilding: IndoorMapBuilding?,
    val fromFloor: Floor?,
) {
    /**
     * A missing building or floor passes through as a null building or floor name, so the UI model
     * has to accept absent indoor context.
     */
    fun buildOverview(): RouteOverviewUiModel = RouteOverviewUiModel(
        fromLocationName = fromLocationName,
        fromFloorName = fromFloor?.name,
        fromBuildingName = fromBuilding?.title,
    )
}
