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
  private final javax.inject.Provider<DeviceCapabilities> sdkProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<ThemedActivityHelper> viewModelProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
  private final javax.inject.Provider<PinKeyEventHandler> pinProvider;

  public CreatePinActivityMembersInjector(javax.inject.Provider<DeviceCapabilities> sdkProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<ThemedActivityHelper> viewModelProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<PinKeyEventHandler> pinProvider) {
    this.sdkProvider = sdkProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.stateProvider = stateProvider;
    this.pinProvider = pinProvider;
  }

  @Override
  public void injectMembers(CreatePinActivity instance) {
    injectSdk(instance, sdkProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectState(instance, stateProvider.get());
    injectPin(instance, pinProvider.get());
  }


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
