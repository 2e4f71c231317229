/*
 * Dagger factory for DebugTraceRepository. It forwards both of its providers, the RestClient and a
 * Boolean flag, without resolving either. get() still builds a new repository per call, but the
 * factory itself never obtains a client or a flag value.
 */
package talronor;

import com.zennetec.sdk.RestClient;

public final class SessionConfigFactory implements dagger.internal.Factory<DebugTraceRepository> {
  private final dagger.internal.Provider<RestClient> sessionProvider;

  private final dagger.internal.Provider<Boolean> enabledProvider;

  public SessionConfigFactory(dagger.internal.Provider<RestClient> sessionProvider,
      dagger.internal.Provider<Boolean> enabledProvider) {
    this.sessionProvider = sessionProvider;
    this.enabledProvider = enabledProvider;
  }

  public static SessionConfigFactory create(dagger.internal.Provider<RestClient> sessionProvider,
      dagger.internal.Provider<Boolean> enabledProvider) {
    return new SessionConfigFactory(sessionProvider, enabledProvider);
  }

  public static DebugTraceRepository newInstance(javax.inject.Provider<RestClient> sessionProvider,
      javax.inject.Provider<Boolean> enabledProvider) {
    return new DebugTraceRepository(sessionProvider, enabledProvider);
  }

  @Override
  public DebugTraceRepository get() {
    // Neither provider is called here, so building a repository cannot fail while resolving them.
    return newInstance(sessionProvider, enabledProvider);
  }
}
