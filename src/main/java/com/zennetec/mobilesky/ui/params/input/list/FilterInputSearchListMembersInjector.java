/*
 * Fills the two injected fields of FilterInputSearchListFragment: the theme-colors LiveData and
 * the ViewModelProvider.Factory. Each injectMembers call takes one value from each provider and
 * passes it to a static setter, which writes the fragment field directly, so those fields cannot
 * be private.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class FilterInputSearchListMembersInjector implements MembersInjector<FilterInputSearchListFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterInputSearchListMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewStateProvider = viewStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FilterInputSearchListFragment instance) {
    injectViewState(instance, viewStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewState(FilterInputSearchListFragment instance,
      LiveData<ThemeColors> screenHeader) {
    // The theme LiveData goes into the screenHeader field as given, with no null check, so a null
    // from the provider is stored unchanged.
    instance.screenHeader = screenHeader;
  }

  public static void injectViewModelFactory(FilterInputSearchListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
