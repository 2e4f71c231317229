/*
 * Builds a ChatMessagePublisher for dependency injection from seven inputs, each passed in one of
 * three forms. PlatformService, Moshi, ChatRepo and ChatService are resolved when get() runs. The
 * channel id and session id go in as providers, and NowChat goes in as a dagger.Lazy. create()
 * only stores the providers, so nothing is resolved until get().
 */
package com.zennetec.nowchat.network;

import com.squareup.moshi.Moshi;
import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.repo.ChatRepo;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatMessagePublisher_Factory implements Factory<ChatMessagePublisher> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ChatRepo> chatRepoProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProviderProvider;

  private final Provider<NowChat> nowChatProvider;

  private final Provider<ChatService> chatServiceProvider;

  public ChatMessagePublisher_Factory(Provider<PlatformService> platformServiceProvider, Provider<Moshi> moshiProvider, Provider<ChatRepo> chatRepoProvider, Provider<String> channelIdProvider, Provider<String> sessionIdProviderProvider, Provider<NowChat> nowChatProvider, Provider<ChatService> chatServiceProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.moshiProvider = moshiProvider;
    this.chatRepoProvider = chatRepoProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProviderProvider = sessionIdProviderProvider;
    this.nowChatProvider = nowChatProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public ChatMessagePublisher get() {
    // The publisher reads the ids behind their providers whenever it calls get(), so it can follow
    // a changing channel or session. DoubleCheck.lazy resolves NowChat on the first Lazy.get() and
    // returns that same instance afterwards, so no NowChat is obtained while the publisher is
    // built.
    return newInstance(platformServiceProvider.get(), moshiProvider.get(), chatRepoProvider.get(), channelIdProvider, sessionIdProviderProvider, DoubleCheck.lazy(nowChatProvider), chatServiceProvider.get());
  }

  public static ChatMessagePublisher_Factory create(Provider<PlatformService> platformServiceProvider, Provider<Moshi> moshiProvider, Provider<ChatRepo> chatRepoProvider, Provider<String> channelIdProvider, Provider<String> sessionIdProviderProvider, Provider<NowChat> nowChatProvider, Provider<ChatService> chatServiceProvider) {
    return new ChatMessagePublisher_Factory(platformServiceProvider, moshiProvider, chatRepoProvider, channelIdProvider, sessionIdProviderProvider, nowChatProvider, chatServiceProvider);
  }

  /**
   * Arguments are positional and the two String providers share a type, so swapping channelId and
   * sessionIdProvider here would still compile but hand each id to the other parameter.
   */
  public static ChatMessagePublisher newInstance(PlatformService platformService, Moshi moshi, ChatRepo chatRepo, javax.inject.Provider<String> channelId, javax.inject.Provider<String> sessionIdProvider, dagger.Lazy<NowChat> nowChat, ChatService chatService) {
    return new ChatMessagePublisher(platformService, moshi, chatRepo, channelId, sessionIdProvider, nowChat, chatService);
  }
}
