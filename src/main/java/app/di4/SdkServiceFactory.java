/*
 * Supplies an AnalyticsTracker that AppModule.provideFeatureFlags builds from a RestClient, which
 * is read on each get().
 */
package app.di4;

import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SdkServiceFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  /**
   * The RestClient source, queried once per get().
   */
  private final Provider<RestClient> restClientProvider;

  public SdkServiceFactory(AppModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  public static SdkServiceFactory create(AppModule module,
      Provider<RestClient> restClientProvider) {
    return new SdkServiceFactory(module, restClientProvider);
  }

  /**
   * Unlike most factories here, this returns the module's result directly, without checkNotNullFromProvides.
   */
  public static AnalyticsTracker provideSdk(AppModule instance, RestClient restClient) {
    return instance.provideFeatureFlags(restClient);
  }

  @Override
  public AnalyticsTracker get() {
    // The module's result passes straight through, so get() returns null whenever the module does.
    return provideSdk(module, restClientProvider.get());
  }
}
