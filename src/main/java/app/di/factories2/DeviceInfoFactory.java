package app.di.factories2;

import app.bravivan.analytics.FentelinAnalytics;
import lw.e_2;
import lw.j;
import lw.k;
import mapcontrol.MapControllerProvider;
import app.fentelin.simulation.InitializeFentelinViewModelUseCase;

/**
 * Combines the map controller provider and analytics into the fentelin initialization use case.
 */
public final class DeviceInfoFactory implements e_2<InitializeFentelinViewModelUseCase> {
  private final k<MapControllerProvider> authProvider;

  private final k<FentelinAnalytics> settingsProvider;

  public DeviceInfoFactory(k<MapControllerProvider> authProvider,
      k<FentelinAnalytics> settingsProvider) {
    this.authProvider = authProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DeviceInfoFactory create(k<MapControllerProvider> authProvider,
      k<FentelinAnalytics> settingsProvider) {
    return new DeviceInfoFactory(authProvider, settingsProvider);
  }

  /**
   * Argument order must match provideFentelinEventHandler: controller first, analytics second.
   */
  public static InitializeFentelinViewModelUseCase provideDeviceInfo(
      MapControllerProvider auth, FentelinAnalytics settings) {
    return j.f(IndoorMapModule.INSTANCE.provideFentelinEventHandler(auth, settings));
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
