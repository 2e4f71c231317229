package app.di.settings2;

import app.support.AppSettings;
import app.support.StringSource;

import lw.e_2;

import lw.k;

/**
 * Builds a view model from two providers, reading each of them once per get().
 */
public final class DiagnosticsModel_Factory implements e_2<AppConfigViewModel> {
  private final k<AppSettings> primaryProvider;

  private final k<StringSource> secondaryProvider;

  public DiagnosticsModel_Factory(k<AppSettings> primaryProvider,
      k<StringSource> secondaryProvider) {
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public AppConfigViewModel get() {
    // Each call fetches fresh values from both providers and creates a new instance.
    return newInstance(primaryProvider.get(), secondaryProvider.get());
  }

  public static DiagnosticsModel_Factory create(k<AppSettings> primaryProvider,
      k<StringSource> secondaryProvider) {
    return new DiagnosticsModel_Factory(primaryProvider, secondaryProvider);
  }

  public static AppConfigViewModel newInstance(AppSettings appSettings, StringSource stringSource) {
    // The order is settings first and strings second, matching the constructor.
    return new AppConfigViewModel(appSettings, stringSource);
  }
}
