package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.FileStore;

import dagger.MembersInjector;

import app.support.CollectionPolicy;

import app.resources2.OfflineModeManager;

/**
 * Each method writes one field of the view directly; values are stored as given, with no null
 * check.
 */
public final class DownloadFileViewMembersInjector implements MembersInjector<DownloadFileView> {
  public static void injectFileStore(DownloadFileView instance, FileStore fileStore) {
    instance.fileStore = fileStore;
  }

  public static void injectIntentFactory(DownloadFileView instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectCollectionPolicy(DownloadFileView instance, CollectionPolicy collectionPolicy) {
    instance.collectionPolicy = collectionPolicy;
  }

  public static void injectOfflineImageLoader(DownloadFileView instance, OfflineImageLoader offlineImageLoader) {
    instance.offlineImageLoader = offlineImageLoader;
  }

  public static void injectOfflineModeManager(DownloadFileView instance, OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  public static void injectDeviceCapabilities(DownloadFileView instance, DeviceCapabilities deviceCapabilities) {
    instance.deviceCapabilities = deviceCapabilities;
  }

  public static void injectSdkSessionManager(DownloadFileView instance, RestClient sdkSessionManager) {
    instance.sdkSessionManager = sdkSessionManager;
  }
}
