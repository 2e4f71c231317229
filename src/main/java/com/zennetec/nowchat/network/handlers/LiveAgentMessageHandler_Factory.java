/*
 * Builds LiveAgentMessageHandler objects for Dagger from providers for the conversation-item DAO
 * and the session-context DAO. The get method resolves both providers each time it runs and
 * forwards the values to newInstance. The static create method gives the injection graph a factory
 * that wraps those providers.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveAgentMessageHandler_Factory implements Factory<LiveAgentMessageHandler> {
  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  public LiveAgentMessageHandler_Factory(Provider<ConversationItemDao> conversationItemDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
  }

  @Override
  public LiveAgentMessageHandler get() {
    // Resolution happens here rather than in the constructor, so the binding behind each provider
    // is consulted again for every handler built.
    return newInstance(conversationItemDaoProvider.get(), sessionContextDaoProvider.get());
  }

  public static LiveAgentMessageHandler_Factory create(
      Provider<ConversationItemDao> conversationItemDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider) {
    return new LiveAgentMessageHandler_Factory(conversationItemDaoProvider, sessionContextDaoProvider);
  }

  /**
   * Builds a handler directly from already-resolved values, bypassing the providers, for example
   * when the DAOs are at hand in a test.
   */
  public static LiveAgentMessageHandler newInstance(ConversationItemDao conversationItemDao,
      SessionContextDao sessionContextDao) {
    return new LiveAgentMessageHandler(conversationItemDao, sessionContextDao);
  }
}
