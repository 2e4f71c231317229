/*
 * Builds WebSearchPublisher instances for Dagger. get() resolves the PlatformService right away
 * but passes the channel id and session id providers on unresolved, so the publisher reads those
 * strings itself whenever it asks for them. The constructor and create() only store the three
 * providers, and newInstance() is the plain constructor call that get() ends in.
 */
package com.zennetec.nowchat.network.webSearch;

import com.zennetec.nowchat.network.PlatformService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebSearchPublisher_Factory implements Factory<WebSearchPublisher> {
  private final Provider<PlatformService> platformServiceProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  @Override
  public WebSearchPublisher get() {
    // Each call builds a new publisher; any caching or scoping depends on the providers handed in,
    // not on this factory.
    return newInstance(platformServiceProvider.get(), channelIdProvider, sessionIdProvider);
  }

  public WebSearchPublisher_Factory(Provider<PlatformService> platformServiceProvider,
      Provider<String> channelIdProvider, Provider<String> sessionIdProvider) {
    this.platformServiceProvider = platformServiceProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  public static WebSearchPublisher_Factory create(Provider<PlatformService> platformServiceProvider,
      Provider<String> channelIdProvider, Provider<String> sessionIdProvider) {
    return new WebSearchPublisher_Factory(platformServiceProvider, channelIdProvider, sessionIdProvider);
  }

  public static WebSearchPublisher newInstance(PlatformService platformService,
      javax.inject.Provider<String> channelId, javax.inject.Provider<String> sessionId) {
    return new WebSearchPublisher(platformService, channelId, sessionId);
  }
}
