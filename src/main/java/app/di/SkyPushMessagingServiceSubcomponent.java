/*
 * Declares the dagger-android injector for SkyPushMessagingService, with a Builder that creates
 * one per service.
 */
package app.di;

import com.zennetec.mobilesky.push.SkyPushMessagingService;

import dagger.android.AndroidInjector;

public interface SkyPushMessagingServiceSubcomponent extends AndroidInjector<SkyPushMessagingService> {
  interface Builder extends AndroidInjector.Factory<SkyPushMessagingService> {}
}
