/*
 * Injects an existing StartLiveAgentHandshake by passing every field write to
 * Handshake_MembersInjector, since all five fields it sets are declared on Handshake. The class
 * stores providers only. injectMembers resolves the client, DAO and message identifier and passes
 * the channel and session id providers through unresolved. Resources is not handled here because
 * it reaches the object only through its constructor.
 */
package com.zennetec.nowchat.network.handshake;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class StartLiveAgentHandshake_MembersInjector implements MembersInjector<StartLiveAgentHandshake> {
  private final Provider<AMBClient> ambClientProvider;

  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  public StartLiveAgentHandshake_MembersInjector(Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider, Provider<String> sessionIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
  }

  public static MembersInjector<StartLiveAgentHandshake> create(
      Provider<AMBClient> ambClientProvider, Provider<String> channelIdProvider,
      Provider<String> sessionIdProvider, Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    return new StartLiveAgentHandshake_MembersInjector(ambClientProvider, channelIdProvider, sessionIdProvider, sessionContextDaoProvider, messageIdentifierProvider);
  }

  /**
   * Runs the same order and resolution as the factory's get(), so an object built by the factory
   * and one injected here end up with the same kinds of field values. Running it again overwrites
   * them.
   */
  @Override
  public void injectMembers(StartLiveAgentHandshake instance) {
    Handshake_MembersInjector.injectAmbClient(instance, ambClientProvider.get());
    Handshake_MembersInjector.injectChannelIdProvider(instance, channelIdProvider);
    Handshake_MembersInjector.injectSessionIdProvider(instance, sessionIdProvider);
    Handshake_MembersInjector.injectSessionContextDao(instance, sessionContextDaoProvider.get());
    Handshake_MembersInjector.injectMessageIdentifier(instance, messageIdentifierProvider.get());
  }
}
