package com.zennetec.mobilesky.location;

import lw.k;

/**
 * Builds each callback with a repository taken fresh from the provider.
 */
public final class GeolocationLocationCallbackFactory implements lw.e_2<GeolocationLocationCallback> {
  private final k<LocationRepository> repositoryProvider;

  public GeolocationLocationCallbackFactory(k<LocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GeolocationLocationCallbackFactory create(
      k<LocationRepository> repositoryProvider) {
    return new GeolocationLocationCallbackFactory(repositoryProvider);
  }

  public static GeolocationLocationCallback newInstance(LocationRepository repository) {
    return new GeolocationLocationCallback(repository);
  }

  @Override
  public GeolocationLocationCallback get() {
    // A new callback is created on every get; instances are not shared.
    return newInstance(repositoryProvider.get());
  }
}
