package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.LlmTypingIndicatorControl
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl
import kotlin.reflect.KClass

/** The agent is typing: dots after the last message, with the latency message when one came. */
class TypingIndicatorViewModel(
    messageId: String?,
    avatarUrl: String?,
    val latencyResponseString: String?,
) : InlineViewModel(id = Id(messageId, TYPING_INDICATOR_OTHER_ID), alignment = Alignment.START, avatarPath = avatarUrl) {
    override fun getControlClass(): KClass<out InlineControl> = TypingIndicatorControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is TypingIndicatorViewModel &&
            otherItem.avatarPath == avatarPath &&
            otherItem.latencyResponseString == latencyResponseString

    companion object {
        const val TYPING_INDICATOR_OTHER_ID = "typing_indicator"
    }
}

/** The AI agent is working: a shimmering processing message after the last message. */
class LlmTypingIndicatorViewModel(
    messageId: String?,
    val latencyResponseString: String?,
) : InlineViewModel(id = Id(messageId, TypingIndicatorViewModel.TYPING_INDICATOR_OTHER_ID), alignment = Alignment.START), InlineAvatarHidden {
    override fun getControlClass(): KClass<out InlineControl> = LlmTypingIndicatorControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is LlmTypingIndicatorViewModel && otherItem.latencyResponseString == latencyResponseString

    /** A changed processing message is shown without redrawing the row. */
    override fun getChangePayload(newItem: InlineViewModel): Any? =
        (newItem as? LlmTypingIndicatorViewModel)?.latencyResponseString?.takeIf { it != latencyResponseString }
}
