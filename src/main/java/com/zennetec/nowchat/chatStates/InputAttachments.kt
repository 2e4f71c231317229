package com.zennetec.nowchat.chatStates

import com.zennetec.nowchat.ui.controls.inline.ImageRequestor

/**
 * Maintains the state of the attachments that the user is planning to send to the agent.
 *
 * Upload status of individual attachment are maintained inside [InputAttachment][attachments] as
 * [InputAttachmentUploadState].
 *
 * @param requestor Designated requestor responsible for the given attachments. See [ImageRequestor].
 * @param displayValue Display value of the attachment.
 * @param attachments List of attachments declared for the given [requestor].
 */
data class InputAttachments(
    val requestor: ImageRequestor,
    val displayValue: String,
    val attachments: List<InputAttachment> = emptyList()
) {

    /**
     * Adds given list of [attachments] to this list of attachments and returns a new instance of [InputAttachments].
     *
     * @param attachments List of input attachments to be added.
     * @return A new instance of [InputAttachments] with the incoming [attachments] added.
     */
    fun addAttachments(attachments: List<InputAttachment>): InputAttachments {
        // Concatenation keeps the existing order and appends the new items at the end. Duplicates
        // are not filtered out. An empty list gives back an equal copy.
        return this.copy(attachments = this.attachments + attachments)
    }

    fun count(): Int = attachments.size

    /**
     * List minus an element drops only the first item equal to attachment, using data-class
     * equality when InputAttachment is a data class. If nothing matches, an equal copy is
     * returned.
     */
    fun removeAttachment(attachment: InputAttachment): InputAttachments {
        return this.copy(attachments = this.attachments - attachment)
    }
}
