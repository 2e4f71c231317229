/*
 * Produces an InitializeFentelinViewModelUseCase by resolving both providers in get() and handing
 * the values to IndoorMapModule.INSTANCE.provideFentelinEventHandler. The public static
 * provideDeviceInfo lets a caller that already holds both values skip the provider layer.
 */
package app.di.factories2;

import app.bravivan.analytics.FentelinAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import mapprovider.MapControllerProvider;
import app.fentelin.simulation.InitializeFentelinViewModelUseCase;

/**
 * Combines the map controller provider and analytics into the fentelin initialization use case.
 */
public final class DeviceInfoFactory implements Factory<InitializeFentelinViewModelUseCase> {
  /**
   * This is a provider of a MapControllerProvider, and get() passes on the MapControllerProvider
   * it yields, not this wrapper.
   */
  private final Provider<MapControllerProvider> mapControllerProviderProvider;

  /**
   * Analytics source, read only inside get(), never at construction.
   */
  private final Provider<FentelinAnalytics> fentelinAnalyticsProvider;

  public DeviceInfoFactory(Provider<MapControllerProvider> mapControllerProviderProvider,
      Provider<FentelinAnalytics> fentelinAnalyticsProvider) {
    this.mapControllerProviderProvider = mapControllerProviderProvider;
    this.fentelinAnalyticsProvider = fentelinAnalyticsProvider;
  }

  public static DeviceInfoFactory create(Provider<MapControllerProvider> mapControllerProviderProvider,
      Provider<FentelinAnalytics> fentelinAnalyticsProvider) {
    return new DeviceInfoFactory(mapControllerProviderProvider, fentelinAnalyticsProvider);
  }

  /**
   * Argument order must match provideFentelinEventHandler: controller first, analytics second.
   */
  public static InitializeFentelinViewModelUseCase provideDeviceInfo(
      MapControllerProvider mapControllerProvider, FentelinAnalytics fentelinAnalytics) {
    // A null use case from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideFentelinEventHandler(mapControllerProvider, fentelinAnalytics));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public InitializeFentelinViewModelUseCase get() {
    // The controller provider is read before analytics, and both are read anew on each call, so
    // nothing is cached between calls.
    return provideDeviceInfo(mapControllerProviderProvider.get(), fentelinAnalyticsProvider.get());
  }
}
