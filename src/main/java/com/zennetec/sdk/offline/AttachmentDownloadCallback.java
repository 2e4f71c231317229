/*
 * Finishes one attachment download. On success it stores a record in the manager's store that
 * links the attachment URL, the storage key and the content type, then completes the emitter. On
 * failure it deletes the file written under the manager's scope and key, then passes the error on.
 * One instance is made per download by AttachmentDownloadManager.downloadAttachment, and it uses
 * the manager's package-visible store, file storage and scope.
 */
package com.zennetec.sdk.offline;

import app.download.DownloadCallback;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.storage.StorageNamespace;
import entities.OfflineAttachmentEntity;

import java.io.FileNotFoundException;
import java.util.Map;
import timber.log.Timber;
import io.reactivex.rxjava3.core.CompletableEmitter;

class AttachmentDownloadCallback implements DownloadCallback<Map<String, String>> {

    final CompletableEmitter emitter;
    final AttachmentActivityModel model;
    final AttachmentDownloadManager manager;
    final String key;

    AttachmentDownloadCallback(AttachmentDownloadManager outer, AttachmentActivityModel model, String key, CompletableEmitter emitter) {
        this.manager = outer;
        this.model = model;
        this.key = key;
        this.emitter = emitter;
    }

    @Override
    public void onProgress(int progress) {
        // Progress is not reported
    }

    @Override
    public void onSuccess(Map<String, String> headers) {
        String mime;
        // The lookup matches the header name "Content-type" exactly. A null map or a missing key
        // counts as a failure and goes through onError, so the file is deleted and no record is
        // written.
        if (headers == null || (mime = headers.get("Content-type")) == null) {
            onError(new Exception("Null content type; unsure how to handle"));
        } else {
            manager.attachmentStore.insertRecord(new OfflineAttachmentEntity(model.getUrl().getFullUrl(), key, mime));
            Timber.d("Finished downloading %s, Content type %s, storing as %s", model.getUrl().getFullUrl(), headers, key);
            emitter.onComplete();
        }
    }

    @Override
    public void onError(Exception e) {
        try {
            manager.fileStorage.delete(StorageNamespace.buildArgs(manager.scope, key));
        } catch (java.io.IOException ignored) {
        }
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }
}
