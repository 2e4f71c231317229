package com.zennetec.nowchat.ui.models

/**
 * A row that shows a text [message]; two message rows draw alike when their text, sender and
 * avatar are equal.
 */
abstract class MessageViewModel(
    id: Id,
    alignment: Alignment,
    senderName: String? = null,
    avatarPath: String? = null,
    val message: String,
    accessibilityString: String? = null,
    val waitTimeForLiveAgent: Double? = null,
    val displayWaitTime: Boolean? = null,
) : InlineViewModel(
    id = id,
    alignment = alignment,
    senderName = senderName,
    avatarPath = avatarPath,
    accessibilityString = accessibilityString,
) {
    override val stringRepresentation: String? get() = message

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is MessageViewModel &&
            otherItem.message == message &&
            otherItem.senderName == senderName &&
            otherItem.avatarPath == avatarPath
}
