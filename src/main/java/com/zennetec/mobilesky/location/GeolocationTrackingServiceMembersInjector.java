package com.zennetec.mobilesky.location;

import com.zennetec.mobilesky.utils.NotificationHelper;

/**
 * Sets the service's injected fields: the handler provider and the notification helper.
 */
public final class GeolocationTrackingServiceMembersInjector implements
    dagger.MembersInjector<GeolocationTrackingService> {

  /**
   * Passes a provider rather than a handler, so the service resolves the handler only when it
   * needs one.
   */
  public static void injectTrackingHandlerProvider(GeolocationTrackingService instance,
      javax.inject.Provider<GeolocationUpdatesHandler> trackingHandlerProvider) {
    instance.trackingHandlerProvider = trackingHandlerProvider;
  }

  public static void injectHelper(GeolocationTrackingService instance, NotificationHelper helper) {
    instance.notificationHelper = helper;
  }
}
