/*
 * Fills two fields of `GeolocationTrackingService` after construction. The updates-handler
 * provider is stored as a provider so the service resolves it later, while the
 * `NotificationHelper` is resolved at injection time.
 */
package com.zennetec.mobilesky.location;

import com.zennetec.mobilesky.utils.NotificationHelper;

public final class GeolocationTrackingServiceMembersInjector implements
    dagger.MembersInjector<GeolocationTrackingService> {

  private final javax.inject.Provider<GeolocationUpdatesHandler> trackingHandlerProvider;

  private final javax.inject.Provider<NotificationHelper> helperProvider;

  public GeolocationTrackingServiceMembersInjector(
      javax.inject.Provider<GeolocationUpdatesHandler> trackingHandlerProvider,
      javax.inject.Provider<NotificationHelper> helperProvider) {
    this.trackingHandlerProvider = trackingHandlerProvider;
    this.helperProvider = helperProvider;
  }

  public static dagger.MembersInjector<GeolocationTrackingService> create(
      javax.inject.Provider<GeolocationUpdatesHandler> trackingHandlerProvider,
      javax.inject.Provider<NotificationHelper> helperProvider) {
    return new GeolocationTrackingServiceMembersInjector(trackingHandlerProvider, helperProvider);
  }

  /**
   * The handler provider is assigned unresolved; only the helper's `get()` runs here.
   */
  @Override
  public void injectMembers(GeolocationTrackingService instance) {
    injectTrackingHandlerProvider(instance, trackingHandlerProvider);
    injectHelper(instance, helperProvider.get());
  }

  public static void injectTrackingHandlerProvider(GeolocationTrackingService instance,
      javax.inject.Provider<GeolocationUpdatesHandler> trackingHandlerProvider) {
    instance.trackingHandlerProvider = trackingHandlerProvider;
  }

  public static void injectHelper(GeolocationTrackingService instance, NotificationHelper helper) {
    instance.notificationHelper = helper;
  }
}
