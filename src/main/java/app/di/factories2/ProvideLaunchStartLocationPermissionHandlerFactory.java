package app.di.factories2;

import static lw.j.f;

import app.fentelin.simulation.HandleLaunchStartLocationSelectionUseCase;
import app.fentelin.simulation.FentelinLocationHandler;
import lw.e_2;
import lw.k;
import permissions.PermissionProvider;

/**
 * Builds the FentelinLocationHandler that combines the launch start-location selection use case
 * with a PermissionProvider.
 */
public final class ProvideLaunchStartLocationPermissionHandlerFactory implements e_2<FentelinLocationHandler> {
  private final k<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider;

  private final k<PermissionProvider> permissionProviderProvider;

  /**
   * Providers are stored unresolved; neither dependency is created until get() runs.
   */
  public ProvideLaunchStartLocationPermissionHandlerFactory(k<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider,
      k<PermissionProvider> permissionProviderProvider) {
    this.launchSelectionUseCaseProvider = launchSelectionUseCaseProvider;
    this.permissionProviderProvider = permissionProviderProvider;
  }

  public static ProvideLaunchStartLocationPermissionHandlerFactory create(k<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider,
      k<PermissionProvider> permissionProviderProvider) {
    return new ProvideLaunchStartLocationPermissionHandlerFactory(launchSelectionUseCaseProvider, permissionProviderProvider);
  }

  public static FentelinLocationHandler provideLaunchStartLocationPermissionHandler(HandleLaunchStartLocationSelectionUseCase launchSelectionUseCase,
      PermissionProvider permissionProvider) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideLaunchStartLocationPermissionHandler(launchSelectionUseCase, permissionProvider));
  }

  @Override
  public FentelinLocationHandler get() {
    // The use case is resolved before the permission provider, following parameter order; both are
    // resolved on every call.
    return provideLaunchStartLocationPermissionHandler(launchSelectionUseCaseProvider.get(), permissionProviderProvider.get());
  }
}
