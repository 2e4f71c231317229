/*
 * Serializable name and value pair, both required non-null strings.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPIHeader(
    val name: String,
    val value: String
)
