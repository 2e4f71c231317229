package app.di;

import app.reporting.Telemetry;
import app.telemetry.LogoutEventLogger;

/**
 * Provides Telemetry built by the module from a LogoutEventLogger.
 */
public final class RequestFactory implements lw.e_2<Telemetry> {
  private final AppModule module;

  private final lw.k<LogoutEventLogger> requestProvider;

  public RequestFactory(AppModule module, lw.k<LogoutEventLogger> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Telemetry get() {
    return provideRequest(module, requestProvider.get());
  }

  public static RequestFactory create(AppModule module,
      lw.k<LogoutEventLogger> requestProvider) {
    return new RequestFactory(module, requestProvider);
  }

  public static Telemetry provideRequest(AppModule instance, LogoutEventLogger request) {
    // The telemetry object passes through lw.j.f before it is returned.
    return lw.j.f(instance.createTelemetry(request));
  }
}
