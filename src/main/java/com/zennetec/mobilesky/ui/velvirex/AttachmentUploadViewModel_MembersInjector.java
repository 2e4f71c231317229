/*
 * Assigns the injected fields of AttachmentUploadViewModel from one javax.inject.Provider per
 * dependency. injectMembers asks every provider for a value on each call and writes it through the
 * matching static setter, always in the same order; the static setters also let other code set a
 * single field directly. The view model's constructor has already run by then, so none of its
 * field initializers can see these dependencies, and callers must inject before using the model.
 */
package com.zennetec.mobilesky.ui.velvirex;

import app.attachment.AttachmentCoordinator;
import app.download.FileDownloader;
import app.attachments.failure.AttachmentRetryManager;
import app.resources2.OfflineModeManager;
import app.velvirex.AttachmentUploader;

import com.zennetec.sdk.RestClient;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.storage.FileStore;

import java.io.File;

public final class AttachmentUploadViewModel_MembersInjector implements dagger.MembersInjector<AttachmentUploadViewModel> {
  /**
   * Providers are held rather than values, so each injectMembers call gets whatever the provider
   * hands out at that moment, shared or new depending on its own scoping.
   */
  private final javax.inject.Provider<FileDownloader> attachmentDownloaderProvider;
  private final javax.inject.Provider<AttachmentUploader> uploadManagerProvider;
  private final javax.inject.Provider<File> attachmentsFolderProvider;
  private final javax.inject.Provider<AttachmentRetryManager> failedFileStoreProvider;
  private final javax.inject.Provider<AttachmentCoordinator> sessionProvider;
  private final javax.inject.Provider<FileStore> storageProvider;
  private final javax.inject.Provider<ActivityStreamProvider> uploadStateProvider;
  private final javax.inject.Provider<OfflineModeManager> connectivityProvider;
  private final javax.inject.Provider<RestClient> restClientProvider;

  /**
   * All nine providers are required, because injectMembers calls get on every one of them.
   */
  public AttachmentUploadViewModel_MembersInjector(javax.inject.Provider<FileDownloader> attachmentDownloaderProvider, javax.inject.Provider<AttachmentUploader> uploadManagerProvider, javax.inject.Provider<File> attachmentsFolderProvider, javax.inject.Provider<AttachmentRetryManager> failedFileStoreProvider, javax.inject.Provider<AttachmentCoordinator> sessionProvider, javax.inject.Provider<FileStore> storageProvider, javax.inject.Provider<ActivityStreamProvider> uploadStateProvider, javax.inject.Provider<OfflineModeManager> connectivityProvider, javax.inject.Provider<RestClient> restClientProvider) {
    this.attachmentDownloaderProvider = attachmentDownloaderProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.attachmentsFolderProvider = attachmentsFolderProvider;
    this.failedFileStoreProvider = failedFileStoreProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.uploadStateProvider = uploadStateProvider;
    this.connectivityProvider = connectivityProvider;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public void injectMembers(AttachmentUploadViewModel instance) {
    // Each get happens here in sequence, so a provider that throws stops injection with the fields
    // before it already set and those after it still null.
    injectAttachmentDownloader(instance, attachmentDownloaderProvider.get());
    injectUploadManager(instance, uploadManagerProvider.get());
    injectAttachmentsFolder(instance, attachmentsFolderProvider.get());
    injectFailedFileStore(instance, failedFileStoreProvider.get());
    injectSession(instance, sessionProvider.get());
    injectStorage(instance, storageProvider.get());
    injectUploadState(instance, uploadStateProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectRestClient(instance, restClientProvider.get());
  }

  /**
   * The static setters write package-private and public fields directly, which only works because
   * this class is in the view model's own package.
   */
  public static void injectAttachmentDownloader(AttachmentUploadViewModel instance,
      FileDownloader attachmentDownloader) {
    instance.attachmentDownloader = attachmentDownloader;
  }

  public static void injectUploadManager(AttachmentUploadViewModel instance,
      AttachmentUploader uploadManager) {
    instance.uploadManager = uploadManager;
  }

  public static void injectAttachmentsFolder(AttachmentUploadViewModel instance,
      File attachmentsFolder) {
    instance.attachmentsFolder = attachmentsFolder;
  }

  public static void injectFailedFileStore(AttachmentUploadViewModel instance,
      AttachmentRetryManager failedFileStore) {
    instance.failedFileStore = failedFileStore;
  }

  public static void injectSession(AttachmentUploadViewModel instance,
      AttachmentCoordinator session) {
    instance.session = session;
  }

  public static void injectStorage(AttachmentUploadViewModel instance, FileStore storage) {
    instance.storage = storage;
  }

  public static void injectUploadState(AttachmentUploadViewModel instance,
      ActivityStreamProvider uploadState) {
    instance.uploadState = uploadState;
  }

  public static void injectConnectivity(AttachmentUploadViewModel instance,
      OfflineModeManager connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectRestClient(AttachmentUploadViewModel instance, RestClient restClient) {
    instance.restClient = restClient;
  }
}
