package com.dalrorix.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reference to a map object by id, with the kind of object it names (for example "Node").
 */
@Serializable
data class MPITinyObject(
    val id: String,
    @SerialName("type") val objectType: String,
)
