/*
 * Supplies a NotificationSettingsDataSource that the AppModule creates from a RestClient fetched
 * from its provider on each get() call.
 */
package app.di;

import app.push2.NotificationSettingsDataSource;
import com.zennetec.sdk.RestClient;

public final class NotificationSettingsDataSourceFactory implements dagger.internal.Factory<NotificationSettingsDataSource> {
  private final AppModule module;

  /**
   * Holding the provider defers the RestClient lookup until a data source is requested.
   */
  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public NotificationSettingsDataSourceFactory(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public NotificationSettingsDataSource get() {
    // Each call asks the module again; this factory keeps no instance, so reuse depends on
    // AppModule.
    return provideNotificationSettingsDataSource(module, sdkAppProvider.get());
  }

  public static NotificationSettingsDataSourceFactory create(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new NotificationSettingsDataSourceFactory(module, sdkAppProvider);
  }

  /**
   * Any value the module returns, including null, is passed straight back to the caller.
   */
  public static NotificationSettingsDataSource provideNotificationSettingsDataSource(AppModule instance,
      RestClient sdkApp) {
    // The data source is returned directly, without the checkNotNullFromProvides step that many sibling providers
    // apply.
    return instance.getNotificationSettingsDataSource(sdkApp);
  }
}
