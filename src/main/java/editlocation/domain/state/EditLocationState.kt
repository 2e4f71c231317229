package editlocation.domain.state

import app.map.model.Coordinate
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel
import mapstate.IndoorMapState

/**
 * The map's state while a start location is being chosen: nothing yet, a failure, or a location
 * inside a building (the user's own position, or a pin being placed on a floor) or outside one
 * (a provided position, or a pin).
 */
sealed class EditLocationState : IndoorMapState.Feature.Initialization() {
    object Empty : EditLocationState()

    data class Failed(val exception: Throwable) : EditLocationState()

    sealed class Loaded : EditLocationState() {
        sealed class InBuilding : Loaded() {
            abstract val building: IndoorMapModel.IndoorMapBuilding
            abstract val floor: IndoorMapModel.Floor
            abstract val floors: List<IndoorMapModel.Floor>

            data class Located(
                override val building: IndoorMapModel.IndoorMapBuilding,
                override val floor: IndoorMapModel.Floor,
                override val floors: List<IndoorMapModel.Floor>,
            ) : InBuilding()

            data class Selecting(
                override val building: IndoorMapModel.IndoorMapBuilding,
                override val floor: IndoorMapModel.Floor,
                override val floors: List<IndoorMapModel.Floor>,
                val title: String?,
                val coordinate: Coordinate,
            ) : InBuilding()
        }

        sealed class OutsideBuilding : Loaded() {
            object Provided : OutsideBuilding()

            data class Pinned(
                val title: String?,
                val coordinate: Coordinate,
            ) : OutsideBuilding()
        }
    }
}
