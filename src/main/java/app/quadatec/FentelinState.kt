package app.quadatec

import app.indoormap.reservation.DirectionState
import app.map.model.RouteOverviewData
import app.map.model.StartLocation
import directions.DirectionMode
import directions.DirectionOverview
import fentelin.FentelinLocationFocus

/**
 * The stored fentelin properties: [Unset] until the direction modes are known, then one of the
 * [Active] states, which all keep the selected mode, the mode list and the location focus.
 */
sealed class FentelinState {
    object Unset : FentelinState()

    sealed class Active : FentelinState() {
        abstract val selectedMode: DirectionMode
        abstract val directionModes: List<DirectionMode>
        abstract val locationFocus: FentelinLocationFocus

        data class Modes(
            override val selectedMode: DirectionMode,
            override val directionModes: List<DirectionMode>,
            override val locationFocus: FentelinLocationFocus,
        ) : Active()

        /** A route is shown; [stepIndex] is the step the user looks at. */
        sealed class Route : Active() {
            abstract val stepIndex: Int

            data class Guided(
                override val selectedMode: DirectionMode,
                override val directionModes: List<DirectionMode>,
                override val locationFocus: FentelinLocationFocus,
                override val stepIndex: Int,
                val directionGuise: DirectionState,
            ) : Route()

            data class Guiding(
                override val selectedMode: DirectionMode,
                override val directionModes: List<DirectionMode>,
                override val locationFocus: FentelinLocationFocus,
                override val stepIndex: Int,
                val directionGuise: DirectionState,
            ) : Route()

            data class Overview(
                override val selectedMode: DirectionMode,
                override val directionModes: List<DirectionMode>,
                override val locationFocus: FentelinLocationFocus,
                override val stepIndex: Int,
                val startLocation: StartLocation,
                val routeOverviewData: RouteOverviewData,
                val directionOverview: DirectionOverview,
            ) : Route()
        }
    }
}
