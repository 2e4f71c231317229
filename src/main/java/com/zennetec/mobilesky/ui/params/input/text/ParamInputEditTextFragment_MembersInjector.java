/*
 * Fills the three injected fields of ParamInputEditTextFragment from Providers. injectMembers
 * takes a value from each provider at the moment it is called, in the order factory, theme
 * LiveData, accessibility helper. Each static inject method assigns exactly one field and can be
 * used on its own. They can reach the protected fields because this class is in the same package
 * as the fragment.
 */
package com.zennetec.mobilesky.ui.params.input.text;

import androidx.lifecycle.LiveData;

import app.injection.debug.AccessibilityHelper;

import dagger.MembersInjector;

import app.model.ThemeColors;

import app.barcode.di.ViewModelFactory2;

public final class ParamInputEditTextFragment_MembersInjector implements MembersInjector<ParamInputEditTextFragment> {
  private final javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider;
  private final javax.inject.Provider<AccessibilityHelper> accessibilityHelperProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public ParamInputEditTextFragment_MembersInjector(javax.inject.Provider<ViewModelFactory2> viewModelFactoryProvider, javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider, javax.inject.Provider<AccessibilityHelper> accessibilityHelperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stateLiveDataProvider = stateLiveDataProvider;
    this.accessibilityHelperProvider = accessibilityHelperProvider;
  }

  @Override
  public void injectMembers(ParamInputEditTextFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStateLiveData(instance, stateLiveDataProvider.get());
    injectAccessibilityHelper(instance, accessibilityHelperProvider.get());
  }

  public static void injectViewModelFactory(ParamInputEditTextFragment instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStateLiveData(ParamInputEditTextFragment instance,
      LiveData<ThemeColors> stateLiveData) {
    instance.stateLiveData = stateLiveData;
  }

  public static void injectAccessibilityHelper(ParamInputEditTextFragment instance,
      AccessibilityHelper accessibilityHelper) {
    instance.accessibilityHelper = accessibilityHelper;
  }
}
