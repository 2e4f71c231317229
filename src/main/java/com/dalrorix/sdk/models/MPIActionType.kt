/*
 * Lists navigation action kinds, each serialized under the PascalCase name in its SerialName.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MPIActionType {
    @SerialName("Departure")
    DEPARTURE,

    /**
     * Decodes only from "TakeVortex"; the constant name itself is never used on the wire.
     */
    @SerialName("TakeVortex")
    TAKEVORTEX,

    @SerialName("ExitVortex")
    EXITVORTEX,

    @SerialName("Turn")
    TURN,

    @SerialName("Arrival")
    ARRIVAL
}
