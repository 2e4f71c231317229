package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.model.ThemeColors;

import dagger.MembersInjector;

/**
 * Assigns injected dependencies directly to the fragment's fields, so those fields must not be
 * private.
 */
public final class ParamInputSearchListFragmentMembersInjector implements MembersInjector<ParamInputSearchListFragment> {
  public static void injectViewModelFactory(ParamInputSearchListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLiveData(ParamInputSearchListFragment instance,
      LiveData<ThemeColors> viewState) {
    instance.viewState = viewState;
  }
}
