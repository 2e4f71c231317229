/*
 * Builds MessageSyncService instances from seven dependencies, handed over in three forms.
 * ChatService is wrapped by DoubleCheck.lazy so that the service obtains it on first use. The
 * Boolean flag is passed as a provider so that it can be read whenever it is needed. The remaining
 * five dependencies are resolved immediately inside get(), so constructing the service forces
 * those five to exist but not ChatService.
 */
package com.zennetec.nowchat.network;

import com.zennetec.nowchat.UnreadMessageCountPoller;
import com.zennetec.nowchat.repo.ChatRepo;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageSyncService_Factory implements Factory<MessageSyncService> {
  private final Provider<ChatService> chatServiceProvider;
  private final Provider<SessionContextDao> sessionContextDaoProvider;
  private final Provider<PlatformService> platformServiceProvider;
  private final Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider;
  private final Provider<ChatRepo> chatRepoProvider;
  private final Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider;
  /**
   * Kept as a provider and passed on unresolved, so the service can read the flag when it needs it
   * rather than receiving one fixed value at construction.
   */
  private final Provider<Boolean> nassEnabledProvider;

  public MessageSyncService_Factory(Provider<ChatService> chatServiceProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider,
      Provider<ChatRepo> chatRepoProvider,
      Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider,
      Provider<Boolean>  nassEnabledProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.platformServiceProvider = platformServiceProvider;
    this.messageDataToConversationItemTransformerProvider = messageDataToConversationItemTransformerProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.unreadMessageCountPollerProvider = unreadMessageCountPollerProvider;
    this.nassEnabledProvider = nassEnabledProvider;
  }

  @Override
  public MessageSyncService get() {
    // Once a service's Lazy has produced a ChatService, later calls on that Lazy return the same
    // object; the five eager dependencies are resolved once per get() call, in argument order.
    return newInstance(DoubleCheck.lazy(chatServiceProvider), sessionContextDaoProvider.get(), platformServiceProvider.get(), messageDataToConversationItemTransformerProvider.get(), chatRepoProvider.get(), unreadMessageCountPollerProvider.get(), nassEnabledProvider);
  }

  public static MessageSyncService_Factory create(Provider<ChatService> chatServiceProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<PlatformService> platformServiceProvider,
      Provider<MessageDataToConversationItemTransformer> messageDataToConversationItemTransformerProvider,
      Provider<ChatRepo> chatRepoProvider,
      Provider<UnreadMessageCountPoller> unreadMessageCountPollerProvider,
                                                          Provider<Boolean> nassEnabledProvider) {
    return new MessageSyncService_Factory(chatServiceProvider, sessionContextDaoProvider, platformServiceProvider, messageDataToConversationItemTransformerProvider, chatRepoProvider, unreadMessageCountPollerProvider, nassEnabledProvider);
  }

  /**
   * Takes ChatService as a Lazy and the flag as a javax.inject.Provider, so callers using this
   * method directly must supply those wrappers rather than resolved values.
   */
  public static MessageSyncService newInstance(Lazy<ChatService> chatService,
      SessionContextDao sessionContextDao, PlatformService platformService,
      MessageDataToConversationItemTransformer messageDataToConversationItemTransformer,
      ChatRepo chatRepo, UnreadMessageCountPoller unreadMessageCountPoller,
                                               javax.inject.Provider<Boolean> nassEnabled) {
    return new MessageSyncService(chatService, sessionContextDao, platformService, messageDataToConversationItemTransformer, chatRepo, unreadMessageCountPoller, nassEnabled);
  }
}
