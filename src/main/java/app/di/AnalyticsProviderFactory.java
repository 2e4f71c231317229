/*
 * Supplies an AppseeAnalyticsTracker from the module's getAnalyticsTracker. get first pulls a
 * RestClient from the injected provider, then passes it to the static provideAnalytics.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsProviderFactory implements Factory<AppseeAnalyticsTracker> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public AnalyticsProviderFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AppseeAnalyticsTracker get() {
    return provideAnalytics(module, sdkProvider.get());
  }

  public static AnalyticsProviderFactory create(AppModule module,
      Provider<RestClient> sdkProvider) {
    return new AnalyticsProviderFactory(module, sdkProvider);
  }

  // Can be called without a factory instance. No null check is applied, so whatever
  // getAnalyticsTracker returns is handed back as is.
  public static AppseeAnalyticsTracker provideAnalytics(AppModule instance, RestClient sdk) {
    return instance.getAnalyticsTracker(sdk);
  }
}
