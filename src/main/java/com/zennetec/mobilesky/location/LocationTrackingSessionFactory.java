/*
 * A dependency-injection factory that builds a new `LocationTrackingSession` from freshly resolved
 * preferences and app on each `get()`.
 */
package com.zennetec.mobilesky.location;

import com.zennetec.mobilesky.SkyNowApp;

import dagger.internal.Provider;

public final class LocationTrackingSessionFactory implements dagger.internal.Factory<LocationTrackingSession> {
  private final Provider<GeolocationPreferences> preferencesProvider;

  private final Provider<SkyNowApp> appProvider;

  public LocationTrackingSessionFactory(Provider<GeolocationPreferences> preferencesProvider,
      Provider<SkyNowApp> appProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appProvider = appProvider;
  }

  public static LocationTrackingSessionFactory create(
      Provider<GeolocationPreferences> preferencesProvider, Provider<SkyNowApp> appProvider) {
    return new LocationTrackingSessionFactory(preferencesProvider, appProvider);
  }

  public static LocationTrackingSession newInstance(GeolocationPreferences preferences,
      SkyNowApp app) {
    return new LocationTrackingSession(preferences, app);
  }

  @Override
  public LocationTrackingSession get() {
    return newInstance(preferencesProvider.get(), appProvider.get());
  }
}
