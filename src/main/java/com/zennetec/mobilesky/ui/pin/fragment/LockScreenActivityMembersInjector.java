package com.zennetec.mobilesky.ui.pin.fragment;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.pin.PinLockManager;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

/**
 * Static setters that fill the lock screen activity's injected fields; each one is a single
 * assignment with no null check.
 */
public final class LockScreenActivityMembersInjector implements MembersInjector<LockScreenActivity> {
  private final javax.inject.Provider<DeviceCapabilities> sdkProvider;
  private final javax.inject.Provider<ThemedActivityHelper> viewModelProvider;
  private final javax.inject.Provider<LiveData<ThemeColors>> stateProvider;
  private final javax.inject.Provider<PinLockManager> pinStoreProvider;
  private final javax.inject.Provider<AppPreferences> helperProvider;
  private final javax.inject.Provider<com.zennetec.mobilesky.repository.EnvironmentRepository> environmentRepositoryProvider;

  public LockScreenActivityMembersInjector(javax.inject.Provider<DeviceCapabilities> sdkProvider, javax.inject.Provider<ThemedActivityHelper> viewModelProvider, javax.inject.Provider<LiveData<ThemeColors>> stateProvider, javax.inject.Provider<PinLockManager> pinStoreProvider, javax.inject.Provider<AppPreferences> helperProvider, javax.inject.Provider<com.zennetec.mobilesky.repository.EnvironmentRepository> environmentRepositoryProvider) {
    this.sdkProvider = sdkProvider;
    this.viewModelProvider = viewModelProvider;
    this.stateProvider = stateProvider;
    this.pinStoreProvider = pinStoreProvider;
    this.helperProvider = helperProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  @Override
  public void injectMembers(LockScreenActivity instance) {
    injectSdk(instance, sdkProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectState(instance, stateProvider.get());
    injectPinStore(instance, pinStoreProvider.get());
    injectHelper(instance, helperProvider.get());
    injectEnvironmentRepository(instance, environmentRepositoryProvider.get());
  }


  public static void injectSdk(LockScreenActivity instance, DeviceCapabilities sdk) {
    instance.session = sdk;
  }

  public static void injectViewModel(LockScreenActivity instance, ThemedActivityHelper viewModel) {
    instance.navigator = viewModel;
  }

  public static void injectState(LockScreenActivity instance, LiveData<ThemeColors> state) {
    instance.pinStatus = state;
  }

  public static void injectPinStore(LockScreenActivity instance, PinLockManager pinStore) {
    instance.pinStore = pinStore;
  }

  /**
   * The AppPreferences instance lands in the ssoHelper field.
   */
  public static void injectHelper(LockScreenActivity instance, AppPreferences helper) {
    instance.ssoHelper = helper;
  }

    public static void injectEnvironmentRepository(LockScreenActivity instance, com.zennetec.mobilesky.repository.EnvironmentRepository environmentRepository) {
        instance.environmentRepository = environmentRepository;
    }
}
