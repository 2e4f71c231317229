/*
 * Always yields one error-styled server message view model for a conversation item. Its text comes
 * from the first source that holds a string: richControl.uiMetadata.error.handler.instruction,
 * then richControl.uiMetadata.error.message, then a localized default. Sender name and avatar are
 * copied from the item.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import javax.inject.Inject

class SystemErrorTransformer @Inject constructor(val resources: Resources) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> = buildList {
        var error: String? = null
        val handlerInstruction = arrayOf("error", "handler", "instruction")
        conversationItem.data?.let {
            var result: Any? = it
            // Each step reads one key; once a level is missing or not a map, result becomes null
            // and stays null for the remaining keys.
            arrayOf("richControl", "uiMetadata", *handlerInstruction).forEach { key -> result = (result as? Map<String, Any>)?.get(key) }
            error = result as? String
        }

        // Reached when the instruction path yields no string, e.g. an error map with only a
        // message key.
        if (error == null) {
            error = conversationItem.data?.let {
                var result: Any? = it
                arrayOf("richControl", "uiMetadata", "error", "message").forEach { key -> result = (result as? Map<String, Any>)?.get(key) }
                result as? String
            }
        }
        // From here error is never null, so the non-null assertion below holds.
        error = error ?: resources.getString(R.string.snowchat_system_error)
        add(
            ServerMessageViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                message = error!!,
                senderName = conversationItem.name,
                avatarPath = conversationItem.avatarUrl,
                subtype = ServerMessageViewModel.Subtype.ERROR,
            ),
        )
    }
}
