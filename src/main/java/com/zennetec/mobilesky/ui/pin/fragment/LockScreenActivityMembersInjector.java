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
}
