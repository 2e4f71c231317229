package app.di;

import telemetry.Telemetry;
import app.telemetry.LogoutEventLogger;

/**
 * Provides Telemetry built by the module from a LogoutEventLogger.
 */
public final class RequestFactory implements dagger.internal.Factory<Telemetry> {
  private final AppModule module;

  private final dagger.internal.Provider<LogoutEventLogger> requestProvider;

  public RequestFactory(AppModule module, dagger.internal.Provider<LogoutEventLogger> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public Telemetry get() {
    return provideRequest(module, requestProvider.get());
  }

  public static RequestFactory create(AppModule module,
      dagger.internal.Provider<LogoutEventLogger> requestProvider) {
    return new RequestFactory(module, requestProvider);
  }

  public static Telemetry provideRequest(AppModule instance, LogoutEventLogger request) {
    // The telemetry object passes through checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.adaptTelemetry(request));
  }
}
