package ui.map

import domain.MapSelection

/**
 * What the map reports about the floor being shown: one was entered or left, the floors were
 * cleared (no building shown), or nothing changed.
 */
sealed class FloorEvent {
    data class Entered(val floor: MapSelection.Floor) : FloorEvent()

    data class Exited(val floor: MapSelection.Floor) : FloorEvent()

    object Cleared : FloorEvent()

    object Idle : FloorEvent()
}
