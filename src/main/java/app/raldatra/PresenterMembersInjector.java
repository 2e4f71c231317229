package app.raldatra;

import app.model.ThemeColorsLiveData;

import jw.b;

public final class PresenterMembersInjector implements b<FirstDayOfWeekViewModel> {
  /**
   * Direct field write that runs after construction, with no null check.
   */
  public static void injectClock(FirstDayOfWeekViewModel instance, ThemeColorsLiveData clock) {
    instance.themeColorsLiveData = clock;
  }
}
