package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MoreMultipartViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * A multi-part message carries one part (a rich control of its own) in its uiMetadata and, while
 * parts are left, a "show more" row. The part is handed to the transformer of its own uiType
 * (looked up lazily, since this transformer is itself in the map).
 */
class MultiPartTransformer @Inject constructor(
    private val transformers: Provider<Map<MessageType, @JvmSuppressWildcards ItemTransformer>>,
    private val resources: Resources
) : ItemTransformer {

    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val models = mutableListOf<InlineViewModel>()

        @Suppress("UNCHECKED_CAST")
        val content = conversationItem.data["richControl", "uiMetadata", "content"] as? Map<String, Any>
        val partType = (content?.get("uiType") as? String)?.let { MessageType.fromUiTypeString(it) }
        if (content != null && partType != null && partType != MessageType.MULTI_PART_CONTROL_MESSAGE) {
            val part = conversationItem.copy(
                data = conversationItem.data.orEmpty() + ("richControl" to content),
                type = partType
            )
            transformers.get()[partType]?.let { models += it.transformToViewModels(part) }
        }

        val index = (conversationItem.data["richControl", "uiMetadata", "index"] as? Number)?.toInt() ?: 0
        val total = (conversationItem.data["richControl", "uiMetadata", "total"] as? Number)?.toInt() ?: 0
        // Only an unanswered multi-part offers more; after "load more" the next part comes as a
        // new message.
        if (index + 1 < total && conversationItem.responseData == null) {
            models += MoreMultipartViewModel(
                InlineViewModel.Id(conversationItem.messageId, "more"),
                conversationItem.name,
                conversationItem.data["richControl", "uiMetadata", "navigationBtnLabel"] as? String
                    ?: resources.getString(R.string.snowchat_picker_show_more)
            )
        }
        return models
    }
}
