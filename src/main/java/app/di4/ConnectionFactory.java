/*
 * Supplies a MapDownloadService by passing a MapDownloadServiceProvider to
 * SdkProvidersModule.provideCacheSource. That value is read from its provider on each get().
 */
package app.di4;

import app.network2.MapDownloadService;
import app.network2.MapDownloadServiceProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectionFactory implements Factory<MapDownloadService> {
  private final SdkProvidersModule module;

  /**
   * Consulted once per get(); the factory keeps no reference to the value it returns.
   */
  private final Provider<MapDownloadServiceProvider> mapDownloadServiceProviderProvider;

  public ConnectionFactory(SdkProvidersModule module,
      Provider<MapDownloadServiceProvider> mapDownloadServiceProviderProvider) {
    this.module = module;
    this.mapDownloadServiceProviderProvider = mapDownloadServiceProviderProvider;
  }

  public static ConnectionFactory create(SdkProvidersModule module,
      Provider<MapDownloadServiceProvider> mapDownloadServiceProviderProvider) {
    return new ConnectionFactory(module, mapDownloadServiceProviderProvider);
  }

  /**
   * The source comes from the provider at call time; the result passes through checkNotNullFromProvides.
   */
  public static MapDownloadService provideConnection(SdkProvidersModule instance,
      MapDownloadServiceProvider mapDownloadServiceProvider) {
    // A null from provideCacheSource makes this throw NullPointerException rather than return
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideCacheSource(mapDownloadServiceProvider));
  }

  @Override
  public MapDownloadService get() {
    return provideConnection(module, mapDownloadServiceProviderProvider.get());
  }
}
