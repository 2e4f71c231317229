/*
 * Maps SDK vortex types to the app's vortex kinds. Each kind carries a name string, a large icon
 * and a small icon, which navigation instructions use.
 */
package app.indoormap2

import app.resources2.ResourceIdTableTwo
import com.dalrorix.sdk.models.MPINavigatable.MPIVortexType
import com.zennetec.mobilesky.R

enum class VortexType(val vortextTextId: Int, val vortexIconId: Int, val vortexSmallIconId: Int) {
    Stairs(R.string.map_screen_vortex_stairs, ResourceIdTableTwo.stairsIcon, ResourceIdTableTwo.stairsIconSmall),
    Elevator(R.string.map_screen_vortex_elevator, ResourceIdTableTwo.elevatorIcon, ResourceIdTableTwo.elevatorIconSmall),
    Escalator(R.string.map_screen_vortex_escalator, ResourceIdTableTwo.escalatorIcon, ResourceIdTableTwo.escalatorIconSmall),
    Door(R.string.map_screen_vortex_door, ResourceIdTableTwo.doorIcon, ResourceIdTableTwo.doorIconSmall),
    Ramp(R.string.map_screen_vortex_ramp, ResourceIdTableTwo.rampIcon, ResourceIdTableTwo.rampIconSmall),
    Other(R.string.map_screen_vortex_other, ResourceIdTableTwo.vortexOtherIcon, ResourceIdTableTwo.vortexOtherIconSmall);

    companion object {

        /**
         * SLIDE, PORTAL, OTHER and null all fall back to Other, so any unmatched connector shows
         * the generic name and icon. Because this when is returned as a value it must be
         * exhaustive, so a new SDK constant fails to compile until it is mapped here.
         */
        fun fromVortexType(mpiVortexType: MPIVortexType?): VortexType {
            return when (mpiVortexType) {
                MPIVortexType.STAIRS -> Stairs
                MPIVortexType.ELEVATOR -> Elevator
                MPIVortexType.ESCALATOR -> Escalator
                MPIVortexType.DOOR -> Door
                MPIVortexType.RAMP -> Ramp
                MPIVortexType.SLIDE -> Other
                MPIVortexType.PORTAL -> Other
                MPIVortexType.OTHER -> Other
                null -> Other
            }
        }
    }
}
