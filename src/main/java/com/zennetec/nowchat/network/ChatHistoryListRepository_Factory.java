/*
 * Builds a ChatHistoryListRepository for dependency injection. The PlatformService is resolved at
 * once, while the consumer account id stays behind its provider.
 */
package com.zennetec.nowchat.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatHistoryListRepository_Factory implements Factory<ChatHistoryListRepository> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<String> consumerAccountIdProvider;

  public ChatHistoryListRepository_Factory(Provider<PlatformService> platformServiceProvider, Provider<String> consumerAccountIdProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProvider = consumerAccountIdProvider;
  }

  @Override
  public ChatHistoryListRepository get() {
    // Passing the id's provider lets fetchConversationHistoryList call get() on every fetch. A
    // repository built before the account id changes therefore still sends the current id.
    return newInstance(platformServiceProvider.get(), consumerAccountIdProvider);
  }

  public static ChatHistoryListRepository_Factory create(Provider<PlatformService> platformServiceProvider, Provider<String> consumerAccountIdProvider) {
    return new ChatHistoryListRepository_Factory(platformServiceProvider, consumerAccountIdProvider);
  }

  public static ChatHistoryListRepository newInstance(PlatformService platformService, javax.inject.Provider<String> consumerAccountId) {
    return new ChatHistoryListRepository(platformService, consumerAccountId);
  }
}
