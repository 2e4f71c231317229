/*
 * Builds the launch start-location selection use case that two other factories here consume:
 * ProvideLaunchStartLocationHandlerFactory wraps it in a FentelinActionHandler, and
 * ProvideLaunchStartLocationPermissionHandlerFactory pairs it with a PermissionProvider. Its own
 * inputs, an IndoorMapEventLogger and a ConvertFentelinModelToEditStartLocationModel, are resolved
 * in get() and handed to IndoorMapModule.INSTANCE.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.fentelin.simulation.HandleLaunchStartLocationSelectionUseCase;
import indoormap.logging.IndoorMapEventLogger;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.fentelin.converter.ConvertFentelinModelToEditStartLocationModel;

/**
 * Produces a HandleLaunchStartLocationSelectionUseCase, the same type
 * ProvideLaunchStartLocationHandlerFactory consumes, from an event logger and a
 * ConvertFentelinModelToEditStartLocationModel.
 */
public final class ProvideEditStartLocationSelectionHandlerFactory implements Factory<HandleLaunchStartLocationSelectionUseCase> {
  /**
   * Logger type matches CreateIndoorMapEventLoggerFactory's output, which several factories in
   * this package take.
   */
  private final Provider<IndoorMapEventLogger> eventLoggerProvider;

  private final Provider<ConvertFentelinModelToEditStartLocationModel> convertFentelinModelToEditStartLocationModelProvider;

  /**
   * Only stores the two providers; neither is called until get().
   */
  public ProvideEditStartLocationSelectionHandlerFactory(Provider<IndoorMapEventLogger> eventLoggerProvider,
      Provider<ConvertFentelinModelToEditStartLocationModel> convertFentelinModelToEditStartLocationModelProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.convertFentelinModelToEditStartLocationModelProvider = convertFentelinModelToEditStartLocationModelProvider;
  }

  /**
   * Each call makes a separate factory object around the given providers.
   */
  public static ProvideEditStartLocationSelectionHandlerFactory create(Provider<IndoorMapEventLogger> eventLoggerProvider,
      Provider<ConvertFentelinModelToEditStartLocationModel> convertFentelinModelToEditStartLocationModelProvider) {
    return new ProvideEditStartLocationSelectionHandlerFactory(eventLoggerProvider, convertFentelinModelToEditStartLocationModelProvider);
  }

  /**
   * If the module returns null, NullPointerException is thrown here, before either consuming
   * factory can wrap the value.
   */
  public static HandleLaunchStartLocationSelectionUseCase provideEditStartLocationSelectionHandler(
      IndoorMapEventLogger eventLogger, ConvertFentelinModelToEditStartLocationModel convertFentelinModelToEditStartLocationModel) {
    // The module's result is passed through checkNotNullFromProvides before it is returned.
    return checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideEditStartLocationSelectionHandler(eventLogger, convertFentelinModelToEditStartLocationModel));
  }

  @Override
  public HandleLaunchStartLocationSelectionUseCase get() {
    // The logger is resolved before the converter, following parameter order; both are resolved on
    // every call.
    return provideEditStartLocationSelectionHandler(eventLoggerProvider.get(), convertFentelinModelToEditStartLocationModelProvider.get());
  }
}
