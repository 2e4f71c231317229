package app.di4;

import com.zennetec.sdk.RestCallRecordListener;
import com.zennetec.sdk.SdkSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies the REST call record listener from AppModule for the given session manager.
 */
public final class AppSettingsFactory implements Factory<RestCallRecordListener> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sessionProvider;

  public AppSettingsFactory(AppModule module, Provider<SdkSessionManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RestCallRecordListener get() {
    return provideAppSettings(module, sessionProvider.get());
  }

  public static AppSettingsFactory create(AppModule module,
      Provider<SdkSessionManager> sessionProvider) {
    return new AppSettingsFactory(module, sessionProvider);
  }

  public static RestCallRecordListener provideAppSettings(AppModule instance,
      SdkSessionManager session) {
    // Unlike the other factories, the result is not passed through Preconditions.f.
    return instance.provideSdkAppSettings(session);
  }
}
