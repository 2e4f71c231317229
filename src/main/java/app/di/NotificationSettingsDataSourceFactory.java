package app.di;

import app.push2.NotificationSettingsDataSource;
import com.zennetec.sdk.SdkSessionManager;

/**
 * Provides NotificationSettingsDataSource from the session manager through the module instance.
 */
public final class NotificationSettingsDataSourceFactory implements dagger.internal.Factory<NotificationSettingsDataSource> {
  private final AppModule module;

  private final dagger.internal.Provider<SdkSessionManager> sdkAppProvider;

  public NotificationSettingsDataSourceFactory(AppModule module, dagger.internal.Provider<SdkSessionManager> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public NotificationSettingsDataSource get() {
    return provideNotificationSettingsDataSource(module, sdkAppProvider.get());
  }

  public static NotificationSettingsDataSourceFactory create(AppModule module, dagger.internal.Provider<SdkSessionManager> sdkAppProvider) {
    return new NotificationSettingsDataSourceFactory(module, sdkAppProvider);
  }

  public static NotificationSettingsDataSource provideNotificationSettingsDataSource(AppModule instance,
      SdkSessionManager sdkApp) {
    // The data source is returned directly, without the lw.j.f step that many sibling providers
    // apply.
    return instance.getNotificationSettingsDataSource(sdkApp);
  }
}
