/*
 * Fills the dependency fields of an existing Handshake, or of any subtype passed in, from five
 * providers it holds. The constructor and create only store the providers, and nothing is resolved
 * until injectMembers runs. At that point the client, DAO and message identifier are fetched once,
 * while the two String providers are handed over as they are. The public static inject methods
 * each write one field and are reused by the StartLiveAgentHandshake factory and injector, so the
 * Handshake fields must stay reachable from this package.
 */
package com.zennetec.nowchat.network.handshake;

import com.zennetec.amb.AMBClient;
import com.zennetec.nowchat.network.MessageIdentifier;
import com.zennetec.nowchat.repo.SessionContextDao;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class Handshake_MembersInjector implements MembersInjector<Handshake> {
  private final Provider<AMBClient> ambClientProvider;

  /**
   * Kept as a provider and passed on unresolved, so the Handshake reads the channel id each time
   * it calls get() rather than getting a value fixed at injection.
   */
  private final Provider<String> channelIdProvider;

  private final Provider<String> sessionIdProvider;

  private final Provider<SessionContextDao> sessionContextDaoProvider;

  private final Provider<MessageIdentifier> messageIdentifierProvider;

  public Handshake_MembersInjector(Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider, Provider<String> sessionIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    this.ambClientProvider = ambClientProvider;
    this.channelIdProvider = channelIdProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.sessionContextDaoProvider = sessionContextDaoProvider;
    this.messageIdentifierProvider = messageIdentifierProvider;
  }

  public static MembersInjector<Handshake> create(Provider<AMBClient> ambClientProvider,
      Provider<String> channelIdProvider, Provider<String> sessionIdProvider,
      Provider<SessionContextDao> sessionContextDaoProvider,
      Provider<MessageIdentifier> messageIdentifierProvider) {
    return new Handshake_MembersInjector(ambClientProvider, channelIdProvider, sessionIdProvider,
        sessionContextDaoProvider, messageIdentifierProvider);
  }

  /**
   * Providers are invoked in the order written, so ambClientProvider runs first. A null provider
   * given to the constructor fails here with a NullPointerException. The two String providers are
   * the exception: they fail only when the Handshake later calls get() on them.
   */
  @Override
  public void injectMembers(Handshake instance) {
    injectAmbClient(instance, ambClientProvider.get());
    injectChannelIdProvider(instance, channelIdProvider);
    injectSessionIdProvider(instance, sessionIdProvider);
    injectSessionContextDao(instance, sessionContextDaoProvider.get());
    injectMessageIdentifier(instance, messageIdentifierProvider.get());
  }

  public static void injectAmbClient(Handshake instance, AMBClient ambClient) {
    instance.ambClient = ambClient;
  }

  public static void injectChannelIdProvider(Handshake instance,
      javax.inject.Provider<String> channelIdProvider) {
    instance.channelIdProvider = channelIdProvider;
  }

  public static void injectSessionIdProvider(Handshake instance,
      javax.inject.Provider<String> sessionIdProvider) {
    instance.sessionIdProvider = sessionIdProvider;
  }

  public static void injectSessionContextDao(Handshake instance,
      SessionContextDao sessionContextDao) {
    instance.sessionContextDao = sessionContextDao;
  }

  public static void injectMessageIdentifier(Handshake instance,
      MessageIdentifier messageIdentifier) {
    instance.messageIdentifier = messageIdentifier;
  }
}
