/*
 * Dagger factory for GeolocationLocationCallback that pulls a LocationRepository from its provider
 * on every get, so each call yields a new callback.
 */
package com.zennetec.mobilesky.location;

import dagger.internal.Provider;

public final class GeolocationLocationCallbackFactory implements dagger.internal.Factory<GeolocationLocationCallback> {
  private final Provider<LocationRepository> repositoryProvider;

  public GeolocationLocationCallbackFactory(Provider<LocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GeolocationLocationCallbackFactory create(
      Provider<LocationRepository> repositoryProvider) {
    return new GeolocationLocationCallbackFactory(repositoryProvider);
  }

  /**
   * Static path for building the callback directly from an existing repository without going
   * through a provider.
   */
  public static GeolocationLocationCallback newInstance(LocationRepository repository) {
    return new GeolocationLocationCallback(repository);
  }

  @Override
  public GeolocationLocationCallback get() {
    return newInstance(repositoryProvider.get());
  }
}
