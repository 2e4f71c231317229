/*
 * Supplies a MetricsCallback that AppModule.provideCacheConfig derives from a RestClient, which is
 * taken from its provider on every get().
 */
package app.di4;

import com.zennetec.sdk.RestClient;
import jsmetrics.MetricsCallback;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextFactory implements Factory<MetricsCallback> {
  private final AppModule module;

  /**
   * Read on each get(), so the factory holds no RestClient of its own between calls.
   */
  private final Provider<RestClient> restClientProvider;

  public ContextFactory(AppModule module, Provider<RestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  public static ContextFactory create(AppModule module,
      Provider<RestClient> restClientProvider) {
    return new ContextFactory(module, restClientProvider);
  }

  /**
   * The result of provideCacheConfig passes through checkNotNullFromProvides before it is returned.
   */
  public static MetricsCallback provideContext(AppModule instance, RestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheConfig(restClient));
  }

  @Override
  public MetricsCallback get() {
    // Delegates to the static method, so the null check in provideContext also covers this path.
    return provideContext(module, restClientProvider.get());
  }
}
