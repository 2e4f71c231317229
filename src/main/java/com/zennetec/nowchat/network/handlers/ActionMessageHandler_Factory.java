/*
 * Builds ActionMessageHandler objects for Dagger from five providers captured at construction.
 * Each get call resolves the conversation-item DAO, session-context DAO, Moshi and chat-state
 * providers at that moment. It passes those values to newInstance, together with the time provider
 * left unresolved, and newInstance only calls the constructor. The create method is the static way
 * the injection graph obtains a factory, and newInstance lets code build a handler from plain
 * values without any providers.
 */
package com.zennetec.nowchat.network.handlers;

import com.zennetec.nowchat.chatStates.ChatSessionStateProvider;
import com.zennetec.nowchat.repo.ConversationItemDao;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActionMessageHandler_Factory implements Factory<ActionMessageHandler> {
  private final Provider<ConversationItemDao> conversationItemDaoProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ChatSessionStateProvider> chatSessionStateProvider;

  /**
   * Kept as a provider rather than a value, and handed to the handler as it is, so the handler can
   * read the time whenever it needs it instead of receiving one fixed number at build time.
   */
  private final Provider<Long> currentTimeMillisProvider;

  public ActionMessageHandler_Factory(Provider<ConversationItemDao> conversationItemDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<Moshi> moshiProvider,
      Provider<ChatSessionStateProvider> chatSessionStateProvider,
      Provider<Long> currentTimeMillisProvider) {
    this.conversationItemDaoProvider = conversationItemDaoProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.moshiProvider = moshiProvider;
    this.chatSessionStateProvider = chatSessionStateProvider;
    this.currentTimeMillisProvider = currentTimeMillisProvider;
  }

  @Override
  public ActionMessageHandler get() {
    // Java evaluates arguments left to right, so the four providers are queried in that order on
    // every call, and every call constructs a separate handler.
    return newInstance(conversationItemDaoProvider.get(), sessionContextDaoProvider.get(), moshiProvider.get(), chatSessionStateProvider.get(), currentTimeMillisProvider);
  }

  public static ActionMessageHandler_Factory create(
      Provider<ConversationItemDao> conversationItemDaoProvider,
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<Moshi> moshiProvider,
      Provider<ChatSessionStateProvider> chatSessionStateProvider,
      Provider<Long> currentTimeMillisProvider) {
    return new ActionMessageHandler_Factory(conversationItemDaoProvider, sessionContextDaoProvider, moshiProvider, chatSessionStateProvider, currentTimeMillisProvider);
  }

  /**
   * The time source is typed as a javax.inject.Provider; the dagger.internal.Provider field fits
   * here because that Dagger interface extends it.
   */
  public static ActionMessageHandler newInstance(ConversationItemDao conversationItemDao,
      SessionContextDao sessionContextDao, Moshi moshi,
      ChatSessionStateProvider chatSessionStateProvider, javax.inject.Provider<Long> currentTimeMillis) {
    return new ActionMessageHandler(conversationItemDao, sessionContextDao, moshi, chatSessionStateProvider, currentTimeMillis);
  }
}
