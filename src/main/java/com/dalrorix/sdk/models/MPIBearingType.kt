/*
 * Lists turn bearings, serialized by the PascalCase names given in each SerialName.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MPIBearingType {
    @SerialName("Straight")
    STRAIGHT,

    @SerialName("Right")
    RIGHT,

    /**
     * The wire value is "SlightRight"; renaming this constant leaves serialized data unchanged.
     */
    @SerialName("SlightRight")
    SLIGHTRIGHT,

    @SerialName("Left")
    LEFT,

    @SerialName("SlightLeft")
    SLIGHTLEFT
}
