/*
 * Assigns each of six dependencies of PdfViewActivity through a static method that writes one
 * field directly on the given instance, so those fields must be reachable from this package. No
 * method checks its argument, so a null is stored as given, and calling a method again just
 * overwrites the earlier value.
 */
package com.zennetec.mobilesky.ui.core.activity;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.storage.FileStore;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;

public final class PdfViewActivityMembersInjector {
  public static void injectStorage(PdfViewActivity instance, FileStore storage) {
    instance.storage = storage;
  }

  public static void injectIntentFactory(PdfViewActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectUiHelper(PdfViewActivity instance, ActivityStreamUtils uiHelper) {
    instance.uiHelper = uiHelper;
  }

  public static void injectSdkClient(PdfViewActivity instance, DeviceCapabilities sdkClient) {
    instance.sdkClient = sdkClient;
  }

  public static void injectState(PdfViewActivity instance, LiveData<ThemeColors> state) {
    instance.state = state;
  }

  public static void injectNavigator(PdfViewActivity instance, ThemedActivityHelper navigator) {
    instance.navigator = navigator;
  }
}
