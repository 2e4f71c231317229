/*
 * Copies five dependencies into a CreatePinActivity's fields. The constructor only stores one
 * javax.inject Provider per dependency, and injectMembers asks each provider for a value at
 * injection time and passes it to the matching static setter, which assigns the activity field
 * directly. The public static setters can also be called alone to set or replace a single field,
 * for example in a test.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.pin.PinKeyEventHandler;
import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

/**
 * Each static method writes one injected field straight into the activity.
 */
public final class CreatePinActivityMembersInjector implements MembersInjector<CreatePinActivity> {
  private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider;
  private final javax.inject.Provider<PinKeyEventHandler> pinKeyHandlerProvider;

  /**
   * Only keeps the providers; no value is requested here, so a provider that fails does so during
   * injectMembers, not during construction.
   */
  public CreatePinActivityMembersInjector(javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider, javax.inject.Provider<ThemedActivityHelper> themedActivityHelperProvider, javax.inject.Provider<LiveData<ThemeColors>> themeColorsLiveDataProvider, javax.inject.Provider<PinKeyEventHandler> pinKeyHandlerProvider) {
    this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.themedActivityHelperProvider = themedActivityHelperProvider;
    this.themeColorsLiveDataProvider = themeColorsLiveDataProvider;
    this.pinKeyHandlerProvider = pinKeyHandlerProvider;
  }

  /**
   * Calls get() once per provider on every call, so each activity gets whatever each provider
   * yields at that moment. Fields are assigned in the order shown, and an exception from one
   * provider leaves the later fields unassigned.
   */
  @Override
  public void injectMembers(CreatePinActivity instance) {
    injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectThemedActivityHelper(instance, themedActivityHelperProvider.get());
    injectThemeColorsLiveData(instance, themeColorsLiveDataProvider.get());
    injectPinKeyHandler(instance, pinKeyHandlerProvider.get());
  }


  /**
   * Plain field write with no check, so a null argument leaves the field null; the field must be
   * visible from this package for the assignment to compile.
   */
  public static void injectDeviceCapabilities(CreatePinActivity instance, DeviceCapabilities deviceCapabilities) {
    instance.deviceCapabilities = deviceCapabilities;
  }

  /**
   * Same direct assignment; the factory is stored as given, and no ViewModel is created here.
   */
  public static void injectViewModelFactory(CreatePinActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectThemedActivityHelper(CreatePinActivity instance, ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  public static void injectThemeColorsLiveData(CreatePinActivity instance,
      LiveData<ThemeColors> themeColorsLiveData) {
    instance.themeColorsLiveData = themeColorsLiveData;
  }

  /**
   * Last field written by injectMembers, so it is set only if all four earlier providers returned
   * without throwing.
   */
  public static void injectPinKeyHandler(CreatePinActivity instance, PinKeyEventHandler pinKeyHandler) {
    instance.pinKeyHandler = pinKeyHandler;
  }
}
