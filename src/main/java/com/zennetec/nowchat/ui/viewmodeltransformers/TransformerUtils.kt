package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem

public sealed class TransformerUtils {
    internal companion object {
        // Items count as required unless their metadata says otherwise
        @JvmStatic
        public fun isRequired(conversationItem: ConversationItem): Boolean =
            conversationItem.data?.getOrNull<Boolean>("richControl", "uiMetadata", "required")
                ?: true

        @JvmStatic
        public fun isSkipped(conversationItem: ConversationItem): Boolean =
            conversationItem.data?.getOrNull<Boolean>("richControl", "cantAnswer") ?: false
    }
}
