/*
 * Supplies a SyncProtocolVersion that SdkProvidersModule.buildFeatureFlags derives from a
 * ChatSession and a RestClient, both read from providers on each get(). The factory stores only
 * the module and the two providers, so it never reuses a value it has built.
 */
package app.di4;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ChatSession;

import app.network2.SyncProtocolVersion;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ManagerFactory implements Factory<SyncProtocolVersion> {
  private final SdkProvidersModule module;

  /**
   * Read before restClientProvider on each get(), matching the parameter order of
   * buildFeatureFlags.
   */
  private final Provider<ChatSession> sessionProvider;

  private final Provider<RestClient> restClientProvider;

  public ManagerFactory(SdkProvidersModule module, Provider<ChatSession> sessionProvider,
      Provider<RestClient> restClientProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.restClientProvider = restClientProvider;
  }

  public static ManagerFactory create(SdkProvidersModule module,
      Provider<ChatSession> sessionProvider, Provider<RestClient> restClientProvider) {
    return new ManagerFactory(module, sessionProvider, restClientProvider);
  }

  /**
   * Needs both the session and the session manager; the result passes through checkNotNullFromProvides.
   */
  public static SyncProtocolVersion provideManager(SdkProvidersModule instance,
      ChatSession session, RestClient restClient) {
    // A null result from buildFeatureFlags fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildFeatureFlags(session, restClient));
  }

  @Override
  public SyncProtocolVersion get() {
    return provideManager(module, sessionProvider.get(), restClientProvider.get());
  }
}
