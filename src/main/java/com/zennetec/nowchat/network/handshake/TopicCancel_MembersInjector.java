/*
 * Fills the four dependency fields of a TopicCancel after it exists. The constructor and create
 * only keep the providers. injectMembers asks the DAO and client providers for values and hands
 * the two String providers over unchanged, so the ids are looked up when the object needs them.
 * TopicCancel_Factory calls the same static setters after construction, so both ways of building a
 * TopicCancel write the same fields.
 */
package com.zennetec.nowchat.network.handshake;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class TopicCancel_MembersInjector implements MembersInjector<TopicCancel> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  public TopicCancel_MembersInjector(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> sessionIdProvider, Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
  }

  public static MembersInjector<TopicCancel> create(
      Provider<SessionContextDao> sessionContextDaoProvider, Provider<String> sessionIdProvider,
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider) {
    return new TopicCancel_MembersInjector(sessionContextDaoProvider, sessionIdProvider, ambClientProvider, channelIdProvider);
  }

  /**
   * Each call re-reads the DAO and client providers and overwrites the fields. Injecting twice may
   * therefore swap in different objects if those providers do not return the same one.
   */
  @Override
  public void injectMembers(TopicCancel instance) {
    injectSessionContextDao(instance, sessionContextDaoProvider.get());
    injectSessionIdProvider(instance, sessionIdProvider);
    injectAmbClient(instance, ambClientProvider.get());
    injectChannelIdProvider(instance, channelIdProvider);
  }

  public static void injectSessionContextDao(TopicCancel instance,
      SessionContextDao sessionContextDao) {
    instance.sessionContextDao = sessionContextDao;
  }

  /**
   * Stores the provider itself, so each later get() call made through this field yields the
   * session id at that time.
   */
  public static void injectSessionIdProvider(TopicCancel instance,
      javax.inject.Provider<String> sessionIdProvider) {
    instance.sessionIdProvider = sessionIdProvider;
  }

  public static void injectAmbClient(TopicCancel instance, AMBClient ambClient) {
    instance.ambClient = ambClient;
  }

  public static void injectChannelIdProvider(TopicCancel instance,
      javax.inject.Provider<String> channelIdProvider) {
    instance.channelIdProvider = channelIdProvider;
  }
}
