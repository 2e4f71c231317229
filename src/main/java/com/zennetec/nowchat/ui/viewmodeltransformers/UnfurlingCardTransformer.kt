/*
 * Builds at most one HTML card bubble from an item's richControl data. The bubble is keyed by the
 * original message id, and its content is taken from androidValue or value.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.walk
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel
import javax.inject.Inject

class UnfurlingCardTransformer @Inject constructor(
) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()
        val value: String? =
            conversationItem.data?.walk<String>("richControl", "originalMessageId")
        // The id is built even when originalMessageId is missing, so a null value goes into both
        // the id and the card.
        val id = InlineViewModel.Id(value, "unfurlingcardoutput")
        // Falls back to value for items that carry no androidValue
        val message = conversationItem.data?.walk<String>("richControl", "androidValue") ?: conversationItem.data?.walk<String>("richControl", "value")
        // When neither content field is present, the list stays empty and the item shows nothing.
        message?.let {
            viewModels +=
                OutputHtmlCardViewModel(
                    id,
                    avatarPath = conversationItem.avatarUrl,
                    senderName = conversationItem.name,
                    content = message,
                    originalMessageId = value
                )
        }
        return viewModels
    }
}
