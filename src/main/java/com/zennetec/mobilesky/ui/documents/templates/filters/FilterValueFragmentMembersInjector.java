package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

/**
 * Field injection for FilterValueFragment. Each method writes straight into a fragment field that
 * the caller must make accessible.
 */
public final class FilterValueFragmentMembersInjector implements dagger.MembersInjector<FilterValueFragment> {
  public static void injectUiState(FilterValueFragment instance, LiveData<ThemeColors> uiState) {
    instance.themeLiveData = uiState;
  }

  public static void injectViewModelFactory(FilterValueFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
