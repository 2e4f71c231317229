/*
 * Builds a floor label from a directions instruction by finding the map whose id matches the map
 * id of the instruction's node.
 */
package app.indoormap2

import com.dalrorix.sdk.models.MPIDirections
import com.dalrorix.sdk.models.MPIMap

data class CustomMapFloor(var name: String = "") {
    companion object CustomMapFloorFactory {

        fun fromInstruction(
            mpiInstruction: MPIDirections.MPIInstruction?,
            maps: List<MPIMap>
        ): CustomMapFloor {
            val mapsList = maps.filter {
                it.id == mpiInstruction?.node?.map?.id
            }

            // No matching map gives an empty name, and with several matches the first map's name
            // wins.
            return if (mapsList.isEmpty()) {
                CustomMapFloor()
            } else {
                CustomMapFloor(mapsList[0].name)
            }
        }
    }
}
