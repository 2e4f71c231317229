/*
 * Builds TopicRepoImpl for Dagger from a PlatformService, NowChat and two id strings. get()
 * resolves the service and NowChat at call time but forwards the consumer account id and device id
 * as providers, so the repo reads them on demand. create() and the constructor only store the four
 * providers.
 */
package com.zennetec.nowchat.repo;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.PlatformService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopicRepoImpl_Factory implements Factory<TopicRepoImpl> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<String> consumerAccountIdProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<NowChat> nowChatProvider;

  @Override
  public TopicRepoImpl get() {
    // Both id parameters are String providers placed next to each other. Their order must match
    // the TopicRepoImpl constructor, because swapping them would still compile.
    return newInstance(platformServiceProvider.get(), consumerAccountIdProvider, deviceIdProvider, nowChatProvider.get());
  }

  public TopicRepoImpl_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider, Provider<String> deviceIdProvider,
      Provider<NowChat> nowChatProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.consumerAccountIdProvider = consumerAccountIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.nowChatProvider = nowChatProvider;
  }

  public static TopicRepoImpl_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<String> consumerAccountIdProvider, Provider<String> deviceIdProvider,
      Provider<NowChat> nowChatProvider) {
    return new TopicRepoImpl_Factory(platformServiceProvider, consumerAccountIdProvider, deviceIdProvider, nowChatProvider);
  }

  public static TopicRepoImpl newInstance(PlatformService platformService,
      javax.inject.Provider<String> consumerAccountId, javax.inject.Provider<String> deviceId, NowChat nowChat) {
    return new TopicRepoImpl(platformService, consumerAccountId, deviceId, nowChat);
  }
}
