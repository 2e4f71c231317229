/*
 * A view model for a web-search session marker that holds the status string and active flag and
 * names WebSearchControl as its control class.
 */
package com.zennetec.nowchat.ui.webSearch

import com.zennetec.nowchat.providers.StringValue
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.InlineAvatarHidden
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * Visual representation for a web search session start or end message.
 */
internal class WebSearchViewModel(
    messageId: InlineViewModel.Id,
    val statusMessage: StringValue,
    val isActive: Boolean
) : InlineViewModel(messageId), InlineAvatarHidden {

    override fun getControlClass() = WebSearchControl::class

    /**
     * Only the status message is compared, and isActive is ignored. Each transformer branch sets
     * the two values together.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is WebSearchViewModel &&
                otherItem.statusMessage == statusMessage
    }
}
