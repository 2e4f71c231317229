/*
 * Assembles MessageDataToConversationItemTransformer instances from seven collaborators: Android
 * Resources, a MessageIdentifier, a Moshi JSON instance, DateFormatUtils, a SessionContextDao, a
 * ChatAgentStateRepository and a ChatSessionStateProvider. The constructor only keeps the
 * providers, while get() resolves all seven eagerly and forwards them in a fixed order to
 * newInstance. create and newInstance are static entry points: the first wires up the factory, and
 * the second builds a transformer directly from values the caller already has.
 */
package com.zennetec.nowchat.network;

import android.content.res.Resources;

import com.zennetec.nowchat.chatStates.ChatAgentStateRepository;
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider;
import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.repo.SessionContextDao;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageDataToConversationItemTransformer_Factory implements Factory<MessageDataToConversationItemTransformer> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<MessageIdentifier> messageIdentifierProvider;
  private final Provider<Moshi> moshiProvider;
  private final Provider<DateFormatUtils> dateUtilsProvider;
  private final Provider<SessionContextDao> sessionContextDaoProvider;
  private final Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider;
  /**
   * Holds a provider of ChatSessionStateProvider, so get() calls it once to obtain the
   * state-provider object itself, which the transformer then receives as its last argument.
   */
  private final Provider<ChatSessionStateProvider> chatSessionStateProvider;

  public MessageDataToConversationItemTransformer_Factory(
      Provider<Resources> resourcesProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<Moshi> moshiProvider,
      Provider<DateFormatUtils> dateUtilsProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider,
      Provider<ChatSessionStateProvider> chatSessionStateProvider) {
    this.resourcesProvider = resourcesProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
    this.moshiProvider = moshiProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.chatAgentStateRepositoryProvider = chatAgentStateRepositoryProvider;
    this.chatSessionStateProvider = chatSessionStateProvider;
  }

  @Override
  public MessageDataToConversationItemTransformer get() {
    // Nothing is cached here: each call resolves every provider again and builds a fresh
    // transformer, so any sharing of, for example, the Moshi instance comes only from what that
    // provider returns.
    return newInstance(
        resourcesProvider.get(),
        messageIdentifierProvider.get(),
        moshiProvider.get(),
        dateUtilsProvider.get(),
        sessionContextDaoProvider.get(),
        chatAgentStateRepositoryProvider.get(),
        chatSessionStateProvider.get());
  }

  public static MessageDataToConversationItemTransformer_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<MessageIdentifier> messageIdentifierProvider,
      Provider<Moshi> moshiProvider,
      Provider<DateFormatUtils> dateUtilsProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<ChatAgentStateRepository> chatAgentStateRepositoryProvider,
      Provider<ChatSessionStateProvider> chatSessionStateProvider) {
    return new MessageDataToConversationItemTransformer_Factory(
        resourcesProvider,
        messageIdentifierProvider,
        moshiProvider,
        dateUtilsProvider,
        sessionContextDaoProvider,
        chatAgentStateRepositoryProvider,
        chatSessionStateProvider);
  }

  public static MessageDataToConversationItemTransformer newInstance(
      Resources resources,
      MessageIdentifier messageIdentifier,
      Moshi moshi,
      DateFormatUtils dateUtils,
      SessionContextDao sessionContextDao,
      ChatAgentStateRepository chatAgentStateRepository,
      ChatSessionStateProvider chatSessionStateProvider) {
    // Each parameter has a distinct type, so a reordering of the transformer's constructor
    // parameters shows up as a compile error here rather than as silently swapped dependencies.
    return new MessageDataToConversationItemTransformer(
        resources,
        messageIdentifier,
        moshi,
        dateUtils,
        sessionContextDao,
        chatAgentStateRepository,
            chatSessionStateProvider);
  }
}
