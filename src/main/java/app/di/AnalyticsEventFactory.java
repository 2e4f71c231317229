package app.di;

import com.zennetec.sdk.SdkSessionManager;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsEventFactory implements Factory<AppseePropertiesRepository> {
  private final AppModule module;

  private final Provider<SdkSessionManager> sdkProvider;

  public AnalyticsEventFactory(AppModule module, Provider<SdkSessionManager> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AppseePropertiesRepository get() {
    return provideAnalyticsEvent(module, sdkProvider.get());
  }

  public static AnalyticsEventFactory create(AppModule module,
      Provider<SdkSessionManager> sdkProvider) {
    return new AnalyticsEventFactory(module, sdkProvider);
  }

  public static AppseePropertiesRepository provideAnalyticsEvent(AppModule instance,
      SdkSessionManager sdk) {
    return instance.getAnalyticsUser(sdk);
  }
}
