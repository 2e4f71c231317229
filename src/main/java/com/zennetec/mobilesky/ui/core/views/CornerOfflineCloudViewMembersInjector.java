/*
 * Fills the two injected fields of CornerOfflineCloudView as a dagger MembersInjector. The
 * constructor keeps one provider per dependency, and injectMembers asks each provider for a value
 * on every call, storing the offline manager first and then the theme colour LiveData. The static
 * methods perform the same single-field assignments for callers that already hold the values.
 */
package com.zennetec.mobilesky.ui.core.views;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.OfflineModeManager;

public final class CornerOfflineCloudViewMembersInjector implements dagger.MembersInjector<CornerOfflineCloudView> {
  private final javax.inject.Provider<OfflineModeManager> offlineStatusProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider;

  public CornerOfflineCloudViewMembersInjector(javax.inject.Provider<OfflineModeManager> offlineStatusProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsProvider) {
    this.offlineStatusProvider = offlineStatusProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(CornerOfflineCloudView instance) {
    injectOfflineStatus(instance, offlineStatusProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectOfflineStatus(CornerOfflineCloudView instance,
      OfflineModeManager offlineStatus) {
    instance.offlineStatus = offlineStatus;
  }

  public static void injectThemeColors(CornerOfflineCloudView instance,
      LiveData<ThemeColors> themeColors) {
    instance.themeColors = themeColors;
  }
}
