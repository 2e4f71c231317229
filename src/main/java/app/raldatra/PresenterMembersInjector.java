package app.raldatra;

import app.model.ThemeColorsLiveData;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<FirstDayOfWeekViewModel> {
  /**
   * Direct field write that runs after construction, with no null check.
   */
  public static void injectClock(FirstDayOfWeekViewModel instance, ThemeColorsLiveData clock) {
    instance.themeColorsLiveData = clock;
  }
}
