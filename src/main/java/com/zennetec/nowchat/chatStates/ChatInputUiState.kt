/*
 * Immutable snapshot of the chat input bar: control toggles, notice text, input mode and
 * attachments, defaulting to a hidden, fully disabled input.
 */
package com.zennetec.nowchat.chatStates

import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl

data class ChatInputUiState(
    val voiceInputToggleEnabled: Boolean = false,
    val attachmentEnabled: Boolean = false,
    val sendActionEnabled: Boolean = false,
    val passwordModeActive: Boolean = false,
    val webSearchEnabled: Boolean = false,
    val interruptAndResetResponse: Boolean = false,
    val noticeMessage: String = "",
    val inputMode: AnchoredTextInputControl.TextInputStatus = AnchoredTextInputControl.TextInputStatus.GONE,
    val inputAttachments: InputAttachments? = null
) : ChatSessionStateItem {
    /**
     * False for a null holder or an empty list; true only with at least one attachment.
     */
    fun hasAttachments(): Boolean {
        return inputAttachments != null && inputAttachments.attachments.isNotEmpty()
    }
}
