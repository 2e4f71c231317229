/*
 * Uploads attachments stored while offline and keeps their database records in step. uploadAll
 * reads the pending entities once and uploads them one at a time. It deletes each record after its
 * upload completes. An AttachmentUploadException becomes a SYNC_ERROR copy of the entity, and the
 * chain moves on to the next item. uploadAttachment looks up the attachment record, resolves its
 * local file and hands an AttachmentUploadCallback to the upload, which later finishes the
 * Completable. updateRedirectUrls rewrites stored upload URLs when temporary record ids are mapped
 * to real ones.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;
import com.zennetec.sdk.rest.models.actions.TempRecordMapping;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.storage.FileStore;
import com.zennetec.storage.StorageNamespace;

import java.io.File;
import java.util.List;

import entities.OfflineAttachmentEntity;
import entities.PendingOfflineAttachmentEntity;

import logging.RxErrorLogger;

import javax.inject.Inject;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

public class PendingOfflineAttachmentSyncManager {
  private final OfflineDocumentDao database;
  
  private final RestClient api;
  
  /**
   * Maps an attachment's local filename to the path used inside fileStore; a null path fails the
   * upload.
   */
  private final AttachmentDownloadManager urlResolver;
  
  private final FileStore fileStore;
  
  /**
   * Receives the upload callback through setUpdateHandler before each upload starts.
   */
  private final RestClient taskManager;
  
  /**
   * Combined with the resolved local path through StorageNamespace.buildArgs to locate the file in
   * fileStore.
   */
  private final String keyPrefix;
  
  @Inject
  public PendingOfflineAttachmentSyncManager(OfflineDocumentDao database, RestClient api, AttachmentDownloadManager urlResolver, FileStore fileStore, RestClient taskManager, String keyPrefix) {
    this.database = database;
    this.api = api;
    this.urlResolver = urlResolver;
    this.fileStore = fileStore;
    this.taskManager = taskManager;
    this.keyPrefix = keyPrefix;
  }
  
  /**
   * Always resumes with completion, so one failed attachment never stops uploadAll. Only
   * AttachmentUploadException changes the stored record, and its message, "Error uploading
   * attachment", becomes the sync message. Other errors leave the record as it was, still pending,
   * because doOnComplete did not delete it.
   */
  CompletableSource handleUploadError(Throwable throwable) {
    if (throwable instanceof AttachmentUploadException) {
      Timber.d("AttachmentUploadException, updating item in database to show error state");
      AttachmentUploadException attachmentUploadException = (AttachmentUploadException)throwable;
      PendingOfflineAttachmentEntity pendingOfflineAttachmentEntity = attachmentUploadException.entity;
      // The entity is immutable: the error state is stored as an updated copy.
      this.database.insertInfo(pendingOfflineAttachmentEntity.copy(pendingOfflineAttachmentEntity.getId(),
          pendingOfflineAttachmentEntity.getOfflineAttachmentEntityKey(), pendingOfflineAttachmentEntity.getUploadUrlModel(),
          pendingOfflineAttachmentEntity.getDate(), pendingOfflineAttachmentEntity.getLabel(),
          pendingOfflineAttachmentEntity.getOriginalFilename(), SyncStatus.SYNC_ERROR, throwable.getMessage()));
    } 
    return Completable.complete();
  }
  
  // Replaces temporary record ids in pending redirect URLs with the ids of the saved records
  public void updateRedirectUrls(List<TempRecordMapping> mappings) {
    // An empty mapping list skips the database read entirely.
    if (!mappings.isEmpty()) {
      List<PendingOfflineAttachmentEntity> list = this.database.getDocumentInfos();
      if (list != null)
        for (PendingOfflineAttachmentEntity pendingOfflineAttachmentEntity : list) {
          for (TempRecordMapping tempRecordMapping : mappings) {
            // The URL is read again from the current entity on each pass, and the entity is
            // replaced after every match, so several mappings can apply in turn. Example:
            // .../tmp-1/files with tmp-1 mapped to 42 becomes .../42/files; replace swaps every
            // occurrence of the temp id.
            String redirectUrl = pendingOfflineAttachmentEntity.getUploadUrlModel().getRedirectURL();
            String tempId = tempRecordMapping.getTempId();
            String recordId = tempRecordMapping.getRecordId();
            if (redirectUrl != null && tempId != null && recordId != null && redirectUrl.contains(tempId)) {
              String updatedUrl = redirectUrl.replace(tempId, recordId);
              pendingOfflineAttachmentEntity = pendingOfflineAttachmentEntity.copy(pendingOfflineAttachmentEntity.getId(),
                  pendingOfflineAttachmentEntity.getOfflineAttachmentEntityKey(), new UrlModel(updatedUrl),
                  pendingOfflineAttachmentEntity.getDate(), pendingOfflineAttachmentEntity.getLabel(),
                  pendingOfflineAttachmentEntity.getOriginalFilename(), pendingOfflineAttachmentEntity.getSyncStatus(),
                  pendingOfflineAttachmentEntity.getSyncMessage());
              // Each match is written at once, so an entity matched by two mappings is inserted
              // twice, the second time with both replacements.
              this.database.insertInfo(pendingOfflineAttachmentEntity);
            } 
          } 
        }  
    } 
  }
  
  /**
   * concatMapCompletable uploads strictly one after another. deleteInfo runs only on completion,
   * and onErrorResumeNext comes after doOnComplete, so a failed item is kept and marked instead of
   * deleted.
   */
  public Completable uploadAll() {
    return this.database.observeDocumentInfos().doOnSuccess(list -> Timber.d("About to upload %d offline attachments", new Object[] { Integer.valueOf(list.size()) })).flattenAsFlowable(list -> list).concatMapCompletable(entity -> this.uploadAttachment(entity).doOnComplete(() -> this.database.deleteInfo(entity)).onErrorResumeNext(throwable -> this.handleUploadError(throwable)));
  }
  
  public Completable uploadAttachment(PendingOfflineAttachmentEntity entity) {
    // The Completable is lazy: nothing is looked up or sent until it is subscribed, and each
    // subscription starts a fresh upload.
    return Completable.create(emitter -> {
          Timber.d("About to upload to sync entity with id %s type %s", new Object[] { entity.getId(), PendingOfflineAttachmentEntity.class.getSimpleName() });
          OfflineAttachmentEntity offlineAttachmentEntity = this.database.findAttachmentRecord(entity.getOfflineAttachmentEntityKey());
          // A missing attachment record or local path fails with AttachmentUploadException, which
          // uploadAll turns into a SYNC_ERROR record.
          if (offlineAttachmentEntity != null) {
            String localPath = this.urlResolver.getLocalPath(offlineAttachmentEntity.getLocalFilename());
            if (localPath != null) {
              Timber.d("About to upload to %s", new Object[] { entity.getUploadUrlModel().getRedirectURL() });
              File file = this.fileStore.getFile(StorageNamespace.buildArgs(this.keyPrefix, localPath));
              AttachmentUploadCallback attachmentUploadCallback = new AttachmentUploadCallback(this, entity, file, emitter);
              // The emitter is finished only from this callback, so the Completable stays open
              // until onCompleted or onError arrives.
              this.taskManager.setUpdateHandler(attachmentUploadCallback);
              // The stream returned by the upload call is subscribed only to start it; its value
              // is discarded and its errors go to RxErrorLogger.
              this.api.uploadAttachment(entity.getUploadUrlModel(), file, entity.getOriginalFilename(), offlineAttachmentEntity.getMimeType(), null, attachmentUploadCallback).subscribeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                
                }, RxErrorLogger::logError);
            } else {
              Timber.e("File to upload doesn't exist for key %s", new Object[] { entity.getOfflineAttachmentEntityKey() });
              emitter.onError(new PendingOfflineAttachmentSyncManager.AttachmentUploadException(entity));
            } 
          } else {
            Timber.e("Attachment entity null for key %s", new Object[] { entity.getOfflineAttachmentEntityKey() });
            emitter.onError(new PendingOfflineAttachmentSyncManager.AttachmentUploadException(entity));
          } 
        });
  }
  
  /**
   * Being an inner class, it must be created through a manager instance; its message is fixed,
   * whatever caused the failure.
   */
  public class AttachmentUploadException extends Exception {
    public PendingOfflineAttachmentEntity entity;
    
    public AttachmentUploadException(PendingOfflineAttachmentEntity entity) {
      super("Error uploading attachment");
      this.entity = entity;
    }
  }
}
