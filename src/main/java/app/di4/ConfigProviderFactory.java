/*
 * Supplies the Telemetry binding: get fetches a LogoutEventLogger and passes it to the held
 * AppModule's bindConfigProvider, which returns that same logger under the Telemetry type.
 */
package app.di4;

import app.telemetry.LogoutEventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

import telemetry.Telemetry;

public final class ConfigProviderFactory implements Factory<Telemetry> {
  private final AppModule module;

  private final Provider<LogoutEventLogger> logoutEventLoggerProvider;

  public ConfigProviderFactory(AppModule module, Provider<LogoutEventLogger> logoutEventLoggerProvider) {
    this.module = module;
    this.logoutEventLoggerProvider = logoutEventLoggerProvider;
  }

  @Override
  public Telemetry get() {
    return provideConfig(module, logoutEventLoggerProvider.get());
  }

  public static ConfigProviderFactory create(AppModule module,
      Provider<LogoutEventLogger> logoutEventLoggerProvider) {
    return new ConfigProviderFactory(module, logoutEventLoggerProvider);
  }

  public static Telemetry provideConfig(AppModule instance,
      LogoutEventLogger logoutEventLogger) {
    // checkNotNull throws a NullPointerException if the logger provider yielded null, since
    // bindConfigProvider passes its argument straight back.
    return Preconditions.checkNotNull(instance.bindConfigProvider(logoutEventLogger));
  }
}
