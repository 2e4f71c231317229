package app.di;

import app.push2.NotificationSettingsDataSource;
import com.zennetec.sdk.SdkSessionManager;

/**
 * Provides NotificationSettingsDataSource from the session manager through the module instance.
 */
public final class NotificationSettingsDataSourceFactory implements lw.e_2<NotificationSettingsDataSource> {
  private final AppModule module;

  private final lw.k<SdkSessionManager> sdkAppProvider;

  public NotificationSettingsDataSourceFactory(AppModule module, lw.k<SdkSessionManager> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public NotificationSettingsDataSource get() {
    return provideNotificationSettingsDataSource(module, sdkAppProvider.get());
  }

  public static NotificationSettingsDataSourceFactory create(AppModule module, lw.k<SdkSessionManager> sdkAppProvider) {
    return new NotificationSettingsDataSourceFactory(module, sdkAppProvider);
  }

  public static NotificationSettingsDataSource provideNotificationSettingsDataSource(AppModule instance,
      SdkSessionManager sdkApp) {
    // The data source is returned directly, without the lw.j.f step that many sibling providers
    // apply.
    return instance.getNotificationSettingsDataSource(sdkApp);
  }
}
