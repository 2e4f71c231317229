/*
 * Produces AisChannelProvider objects from a CookieStore: get() asks the stored Provider for the
 * store, and provideInstance wraps it in a new AisChannelProvider on each call.
 */
package com.zennetec.sdk.lanvito;

import app.support.CookieStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanviToServiceFactory implements Factory<AisChannelProvider> {
  /**
   * Supplies the CookieStore handed to each AisChannelProvider.
   */
  private final Provider<CookieStore> serviceProvider;
  
  public LanviToServiceFactory(Provider<CookieStore> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }
  
  public static LanviToServiceFactory create(Provider<CookieStore> serviceProvider) {
    return new LanviToServiceFactory(serviceProvider);
  }
  
  public static AisChannelProvider provideInstance(CookieStore cookieStore) {
    return new AisChannelProvider(cookieStore);
  }
  
  @Override
  public AisChannelProvider get() {
    return provideInstance(this.serviceProvider.get());
  }
}
