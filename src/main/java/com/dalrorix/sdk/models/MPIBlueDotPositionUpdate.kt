/*
 * Holds a decoded blue dot position; the map and nearest node arrive as string fields, and bearing
 * defaults to null when absent.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class MPIBlueDotPositionUpdate internal constructor(
    val position: MPIPosition,
    @SerialName("map")
    val _map: String,
    @SerialName("nearestNode")
    val _nearestNode: String,
    val bearing: Double? = null
) {
    // Not serialized; set by the SDK after decoding
    @Transient
    var nearestNode: MPINavigatable.MPINode? = null
        internal set

    /**
     * Stays null until set from inside the module; other callers can only read it.
     */
    @Transient
    var map: MPIMap? = null
        internal set
}
