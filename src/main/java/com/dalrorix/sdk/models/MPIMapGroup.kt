/*
 * Serializable group pairing an id and name with its maps.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

/**
 * Omitted maps deserialize to an empty list via the default.
 */
@Serializable
data class MPIMapGroup(
    val id: String,
    val name: String,
    var maps: List<MPIMap> = mutableListOf(),
)
