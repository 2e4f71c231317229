/*
 * Models a serializable route result: total distance, the ordered nodes along the path, and step
 * instructions, each of which may carry an action, a node and a distance.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPIDirections(
    val distance: Double,
    val path: List<MPINavigatable.MPINode>,
    val instructions: List<MPIInstruction>,
){

    @Serializable
    data class MPIAction(
        val type: MPIActionType?,
        val bearing: MPIBearingType? = null,
        val referencePosition: String? = null,
        val fromMap: MPIMap? = null,
        val toMap: MPIMap? = null,
    )

    /**
     * The JSON key atLocation maps to atVortex, the only mutable property in these classes.
     */
    @Serializable
    data class MPIInstruction(
        val action: MPIAction? = null,
        val instruction: String?,
        val node: MPINavigatable.MPINode? = null,
        val distance: Double?,
        @SerialName("atLocation") var atVortex: MPINavigatable.MPIVortex? = null
    )
}
