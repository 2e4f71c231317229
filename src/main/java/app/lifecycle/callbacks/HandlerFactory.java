package app.lifecycle.callbacks;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.LanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() resolves both providers and returns a new LocaleActivityCallbacks.
 */
public final class HandlerFactory implements Factory<LocaleActivityCallbacks> {
  private final Provider<AppPreferences> appPreferenceManagerProvider;

  private final Provider<LanguageProvider> localeRepositoryProvider;

  public HandlerFactory(Provider<AppPreferences> appPreferenceManagerProvider,
      Provider<LanguageProvider> localeRepositoryProvider) {
    this.appPreferenceManagerProvider = appPreferenceManagerProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  public static HandlerFactory create(Provider<AppPreferences> appPreferenceManagerProvider,
      Provider<LanguageProvider> localeRepositoryProvider) {
    return new HandlerFactory(appPreferenceManagerProvider, localeRepositoryProvider);
  }

  public static LocaleActivityCallbacks newInstance(AppPreferences appPreferenceManager,
      LanguageProvider localeRepository) {
    return new LocaleActivityCallbacks(appPreferenceManager, localeRepository);
  }

  @Override
  public LocaleActivityCallbacks get() {
    return newInstance(appPreferenceManagerProvider.get(), localeRepositoryProvider.get());
  }
}
