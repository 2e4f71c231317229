/*
 * Turns an item whose richControl value holds an action string into one link view model; without
 * that string the list is empty. The link text falls back to the action string itself when no
 * label is set. The header and alignment depend on the message direction.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LinkViewModel
import javax.inject.Inject
import app.resources.StringIds

class LinkTransformer @Inject constructor(
    private val resources: Resources,
) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val models = mutableListOf<InlineViewModel>()

        (conversationItem.data["richControl", "value", "action"] as? String)?.let { link ->
            val label = conversationItem.data["richControl", "uiMetadata", "label"] as? String
                ?: link

            // An item counts as agent-sent if it is a live agent item or its data has isAgent set
            // to true; a missing or non-boolean isAgent counts as false.
            val isAgent = conversationItem.isLiveAgentItem ||
                    (conversationItem.data["isAgent"] as? Boolean == true)

            // Inbound links align to the end with the upload confirmation text as header. All
            // others align to the start with the metadata header, or an empty string if that is
            // absent.
            val (alignment, headerText) = when (conversationItem.data["direction"] as? String) {
                "inbound" -> Alignment.END to resources.getString(StringIds.fileUploadConfirmation)
                else -> Alignment.START to (conversationItem.data["richControl", "uiMetadata", "header"] as? String ?: "")
            }

            models += LinkViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                conversationItem.name,
                alignment,
                conversationItem.avatarUrl,
                headerText,
                link,
                label,
                isAgent
            )
        }

        return models
    }
}
