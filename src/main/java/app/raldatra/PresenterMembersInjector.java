/*
 * Dagger members injector that sets the view model's themeColorsLiveData field from a provider on
 * each injectMembers call. PresenterFactory.get() also uses the static injectThemeColorsLiveData
 * right after it constructs the view model.
 */
package app.raldatra;

import app.model.ThemeColorsLiveData;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<FirstDayOfWeekViewModel> {
  private final javax.inject.Provider<ThemeColorsLiveData> themeColorsLiveDataProvider;

  public PresenterMembersInjector(javax.inject.Provider<ThemeColorsLiveData> themeColorsLiveDataProvider) {
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
  }

  @Override
  public void injectMembers(FirstDayOfWeekViewModel instance) {
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
  }

  public static void injectThemeColorsLiveData(FirstDayOfWeekViewModel instance, ThemeColorsLiveData themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }
}
