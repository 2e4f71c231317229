/*
 * Wraps the launch start-location selection use case into a FentelinActionHandler. get() resolves
 * the use case, whose type ProvideEditStartLocationSelectionHandlerFactory supplies, and
 * IndoorMapModule.INSTANCE turns it into the handler; a null result throws NullPointerException.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.fentelin.simulation.HandleLaunchStartLocationSelectionUseCase;
import app.fentelin.simulation.FentelinActionHandler;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Supplies a FentelinActionHandler built by IndoorMapModule from a
 * HandleLaunchStartLocationSelectionUseCase.
 */
public final class ProvideLaunchStartLocationHandlerFactory implements Factory<FentelinActionHandler> {
  /**
   * ProvideLaunchStartLocationPermissionHandlerFactory reads the same use-case type, so both
   * handlers can rest on one instance if its provider is scoped.
   */
  private final Provider<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider;

  public ProvideLaunchStartLocationHandlerFactory(
      Provider<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider) {
    this.launchSelectionUseCaseProvider = launchSelectionUseCaseProvider;
  }

  public static ProvideLaunchStartLocationHandlerFactory create(
      Provider<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider) {
    return new ProvideLaunchStartLocationHandlerFactory(launchSelectionUseCaseProvider);
  }

  public static FentelinActionHandler provideLaunchStartLocationHandler(
      HandleLaunchStartLocationSelectionUseCase launchSelectionUseCase) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideLaunchStartLocationHandler(launchSelectionUseCase));
  }

  @Override
  public FentelinActionHandler get() {
    // Resolved on every call; this class keeps no handler between calls.
    return provideLaunchStartLocationHandler(launchSelectionUseCaseProvider.get());
  }
}
