/*
 * Fills the two injected fields of a ParamInputSearchListFragment: a view-model factory and a
 * LiveData of ThemeColors. injectMembers takes one value from each provider and hands it to the
 * matching static setter, which writes straight into the fragment's field, so those fields cannot
 * be private and must be reachable from this package.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class ParamInputSearchListFragmentMembersInjector implements MembersInjector<ParamInputSearchListFragment> {
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider;

  public ParamInputSearchListFragmentMembersInjector(javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> liveDataProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public void injectMembers(ParamInputSearchListFragment instance) {
    // Both providers are asked again on each call, so whether the fragment gets a shared or a
    // fresh instance depends on how the providers are scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLiveData(instance, liveDataProvider.get());
  }

  public static void injectViewModelFactory(ParamInputSearchListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLiveData(ParamInputSearchListFragment instance,
      LiveData<ThemeColors> viewState) {
    instance.viewState = viewState;
  }
}
