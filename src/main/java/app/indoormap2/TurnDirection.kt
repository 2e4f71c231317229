package app.indoormap2

import app.resources2.ResourceIdTableTwo
import com.dalrorix.sdk.models.MPIBearingType
import com.zennetec.mobilesky.R

/**
 * The direction of a turn step: its instruction text (formatted with the distance and its unit
 * label) and its large and small icon ids.
 */
enum class TurnDirection(val instructionTextId: Int, val instructionIconId: Int, val instructionSmallIconId: Int) {
    Straight(R.string.indoor_maps_instruction_straight, ResourceIdTableTwo.straightIcon, ResourceIdTableTwo.straightSmallIcon),
    Right(R.string.documents_instruction_turn_right, ResourceIdTableTwo.turnRightIcon, ResourceIdTableTwo.turnRightSmallIcon),
    SlightRight(R.string.documents_instruction_slight_right, ResourceIdTableTwo.slightRightIcon, ResourceIdTableTwo.slightRightSmallIcon),
    Left(R.string.documents_instruction_turn_left, ResourceIdTableTwo.turnLeftIcon, ResourceIdTableTwo.turnLeftSmallIcon),
    SlightLeft(R.string.documents_instruction_slight_left, ResourceIdTableTwo.slightLeftIcon, ResourceIdTableTwo.slightLeftSmallIcon);

    companion object {

        /**
         * A missing bearing is read as going straight on.
         */
        fun fromBearing(bearing: MPIBearingType?): TurnDirection {
            return when (bearing) {
                MPIBearingType.STRAIGHT -> Straight
                MPIBearingType.RIGHT -> Right
                MPIBearingType.SLIGHTRIGHT -> SlightRight
                MPIBearingType.LEFT -> Left
                MPIBearingType.SLIGHTLEFT -> SlightLeft
                null -> Straight
            }
        }
    }
}
