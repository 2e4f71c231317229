/*
 * Injects four dependencies into an InterruptAndReset that already exists. injectMembers resolves
 * the SessionContextDao and AMBClient providers once and stores the results. It hands the session
 * id and channel id providers over unresolved, so the object can fetch current ids later. The
 * static setters each assign one field directly, and InterruptAndReset_Factory calls the same
 * setters after constructing an instance, so both paths fill the same fields the same way.
 */
package com.zennetec.nowchat.network.handshake;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class InterruptAndReset_MembersInjector implements MembersInjector<InterruptAndReset> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  public InterruptAndReset_MembersInjector(
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<String> sessionIdProvider,
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
  }

  public static MembersInjector<InterruptAndReset> create(
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<String> sessionIdProvider,
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider) {
    return new InterruptAndReset_MembersInjector(sessionContextDaoProvider, sessionIdProvider, ambClientProvider, channelIdProvider);
  }

  /**
   * Calling this again on the same instance replaces the DAO and client with whatever the
   * providers return now and reassigns the two id providers.
   */
  @Override
  public void injectMembers(InterruptAndReset instance) {
    injectSessionContextDao(instance, sessionContextDaoProvider.get());
    injectSessionIdProvider(instance, sessionIdProvider);
    injectAmbClient(instance, ambClientProvider.get());
    injectChannelIdProvider(instance, channelIdProvider);
  }

  public static void injectSessionContextDao(InterruptAndReset instance,
      SessionContextDao sessionContextDao) {
    instance.sessionContextDao = sessionContextDao;
  }

  /**
   * The parameter type is javax.inject.Provider, and the provider held in this class is accepted
   * for it, as the call in injectMembers shows.
   */
  public static void injectSessionIdProvider(InterruptAndReset instance,
      javax.inject.Provider<String> sessionIdProvider) {
    instance.sessionIdProvider = sessionIdProvider;
  }

  public static void injectAmbClient(InterruptAndReset instance, AMBClient ambClient) {
    instance.ambClient = ambClient;
  }

  public static void injectChannelIdProvider(InterruptAndReset instance,
      javax.inject.Provider<String> channelIdProvider) {
    instance.channelIdProvider = channelIdProvider;
  }
}
