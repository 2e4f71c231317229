package com.zennetec.mobilesky.location;

import app.resources2.OfflineModeManager;

/**
 * Field injection for the service's uploader and offline gate; both must be set before
 * onHandleIntent runs.
 */
public final class GeolocationUploadIntentServiceInjector implements dagger.MembersInjector<GeolocationUploadIntentService> {
  public static void injectUploader(GeolocationUploadIntentService instance,
      GeolocationUploader uploader) {
    instance.uploader = uploader;
  }

  public static void injectUploadGate(GeolocationUploadIntentService instance,
      OfflineModeManager uploadGate) {
    instance.uploadGate = uploadGate;
  }
}
