package app.raldatra;

import app.environment.DateTimePreferences;
import app.model.ThemeColorsLiveData;
import app.resources2.AppDispatchers;

import lw.e_2;
import lw.k;

/**
 * Builds the view model through its constructor and then fills themeColorsLiveData by field
 * injection.
 */
public final class PresenterFactory implements e_2<FirstDayOfWeekViewModel> {
  private final k<DateTimePreferences> appProvider;
  private final k<AppDispatchers> prefsProvider;
  private final k<ThemeColorsLiveData> clockProvider;

  public PresenterFactory(k<DateTimePreferences> appProvider,
      k<AppDispatchers> prefsProvider,
      k<ThemeColorsLiveData> clockProvider) {
    this.appProvider = appProvider;
    this.prefsProvider = prefsProvider;
    this.clockProvider = clockProvider;
  }

  public static PresenterFactory create(k<DateTimePreferences> appProvider,
      k<AppDispatchers> prefsProvider,
      k<ThemeColorsLiveData> clockProvider) {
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
