/*
 * Turns upload-listener events for one pending offline attachment into the result of the
 * Completable that PendingOfflineAttachmentSyncManager.uploadAttachment creates. Success and
 * failure both delete the given file. Success completes the emitter. Failure signals an
 * AttachmentUploadException that carries the entity, so the manager can record the error state.
 * The progress and task callbacks only log.
 */
package com.zennetec.sdk.offline;

import java.io.File;
import java.util.List;
import java.util.Map;

import entities.PendingOfflineAttachmentEntity;

import app.network2.UploadListener;
import timber.log.Timber;
import io.reactivex.rxjava3.core.CompletableEmitter;

class AttachmentUploadCallback implements UploadListener {
  final PendingOfflineAttachmentSyncManager manager;
  
  final PendingOfflineAttachmentEntity entity;
  
  final File file;
  
  final CompletableEmitter emitter;
  
  AttachmentUploadCallback(PendingOfflineAttachmentSyncManager manager, PendingOfflineAttachmentEntity entity, File file, CompletableEmitter emitter) {
    this.manager = manager;
    this.entity = entity;
    this.file = file;
    this.emitter = emitter;
  }
  
  @Override
  public void addAnalyticsParams(String key, Map<String, Object> values, String value) {}
  
  @Override
  public void onProgress(int progress, String key) {
    Timber.d("Uploading to %s, %d%% complete", new Object[] { this.entity.getUploadUrlModel().getRedirectURL(), Integer.valueOf(progress) });
  }
  
  @Override
  public void onCompleted(String key, String value, String response) {
    Timber.d("Uploading %s, complete", new Object[] { this.entity.getUploadUrlModel().getRedirectURL() });
    // The return value of delete is ignored, so completion is signalled even if the file could not
    // be removed.
    this.file.delete();
    this.emitter.onComplete();
  }
  
  @Override
  public void onAllTasksCompleted() {
    Timber.d("Parameter Screen onAllTaskCompleted");
  }
  
  @Override
  public void onOngoingTasks(List<String> tasks) {
    Timber.d("Parameter Screen getOnGoingTasks");
  }
  
  @Override
  public void onError(String key, String value, String response, Integer statusCode, Exception exception) {
    Timber.d(exception, "Uploading %s, error thrown!", new Object[] { this.entity.getUploadUrlModel().getRedirectURL() });
    this.file.delete();
    // AttachmentUploadException is an inner class, so it needs an outer instance, hence
    // manager.new. The entity travels with it to handleUploadError, which stores a SYNC_ERROR
    // copy.
    this.emitter.onError(this.manager.new AttachmentUploadException(this.entity));
  }
}
