package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl

/**
 * A view model for the multi link UI element.
 *
 * @property multiLinkItems the multi link items associated with the view model
 */
class MultiLinkViewModel(
    id: Id,
    senderName: String?,
    alignment: Alignment,
    avatarPath: String?,
    message: String,
    val multiLinkItems: List<MultiLinkItem>
) : MessageViewModel(
    id = id,
    alignment = alignment,
    avatarPath = avatarPath,
    message = message,
    senderName = senderName
) {

    /**
     * Rendered by MultiLinkInlineControl; equality of visuals falls back to the MessageViewModel
     * rules.
     */
    override fun getControlClass() = MultiLinkInlineControl::class
}
