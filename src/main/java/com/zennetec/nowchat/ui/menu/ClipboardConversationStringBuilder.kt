package com.zennetec.nowchat.ui.menu

import com.zennetec.nowchat.repo.ConversationItemDao
import javax.inject.Inject

/**
 * Responsible for taking a set of selected conversation messages and formatting them properly for
 * use as clipboard data.
 */
class ClipboardConversationStringBuilder
@Inject
constructor(
  private val conversationItemDao: ConversationItemDao,
) {

  /** Turns the [selectedMessages] to a copy-able [String], ordered as in the conversation. */
  suspend fun buildString(selectedMessages: Map<*, FeedbackItem>): String {

    // Items without a message id are left out of the lookup and so never reach the output.
    val order = conversationItemDao.getOrder(selectedMessages.values.toList().mapNotNull { it.messageId })
    // Sorting by feedback id first fixes the order of items that share one message id; each
    // message's items are then grouped in conversation order and joined by blank lines.
    return selectedMessages.values
        .sortedBy { it.feedbackId }
        .let { items -> order.map { orderValue -> items.filter { it.messageId == orderValue } } }
        .flatten()
        .mapNotNull { it.stringRepresentation }
        .joinToString(separator = "\n\n")
  }
}
