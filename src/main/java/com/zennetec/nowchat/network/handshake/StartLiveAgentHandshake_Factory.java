/*
 * Creates StartLiveAgentHandshake objects in two stages. First the constructor receives Resources,
 * taken from its provider on each get() call. Then the other five dependencies are written into
 * fields declared on Handshake through the static setters of Handshake_MembersInjector, which
 * accept the instance because it is a Handshake. The client, DAO and message identifier are
 * resolved at once, while the channel and session id providers are stored unresolved.
 */
package com.zennetec.nowchat.network.handshake;

import android.content.res.Resources;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StartLiveAgentHandshake_Factory implements Factory<StartLiveAgentHandshake> {
  /**
   * This is the only dependency passed to the constructor. The other providers feed fields set
   * after construction, so code in the StartLiveAgentHandshake constructor cannot see them yet.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  public StartLiveAgentHandshake_Factory(Provider<Resources> resourcesProvider,
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider, Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    this.resourcesProvider = resourcesProvider;
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
  }

  /**
   * Each call builds a new object and fetches Resources before any other provider. If
   * resourcesProvider throws, none of the others is invoked.
   */
  @Override
  public StartLiveAgentHandshake get() {
    StartLiveAgentHandshake instance = newInstance(resourcesProvider.get());
    Handshake_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    Handshake_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    Handshake_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    Handshake_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifierProvider.get());
    return instance;
  }

  public static StartLiveAgentHandshake_Factory create(Provider<Resources> resourcesProvider,
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider, Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    return new StartLiveAgentHandshake_Factory(resourcesProvider, ambClientProvider, channelIdProvider, sessionIdProvider, sessionContextDaoProvider, messageIdentifierProvider);
  }

  public static StartLiveAgentHandshake newInstance(Resources resources) {
    return new StartLiveAgentHandshake(resources);
  }
}
