package ui.map

import domain.MapSelection

/**
 * What the map reports about the building being looked at: one was entered or left, none is
 * shown any more, or nothing changed.
 */
sealed class BuildingEvent {
    data class Entered(val building: MapSelection.Building) : BuildingEvent()

    data class Exited(val building: MapSelection.Building) : BuildingEvent()

    object Cleared : BuildingEvent()

    object Idle : BuildingEvent()
}
