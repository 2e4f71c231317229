/*
 * Dagger member injector for FilterValueFragment: injectMembers gets a fresh instance from each of
 * its two providers on every call and writes the theme LiveData and then the ViewModel factory
 * straight into the fragment's fields, so those fields have to be reachable from this package.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

public final class FilterValueFragmentMembersInjector implements dagger.MembersInjector<FilterValueFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FilterValueFragmentMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.uiStateProvider = uiStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FilterValueFragment instance) {
    injectUiState(instance, uiStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUiState(FilterValueFragment instance, LiveData<ThemeColors> uiState) {
    // The value from uiStateProvider is stored in the fragment's themeLiveData field.
    instance.themeLiveData = uiState;
  }

  public static void injectViewModelFactory(FilterValueFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
