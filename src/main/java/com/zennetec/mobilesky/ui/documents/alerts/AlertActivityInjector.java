package com.zennetec.mobilesky.ui.documents.alerts;

import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory;
import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

/**
 * Assigns AlertActivity's injected fields. Both are used in onCreate, so injection must happen
 * before it.
 */
public final class AlertActivityInjector implements MembersInjector<AlertActivity> {
  public static void injectFragmentFactory(AlertActivity instance,
      DestinationFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectWindowStyler(AlertActivity instance,
      DeviceCapabilities windowStyler) {
    instance.windowStyler = windowStyler;
  }
}
