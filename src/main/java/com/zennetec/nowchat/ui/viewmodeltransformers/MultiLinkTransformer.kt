/*
 * Builds at most one multi-link row from the control's value list. Each entry becomes a link only
 * if it has a string action; a missing context or description becomes empty, and a missing label
 * falls back to the action. The header comes from uiMetadata and is empty when absent.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MultiLinkItem
import com.zennetec.nowchat.ui.models.MultiLinkViewModel
import javax.inject.Inject

/**
 * Makes one multi-link view model from the grouped parts of the control value; entries without
 * an action are dropped, and no row is made when none is left.
 */
class MultiLinkTransformer @Inject constructor() : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        @Suppress("UNCHECKED_CAST")
        val values = conversationItem.data["richControl", "value"] as? List<Map<String, Any?>>
        // A missing value, or one that is not a list, reads as empty, so no row is made. For
        // example, entries [{action:"a"}, {label:"x"}] give one item labelled "a".
        val items = values.orEmpty().mapNotNull { value ->
            val action = value["action"] as? String ?: return@mapNotNull null
            MultiLinkItem(
                context = value["context"] as? String ?: "",
                action = action,
                description = value["description"] as? String ?: "",
                label = value["label"] as? String ?: action
            )
        }
        if (items.isEmpty()) return emptyList()
        return listOf(
            MultiLinkViewModel(
                InlineViewModel.Id(conversationItem.messageId),
                conversationItem.name,
                Alignment.START,
                conversationItem.avatarUrl,
                conversationItem.data["richControl", "uiMetadata", "header"] as? String ?: "",
                items
            )
        )
    }
}
