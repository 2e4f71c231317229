package app.raldatra;

import app.environment.DateTimePreferences;
import app.model.ThemeColorsLiveData;
import app.resources2.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the view model through its constructor and then fills themeColorsLiveData by field
 * injection.
 */
public final class PresenterFactory implements Factory<FirstDayOfWeekViewModel> {
  private final Provider<DateTimePreferences> appProvider;
  private final Provider<AppDispatchers> prefsProvider;
  private final Provider<ThemeColorsLiveData> clockProvider;

  public PresenterFactory(Provider<DateTimePreferences> appProvider,
      Provider<AppDispatchers> prefsProvider,
      Provider<ThemeColorsLiveData> clockProvider) {
    this.appProvider = appProvider;
    this.prefsProvider = prefsProvider;
    this.clockProvider = clockProvider;
  }

  public static PresenterFactory create(Provider<DateTimePreferences> appProvider,
      Provider<AppDispatchers> prefsProvider,
      Provider<ThemeColorsLiveData> clockProvider) {
    return new PresenterFactory(appProvider, prefsProvider, clockProvider);
  }

  /**
   * Returns an instance whose themeColorsLiveData is still unset. The constructor itself cannot
   * use that field.
   */
  public static FirstDayOfWeekViewModel newPresenter(DateTimePreferences app, AppDispatchers prefs) {
    return new FirstDayOfWeekViewModel(app, prefs);
  }

  @Override
  public FirstDayOfWeekViewModel get() {
    // All providers are resolved again on every call, so each get() yields a separately wired
    // instance.
    FirstDayOfWeekViewModel instance = newPresenter(appProvider.get(), prefsProvider.get());
    PresenterMembersInjector.injectClock(instance, clockProvider.get());
    return instance;
  }
}
