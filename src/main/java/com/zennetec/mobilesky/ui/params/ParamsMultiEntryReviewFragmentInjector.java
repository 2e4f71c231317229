/*
 * Fills the two injectable fields of a ParamsMultiEntryReviewFragment. injectMembers calls get()
 * on each provider once per call and hands the results to static setters, which assign
 * themeColorsLiveData and viewModelFactory directly; either setter can also be called alone.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import app.model.ThemeColors;

public final class ParamsMultiEntryReviewFragmentInjector implements MembersInjector<ParamsMultiEntryReviewFragment> {
  private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ParamsMultiEntryReviewFragmentInjector(javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewStateProvider = viewStateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ParamsMultiEntryReviewFragment instance) {
    injectViewState(instance, viewStateProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field is assigned directly, so it must be accessible from this package rather than
   * private.
   */
  public static void injectViewState(ParamsMultiEntryReviewFragment instance,
      LiveData<ThemeColors> viewStateLiveData) {
    instance.themeColorsLiveData = viewStateLiveData;
  }

  public static void injectViewModelFactory(ParamsMultiEntryReviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
