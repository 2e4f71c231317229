/*
 * A serializable position that carries map and node ids, plus object links that are filled in
 * after decoding.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
open class MPIBlueDot(
    val position: MPIPosition,
    @SerialName("map") val _map: String,
    @SerialName("nearestNode") val _nearestNode: String
) {
    /**
     * Not serialized. Stays null until code in this module sets it, typically by resolving the
     * serialized id.
     */
    @Transient
    var map: MPIMap? = null
        internal set

    @Transient
    var nearestNode: MPINavigatable.MPINode? = null
        internal set
}
