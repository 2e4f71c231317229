package app.di;

import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsProviderFactory implements Factory<AppseeAnalyticsTracker> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public AnalyticsProviderFactory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AppseeAnalyticsTracker get() {
    return provideAnalytics(module, sdkProvider.get());
  }

  public static AnalyticsProviderFactory create(AppModule module,
      Provider<SdkSessionManager> sdkProvider) {
    return new AnalyticsProviderFactory(module, sdkProvider);
  }

  // Static so a component can call the provider method directly, without going through a factory
  // instance.
  public static AppseeAnalyticsTracker provideAnalytics(AppModule instance, SdkSessionManager sdk) {
    return instance.getAnalyticsTracker(sdk);
  }
}
