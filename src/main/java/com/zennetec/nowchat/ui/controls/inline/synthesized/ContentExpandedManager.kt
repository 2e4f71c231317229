/*
 * Holds the IDs of expanded messages in one mutable set that every caller of this instance shares.
 * toggleExpanded flips an ID's membership, isExpanded reads it and reset removes it.
 */
package com.zennetec.nowchat.ui.controls.inline.synthesized

import com.zennetec.nowchat.NowChatScope
import javax.inject.Inject

/**
 * Keeps track of which messages have their content expanded.
 */
@NowChatScope
class ContentExpandedManager @Inject constructor() : ContentExpandedCallback {
    val expandedContent = mutableSetOf<String>()

    override fun toggleExpanded(messageId: String?) {
        // A null ID is never stored, so toggle and reset ignore it and isExpanded returns false.
        if (messageId == null) return
        // Toggling "m1" twice adds it and then removes it, which leaves it collapsed.
        if (isExpanded(messageId)) {
            expandedContent.remove(messageId)
        } else {
            expandedContent.add(messageId)
        }
    }

    override fun isExpanded(messageId: String?): Boolean {
        return if (messageId == null) {
            false
        } else {
            expandedContent.contains(messageId)
        }
    }

    override fun reset(messageId: String?) {
        if (messageId == null) return
        expandedContent.remove(messageId)
    }
}
