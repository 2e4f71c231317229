/*
 * Builds InterruptAndReset objects: each get() call makes a fresh instance with the no-argument
 * constructor, then sets its four dependency fields through the static methods of
 * InterruptAndReset_MembersInjector. The DAO and client are fetched from their providers at that
 * moment. The session and channel id providers are stored on the instance for later lookup.
 */
package com.zennetec.nowchat.network.handshake;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterruptAndReset_Factory implements Factory<InterruptAndReset> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  public InterruptAndReset_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> sessionIdProvider, Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
  }

  /**
   * No instance is cached, so two get() calls return two objects. They share a DAO or client only
   * if those providers return the same one.
   */
  @Override
  public InterruptAndReset get() {
    InterruptAndReset instance = newInstance();
    InterruptAndReset_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    InterruptAndReset_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    InterruptAndReset_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    InterruptAndReset_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    return instance;
  }

  public static InterruptAndReset_Factory create(
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<String> sessionIdProvider,
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider) {
    return new InterruptAndReset_Factory(sessionContextDaoProvider, sessionIdProvider, ambClientProvider, channelIdProvider);
  }

  /**
   * Returns a bare instance whose injected fields keep their default values until the inject
   * methods run.
   */
  public static InterruptAndReset newInstance() {
    return new InterruptAndReset();
  }
}
