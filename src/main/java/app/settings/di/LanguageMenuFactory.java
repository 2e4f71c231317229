package app.settings.di;

import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.LanguageSettingsViewModel;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.LanguageProvider;

import localization.LocalizationManager;

import lw.e_2;
import lw.j;
import lw.k;

/**
 * Holds providers, not values: each get() asks all three providers again, so every call sees their
 * current results.
 */
public final class LanguageMenuFactory implements e_2<LanguageSettingsViewModel> {
  private final k<AppPreferences> utilsProvider;

  private final k<LocalizationManager> settingsProvider;

  private final k<LanguageProvider> analyticsProvider;

  public LanguageMenuFactory(k<AppPreferences> utilsProvider, k<LocalizationManager> settingsProvider,
      k<LanguageProvider> analyticsProvider) {
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LanguageSettingsViewModel get() {
    // Providers are read in argument order: preferences, then localization manager, then language
    // provider.
    return provideLanguageMenu(utilsProvider.get(), settingsProvider.get(), analyticsProvider.get());
  }

  /**
   * Equivalent to the constructor; the three providers are kept as given.
   */
  public static LanguageMenuFactory create(k<AppPreferences> utilsProvider,
      k<LocalizationManager> settingsProvider, k<LanguageProvider> analyticsProvider) {
    return new LanguageMenuFactory(utilsProvider, settingsProvider, analyticsProvider);
  }

  public static LanguageSettingsViewModel provideLanguageMenu(AppPreferences utils,
      LocalizationManager settings, LanguageProvider analytics) {
    return j.f(LanguageSettingsModule.INSTANCE.createCustomLanguageController(utils, settings, analytics));
  }
}
