/*
 * Supplies an AppseePropertiesRepository by handing the current RestClient to the module's
 * getAnalyticsUser. get resolves the client from its provider on every call and delegates to the
 * static provideAnalyticsEvent.
 */
package app.di;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsEventFactory implements Factory<AppseePropertiesRepository> {
  private final AppModule module;

  private final Provider<RestClient> sdkProvider;

  public AnalyticsEventFactory(AppModule module, Provider<RestClient> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AppseePropertiesRepository get() {
    // The client is looked up again on each call, so no repository is cached here, and the
    // module's result is returned unchecked, null included.
    return provideAnalyticsEvent(module, sdkProvider.get());
  }

  public static AnalyticsEventFactory create(AppModule module,
      Provider<RestClient> sdkProvider) {
    return new AnalyticsEventFactory(module, sdkProvider);
  }

  public static AppseePropertiesRepository provideAnalyticsEvent(AppModule instance,
      RestClient sdk) {
    return instance.getAnalyticsUser(sdk);
  }
}
