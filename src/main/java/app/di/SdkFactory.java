package app.di;

import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.SessionComponent;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies the SessionComponent from AppModule.provideSession, using the session manager.
 */
public final class SdkFactory implements Factory<SessionComponent> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public SdkFactory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public SessionComponent get() {
    // The session manager is fetched on every get, so the component follows the current session.
    return proxySdk(module, sdkProvider.get());
  }

  public static SdkFactory create(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    return new SdkFactory(module, sdkProvider);
  }

  public static SessionComponent proxySdk(AppModule instance, SdkSessionManager sdkSessionManager) {
    // The component is not null-checked, so when no session is available the caller may receive
    // null.
    return instance.provideSession(sdkSessionManager);
  }
}
