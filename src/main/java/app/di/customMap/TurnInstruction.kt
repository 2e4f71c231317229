/*
 * Pairs each turn direction with a text resource and two icon resources, one large and one small.
 * fromBearing converts the navigation bearing type into one of these cases, and the three getters
 * expose the ids fixed for each constant.
 */
package app.di.customMap

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources2.ResourceIdTableTwo
import com.dalrorix.sdk.models.MPIBearingType
import com.zennetec.mobilesky.R

enum class TurnInstruction(
    @StringRes private val instructionTextId: Int,
    @DrawableRes private val instructionIconId: Int,
    @DrawableRes private val instructionSmallIconId: Int
) {
    STRAIGHT(
        R.string.indoor_maps_instruction_straight,
        ResourceIdTableTwo.straightIcon,
        ResourceIdTableTwo.straightSmallIcon
    ),
    TURN_RIGHT(
        R.string.documents_instruction_turn_right,
        ResourceIdTableTwo.turnRightIcon,
        ResourceIdTableTwo.turnRightSmallIcon
    ),
    SLIGHT_RIGHT(
        R.string.documents_instruction_slight_right,
        ResourceIdTableTwo.slightRightIcon,
        ResourceIdTableTwo.slightRightSmallIcon
    ),
    TURN_LEFT(
        R.string.documents_instruction_turn_left,
        ResourceIdTableTwo.turnLeftIcon,
        ResourceIdTableTwo.turnLeftSmallIcon
    ),
    SLIGHT_LEFT(
        R.string.documents_instruction_slight_left,
        ResourceIdTableTwo.slightLeftIcon,
        ResourceIdTableTwo.slightLeftSmallIcon
    ),
    /**
     * NONE reuses every resource of STRAIGHT, so a step with no bearing is shown as going
     * straight.
     */
    NONE(
        R.string.indoor_maps_instruction_straight,
        ResourceIdTableTwo.straightIcon,
        ResourceIdTableTwo.straightSmallIcon
    );

    @StringRes
    fun getInstructionTextId(): Int {
        return instructionTextId
    }

    @DrawableRes
    fun getInstructionIconId(): Int {
        return instructionIconId
    }

    @DrawableRes
    fun getInstructionSmallIconId(): Int {
        return instructionSmallIconId
    }

    companion object {
        /**
         * A null bearing gives NONE. Because the when is an expression it must cover every
         * MPIBearingType constant, so a bearing type that gains a constant stops this from
         * compiling until a branch is added.
         */
        fun fromBearing(bearing: MPIBearingType?) : TurnInstruction {
          return when (bearing) {
              MPIBearingType.STRAIGHT -> STRAIGHT
              MPIBearingType.RIGHT -> TURN_RIGHT
              MPIBearingType.SLIGHTRIGHT -> SLIGHT_RIGHT
              MPIBearingType.LEFT -> TURN_LEFT
              MPIBearingType.SLIGHTLEFT -> SLIGHT_LEFT
              null -> NONE
          }
        }
    }
}
