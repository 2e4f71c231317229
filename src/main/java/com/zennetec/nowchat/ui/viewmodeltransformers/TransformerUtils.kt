/*
 * Reads flags from an item's richControl data to decide whether a question is required or was
 * skipped, using a default when the data or flag is missing.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.utilities.walk
import com.zennetec.nowchat.repo.ConversationItem

public sealed class TransformerUtils {
    internal companion object {
        // Items count as required unless their metadata says otherwise
        @JvmStatic
        public fun isRequired(conversationItem: ConversationItem): Boolean =
            conversationItem.data?.walk<Boolean>("richControl", "uiMetadata", "required")
                ?: true

        /**
         * A question counts as skipped only when cantAnswer is explicitly true; missing data or a
         * missing flag means not skipped.
         */
        @JvmStatic
        public fun isSkipped(conversationItem: ConversationItem): Boolean =
            conversationItem.data?.walk<Boolean>("richControl", "cantAnswer") ?: false
    }
}
