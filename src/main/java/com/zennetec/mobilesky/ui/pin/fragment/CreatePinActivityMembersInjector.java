package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.pin.PinKeyEventHandler;
import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

/**
 * Each static method writes one injected field straight into the activity; the field names differ
 * from the parameter names, so match by the assignment, not the method name.
 */
public final class CreatePinActivityMembersInjector implements MembersInjector<CreatePinActivity> {

  public static void injectSdk(CreatePinActivity instance, DeviceCapabilities sdk) {
    instance.session = sdk;
  }

  public static void injectViewModelFactory(CreatePinActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the ThemedActivityHelper in the navigator field, not in a view model field.
   */
  public static void injectViewModel(CreatePinActivity instance, ThemedActivityHelper viewModel) {
    instance.navigator = viewModel;
  }

  /**
   * Shares the theme colour LiveData through the pinStatus field.
   */
  public static void injectState(CreatePinActivity instance,
      LiveData<ThemeColors> state) {
    instance.pinStatus = state;
  }

  public static void injectPin(CreatePinActivity instance, PinKeyEventHandler pin) {
    instance.pinKeyHandler = pin;
  }
}
