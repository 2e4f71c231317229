/*
 * Dagger factory that creates a new AppConfigViewModel on each get() call. It resolves AppSettings
 * and StringSource from their providers every time and passes both to the constructor through
 * newInstance.
 */
package app.di.settings2;

import app.support.AppSettings;
import app.support.StringSource;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class DiagnosticsModel_Factory implements Factory<AppConfigViewModel> {
  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<StringSource> stringSourceProvider;

  public DiagnosticsModel_Factory(Provider<AppSettings> appSettingsProvider,
      Provider<StringSource> stringSourceProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.stringSourceProvider = stringSourceProvider;
  }

  @Override
  public AppConfigViewModel get() {
    return newInstance(appSettingsProvider.get(), stringSourceProvider.get());
  }

  public static DiagnosticsModel_Factory create(Provider<AppSettings> appSettingsProvider,
      Provider<StringSource> stringSourceProvider) {
    return new DiagnosticsModel_Factory(appSettingsProvider, stringSourceProvider);
  }

  /**
   * Static path that skips the providers for callers that hold both values; the argument order
   * matches the AppConfigViewModel constructor.
   */
  public static AppConfigViewModel newInstance(AppSettings appSettings, StringSource stringSource) {
    return new AppConfigViewModel(appSettings, stringSource);
  }
}
