/*
 * Dagger member injector for FiltersFragment: each injectMembers call gets a new value from both
 * providers and writes the theme LiveData and then the ViewModel factory into the fragment's
 * fields, using static methods that can also be called on their own.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

public final class FiltersFragmentMembersInjector implements dagger.MembersInjector<FiltersFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FiltersFragmentMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> uiStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.uiStateProvider = uiStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    injectUiState(instance, uiStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUiState(FiltersFragment instance, LiveData<ThemeColors> uiState) {
    // The uiState value is written into the fragment's themeLiveData field.
    instance.themeLiveData = uiState;
  }

  public static void injectViewModelFactory(FiltersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
