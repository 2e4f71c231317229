/*
 * Fills a VideoPreviewView's injected fields from eight providers. The constructor only stores
 * them. injectMembers resolves each provider once per call, in a fixed order, and passes the value
 * to a static method that assigns one field on the view. VideoPreviewView.init reads
 * offlineModeManager right after its component injection, so these fields need to be set by then.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.media.MediaMetadataRetriever;

import dagger.MembersInjector;
import app.resources2.OfflineModeManager;
import app.support.CollectionPolicy;
import app.upload.VaultMediaSource;

import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.RestClient;
import com.zennetec.storage.FileStore;

public final class VideoPreviewViewMembersInjector implements MembersInjector<VideoPreviewView> {
  /**
   * Providers are kept rather than values, so each injectMembers call resolves them again; whether
   * instances are shared depends on how they were bound.
   */
  private final javax.inject.Provider<VaultMediaSource.Factory> vaultMediaSourceFactoryProvider;
  private final javax.inject.Provider<FileStore> fileStoreProvider;
  private final javax.inject.Provider<CollectionPolicy> collectionPolicyProvider;
  private final javax.inject.Provider<OfflineImageLoader> attachmentUploaderProvider;
  private final javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider;
  /**
   * The view keeps the retriever it receives and uses it for all of its frame extractions.
   */
  private final javax.inject.Provider<MediaMetadataRetriever> retrieverProvider;
  private final javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider;
  private final javax.inject.Provider<RestClient> sessionManagerProvider;

  /**
   * Nothing is resolved here; the providers are first queried in injectMembers.
   */
  public VideoPreviewViewMembersInjector(javax.inject.Provider<VaultMediaSource.Factory> vaultMediaSourceFactoryProvider, javax.inject.Provider<FileStore> fileStoreProvider, javax.inject.Provider<CollectionPolicy> collectionPolicyProvider, javax.inject.Provider<OfflineImageLoader> attachmentUploaderProvider, javax.inject.Provider<OfflineModeManager> offlineModeManagerProvider, javax.inject.Provider<MediaMetadataRetriever> retrieverProvider, javax.inject.Provider<DeviceCapabilities> deviceCapabilitiesProvider, javax.inject.Provider<RestClient> sessionManagerProvider) {
    this.vaultMediaSourceFactoryProvider = vaultMediaSourceFactoryProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.collectionPolicyProvider = collectionPolicyProvider;
    this.attachmentUploaderProvider = attachmentUploaderProvider;
    this.offlineModeManagerProvider = offlineModeManagerProvider;
    this.retrieverProvider = retrieverProvider;
    this.deviceCapabilitiesProvider = deviceCapabilitiesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(VideoPreviewView instance) {
    // An exception from any provider stops the sequence and leaves the later fields unset.
    injectVaultMediaSourceFactory(instance, vaultMediaSourceFactoryProvider.get());
    injectFileStore(instance, fileStoreProvider.get());
    injectCollectionPolicy(instance, collectionPolicyProvider.get());
    injectAttachmentUploader(instance, attachmentUploaderProvider.get());
    injectOfflineModeManager(instance, offlineModeManagerProvider.get());
    injectRetriever(instance, retrieverProvider.get());
    injectDeviceCapabilities(instance, deviceCapabilitiesProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Assigns the package-visible field directly; every inject method here works the same way and
   * can set one field without the others.
   */
  public static void injectVaultMediaSourceFactory(VideoPreviewView instance,
      VaultMediaSource.Factory vaultMediaSourceFactory) {
    instance.vaultMediaSourceFactory = vaultMediaSourceFactory;
  }

  public static void injectFileStore(VideoPreviewView instance, FileStore fileStore) {
    instance.fileStore = fileStore;
  }

  public static void injectCollectionPolicy(VideoPreviewView instance,
      CollectionPolicy collectionPolicy) {
    instance.collectionPolicy = collectionPolicy;
  }

  public static void injectAttachmentUploader(VideoPreviewView instance,
      OfflineImageLoader attachmentUploader) {
    instance.attachmentUploader = attachmentUploader;
  }

  public static void injectOfflineModeManager(VideoPreviewView instance,
      OfflineModeManager offlineModeManager) {
    instance.offlineModeManager = offlineModeManager;
  }

  /**
   * Replacing the retriever on a view that already loads frames changes which retriever the later
   * loadFrame calls use.
   */
  public static void injectRetriever(VideoPreviewView instance, MediaMetadataRetriever retriever) {
    instance.retriever = retriever;
  }

  public static void injectDeviceCapabilities(VideoPreviewView instance,
      DeviceCapabilities deviceCapabilities) {
    instance.deviceCapabilities = deviceCapabilities;
  }

  public static void injectSessionManager(VideoPreviewView instance,
      RestClient sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
