/*
 * Flattens the conversations of a history answer into one message list and converts it to
 * conversation items.
 */
package com.zennetec.nowchat.network

import com.zennetec.nowchat.repo.Conversation
import com.zennetec.nowchat.repo.ConversationItem
import javax.inject.Inject

/** Turns the conversations of a history answer into conversation items, in order. */
class ConversationHistoryTransformer @Inject constructor(
    private val messageIdentifier: MessageIdentifier,
    private val messageTransformer: MessageDataToConversationItemTransformer,
) {
    /**
     * Messages are joined in conversation order, with null lists counting as empty. For example,
     * [A: m1, m2], [B: null], [C: m3] give m1, m2, m3, which are passed on with
     * initialConversationId.
     */
    fun transformHistory(conversations: List<Conversation>, initialConversationId: String?): List<ConversationItem> =
        messageTransformer.convertMessages(
            conversations.flatMap { it.messages.orEmpty() },
            initialConversationId,
        )
}
