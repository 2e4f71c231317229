package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * One top button: its text, label, value sent back when pressed, and whether it is enabled.
 */
@JsonClass(generateAdapter = true)
data class TopButtonConfig(
    val displayText: String? = null,
    val label: String? = null,
    val value: String? = null,
    val enabled: Boolean? = null,
)
