package app.di4;

import com.zennetec.sdk.RestClient;
import jsmetrics.MetricsCallback;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Binds MetricsCallback to the module's provideCacheConfig result for a session manager.
 */
public final class ContextFactory implements Factory<MetricsCallback> {
  private final AppModule module;

  private final Provider<RestClient> configProvider;

  public ContextFactory(AppModule module, Provider<RestClient> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static ContextFactory create(AppModule module,
      Provider<RestClient> configProvider) {
    return new ContextFactory(module, configProvider);
  }

  /**
   * The result of provideCacheConfig passes through Factories.f before it is returned.
   */
  public static MetricsCallback provideContext(AppModule instance, RestClient config) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheConfig(config));
  }

  @Override
  public MetricsCallback get() {
    return provideContext(module, configProvider.get());
  }
}
