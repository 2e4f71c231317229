/*
 * Produces TopicCancel objects: each get() call constructs a new one with no arguments, then sets
 * four fields through the static setters of TopicCancel_MembersInjector. The DAO and client come
 * from their providers at that time. The session and channel id providers are stored as they are,
 * so the object can read the ids later.
 */
package com.zennetec.nowchat.network.handshake;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopicCancel_Factory implements Factory<TopicCancel> {
  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  public TopicCancel_Factory(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> sessionIdProvider, Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider) {
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
  }

  /**
   * Nothing is cached between calls. A null DAO or client provider passed to the constructor fails
   * here with a NullPointerException. A null id provider fails only later, when the object calls
   * get() on it.
   */
  @Override
  public TopicCancel get() {
    TopicCancel instance = newInstance();
    TopicCancel_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    TopicCancel_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    TopicCancel_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    TopicCancel_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    return instance;
  }

  public static TopicCancel_Factory create(Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<String> sessionIdProvider, Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider) {
    return new TopicCancel_Factory(sessionContextDaoProvider, sessionIdProvider, ambClientProvider, channelIdProvider);
  }

  public static TopicCancel newInstance() {
    return new TopicCancel();
  }
}
