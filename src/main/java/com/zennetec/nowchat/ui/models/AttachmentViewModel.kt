/*
 * Describes a file attachment item in the chat list, always END-aligned, and names
 * AttachmentInlineControl as the class that renders it.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.AttachmentInlineControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class AttachmentViewModel(
    id: InlineViewModel.Id,
    senderName: String?,
    avatarPath: String?,
    val fileLink: String,
    val fileName: String,
    val fileSize: String?,
    accessibilityString: String,
    val isLiveAgentMessage: Boolean
) : InlineViewModel(
    id = id,
    alignment = Alignment.END,
    senderName = senderName,
    avatarPath = avatarPath,
    accessibilityString = accessibilityString
) {

    override fun getControlClass(): KClass<out InlineControl> =
        AttachmentInlineControl::class

    /**
     * Two attachments count as visually equal only when text, alignment, file link, name, size,
     * string form and selection all match; isLiveAgentMessage, senderName and avatarPath are not
     * compared, so a change in those alone reports no visual difference.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) = otherItem is AttachmentViewModel &&
        otherItem.accessibilityString == accessibilityString &&
        otherItem.alignment == alignment &&
        otherItem.fileLink == fileLink &&
        otherItem.fileName == fileName &&
        otherItem.fileSize == fileSize &&
        otherItem.stringRepresentation == stringRepresentation &&
        otherItem.isSelected == isSelected
}
