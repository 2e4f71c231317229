/*
 * Builds ConversationHistory objects from seven dependency providers. The constructor only stores
 * the providers, and nothing is resolved until get(). get() pulls the current value from six of
 * them, hands the account-id provider through unresolved, and delegates to newInstance. create is
 * a static equivalent of the constructor, and newInstance is the single place that calls the
 * ConversationHistory constructor, so any change to that constructor's parameters must be mirrored
 * in the fields, constructor, create and newInstance together.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConversationHistory_Factory implements Factory<ConversationHistory> {
  private final Provider<PlatformService> platformServiceProvider;

  /**
   * Kept as a provider rather than a value because get() passes it on as-is, letting
   * ConversationHistory obtain the consumer account id when it needs it instead of receiving one
   * fixed string at construction.
   */
  private final Provider<String> consumerAccountIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<ConversationHistoryTransformer> historyTransformerProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public ConversationHistory_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider,
      Provider<ChatRepo> chatRepoProvider, Provider<NowChat> nowChatProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProvider = consumerAccountIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.historyTransformerProvider = historyTransformerProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.nowChatProvider = nowChatProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public ConversationHistory get() {
    // Each call resolves the other six providers again and returns a new ConversationHistory;
    // whether those dependencies are shared between histories depends only on what their providers
    // return.
    return newInstance(this.platformServiceProvider.get(), this.consumerAccountIdProvider, this.sessionContextDaoProvider.get(), this.historyTransformerProvider.get(), this.chatRepoProvider.get(), this.nowChatProvider.get(), this.conversationRepositoryProvider.get());
  }

  public static ConversationHistory_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider,
      Provider<ChatRepo> chatRepoProvider, Provider<NowChat> nowChatProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new ConversationHistory_Factory(platformServiceProvider, consumerAccountIdProvider, sessionContextDaoProvider, historyTransformerProvider, chatRepoProvider, nowChatProvider, conversationRepositoryProvider);
  }

  /**
   * Arguments are passed positionally, so their order here must match the ConversationHistory
   * constructor exactly.
   */
  public static ConversationHistory newInstance(PlatformService platformService,
      javax.inject.Provider<String> consumerAccountId, SessionContextDao sessionContextDao,
      ConversationHistoryTransformer historyTransformer, ChatRepo chatRepo, NowChat nowChat,
      ConversationRepository conversationRepository) {
    return new ConversationHistory(platformService, consumerAccountId, sessionContextDao, historyTransformer, chatRepo, nowChat, conversationRepository);
  }
}
