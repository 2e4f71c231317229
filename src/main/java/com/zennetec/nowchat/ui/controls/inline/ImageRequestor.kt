package com.zennetec.nowchat.ui.controls.inline

/** Who asked for an image or file: an inline input control, the live agent chat or document Q&A. */
enum class ImageRequestor {
    INLINE_IMAGE_INPUT,
    LIVE_AGENT_CHAT,
    DOC_QNA_CHAT
}
