/*
 * Holds agent availability and average wait time; availability defaults to false.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultEntity(
  val agentsAvailable: Boolean = false,
  val averageWaitTime: String
)
