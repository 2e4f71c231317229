package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl

/**
 * A view model for the multipart UI element.
 *
 * @param text the text to show.
 */
class MoreMultipartViewModel(
    id: Id,
    senderName: String?,
    val text: String
) : InlineViewModel(
    id = id,
    alignment = Alignment.NONE,
    senderName = senderName,
    buttonText = null
) {

    /**
     * Rendered by MoreMultipartInlineControl; alignment is fixed to NONE and no button text is
     * shown.
     */
    override fun getControlClass() = MoreMultipartInlineControl::class

    /**
     * Two items look the same only when both are more-multipart models with equal text; the id is
     * not compared.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) = otherItem is MoreMultipartViewModel &&
            otherItem.text == text
}
