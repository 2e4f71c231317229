/*
 * Combines the launch start-location selection use case with a PermissionProvider into a
 * FentelinLocationHandler via IndoorMapModule.INSTANCE. The use case is the type
 * ProvideEditStartLocationSelectionHandlerFactory builds, and the PermissionProvider type also
 * feeds ProvideEditScreenPermissionHandlerFactory, so both location flows can draw on one
 * permission source when its provider is scoped.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.fentelin.simulation.HandleLaunchStartLocationSelectionUseCase;
import app.fentelin.simulation.FentelinLocationHandler;
import dagger.internal.Factory;
import dagger.internal.Provider;
import indoormap.permission.PermissionProvider;

/**
 * Builds the FentelinLocationHandler that combines the launch start-location selection use case
 * with a PermissionProvider.
 */
public final class ProvideLaunchStartLocationPermissionHandlerFactory implements Factory<FentelinLocationHandler> {
  /**
   * Read on each get(); its counterpart in ProvideLaunchStartLocationHandlerFactory has the same
   * type.
   */
  private final Provider<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider;

  private final Provider<PermissionProvider> permissionProviderProvider;

  public ProvideLaunchStartLocationPermissionHandlerFactory(Provider<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider,
      Provider<PermissionProvider> permissionProviderProvider) {
    this.launchSelectionUseCaseProvider = launchSelectionUseCaseProvider;
    this.permissionProviderProvider = permissionProviderProvider;
  }

  public static ProvideLaunchStartLocationPermissionHandlerFactory create(Provider<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider,
      Provider<PermissionProvider> permissionProviderProvider) {
    // Each create() call makes a separate factory around the given providers.
    return new ProvideLaunchStartLocationPermissionHandlerFactory(launchSelectionUseCaseProvider, permissionProviderProvider);
  }

  public static FentelinLocationHandler provideLaunchStartLocationPermissionHandler(HandleLaunchStartLocationSelectionUseCase launchSelectionUseCase,
      PermissionProvider permissionProvider) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideLaunchStartLocationPermissionHandler(launchSelectionUseCase, permissionProvider));
  }

  @Override
  public FentelinLocationHandler get() {
    // The use case is resolved before the permission provider, both on every call, with no caching
    // in this class.
    return provideLaunchStartLocationPermissionHandler(launchSelectionUseCaseProvider.get(), permissionProviderProvider.get());
  }
}
