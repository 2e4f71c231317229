package com.zennetec.mobilesky.ui.documents.templates.filters;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import model.ThemeColors;

/**
 * Field injection for FiltersFragment, covering the theme LiveData and the view model factory.
 */
public final class FiltersFragmentMembersInjector implements jw.b<FiltersFragment> {
  public static void injectUiState(FiltersFragment instance, LiveData<ThemeColors> uiState) {
    instance.themeLiveData = uiState;
  }

  public static void injectViewModelFactory(FiltersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
