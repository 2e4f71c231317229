/*
 * Serializable category record in which absent parents become an empty list and other optional
 * fields become null.
 */
package com.dalrorix.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MPICategory(
  val name: String,
  val id: String,
  val externalId: String? = null,
  val parents: List<String> = listOf(),
  val icon: MPIPicture? = null,
  val iconFromDefaultList: String? = null,
  val extra: String? = null,
)
