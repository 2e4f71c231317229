/*
 * A dependency-injection factory for `GeolocationUpdatesHandler`. It resolves the location client
 * on each `get()` and forwards the callback and preferences providers unresolved, so the handler
 * obtains them lazily.
 */
package com.zennetec.mobilesky.location;

import dagger.internal.Provider;

public final class GeolocationUpdatesHandlerFactory implements dagger.internal.Factory<GeolocationUpdatesHandler> {
  private final Provider<com.google.android.gms.location.FusedLocationProviderClient> clientProvider;

  private final Provider<GeolocationLocationCallback> callbackProvider;

  private final Provider<GeolocationPreferences> preferencesProvider;

  public GeolocationUpdatesHandlerFactory(Provider<com.google.android.gms.location.FusedLocationProviderClient> clientProvider,
      Provider<GeolocationLocationCallback> callbackProvider,
      Provider<GeolocationPreferences> preferencesProvider) {
    this.clientProvider = clientProvider;
    this.callbackProvider = callbackProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static GeolocationUpdatesHandlerFactory create(
      Provider<com.google.android.gms.location.FusedLocationProviderClient> clientProvider,
      Provider<GeolocationLocationCallback> callbackProvider,
      Provider<GeolocationPreferences> preferencesProvider) {
    return new GeolocationUpdatesHandlerFactory(clientProvider, callbackProvider, preferencesProvider);
  }

  public static GeolocationUpdatesHandler newInstance(com.google.android.gms.location.FusedLocationProviderClient locationClient,
      javax.inject.Provider<GeolocationLocationCallback> callbackProvider,
      javax.inject.Provider<GeolocationPreferences> preferencesProvider) {
    return new GeolocationUpdatesHandler(locationClient, callbackProvider, preferencesProvider);
  }

  @Override
  public GeolocationUpdatesHandler get() {
    // Each call builds a new handler with a freshly resolved client.
    return newInstance(clientProvider.get(), callbackProvider, preferencesProvider);
  }
}
