package com.zennetec.nowchat.network

import com.zennetec.nowchat.di.ChatServiceModule.CONSUMER_ACCOUNT_ID
import com.zennetec.nowchat.ui.models.ConversationsHistoryData
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * The chat history screen's lists (active, updates, closed conversations) of the consumer account,
 * fetched with the number of entries wanted per section.
 */
class ChatHistoryListRepository @Inject constructor(
    private val platformService: PlatformService,
    @Named(CONSUMER_ACCOUNT_ID) private val consumerAccountId: Provider<String>,
) {
    suspend fun fetchConversationHistoryList(
        activeConversationCount: Int,
        notificationConversationCount: Int,
        closedConversationCount: Int,
        archivedChatEnabled: Boolean,
    ): ConversationsHistoryData =
        platformService.fetchConversationHistoryListNASS(
            consumerAccountId.get(),
            activeConversationCount,
            notificationConversationCount,
            closedConversationCount,
            archivedChatEnabled
        )
}
