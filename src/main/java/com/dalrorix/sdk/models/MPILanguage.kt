/*
 * Serializable name and code pair; both fields are required, with no defaults.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPILanguage(
  val name: String,
  val code: String,
)
