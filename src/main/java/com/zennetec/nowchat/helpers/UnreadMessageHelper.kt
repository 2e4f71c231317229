package com.zennetec.nowchat.helpers

import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.UnreadDividerViewModel
import javax.inject.Inject

/** Marks where the unread messages of a conversation start. */
class UnreadMessageHelper @Inject constructor() {
    /**
     * [models] with an unread divider after the rows of [lastReadMessageId], when rows of later
     * messages follow it; unchanged otherwise.
     */
    fun insertUnreadDivider(models: List<InlineViewModel>, lastReadMessageId: String?): List<InlineViewModel> {
        if (lastReadMessageId == null) return models
        val lastRead = models.indexOfLast { it.id.messageId == lastReadMessageId }
        if (lastRead < 0 || lastRead == models.lastIndex) return models
        return models.toMutableList().apply {
            add(lastRead + 1, UnreadDividerViewModel(models[lastRead + 1].id.messageId))
        }
    }
}
