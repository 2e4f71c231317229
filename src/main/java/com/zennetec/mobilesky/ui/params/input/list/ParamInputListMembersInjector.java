package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

import dagger.MembersInjector;

/**
 * Injects the fields of ParamInputListFragment. The view state is stored in the fragment's
 * screenHeader field.
 */
public final class ParamInputListMembersInjector implements MembersInjector<ParamInputListFragment> {
  public static void injectViewState(ParamInputListFragment instance,
      LiveData<ThemeColors> screenHeader) {
    instance.screenHeader = screenHeader;
  }

  public static void injectViewModelFactory(ParamInputListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
