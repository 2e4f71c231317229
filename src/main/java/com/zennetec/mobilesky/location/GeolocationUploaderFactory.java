/*
 * Dagger factory that builds a new GeolocationUploader on each get. The repository, RestClient and
 * batch-size Single are resolved at that moment, but the preferences provider is handed over
 * unresolved. This lets the uploader call get at the start of every upload and receive whatever
 * preferences are current then.
 */
package com.zennetec.mobilesky.location;

import com.zennetec.sdk.RestClient;

import dagger.internal.Provider;
import io.reactivex.rxjava3.core.Single;

public final class GeolocationUploaderFactory implements dagger.internal.Factory<GeolocationUploader> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<GeolocationPreferences> preferencesProvider;

  private final Provider<RestClient> sdkClientProvider;

  /**
   * Yields a Single of the batch size. The uploader flat-maps this same Single on each non-empty
   * batch, so it is subscribed again for every upload.
   */
  private final Provider<Single<String>> batchSizeProvider;

  public GeolocationUploaderFactory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<GeolocationPreferences> preferencesProvider,
      Provider<RestClient> sdkClientProvider, Provider<Single<String>> batchSizeProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.sdkClientProvider = sdkClientProvider;
    this.batchSizeProvider = batchSizeProvider;
  }

  public static GeolocationUploaderFactory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GeolocationPreferences> preferencesProvider,
      Provider<RestClient> sdkClientProvider, Provider<Single<String>> batchSizeProvider) {
    return new GeolocationUploaderFactory(locationRepositoryProvider, preferencesProvider, sdkClientProvider, batchSizeProvider);
  }

  public static GeolocationUploader newInstance(LocationRepository locationRepository,
      javax.inject.Provider<GeolocationPreferences> preferencesProvider,
      RestClient sdkClientProvider, Single<String> batchSizeProvider) {
    return new GeolocationUploader(locationRepository, preferencesProvider, sdkClientProvider, batchSizeProvider);
  }

  @Override
  public GeolocationUploader get() {
    // Only preferencesProvider is passed without calling get; the other three are resolved here.
    return newInstance(locationRepositoryProvider.get(), preferencesProvider, sdkClientProvider.get(), batchSizeProvider.get());
  }
}
