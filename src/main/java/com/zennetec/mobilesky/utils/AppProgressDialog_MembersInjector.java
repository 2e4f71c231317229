package com.zennetec.mobilesky.utils;

import androidx.lifecycle.LiveData;
import app.model.ThemeColors;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Members injector for AppProgressDialog: sets the theme colors LiveData its layout binds to.
 */
public final class AppProgressDialog_MembersInjector implements MembersInjector<AppProgressDialog> {
  private final Provider<LiveData<ThemeColors>> progressStateProvider;

  public AppProgressDialog_MembersInjector(Provider<LiveData<ThemeColors>> progressStateProvider) {
    this.progressStateProvider = progressStateProvider;
  }

  public static MembersInjector<AppProgressDialog> create(
      Provider<LiveData<ThemeColors>> progressStateProvider) {
    return new AppProgressDialog_MembersInjector(progressStateProvider);
  }

  @Override
  public void injectMembers(AppProgressDialog instance) {
    injectProgressState(instance, progressStateProvider.get());
  }

  public static void injectProgressState(AppProgressDialog instance,
      LiveData<ThemeColors> progressState) {
    instance.progressState = progressState;
  }
}
