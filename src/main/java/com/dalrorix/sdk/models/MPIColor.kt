/*
 * Serializable color given as a hex string, numeric opacity and rgba string.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPIColor (
    val hex: String,
    val opacity: Double,
    val rgba: String
)
