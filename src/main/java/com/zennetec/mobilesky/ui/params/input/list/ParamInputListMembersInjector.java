/*
 * Fills ParamInputListFragment's injected fields with the theme-colors LiveData and the
 * ViewModelProvider.Factory. injectMembers reads each provider once per call and hands the value
 * to a static setter that assigns the field directly, so the fragment's fields must be reachable
 * from this package.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class ParamInputListMembersInjector implements MembersInjector<ParamInputListFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParamInputListMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewStateProvider = viewStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ParamInputListFragment instance) {
    injectViewState(instance, viewStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewState(ParamInputListFragment instance,
      LiveData<ThemeColors> screenHeader) {
    // The theme-colors LiveData is stored in screenHeader with no null check, so whatever the
    // provider returns is kept as is.
    instance.screenHeader = screenHeader;
  }

  public static void injectViewModelFactory(ParamInputListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
