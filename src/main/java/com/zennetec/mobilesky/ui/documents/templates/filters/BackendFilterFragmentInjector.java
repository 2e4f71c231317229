package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

import dagger.MembersInjector;

/**
 * Assigns injected fields of BackendFilterFragment; the fragment's filterState field receives the
 * theme LiveData.
 */
public final class BackendFilterFragmentInjector implements MembersInjector<BackendFilterFragment> {
  public static void injectViewModelFactory(
      BackendFilterFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFilterLiveData(BackendFilterFragment instance,
      LiveData<ThemeColors> filterState) {
    instance.filterState = filterState;
  }
}
