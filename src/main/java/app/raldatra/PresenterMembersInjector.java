package app.raldatra;

import app.model.ThemeColorsLiveData;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<FirstDayOfWeekViewModel> {
  private final javax.inject.Provider<ThemeColorsLiveData> clockProvider;

  public PresenterMembersInjector(javax.inject.Provider<ThemeColorsLiveData> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public void injectMembers(FirstDayOfWeekViewModel instance) {
    injectClock(instance, clockProvider.get());
  }

  /**
   * Direct field write that runs after construction, with no null check.
   */
  public static void injectClock(FirstDayOfWeekViewModel instance, ThemeColorsLiveData clock) {
    instance.themeColorsLiveData = clock;
  }
}
