package app.di.factories2;

import android.content.Context;
import indoormap.location.AlriRexManagerProvider;
import indoormap.location.AlriRexStorageImpl;
import lw.e_2;
import lw.j;
import lw.k;
import app.mapconfig.MapDefaults;

/**
 * Builds the location manager provider from a Context, its storage and the map defaults.
 */
public final class ServiceFactory implements e_2<AlriRexManagerProvider> {
  private final k<Context> contextProvider;

  private final k<AlriRexStorageImpl> configProvider;

  private final k<MapDefaults> resourcesProvider;

  public ServiceFactory(k<Context> contextProvider,
      k<AlriRexStorageImpl> configProvider,
      k<MapDefaults> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ServiceFactory create(k<Context> contextProvider,
      k<AlriRexStorageImpl> configProvider,
      k<MapDefaults> resourcesProvider) {
    return new ServiceFactory(contextProvider, configProvider, resourcesProvider);
  }

  /**
   * Context, storage, defaults: the order ServiceProviders expects.
   */
  public static AlriRexManagerProvider provideService(Context context,
      AlriRexStorageImpl config, MapDefaults resources) {
    return j.f(ServiceProviders.INSTANCE.provideAlriRexManagerProvider(context, config, resources));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public AlriRexManagerProvider get() {
    // All three inputs are resolved on every call.
    return provideService(contextProvider.get(), configProvider.get(), resourcesProvider.get());
  }
}
