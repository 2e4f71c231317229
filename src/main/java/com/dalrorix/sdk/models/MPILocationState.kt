/*
 * Serializable location state with a required type and optional start and end, both null when
 * absent.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPILocationState(
    val type: String,
    val start: String? = null,
    val end: String? = null,
)
