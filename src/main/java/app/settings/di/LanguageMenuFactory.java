/*
 * Supplies a SettingsLanguageViewModel made by
 * SettingsComponentFactory.INSTANCE.createCustomLanguageController from app preferences, a
 * LocalizationManager and a LanguageProvider. get() resolves the three providers in parameter
 * order and passes the values to the static provideLanguageMenu. That method does the building and
 * can also be called with instances already in hand, and create is a static alternative to the
 * constructor. Nothing is cached, so every get() asks each provider and the creator again.
 */
package app.settings.di;

import com.zennetec.mobilesky.ui.dynamic_menu.setting.language.SettingsLanguageViewModel;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.LanguageProvider;

import localization.LocalizationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LanguageMenuFactory implements Factory<SettingsLanguageViewModel> {
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<LocalizationManager> customLanguageFrameworkWrapperProvider;

  private final Provider<LanguageProvider> localeRepositoryProvider;

  public LanguageMenuFactory(Provider<AppPreferences> preferencesProvider, Provider<LocalizationManager> customLanguageFrameworkWrapperProvider,
      Provider<LanguageProvider> localeRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.customLanguageFrameworkWrapperProvider = customLanguageFrameworkWrapperProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public SettingsLanguageViewModel get() {
    return provideLanguageMenu(preferencesProvider.get(), customLanguageFrameworkWrapperProvider.get(), localeRepositoryProvider.get());
  }

  public static LanguageMenuFactory create(Provider<AppPreferences> preferencesProvider,
      Provider<LocalizationManager> customLanguageFrameworkWrapperProvider, Provider<LanguageProvider> localeRepositoryProvider) {
    return new LanguageMenuFactory(preferencesProvider, customLanguageFrameworkWrapperProvider, localeRepositoryProvider);
  }

  public static SettingsLanguageViewModel provideLanguageMenu(AppPreferences preferences,
      LocalizationManager customLanguageFrameworkWrapper, LanguageProvider localeRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the creator returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(SettingsComponentFactory.INSTANCE.createCustomLanguageController(preferences, customLanguageFrameworkWrapper, localeRepository));
  }
}
