package com.zennetec.mobilesky.location;

import lw.k;

/**
 * Builds a new GeolocationUpdatesHandler on each get(). The callback and preference providers are
 * passed on unresolved, so each tracking start gets a fresh callback.
 */
public final class GeolocationUpdatesHandlerFactory implements lw.e_2<GeolocationUpdatesHandler> {
  private final k<l6.b> clientProvider;

  private final k<GeolocationLocationCallback> callbackProvider;

  private final k<GeolocationPreferences> preferencesProvider;

  public GeolocationUpdatesHandlerFactory(k<l6.b> clientProvider,
      k<GeolocationLocationCallback> callbackProvider,
      k<GeolocationPreferences> preferencesProvider) {
    this.clientProvider = clientProvider;
    this.callbackProvider = callbackProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static GeolocationUpdatesHandlerFactory create(
      k<l6.b> clientProvider,
      k<GeolocationLocationCallback> callbackProvider,
      k<GeolocationPreferences> preferencesProvider) {
    return new GeolocationUpdatesHandlerFactory(clientProvider, callbackProvider, preferencesProvider);
  }

  public static GeolocationUpdatesHandler newInstance(l6.b locationClient,
      oy.b<GeolocationLocationCallback> callbackProvider,
      oy.b<GeolocationPreferences> preferencesProvider) {
    return new GeolocationUpdatesHandler(locationClient, callbackProvider, preferencesProvider);
  }

  @Override
  public GeolocationUpdatesHandler get() {
    return newInstance(clientProvider.get(), callbackProvider, preferencesProvider);
  }
}
