package com.zennetec.nowchat.ui.viewmodeltransformers

import com.squareup.moshi.JsonClass

/**
 * Title and subtitle of a message shown with an animation.
 */
@JsonClass(generateAdapter = true)
data class AnimatedMessage(
    val title: String? = null,
    val subtitle: String? = null,
)
