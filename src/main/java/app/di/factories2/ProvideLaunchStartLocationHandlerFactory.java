package app.di.factories2;

import static lw.j.f;

import app.fentelin.simulation.HandleLaunchStartLocationSelectionUseCase;
import app.fentelin.simulation.FentelinActionHandler;
import lw.e_2;
import lw.k;

/**
 * Supplies a FentelinActionHandler built by IndoorMapModule from a
 * HandleLaunchStartLocationSelectionUseCase.
 */
public final class ProvideLaunchStartLocationHandlerFactory implements e_2<FentelinActionHandler> {
  private final k<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider;

  public ProvideLaunchStartLocationHandlerFactory(
      k<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider) {
    this.launchSelectionUseCaseProvider = launchSelectionUseCaseProvider;
  }

  public static ProvideLaunchStartLocationHandlerFactory create(
      k<HandleLaunchStartLocationSelectionUseCase> launchSelectionUseCaseProvider) {
    return new ProvideLaunchStartLocationHandlerFactory(launchSelectionUseCaseProvider);
  }

  /**
   * Static entry point, so callers that already hold the use case can build the handler without a
   * provider.
   */
  public static FentelinActionHandler provideLaunchStartLocationHandler(
      HandleLaunchStartLocationSelectionUseCase launchSelectionUseCase) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideLaunchStartLocationHandler(launchSelectionUseCase));
  }

  @Override
  public FentelinActionHandler get() {
    // The use case is fetched from its provider on every call, so this factory itself keeps no
    // instance between calls.
    return provideLaunchStartLocationHandler(launchSelectionUseCaseProvider.get());
  }
}
