package talronor;

import com.zennetec.sdk.RestClient;

/**
 * Both dependencies are passed through as providers, so DebugTraceRepository resolves the client
 * and the flag itself, possibly each time it reads them.
 */
public final class SessionConfigFactory implements lw.Factory<DebugTraceRepository> {
  private final lw.Provider<RestClient> sessionProvider;

  private final lw.Provider<Boolean> enabledProvider;

  public SessionConfigFactory(lw.Provider<RestClient> sessionProvider,
      lw.Provider<Boolean> enabledProvider) {
    this.sessionProvider = sessionProvider;
    this.enabledProvider = enabledProvider;
  }

  public static SessionConfigFactory create(lw.Provider<RestClient> sessionProvider,
      lw.Provider<Boolean> enabledProvider) {
    return new SessionConfigFactory(sessionProvider, enabledProvider);
  }

  public static DebugTraceRepository newInstance(oy.Provider<RestClient> sessionProvider,
      oy.Provider<Boolean> enabledProvider) {
    return new DebugTraceRepository(sessionProvider, enabledProvider);
  }

  @Override
  public DebugTraceRepository get() {
    // The providers are handed over unresolved; nothing is fetched when the repository is built.
    return newInstance(sessionProvider, enabledProvider);
  }
}
