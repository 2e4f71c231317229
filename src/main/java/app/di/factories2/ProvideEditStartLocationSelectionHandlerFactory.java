package app.di.factories2;

import static lw.j.f;

import app.fentelin.simulation.HandleLaunchStartLocationSelectionUseCase;
import indoormap.logging.IndoorMapEventLogger;
import lw.e_2;
import lw.k;
import reservation.ReservationSettings;

/**
 * Produces a HandleLaunchStartLocationSelectionUseCase, the same type
 * ProvideLaunchStartLocationHandlerFactory consumes, from an event logger and reservation
 * settings.
 */
public final class ProvideEditStartLocationSelectionHandlerFactory implements e_2<HandleLaunchStartLocationSelectionUseCase> {
  private final k<IndoorMapEventLogger> eventLoggerProvider;

  private final k<ReservationSettings> reservationSettingsProvider;

  /**
   * Providers are stored unresolved until get() runs.
   */
  public ProvideEditStartLocationSelectionHandlerFactory(k<IndoorMapEventLogger> eventLoggerProvider,
      k<ReservationSettings> reservationSettingsProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.reservationSettingsProvider = reservationSettingsProvider;
  }

  public static ProvideEditStartLocationSelectionHandlerFactory create(k<IndoorMapEventLogger> eventLoggerProvider,
      k<ReservationSettings> reservationSettingsProvider) {
    return new ProvideEditStartLocationSelectionHandlerFactory(eventLoggerProvider, reservationSettingsProvider);
  }

  public static HandleLaunchStartLocationSelectionUseCase provideEditStartLocationSelectionHandler(
      IndoorMapEventLogger eventLogger, ReservationSettings reservationSettings) {
    // The module's result is passed through f before it is returned.
    return f(IndoorMapModule.INSTANCE.provideEditStartLocationSelectionHandler(eventLogger, reservationSettings));
  }

  @Override
  public HandleLaunchStartLocationSelectionUseCase get() {
    // The logger is resolved before the settings, following parameter order; both are resolved on
    // every call.
    return provideEditStartLocationSelectionHandler(eventLoggerProvider.get(), reservationSettingsProvider.get());
  }
}
