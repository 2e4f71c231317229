package app.settings.di;

import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageViewModel;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.LanguageProvider;

import localization.LocalizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds providers, not values: each get() asks all three providers again, so every call sees their
 * current results.
 */
public final class LanguageMenuFactory implements Factory<SettingsLanguageViewModel> {
  private final Provider<AppPreferences> utilsProvider;

  private final Provider<LocalizationManager> settingsProvider;

  private final Provider<LanguageProvider> analyticsProvider;

  public LanguageMenuFactory(Provider<AppPreferences> utilsProvider, Provider<LocalizationManager> settingsProvider,
      Provider<LanguageProvider> analyticsProvider) {
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SettingsLanguageViewModel get() {
    // Providers are read in argument order: preferences, then localization manager, then language
    // provider.
    return provideLanguageMenu(utilsProvider.get(), settingsProvider.get(), analyticsProvider.get());
  }

  /**
   * Equivalent to the constructor; the three providers are kept as given.
   */
  public static LanguageMenuFactory create(Provider<AppPreferences> utilsProvider,
      Provider<LocalizationManager> settingsProvider, Provider<LanguageProvider> analyticsProvider) {
    return new LanguageMenuFactory(utilsProvider, settingsProvider, analyticsProvider);
  }

  public static SettingsLanguageViewModel provideLanguageMenu(AppPreferences utils,
      LocalizationManager settings, LanguageProvider analytics) {
    return Preconditions.checkNotNullFromProvides(SettingsComponentFactory.INSTANCE.createCustomLanguageController(utils, settings, analytics));
  }
}
