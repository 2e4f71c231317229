/*
 * Dagger factory for a RestCallRecordListener. get() takes a RestClient from sessionProvider and
 * passes it, with the stored AppModule, to the static provideAppSettings, which returns whatever
 * the module's provideSdkAppSettings builds from that client. The module instance is reused on
 * every get(), while the client is fetched anew each time.
 */
package app.di4;

import com.zennetec.sdk.RestCallRecordListener;
import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppSettingsFactory implements Factory<RestCallRecordListener> {
  private final AppModule module;

  private final Provider<RestClient> sessionProvider;

  public AppSettingsFactory(AppModule module, Provider<RestClient> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RestCallRecordListener get() {
    return provideAppSettings(module, sessionProvider.get());
  }

  public static AppSettingsFactory create(AppModule module,
      Provider<RestClient> sessionProvider) {
    return new AppSettingsFactory(module, sessionProvider);
  }

  public static RestCallRecordListener provideAppSettings(AppModule instance,
      RestClient session) {
    // Unlike the other factories, the result is not passed through checkNotNullFromProvides.
    return instance.provideSdkAppSettings(session);
  }
}
