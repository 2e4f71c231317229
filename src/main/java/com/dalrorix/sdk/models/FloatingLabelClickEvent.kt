/*
 * Serializable payload for a floating label click; node and text may be null.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class FloatingLabelClickEvent internal constructor(
    val id: String,
    val node: MPINavigatable.MPINode?,
    val text: String?
)
