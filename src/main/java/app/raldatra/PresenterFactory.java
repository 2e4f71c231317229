/*
 * Dagger factory that builds a FirstDayOfWeekViewModel in two steps: constructor injection of the
 * date-time preferences and dispatchers, then field injection of the theme colours through
 * PresenterMembersInjector's static helper. Every get() call queries all three providers and
 * returns a new view model.
 */
package app.raldatra;

import app.environment.DateTimePreferences;
import app.model.ThemeColorsLiveData;
import app.resources2.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<FirstDayOfWeekViewModel> {
  private final Provider<DateTimePreferences> preferencesManagerProvider;
  private final Provider<AppDispatchers> coroutineDispatchersProvider;
  private final Provider<ThemeColorsLiveData> themeColorsLiveDataProvider;

  public PresenterFactory(Provider<DateTimePreferences> preferencesManagerProvider,
      Provider<AppDispatchers> coroutineDispatchersProvider,
      Provider<ThemeColorsLiveData> themeColorsLiveDataProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  public static PresenterFactory create(Provider<DateTimePreferences> preferencesManagerProvider,
      Provider<AppDispatchers> coroutineDispatchersProvider,
      Provider<ThemeColorsLiveData> themeColorsLiveDataProvider) {
    return new PresenterFactory(preferencesManagerProvider, coroutineDispatchersProvider, themeColorsLiveDataProvider);
  }

  /**
   * Covers only the constructor step; a caller using this directly must set themeColorsLiveData
   * itself, as get() does.
   */
  public static FirstDayOfWeekViewModel newPresenter(DateTimePreferences preferencesManager, AppDispatchers coroutineDispatchers) {
    return new FirstDayOfWeekViewModel(preferencesManager, coroutineDispatchers);
  }

  @Override
  public FirstDayOfWeekViewModel get() {
    // Construction comes first and themeColorsLiveData is assigned on the next line, so the
    // constructor runs while that field is still unset.
    FirstDayOfWeekViewModel instance = newPresenter(preferencesManagerProvider.get(), coroutineDispatchersProvider.get());
    PresenterMembersInjector.injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    return instance;
  }
}
