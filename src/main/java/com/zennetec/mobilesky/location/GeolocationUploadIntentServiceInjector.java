/*
 * Dagger members injector that assigns GeolocationUploadIntentService's two package-visible fields
 * directly. It fetches a fresh value from each provider on every injectMembers call.
 */
package com.zennetec.mobilesky.location;

import app.resources2.OfflineModeManager;

public final class GeolocationUploadIntentServiceInjector implements dagger.MembersInjector<GeolocationUploadIntentService> {
  private final javax.inject.Provider<GeolocationUploader> uploaderProvider;
  private final javax.inject.Provider<OfflineModeManager> uploadGateProvider;

  public GeolocationUploadIntentServiceInjector(javax.inject.Provider<GeolocationUploader> uploaderProvider, javax.inject.Provider<OfflineModeManager> uploadGateProvider) {
    this.uploaderProvider = uploaderProvider;
    this.uploadGateProvider = uploadGateProvider;
  }

  @Override
  public void injectMembers(GeolocationUploadIntentService instance) {
    // The uploader is set before the gate. The static helpers let a caller inject either field on
    // its own.
    injectUploader(instance, uploaderProvider.get());
    injectUploadGate(instance, uploadGateProvider.get());
  }

  public static void injectUploader(GeolocationUploadIntentService instance,
      GeolocationUploader uploader) {
    instance.uploader = uploader;
  }

  public static void injectUploadGate(GeolocationUploadIntentService instance,
      OfflineModeManager uploadGate) {
    instance.uploadGate = uploadGate;
  }
}
