/*
 * Records offline file attachments in the local database and folds them into cached documents and
 * ALP feeds so they show before syncing. uploadAttachments is the main path. It inserts an
 * attachment record and a NOT_SYNCED pending entry for each attachment. Then, depending on
 * ApiVersion, it either hands the list to the script repository or rewrites every cached document
 * and feed through the selected template updater. Upload URLs and parent ids pass through
 * resolveAttachmentUrl first. The remaining methods delegate counting, observing, deletion,
 * downloads and bulk upload to the DAO, the download manager and the sync manager.
 */
package com.zennetec.sdk.offline;

import android.content.res.Resources;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.R;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.scripts.MobileScriptRepository;

import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import entities.OfflineAlpFeedEntity;
import entities.OfflineAttachmentEntity;
import entities.PendingOfflineAttachmentEntity;

import com.zennetec.sdk.offline.db.OfflineDocumentDao;

import app.network2.SyncProtocolVersion;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Observable;

public class OfflineAttachmentUpdater {
  private final OfflineDocumentDao documentDao;
  private final AttachmentDownloadManager attachmentDownloadManager;
  private final PendingOfflineAttachmentSyncManager syncManager;
  private final Resources resources;
  private final OfflineActionTemplateSelector templateSelector;
  private final OfflineCacheManager cacheManager;
  /**
   * Read on every URL resolution rather than once, so the protocol version in effect at call time
   * decides which URL form is stored.
   */
  private final javax.inject.Provider<SyncProtocolVersion> versionProvider;
  private final javax.inject.Provider<ApiVersion> apiVersionProvider;
  private final MobileScriptRepository scriptRepository;

  @javax.inject.Inject
  public OfflineAttachmentUpdater(
      OfflineDocumentDao offlineDocumentDao,
      AttachmentDownloadManager attachmentDownloadManager,
      PendingOfflineAttachmentSyncManager syncManager,
      Resources resources,
      OfflineActionTemplateSelector templateSelector,
      OfflineCacheManager cacheManager,
      javax.inject.Provider<SyncProtocolVersion> versionProvider,
      javax.inject.Provider<ApiVersion> apiVersionProvider,
      MobileScriptRepository scriptRepository
                                 ) {
    this.documentDao = offlineDocumentDao;
    this.attachmentDownloadManager = attachmentDownloadManager;
    this.syncManager = syncManager;
    this.resources = resources;
    this.templateSelector = templateSelector;
    this.cacheManager = cacheManager;
    this.versionProvider = versionProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.scriptRepository = scriptRepository;
  }

  /**
   * Starts from the full form of the raw URL. Under V2 it is replaced by the full form of the user
   * client's V2 attachment URL for the same input. If no user client is cached, the plain full URL
   * is kept even under V2.
   */
  private String resolveAttachmentUrl(String url) {
    String resolvedUrl = new UrlModel(url).getFullUrl();
    if (versionProvider.get() == SyncProtocolVersion.V2) {
      UserClientModel userClientModel = cacheManager.getUserClient();
      if(userClientModel != null){
        resolvedUrl = new UrlModel(userClientModel.getAttachmentURLV2(url)).getFullUrl();
      }
    }
    return resolvedUrl;
  }

  private Completable addAttachmentsToTemplate(final ActionMetadataModel metadata, final List<OfflineAttachment> offlineAttachments, final String documentId) {
    // Each cached ALP feed is run through the template updater with the new attachments and saved
    // back with its pending flag passed as false. An error while preparing a feed is logged and
    // then propagated, so it fails the returned Completable.
    return cacheManager.getAllFeeds().flatMapCompletable(alpFeedEntity -> templateSelector.selectTemplateUpdater()
          .prepareOfflineDocument(metadata, alpFeedEntity.getFeedJson(), offlineAttachments, documentId)
          .doOnError(throwable -> Timber.d("Error while addAttachmentsToTemplateModel "
                + throwable.getMessage()))
          .flatMapCompletable(offlineDocumentModel -> cacheManager.updateAlpFeed(new OfflineAlpFeedEntity(alpFeedEntity.getId(), offlineDocumentModel, false )))
    ).doOnComplete(
        () -> Timber.d("Finished updating offline ALP feeds after action")
      );
  }

