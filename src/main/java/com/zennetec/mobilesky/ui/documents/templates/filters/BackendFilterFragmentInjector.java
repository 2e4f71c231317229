/*
 * Dagger members injector for BackendFilterFragment: it keeps one provider for a ViewModel factory
 * and one for theme-colour LiveData. injectMembers takes a value from each provider and writes it
 * straight into the fragment's viewModelFactory and filterState fields. The static setters assign
 * those fields directly, so they must stay visible from this package.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class BackendFilterFragmentInjector implements MembersInjector<BackendFilterFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> filterLiveDataProvider;

  public BackendFilterFragmentInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> filterLiveDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.filterLiveDataProvider = filterLiveDataProvider;
  }

  @Override
  public void injectMembers(BackendFilterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFilterLiveData(instance, filterLiveDataProvider.get());
  }

  public static void injectViewModelFactory(
      BackendFilterFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFilterLiveData(BackendFilterFragment instance,
      LiveData<ThemeColors> filterState) {
    instance.filterState = filterState;
  }
}
