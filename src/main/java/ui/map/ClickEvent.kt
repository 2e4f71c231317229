/*
 * Describes what a map click hit, as a sealed hierarchy so that a when over it can cover every
 * kind. Each kind carries the click coordinates plus the nullable campus and building the point
 * lies in. Campus, building and place hits also carry the selected item, and a marker hit carries
 * the marker. Disabled-area and plain map clicks carry only position.
 */
package ui.map

import agnostic.Coordinates
import domain.MapMarker
import domain.MapSelection

sealed class ClickEvent {
    data class CampusClick(
        val campus: MapSelection.Campus,
        val coordinates: Coordinates,
        val inCampus: MapSelection.Campus?,
        val inBuilding: MapSelection.Building?
    ) : ClickEvent()
    data class BuildingClick(
        val building: MapSelection.Building,
        val coordinates: Coordinates,
        val inCampus: MapSelection.Campus?,
        val inBuilding: MapSelection.Building?
    ) : ClickEvent()

    data class PlaceClick(
        val place: MapSelection.Place,
        val coordinates: Coordinates,
        val inCampus: MapSelection.Campus?,
        val inBuilding: MapSelection.Building?
    ) : ClickEvent()
    data class DisabledAreaClick(
        val coordinates: Coordinates,
        val inCampus: MapSelection.Campus?,
        val inBuilding: MapSelection.Building?
    ) : ClickEvent()

    data class MarkerClick(
        val mapMarker: MapMarker,
        val coordinates: Coordinates,
        val inCampus: MapSelection.Campus?,
        val inBuilding: MapSelection.Building?
    ): ClickEvent()

    data class MapClick(
        val coordinates: Coordinates,
        val inCampus: MapSelection.Campus?,
        val inBuilding: MapSelection.Building?
    ): ClickEvent()

}
