/*
 * Carries one action message type string, serialized by a generated Moshi adapter.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionMessage(
  val actionMessageType: String
) : ControlType()
