/*
 * Carries one live-agent message through a Moshi-generated JSON adapter; direction defaults to
 * inbound, deviceType to the Android string, or empty if that is null.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.DeviceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SimpleLiveAgentMessage(

  val messageId: String,
  val taskId: String,
  val sessionId: String,
  val conversationId: String,
  val text: String,
  val sendTime: Long,
  val direction: String = "inbound",
  val deviceType: String = DeviceType.ANDROID.stringValue ?: "",
)
