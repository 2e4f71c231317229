package com.zennetec.mobilesky.ui.params.input.text;

import androidx.lifecycle.LiveData;

import app.injection.debug.AccessibilityHelper;

import dagger.MembersInjector;

import app.model.ThemeColors;

import app.barcode.di.ViewModelFactory2;

/**
 * Assigns the injected fields directly, which is why they are protected rather than private in the
 * fragment.
 */
public final class ParamInputEditTextFragment_MembersInjector implements MembersInjector<ParamInputEditTextFragment> {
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
