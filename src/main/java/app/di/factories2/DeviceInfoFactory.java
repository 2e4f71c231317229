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
  private final Provider<MapControllerProvider> authProvider;

  private final Provider<FentelinAnalytics> settingsProvider;

  public DeviceInfoFactory(Provider<MapControllerProvider> authProvider,
      Provider<FentelinAnalytics> settingsProvider) {
    this.authProvider = authProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DeviceInfoFactory create(Provider<MapControllerProvider> authProvider,
      Provider<FentelinAnalytics> settingsProvider) {
    return new DeviceInfoFactory(authProvider, settingsProvider);
  }

  /**
   * Argument order must match provideFentelinEventHandler: controller first, analytics second.
   */
  public static InitializeFentelinViewModelUseCase provideDeviceInfo(
      MapControllerProvider auth, FentelinAnalytics settings) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideFentelinEventHandler(auth, settings));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public InitializeFentelinViewModelUseCase get() {
    // Both dependencies are resolved on each call; nothing is cached in this factory.
    return provideDeviceInfo(authProvider.get(), settingsProvider.get());
  }
}
