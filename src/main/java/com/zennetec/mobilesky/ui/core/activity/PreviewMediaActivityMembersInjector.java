/*
 * Writes six dependencies into a PreviewMediaActivity, each static method setting one field on the
 * passed instance with no checks, so null is stored as given and a later call replaces the earlier
 * value. The settings field receives an OfflineImageLoader and state receives the LiveData of
 * ThemeColors, and nothing here fixes an order between the calls.
 */
package com.zennetec.mobilesky.ui.core.activity;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.storage.FileStore;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

public final class PreviewMediaActivityMembersInjector {
  public static void injectStorage(PreviewMediaActivity instance, FileStore storage) {
    instance.storage = storage;
  }

  public static void injectIntentFactory(PreviewMediaActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectSettings(PreviewMediaActivity instance, OfflineImageLoader settings) {
    instance.settings = settings;
  }

  public static void injectSdkClient(PreviewMediaActivity instance, DeviceCapabilities sdkClient) {
    instance.sdkClient = sdkClient;
  }

  public static void injectState(PreviewMediaActivity instance, LiveData<ThemeColors> state) {
    instance.state = state;
  }

  public static void injectNavigator(PreviewMediaActivity instance, ThemedActivityHelper navigator) {
    instance.navigator = navigator;
  }
}
