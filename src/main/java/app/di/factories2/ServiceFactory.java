/*
 * Produces an AlriRexManagerProvider by handing a Context, an AlriRexStorageImpl and MapDefaults
 * to ServiceProviders.INSTANCE.provideAlriRexManagerProvider.
 */
package app.di.factories2;

import android.content.Context;
import indoormap.location.AlriRexManagerProvider;
import indoormap.location.AlriRexStorageImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.mapconfig.MapDefaults;

public final class ServiceFactory implements Factory<AlriRexManagerProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Named configProvider, this yields the AlriRexStorageImpl, which is passed second.
   */
  private final Provider<AlriRexStorageImpl> configProvider;

  /**
   * Named resourcesProvider, this yields MapDefaults, the type ResourceLoaderFactory builds from
   * Resources, which is passed third.
   */
  private final Provider<MapDefaults> resourcesProvider;

  public ServiceFactory(Provider<Context> contextProvider,
      Provider<AlriRexStorageImpl> configProvider,
      Provider<MapDefaults> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ServiceFactory create(Provider<Context> contextProvider,
      Provider<AlriRexStorageImpl> configProvider,
      Provider<MapDefaults> resourcesProvider) {
    return new ServiceFactory(contextProvider, configProvider, resourcesProvider);
  }

  public static AlriRexManagerProvider provideService(Context context,
      AlriRexStorageImpl config, MapDefaults resources) {
    // The module receives the context, the storage and the defaults in that order, and a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceProviders.INSTANCE.provideAlriRexManagerProvider(context, config, resources));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public AlriRexManagerProvider get() {
    // The three providers are read left to right on every call.
    return provideService(contextProvider.get(), configProvider.get(), resourcesProvider.get());
  }
}
