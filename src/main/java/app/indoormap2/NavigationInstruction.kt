/*
 * Turns a routing SDK instruction into a NavigationInstruction ready for display, with localized
 * text, the floor it applies to and a large and small drawable. createInstruction resolves the
 * floor first, then switches on the action type and picks one of five subclasses. Their
 * constructors are internal, so code outside the module cannot build them directly. Vortex and
 * generic texts name the destination map through findToMapName, which looks up the target map id
 * in the supplied map list.
 */
package app.indoormap2

import android.content.res.Resources
import androidx.annotation.DrawableRes
import app.indoormap2.TurnDirection
import app.locale.LocaleStringFormatter
import logging.Logger
import app.resources2.ResourceIdTableTwo
import com.dalrorix.sdk.models.MPIActionType
import com.dalrorix.sdk.models.MPIDirections.MPIInstruction
import com.dalrorix.sdk.models.MPIMap
import com.zennetec.mobilesky.R
import java.util.Locale

/**
 * The base holds what every screen needs: text, floor and two icon resource ids. Subclasses add
 * only private details such as bearing, distance or vortex type, so callers tell them apart by
 * type.
 */
sealed class NavigationInstruction(val instruction: String, val floor: CustomMapFloor, @param:DrawableRes val icon: Int, @param:DrawableRes val iconSmall: Int) {

    class ArrivalInstruction internal constructor(instruction: String, floor: CustomMapFloor, @param:DrawableRes icon: Int, @param:DrawableRes iconSmall: Int) : NavigationInstruction(instruction, floor, icon, iconSmall)

    class DepartureInstruction internal constructor(instruction: String, floor: CustomMapFloor, @param:DrawableRes icon: Int, @param:DrawableRes iconSmall: Int) : NavigationInstruction(instruction, floor, icon, iconSmall)

    class VortexInstruction internal constructor(private val vortexType: VortexType, instruction: String, floor: CustomMapFloor, @param:DrawableRes icon: Int, @param:DrawableRes iconSmall: Int) : NavigationInstruction(instruction, floor, icon, iconSmall)

    class TurnInstruction internal constructor(private val bearing: TurnDirection, private val distance: DistanceFormatter, instruction: String, floor: CustomMapFloor, @param:DrawableRes icon: Int, @param:DrawableRes iconSmall: Int) : NavigationInstruction(instruction, floor, icon, iconSmall)

    class GenericInstruction internal constructor(instruction: String, floor: CustomMapFloor, @param:DrawableRes icon: Int, @param:DrawableRes iconSmall: Int) : NavigationInstruction(instruction, floor, icon, iconSmall)

    companion object {
        /**
         * A null mpiInstruction is accepted. Its action type is then null and the null branch
         * below builds a GenericInstruction, while the null instruction is still passed to
         * CustomMapFloor.fromInstruction for the floor.
         */
        fun createInstruction(resources: Resources, mpiInstruction: MPIInstruction?, maps: List<MPIMap>): NavigationInstruction {
            val floor = CustomMapFloor.fromInstruction(mpiInstruction, maps)
            return when (mpiInstruction?.action?.type) {
                MPIActionType.DEPARTURE -> DepartureInstruction(resources.getString(R.string.indoor_maps_instruction_departure), floor, ResourceIdTableTwo.departureIcon, ResourceIdTableTwo.departureIconSmall)

                MPIActionType.TURN -> {
                    // The bearing is mapped to a TurnDirection, which supplies the text template
                    // and both icons for this branch.
                    val instruction = TurnDirection.fromBearing(mpiInstruction?.action?.bearing)

                    // Distance is formatted for the device default locale, and its number and unit
                    // label string fill the template's two arguments.
                    val distance = DistanceFormatter(mpiInstruction?.distance, Locale.getDefault())

                    val text = LocaleStringFormatter.getStringFromResources(resources, instruction.instructionTextId, distance.distanceValue, resources.getString(distance.unitLabelRes))

                    TurnInstruction(instruction, distance, text, floor, instruction.instructionIconId, instruction.instructionSmallIconId)
                }

                MPIActionType.ARRIVAL -> {
                    ArrivalInstruction(resources.getString(R.string.indoor_maps_instruction_arrival), floor, ResourceIdTableTwo.arrivalIcon, ResourceIdTableTwo.arrivalIconSmall)
                }

                MPIActionType.TAKEVORTEX -> {
                    val vortexType = VortexType.fromVortexType(mpiInstruction?.atVortex?.type)
                    val mapName = findToMapName(mpiInstruction, maps)
                    // Stairs, elevator, escalator and other name the vortex and the target map;
                    // door and ramp use fixed texts and ignore mapName.
                    val instruction = when (vortexType) {

                        VortexType.Stairs, VortexType.Elevator, VortexType.Escalator, VortexType.Other -> {
                            LocaleStringFormatter.getStringFromResources(resources, R.string.map_screen_instruction_take_vortex, resources.getString(vortexType.vortextTextId), mapName)
                        }

                        VortexType.Door -> {
                            resources.getString(R.string.map_screen_instruction_vortex_entry_doorway)
                        }

                        VortexType.Ramp -> {
                            resources.getString(R.string.map_screen_instruction_vortex_entry_ramp)
                        }
                    }

                    VortexInstruction(vortexType, instruction, floor, vortexType.vortexIconId, vortexType.vortexSmallIconId)
                }

                // Exiting always uses the exit template with the vortex name and target map,
                // whatever the vortex type.
                MPIActionType.EXITVORTEX -> {
                    val vortexType = VortexType.fromVortexType(mpiInstruction?.atVortex?.type)
                    val instruction = LocaleStringFormatter.getStringFromResources(resources, R.string.map_screen_instruction_exit_vortex, resources.getString(vortexType.vortextTextId), findToMapName(mpiInstruction, maps))

                    VortexInstruction(vortexType, instruction, floor, vortexType.vortexIconId, vortexType.vortexSmallIconId)
                }

                // No action type: fall back to a generic "take vortex" instruction
                null -> {
                    val mapName = findToMapName(mpiInstruction, maps)
                    val instruction = LocaleStringFormatter.getStringFromResources(resources, R.string.map_screen_instruction_take_vortex, resources.getString(R.string.map_screen_vortex_other), mapName)
                    GenericInstruction(instruction, floor, ResourceIdTableTwo.vortexOtherIcon, ResourceIdTableTwo.vortexOtherIconSmall)
                }
            }
        }

        /**
         * Returns the name of the first map whose id equals the action's target map id. When none
         * matches, for example with an empty list, first throws NoSuchElementException. That
         * exception is logged and turned into an empty string so the instruction text can still be
         * built.
         */
        private fun findToMapName(mpiInstruction: MPIInstruction?, maps: List<MPIMap>): String? {
            try {
                return maps.first { it -> it.id == mpiInstruction?.action?.toMap?.id }.name
            } catch (e: NoSuchElementException) {
                Logger.error(e)
                return ""
            }
        }
    }
}
