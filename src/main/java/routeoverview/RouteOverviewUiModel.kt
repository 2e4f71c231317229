/*
 * Carries a start location's name, with its floor and building names, both optional.
 */
package routeoverview

import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

data class RouteOverviewUiModel(
    val fromLocationName: LocationName,
    val fromFloorName: String?,
    val fromBuildingName: String?
)
