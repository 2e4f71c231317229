/*
 * Decodes a blue-dot state change whose states arrive as integer ordinals, mapping each to its
 * enum when the object is built.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class MPIBlueDotStateChange(
    @SerialName("name") val internalName: Int,
    @SerialName("markerVisibility") val internalMarkerVisibility: Int? = null,
    @SerialName("reason") val internalReason: Int? = null,
    val message: String? = null
) {

    /**
     * Plain indexing means an out-of-range internalName throws during construction.
     */
    @Transient
    val name: MPIBlueDotState = MPIBlueDotState.values()[internalName]

    /**
     * Both missing and out-of-range ordinals become null through getOrNull, and reason follows the
     * same rule.
     */
    @Transient
    val markerVisibility: MPIMarkerState? =
        internalMarkerVisibility?.let { MPIMarkerState.values().getOrNull(index = it) }

    @Transient
    val reason: MPIBlueDotStateReason? =
        internalReason?.let { MPIBlueDotStateReason.values().getOrNull(index = it) }

}
