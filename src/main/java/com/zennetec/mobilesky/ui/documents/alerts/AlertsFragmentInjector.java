/*
 * Fills AlertsFragment's theme LiveData and DynamicMenuViewModel fields from Dagger providers.
 * Each provider is read once per injectMembers call, and its value goes through a static setter
 * that can also be used on its own.
 */
package com.zennetec.mobilesky.ui.documents.alerts;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;

import dagger.MembersInjector;
import app.model.ThemeColors;

public final class AlertsFragmentInjector implements MembersInjector<AlertsFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider;
  private final javax.inject.Provider<DynamicMenuViewModel> menuManagerProvider;

  public AlertsFragmentInjector(javax.inject.Provider<LiveData<ThemeColors>> themeLiveDataProvider, javax.inject.Provider<DynamicMenuViewModel> menuManagerProvider) {
    this.themeLiveDataProvider = themeLiveDataProvider;
    this.menuManagerProvider = menuManagerProvider;
  }

  @Override
  public void injectMembers(AlertsFragment instance) {
    injectThemeLiveData(instance, themeLiveDataProvider.get());
    injectMenuManager(instance, menuManagerProvider.get());
  }

  public static void injectThemeLiveData(AlertsFragment instance,
      LiveData<ThemeColors> themeLiveData) {
    instance.themeLiveData = themeLiveData;
  }

  public static void injectMenuManager(AlertsFragment instance,
      DynamicMenuViewModel menuManager) {
    // The value from menuManagerProvider is stored in the field named destinationManager, which
    // getScreenName reads to get the selected screen stack.
    instance.destinationManager = menuManager;
  }
}
