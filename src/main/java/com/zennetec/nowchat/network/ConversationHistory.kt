package com.zennetec.nowchat.network

import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.di.ChatServiceModule.CONSUMER_ACCOUNT_ID
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.SessionContextDao
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * The past messages of the consumer account: what the chat view model uses to page the
 * conversation history in (constructor as wired by ConversationHistory_Factory; the account id is
 * read through a provider, so a later session's id is picked up).
 */
class ConversationHistory @Inject constructor(
    private val platformService: PlatformService,
    @Named(CONSUMER_ACCOUNT_ID) private val consumerAccountId: Provider<String>,
    private val sessionContextDao: SessionContextDao,
    private val historyTransformer: ConversationHistoryTransformer,
    private val chatRepo: ChatRepo,
    private val nowChat: NowChat,
    private val conversationRepository: ConversationRepository,
)
