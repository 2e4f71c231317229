/*
 * Supplies CriticalNotificationPreferences by handing a RestClient, taken from its provider, to an
 * AppModule method each time get() runs.
 */
package app.di;

import app.prefs.CriticalNotificationPreferences;
import com.zennetec.sdk.RestClient;

public final class CriticalNotificationPreferencesFactory implements dagger.internal.Factory<CriticalNotificationPreferences> {
  private final AppModule module;

  /**
   * Resolved lazily: the RestClient is requested only when get() runs, not when the factory is
   * built.
   */
  private final dagger.internal.Provider<RestClient> sdkAppProvider;

  public CriticalNotificationPreferencesFactory(AppModule module, dagger.internal.Provider<RestClient> sdkAppProvider) {
    this.module = module;
    this.sdkAppProvider = sdkAppProvider;
  }

  @Override
  public CriticalNotificationPreferences get() {
    // Nothing is cached here, so each call asks the module again, and AppModule alone decides
    // whether the same object comes back.
    return provideCriticalNotificationPreferences(module, sdkAppProvider.get());
  }

  public static CriticalNotificationPreferencesFactory create(AppModule module,
      dagger.internal.Provider<RestClient> sdkAppProvider) {
    return new CriticalNotificationPreferencesFactory(module, sdkAppProvider);
  }

  public static CriticalNotificationPreferences provideCriticalNotificationPreferences(AppModule instance,
      RestClient sdkApp) {
    // The result is returned directly, without the checkNotNullFromProvides step most other providers here apply.
    return instance.getCriticalNotificationPreferences(sdkApp);
  }
}