  private Completable addAttachmentsToDocuments(final ActionMetadataModel metadata, final List<OfflineAttachment> offlineAttachments, final String documentId) {
    // Same flow as addAttachmentsToTemplate, but over the cached document entries. Each result is
    // written back with updateFeedSection under the entry's own id. The error log text is the same
    // as in the feed variant.
    return cacheManager.getAlpFeedInfos().flatMapCompletable(documentEntity -> templateSelector.selectTemplateUpdater()
          .prepareOfflineDocument(metadata, documentEntity.getDocumentJson(), offlineAttachments, documentId)
          .doOnError(throwable -> Timber.d("Error while addAttachmentsToTemplateModel "
                + throwable.getMessage()))
          .flatMapCompletable(offlineDocumentModel -> cacheManager.updateFeedSection(documentEntity.getId(), offlineDocumentModel))
    ).doOnComplete(
        () -> Timber.d("Finished updating offline documents after action")
      );
  }

  public void clearAll() {
    documentDao.deleteAllAttachments();
  }

  public void removeAttachment(final int id) {
    // The id is passed straight to deleteByCount; nothing here checks that a matching row exists.
    documentDao.deleteByCount(id);
  }

  public Observable<Pair<Integer, Integer>> trackAttachmentActivities(final List<AttachmentActivityModel> activities) {
    return attachmentDownloadManager.downloadAttachments(activities);
  }

  public String resolveTemplate(String url) {
    return attachmentDownloadManager.getLocalPath(url);
  }

  public LiveData<List<PendingOfflineAttachmentEntity>> observeAttachments() {
    return documentDao.liveDocumentInfos();
  }

  public Single<Integer> countAttachments() {
    return documentDao.observeCount();
  }

  public void saveAttachmentRecord(String parentId, String fileId, String fileName) {
    // The parent id is resolved like an upload URL, so under V2 with a cached user client the
    // stored value is the V2 attachment URL form.
    OfflineAttachmentEntity record = new OfflineAttachmentEntity(resolveAttachmentUrl(parentId), fileId, fileName);
    documentDao.insertRecord(record);
  }

  public Completable uploadAttachments(final List<OfflineAttachment> attachments, final UrlModel preUuiUrlModel, final ActionMetadataModel actionMetadataModel, final String templateInstanceId, final String currentTemplateName, final Boolean enableAttachments) {
    // The inserts run inside fromCallable. They happen only when the returned Completable is
    // subscribed, and on the subscriber's thread. An exception from any insert fails the chain,
    // and rows for earlier attachments stay written.
    return Single.fromCallable(() -> {
                    attachments.forEach(attachment -> {
                                    String fileUrl = resolveAttachmentUrl(attachment.getUploadUrl());
                                    OfflineAttachmentEntity record = new OfflineAttachmentEntity(fileUrl, attachment.getAttachmentGuid(), attachment.getContentType());
                                    documentDao.insertRecord(record);
                                    String action = resources.getString(R.string.offline_attachment_upload_action);
                                    // The pending entry is linked to the record just inserted
                                    // through record.getKey(). It carries the preUuiUrlModel, the
                                    // current time, the localized upload label and the
                                    // attachment's file name.
                                    PendingOfflineAttachmentEntity pendingAttachment = new PendingOfflineAttachmentEntity(
                                            0, record.getKey(), preUuiUrlModel, new Date(), action, attachment.getFileName(), SyncStatus.NOT_SYNCED, null);
                                    documentDao.insertInfo(pendingAttachment);
                                });
                    return attachments;
          }).flatMapCompletable(offlineAttachments -> {
              // This check runs after the inserts. With null metadata, the attachment rows and
              // pending entries remain in the database while the Completable fails.
              if (actionMetadataModel == null) return Completable.error(new Throwable("ActionMetadataModel null"));
              if(apiVersionProvider.get().isEnabled()) {
                  // enableAttachments is unboxed here, so it must be non-null when ApiVersion is
                  // enabled. When it is false, no template is updated, but the inserted records
                  // and pending entries remain.
                  if (enableAttachments) {
                      return scriptRepository.addOfflineAttachments(currentTemplateName, templateInstanceId, offlineAttachments);
                  }
                  return Completable.complete();
              } else {
                  // Documents are updated before feeds. andThen starts the feed pass only after
                  // the document pass completes, and a failure in the document pass means the
                  // feeds are never touched.
                  return addAttachmentsToDocuments(actionMetadataModel, offlineAttachments, templateInstanceId)
                          .andThen(addAttachmentsToTemplate(actionMetadataModel, offlineAttachments, templateInstanceId));
              }
            });
  }

  public Completable syncAttachments() {
    return syncManager.uploadAll();
  }
}
