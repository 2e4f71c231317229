/*
 * Maps a conversation item to at most one system action message view model, whose text is the
 * string found at data["actionMessage"]["message"].
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SystemActionMessageViewModel
import javax.inject.Inject

class SystemActionMessageTransformer @Inject constructor(
    val resources: Resources,
) : ItemTransformer {

    /**
     * Returns an empty list when data is null, a level is missing or not a map, or the leaf isn't
     * a string; e.g. {actionMessage: {message: 5}} gives no entry.
     */
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> = buildList {
        // Every key but the last must lead to a nested map; the last one names the message string.
        val keys = arrayOf("actionMessage", "message")
        var actionMessage = conversationItem.data
        // Descend through the nested maps, then read the last key as a string
        keys.dropLast(1).forEach { key -> actionMessage = actionMessage?.get(key) as? Map<String, Any> }

        (actionMessage?.get(keys.last()) as? String)
            ?.let { actionMessageString ->
                add(
                    SystemActionMessageViewModel(
                        id = InlineViewModel.Id(conversationItem.messageId),
                        message = actionMessageString,
                    ),
                )
            }
    }
}
