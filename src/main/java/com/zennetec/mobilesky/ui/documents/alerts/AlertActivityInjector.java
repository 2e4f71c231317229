/*
 * Supplies AlertActivity's fragmentFactory and windowStyler fields from Dagger providers.
 * injectMembers takes one value from each provider and hands it to the matching static setter.
 * Both fields must be set before onCreate, which uses windowStyler immediately and fragmentFactory
 * whenever no alerts fragment exists yet.
 */
package com.zennetec.mobilesky.ui.documents.alerts;

import com.zennetec.mobilesky.ui.utils.DestinationFragmentFactory;
import com.zennetec.sdk.DeviceCapabilities;

import dagger.MembersInjector;

public final class AlertActivityInjector implements MembersInjector<AlertActivity> {
  private final javax.inject.Provider<DestinationFragmentFactory> fragmentFactoryProvider;
  private final javax.inject.Provider<DeviceCapabilities> windowStylerProvider;

  public AlertActivityInjector(javax.inject.Provider<DestinationFragmentFactory> fragmentFactoryProvider, javax.inject.Provider<DeviceCapabilities> windowStylerProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.windowStylerProvider = windowStylerProvider;
  }

  @Override
  public void injectMembers(AlertActivity instance) {
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    // The injected DeviceCapabilities instance is stored under the name windowStyler.
    injectWindowStyler(instance, windowStylerProvider.get());
  }

  public static void injectFragmentFactory(AlertActivity instance,
      DestinationFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  public static void injectWindowStyler(AlertActivity instance,
      DeviceCapabilities windowStyler) {
    instance.windowStyler = windowStyler;
  }
}
