package com.zennetec.mobilesky.location;

import com.zennetec.sdk.SdkSessionManager;

import lw.k;
import lx.x;

/**
 * Builds GeolocationUploader. The preferences are passed as a provider and read on each upload.
 */
public final class GeolocationUploaderFactory implements lw.e_2<GeolocationUploader> {
  private final k<LocationRepository> locationRepositoryProvider;

  private final k<GeolocationPreferences> preferencesProvider;

  private final k<SdkSessionManager> sdkClientProvider;

  private final k<x<String>> batchSizeProvider;

  public GeolocationUploaderFactory(k<LocationRepository> locationRepositoryProvider,
      k<GeolocationPreferences> preferencesProvider,
      k<SdkSessionManager> sdkClientProvider, k<x<String>> batchSizeProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.sdkClientProvider = sdkClientProvider;
    this.batchSizeProvider = batchSizeProvider;
  }

  public static GeolocationUploaderFactory create(
      k<LocationRepository> locationRepositoryProvider,
      k<GeolocationPreferences> preferencesProvider,
      k<SdkSessionManager> sdkClientProvider, k<x<String>> batchSizeProvider) {
    return new GeolocationUploaderFactory(locationRepositoryProvider, preferencesProvider, sdkClientProvider, batchSizeProvider);
  }

  public static GeolocationUploader newInstance(LocationRepository locationRepository,
      oy.b<GeolocationPreferences> preferencesProvider,
      SdkSessionManager sdkClientProvider, x<String> batchSizeProvider) {
    return new GeolocationUploader(locationRepository, preferencesProvider, sdkClientProvider, batchSizeProvider);
  }

  @Override
  public GeolocationUploader get() {
    // Only the preferences are passed as a provider; the repository, session manager and batch
    // size are resolved now.
    return newInstance(locationRepositoryProvider.get(), preferencesProvider, sdkClientProvider.get(), batchSizeProvider.get());
  }
}
