package app.lifecycle.callbacks;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.analytics.LanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() resolves both providers and returns a new LocaleActivityCallbacks.
 */
public final class HandlerFactory implements Factory<LocaleActivityCallbacks> {
  private final Provider<AppPreferences> utilsProvider;

  private final Provider<LanguageProvider> analyticsProvider;

  public HandlerFactory(Provider<AppPreferences> utilsProvider,
      Provider<LanguageProvider> analyticsProvider) {
    this.utilsProvider = utilsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static HandlerFactory create(Provider<AppPreferences> utilsProvider,
      Provider<LanguageProvider> analyticsProvider) {
    return new HandlerFactory(utilsProvider, analyticsProvider);
  }

  public static LocaleActivityCallbacks newInstance(AppPreferences utils,
      LanguageProvider analytics) {
    return new LocaleActivityCallbacks(utils, analytics);
  }

  @Override
  public LocaleActivityCallbacks get() {
    return newInstance(utilsProvider.get(), analyticsProvider.get());
  }
}
