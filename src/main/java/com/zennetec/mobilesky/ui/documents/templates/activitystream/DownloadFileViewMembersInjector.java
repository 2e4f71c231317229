/*
 * Fills seven fields of a DownloadFileView from providers: a file store, an intent factory, a
 * collection policy, an offline image loader, an offline mode manager, device capabilities and a
 * RestClient. The constructor only keeps the providers. injectMembers resolves each one and passes
 * the value to a matching static setter, in a fixed order. Each setter writes one field and is
 * public, so code that already holds a value can set that field without going through a provider.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.FileStore;

import dagger.MembersInjector;

import app.support.CollectionPolicy;

import app.resources2.OfflineModeManager;

public final class DownloadFileViewMembersInjector implements MembersInjector<DownloadFileView> {
  private final javax.inject.Provider<FileStore> fileStoreProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;
  private final javax.inject.Provider<CollectionPolicy> collectionPolicyProvider;
  private final javax.inject.Provider<OfflineImageLoader> offlineImageLoaderProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;
  private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
  private final javax.inject.Provider<RestClient> sdkSessionManagerProvider;

  /**
   * Stores the providers without calling them, so creating the injector creates no dependencies; a
   * null provider only fails later, when injectMembers calls get() on it.
   */
  public DownloadFileViewMembersInjector(javax.inject.Provider<FileStore> fileStoreProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider, javax.inject.Provider<CollectionPolicy> collectionPolicyProvider, javax.inject.Provider<OfflineImageLoader> offlineImageLoaderProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<RestClient> sdkSessionManagerProvider) {
    this.fileStoreProvider = fileStoreProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.collectionPolicyProvider = collectionPolicyProvider;
    this.offlineImageLoaderProvider = offlineImageLoaderProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
    this.sdkSessionManagerProvider = sdkSessionManagerProvider;
  }

  @Override
  public void injectMembers(DownloadFileView instance) {
    // Every call resolves all seven providers again, so injecting the same view twice overwrites
    // each field with the providers' current values. No setter reads another field, so the order
    // of these calls does not change the result.
    injectFileStore(instance, fileStoreProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectCollectionPolicy(instance, collectionPolicyProvider.get());
    injectOfflineImageLoader(instance, offlineImageLoaderProvider.get());
    injectOfflineModeManager(instance, offlineModeManagerProvider.get());
    injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
    injectSdkSessionManager(instance, sdkSessionManagerProvider.get());
  }

  /**
   * Field names differ from the parameter names: fileStore goes to attachmentStorage,
   * collectionPolicy to secondaryPolicy, offlineImageLoader to attachmentUrlResolver,
   * offlineModeManager to connectivity, deviceCapabilities to mamPolicy and sdkSessionManager to
   * restClientProvider.
   */
  public static void injectFileStore(DownloadFileView instance, FileStore fileStore) {
    instance.attachmentStorage = fileStore;
  }

  public static void injectIntentFactory(DownloadFileView instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectCollectionPolicy(DownloadFileView instance, CollectionPolicy collectionPolicy) {
    instance.secondaryPolicy = collectionPolicy;
  }

  public static void injectOfflineImageLoader(DownloadFileView instance, OfflineImageLoader offlineImageLoader) {
    instance.attachmentUrlResolver = offlineImageLoader;
  }

  public static void injectOfflineModeManager(DownloadFileView instance, OfflineModeManager offlineModeManager) {
    instance.connectivity = offlineModeManager;
  }

  public static void injectDeviceCapabilities(DownloadFileView instance, DeviceCapabilities deviceCapabilities) {
    instance.mamPolicy = deviceCapabilities;
  }

  public static void injectSdkSessionManager(DownloadFileView instance, RestClient sdkSessionManager) {
    instance.restClientProvider = sdkSessionManager;
  }
}
