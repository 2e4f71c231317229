/*
 * Turns a conversation item into inline view models for web-search session markers. A start or end
 * message becomes one WebSearchViewModel that holds a localized status string and an active flag,
 * and any other type becomes an empty list.
 */
package com.zennetec.nowchat.ui.webSearch

import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.providers.StringValue
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.ItemTransformer
import javax.inject.Inject

class WebSearchTransformer @Inject constructor() : ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val resource: StringValue.StringResource
        val isActive: Boolean

        // Each branch either assigns both vals or returns early, so Kotlin's definite-assignment
        // check allows their use below.
        when (conversationItem.type) {
            MessageType.START_WEB_SEARCH -> {
                resource = StringValue.StringResource(R.string.snowchat_web_search_session_started)
                isActive = true
            }
            MessageType.END_WEB_SEARCH -> {
                resource = StringValue.StringResource(R.string.snowchat_web_search_session_ended)
                isActive = false
            }
            // Other message types produce no view models
            else -> return emptyList()
        }

        // Exactly one view model per recognized item, keyed by the item's message id.
        return listOf(
            WebSearchViewModel(
                messageId = InlineViewModel.Id(conversationItem.messageId, null),
                isActive = isActive,
                statusMessage = resource
            )
        )
    }
}
