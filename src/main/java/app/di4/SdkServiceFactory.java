package app.di4;

import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.RestClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds AnalyticsTracker to the module's provideFeatureFlags result for the given session manager.
 */
public final class SdkServiceFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<RestClient> configProvider;

  public SdkServiceFactory(AppModule module, Provider<RestClient> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static SdkServiceFactory create(AppModule module,
      Provider<RestClient> configProvider) {
    return new SdkServiceFactory(module, configProvider);
  }

  /**
   * Unlike most factories here, this returns the module's result directly, without Factories.f.
   */
  public static AnalyticsTracker provideSdk(AppModule instance, RestClient config) {
    return instance.provideFeatureFlags(config);
  }

  @Override
  public AnalyticsTracker get() {
    return provideSdk(module, configProvider.get());
  }
}
