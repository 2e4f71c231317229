/*
 * Builds ChatRepoImpl for Dagger from three DAOs, a conversation repository, a history
 * transformer, a coroutine dispatcher and two values kept as providers. The constructor and
 * create() only store the eight providers. get() resolves six of them at call time and forwards
 * the base URL and current-time providers unresolved. newInstance() then passes everything to the
 * ChatRepoImpl constructor in the same order.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.network.ConversationHistoryTransformer;
import com.zennetec.nowchat.network.ConversationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ChatRepoImpl_Factory implements Factory<ChatRepoImpl> {
  private final Provider<ConversationItemDao> daoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  /**
   * Passed on as a provider rather than a string, so ChatRepoImpl reads the base URL when it needs
   * it instead of once at construction.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<ConversationHistoryTransformer> historyTransformerProvider;

  /**
   * Also passed on unresolved, so each lookup inside ChatRepoImpl can give a new time value
   * instead of one fixed when the repo was built.
   */
  private final Provider<Long> currentTimeMillisProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  @Override
  public ChatRepoImpl get() {
    // The argument order must match newInstance and the ChatRepoImpl constructor. The DAOs,
    // repository, transformer and dispatcher are fetched here, and a new repo is built on every
    // call.
    return newInstance(daoProvider.get(), sessionContextDaoProvider.get(), sessionInformationDaoProvider.get(), baseUrlProvider, conversationRepositoryProvider.get(), historyTransformerProvider.get(), currentTimeMillisProvider, coroutineDispatcherProvider.get());
  }

  public ChatRepoImpl_Factory(Provider<ConversationItemDao> daoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<String> baseUrlProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider,
      Provider<Long> currentTimeMillisProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.daoProvider = daoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.historyTransformerProvider = historyTransformerProvider;
    this.currentTimeMillisProvider = currentTimeMillisProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  public static ChatRepoImpl_Factory create(Provider<ConversationItemDao> daoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<String> baseUrlProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<ConversationHistoryTransformer> historyTransformerProvider,
      Provider<Long> currentTimeMillisProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ChatRepoImpl_Factory(daoProvider, sessionContextDaoProvider, sessionInformationDaoProvider, baseUrlProvider, conversationRepositoryProvider, historyTransformerProvider, currentTimeMillisProvider, coroutineDispatcherProvider);
  }

  /**
   * Static, so callers that already hold resolved objects can build a repo without a factory; the
   * providers from get() are accepted here as javax.inject.Provider values.
   */
  public static ChatRepoImpl newInstance(ConversationItemDao dao,
      SessionContextDao sessionContextDao, SessionInformationDao sessionInformationDao,
      javax.inject.Provider<String> baseUrl, ConversationRepository conversationRepository,
      ConversationHistoryTransformer historyTransformer, javax.inject.Provider<Long> currentTimeMillis,
      CoroutineDispatcher coroutineDispatcher) {
    return new ChatRepoImpl(dao, sessionContextDao, sessionInformationDao, baseUrl, conversationRepository, historyTransformer, currentTimeMillis, coroutineDispatcher);
  }
}
