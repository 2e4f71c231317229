package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * Settings of a chat session: the virtual agent's profile, contact settings, voice, text direction and whether live agents are enabled.
 */
@JsonClass(generateAdapter = true)
data class SessionSettings(
    val virtualAgentProfile: VirtualAgentProfile? = null,
    val contactSettings: ContactSettings? = null,
    val voiceEnabled: Boolean? = null,
    val textDirection: String? = null,
    val liveAgentEnabled: Boolean? = null,
)
