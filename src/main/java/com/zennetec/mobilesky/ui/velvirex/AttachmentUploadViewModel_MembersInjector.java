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

/**
 * Assigns the injected fields directly, so the fields must keep at least package visibility.
 * uploadManager and attachmentDownloader may be null before injection, which is why cleanup checks
 * the first and downloadAttachment checks the second.
 */
public final class AttachmentUploadViewModel_MembersInjector implements dagger.MembersInjector<AttachmentUploadViewModel> {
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
