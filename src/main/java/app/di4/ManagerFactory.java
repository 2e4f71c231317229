package app.di4;

import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.SessionComponent;

import app.network2.SyncProtocolVersion;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds SyncProtocolVersion to the module's buildFeatureFlags result.
 */
public final class ManagerFactory implements Factory<SyncProtocolVersion> {
  private final SdkProvidersModule module;

  private final Provider<SessionComponent> sessionProvider;

  private final Provider<SdkSessionManager> configProvider;

  public ManagerFactory(SdkProvidersModule module, Provider<SessionComponent> sessionProvider,
      Provider<SdkSessionManager> configProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  public static ManagerFactory create(SdkProvidersModule module,
      Provider<SessionComponent> sessionProvider, Provider<SdkSessionManager> configProvider) {
    return new ManagerFactory(module, sessionProvider, configProvider);
  }

  /**
   * Needs both the session and the session manager; the result passes through Factories.f.
   */
  public static SyncProtocolVersion provideManager(SdkProvidersModule instance,
      SessionComponent session, SdkSessionManager config) {
    return Preconditions.checkNotNullFromProvides(instance.buildFeatureFlags(session, config));
  }

  /**
   * Both providers are read on every call, so a changed session yields a new value.
   */
  @Override
  public SyncProtocolVersion get() {
    return provideManager(module, sessionProvider.get(), configProvider.get());
  }
}
