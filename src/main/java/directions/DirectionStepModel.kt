package directions

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapModel.IndoorMapBuilding

/**
 * A route instruction of the map-agnostic layer, with the [building] the route runs through.
 */
data class DirectionStepModel(
    val instruction: String?,
    val distance: Double?,
    val unitSystem: String?,
    val building: IndoorMapBuilding?,
) {
    companion object {
        fun fromDirectionStep(step: DirectionStep, building: IndoorMapBuilding?): DirectionStepModel =
            DirectionStepModel(
                instruction = step.instruction,
                distance = step.distance,
                unitSystem = step.unitSystem,
                building = building,
            )
    }
}
