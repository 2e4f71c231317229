/*
 * Supplies the Telemetry object that the AppModule adapts from a LogoutEventLogger; the logger is
 * pulled from its provider on each get() call.
 */
package app.di;

import telemetry.Telemetry;
import app.telemetry.LogoutEventLogger;

public final class RequestFactory implements dagger.internal.Factory<Telemetry> {
  private final AppModule module;

  /**
   * Only this dependency feeds adaptTelemetry, so the returned Telemetry depends solely on the
   * module and this logger.
   */
  private final dagger.internal.Provider<LogoutEventLogger> logoutEventLoggerProvider;

  public RequestFactory(AppModule module, dagger.internal.Provider<LogoutEventLogger> logoutEventLoggerProvider) {
    this.module = module;
    this.logoutEventLoggerProvider = logoutEventLoggerProvider;
  }

  @Override
  public Telemetry get() {
    // Nothing is cached; each call builds its answer from a freshly fetched logger.
    return provideRequest(module, logoutEventLoggerProvider.get());
  }

  public static RequestFactory create(AppModule module,
      dagger.internal.Provider<LogoutEventLogger> logoutEventLoggerProvider) {
    return new RequestFactory(module, logoutEventLoggerProvider);
  }

  /**
   * A null from adaptTelemetry makes the check throw NullPointerException.
   */
  public static Telemetry provideRequest(AppModule instance, LogoutEventLogger logoutEventLogger) {
    // The telemetry object passes through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.adaptTelemetry(logoutEventLogger));
  }
}
