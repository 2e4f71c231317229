package com.zennetec.mobilesky.location;

import com.zennetec.mobilesky.SkyNowApp;

import lw.k;

/**
 * Builds a new LocationTrackingSession on every get(), pulling both dependencies from their
 * providers at that moment.
 */
public final class LocationTrackingSessionFactory implements lw.e_2<LocationTrackingSession> {
  private final k<GeolocationPreferences> preferencesProvider;

  private final k<SkyNowApp> appProvider;

  public LocationTrackingSessionFactory(k<GeolocationPreferences> preferencesProvider,
      k<SkyNowApp> appProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appProvider = appProvider;
  }

  public static LocationTrackingSessionFactory create(
      k<GeolocationPreferences> preferencesProvider, k<SkyNowApp> appProvider) {
    return new LocationTrackingSessionFactory(preferencesProvider, appProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for callers that already hold the
   * dependencies.
   */
  public static LocationTrackingSession newInstance(GeolocationPreferences preferences,
      SkyNowApp app) {
    return new LocationTrackingSession(preferences, app);
  }

  @Override
  public LocationTrackingSession get() {
    return newInstance(preferencesProvider.get(), appProvider.get());
  }
}
