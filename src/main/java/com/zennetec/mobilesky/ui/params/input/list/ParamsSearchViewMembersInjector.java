/*
 * Sets the theme-colors LiveData on a ParamsSearchView. injectMembers takes one value from the
 * provider per call and assigns it straight to the package-visible viewState field, with no null
 * check.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import dagger.MembersInjector;

public final class ParamsSearchViewMembersInjector implements MembersInjector<ParamsSearchView> {
  private final javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider;

  public ParamsSearchViewMembersInjector(javax.inject.Provider<LiveData<ThemeColors>> viewStateProvider) {
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public void injectMembers(ParamsSearchView instance) {
    injectViewState(instance, viewStateProvider.get());
  }

  public static void injectViewState(ParamsSearchView instance, LiveData<ThemeColors> viewState) {
    instance.viewState = viewState;
  }
}
