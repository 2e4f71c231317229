/*
 * Downloads attachments into scoped file storage and keeps store records that link each attachment
 * URL to a generated storage key and a MIME type. A batch download first drops repeated URLs, URLs
 * outside the scope prefix, and files already stored at a size within tolerance. It then downloads
 * the rest one at a time, and AttachmentDownloadCallback finishes each one by writing the record
 * or deleting the file. Lookups turn a URL into its key and check that the file still exists.
 * Clean-up removes store records for URLs missing from a pool and deletes files whose name matches
 * no encrypted pending id.
 */
package com.zennetec.sdk.offline;

import androidx.core.util.Pair;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.utils.FileUtils2;
import com.zennetec.storage.FileStore;
import com.zennetec.storage.StorageNamespace;
import com.zennetec.sdk.offline.db.OfflineDocumentDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import entities.OfflineAttachmentEntity;
import io.reactivex.rxjava3.core.Flowable;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AttachmentDownloadManager {
    final OfflineDocumentDao attachmentStore;
    private final RestClient restClient;
    private final FileUtils2 sizeChecker;
    private final DisposableRegistry scheduler;
    final FileStore fileStorage;
    /**
     * Used both as the storage space for keys and as the prefix that an attachment URL must start
     * with to be downloaded.
     */
    final String scope;

    @javax.inject.Inject
    public AttachmentDownloadManager(OfflineDocumentDao offlineStorage,
                                     RestClient client, FileUtils2 sizeChecker, FileStore fileStorage,
                                     String scope, DisposableRegistry scheduler) {
        this.attachmentStore = offlineStorage;
        this.restClient = client;
        this.sizeChecker = sizeChecker;
        this.fileStorage = fileStorage;
        this.scope = scope;
        this.scheduler = scheduler;
    }

    // Keeps one attachment per URL that is in scope and not already stored locally
    private List<AttachmentActivityModel> filterDownloadable(List<AttachmentActivityModel> pool) {
        // Blocks the caller through blockingGet. distinct keeps the first model for each full URL.
        // For every distinct model, the store lookup and file checks run before the scope test.
        return Flowable.fromIterable(pool)
                .distinct(model -> model.getUrl().getFullUrl())
                .filter(f -> !isAlreadyDownloaded(f, attachmentStore.getDocumentField(f.getUrl().getFullUrl()))
                        && isInScope(f))
                .toList()
                .blockingGet();
    }

    /**
     * Each failing step returns false, so the file is downloaded again: no key for the URL, no
     * file, a size that can't be read, a size of zero, or a size outside the tolerance of the
     * model's declared size.
     */
    private boolean isAlreadyDownloaded(AttachmentActivityModel model, String key) {
        if (key == null) {
            return false;
        }
        if (!fileStorage.exists(StorageNamespace.buildArgs(scope, key))) {
            return false;
        }
        long downloadedSize;
        try {
            downloadedSize = fileStorage.getSize(StorageNamespace.buildArgs(scope, key));
        } catch (FileNotFoundException e) {
            Timber.e(e);
            return false;
        }
        if (downloadedSize > 0 && sizeChecker.isWithinTolerance(model.getFileSize(), downloadedSize)) {
            Timber.d("Already have %s, not downloading again", model.getUrl().getFullUrl());
            return true;
        }
        return false;
    }

    private boolean isInScope(AttachmentActivityModel model) {
        return model.getUrl().getFullUrl().startsWith(scope);
    }

    public void clearStorage() {
        fileStorage.clearAll();
    }

    /**
     * Download single attachment
     * @param model the attachment; null yields an error
     * @return a Completable that completes when the download has been stored.
     */
    public Completable downloadAttachment(AttachmentActivityModel model) {
        if (model == null) {
            return Completable.error(new OfflineCacheManager.OfflineException());
        }
        // A new key is made on each call, when the Completable is built rather than when it is
        // subscribed. Resubscribing the same Completable reuses that key, while a second call for
        // the same URL writes a separate file and record.
        String key = getAttachmentKeyPrefix();

        return Completable.create(emitter ->
                restClient.downloadFile(false, model.getUrl(), new AttachmentDownloadCallback(AttachmentDownloadManager.this, model, key, emitter),
                        StorageNamespace.buildArgs(scope, key))
        );
    }

    /**
     * Download relevant attachments
     *
     * @param pool all attachments being considered
     * @return one (index, total) pair for each download that is started.
     */
    public Observable<Pair<Integer, Integer>> downloadAttachments(List<AttachmentActivityModel> pool) {
        // Filtering runs here on the calling thread. The subscribeOn below moves only the
        // downloads to the io scheduler.
        java.util.List<AttachmentActivityModel> work = filterDownloadable(pool);
        // Three work items give (0,3), (1,3) and (2,3); an empty list completes with no emissions.
        Observable<Pair<Integer, Integer>> progress = Observable.range(0, work.size())
                .map(i -> new Pair<>(i, work.size()));
        return Observable.fromIterable(work)
                .zipWith(progress, Pair::new)
                .map(p -> {
                    // blockingAwait holds the io thread until this download ends, so downloads run
                    // one at a time and each pair is emitted after its attempt finishes.
                    // onErrorComplete stops one failure from ending the stream. Each subscription
                    // is registered with the disposable registry.
                    downloadAttachment(p.first).onErrorComplete().doOnSubscribe(scheduler::addDisposable).blockingAwait();
                    return p.second;
                })
                .subscribeOn(Schedulers.io());
    }

    public String getAttachmentKeyPrefix() {
        return sizeChecker.tempFileName("offline_attachments_");
    }

    /**
     * Returns the storage key, not a file path. Returns null when no key is stored or the key's
     * file no longer exists.
     */
    public String getLocalPath(String remotePath) {
        String key = attachmentStore.getDocumentField(remotePath);
        if (key == null || !fileStorage.exists(StorageNamespace.buildArgs(scope, key))) {
            return null;
        }
        return key;
    }

    public long getTotalSize() {
        return fileStorage.getSpaceSize(StorageNamespace.Offline.toString(), scope);
    }

    /**
     * The holder carries an open FileInputStream that the caller must close. A missing record or
     * file returns null, and any exception is also turned into null.
     */
    public StreamMimeHolder openAttachment(String absoluteUrl) {
        try {
            OfflineAttachmentEntity attachment = attachmentStore.findAttachmentRecord(absoluteUrl);
            if (attachment != null) {
                String remotePath = attachment.getLocalFilename();
                if (fileStorage.exists(StorageNamespace.buildArgs(scope, remotePath))) {
                    File dest = fileStorage.getFile(StorageNamespace.buildArgs(scope, remotePath));
                    return new StreamMimeHolder(new FileInputStream(dest), attachment.getMimeType());
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public Completable removeUnreferencedAttachments() {
        return Completable.fromAction(() -> {
            Timber.d("Removing unreferenced attachments");
            // A file is kept only if its name equals fileStorage.encrypt of an id the store lists
            // as pending. Every other file in the scope's space is deleted, and the result of
            // delete is ignored.
            List<String> currentlyActiveFilenames = attachmentStore.getPendingIds();

            Set<String> currentlyActiveHashes = new HashSet<>();
            for (String filename : currentlyActiveFilenames) {
                currentlyActiveHashes.add(fileStorage.encrypt(filename));
            }
            File[] allRemaining = fileStorage.listFiles(StorageNamespace.Offline.toString(), scope);
            if (allRemaining.length != 0) {
                for (File f : allRemaining) {
                    if (!currentlyActiveHashes.contains(f.getName())) {
                        Timber.d("Removing unreferenced attachment %s", f.getName());
                        f.delete();
                    }
                }
            }
        });
    }

    public Completable removeOldAttachments(List<AttachmentActivityModel> pool) {
        Timber.d("Removing old attachments");
        return Flowable.fromIterable(pool)
                .distinct(model -> model.getUrl().getFullUrl())
                .map(model -> model.getUrl().getFullUrl())
                .toList()
                .zipWith(attachmentStore.observePendingIds(), (all, unreferenced) -> {
                    // Keeps the pending ids that match no URL in the pool. For example, pool URLs
                    // {a, b} and pending ids {a, c} leave [c], which is then deleted from the
                    // store. Files on disk are not touched here.
                    List<String> oldOnes = new ArrayList<>(unreferenced);
                    oldOnes.removeAll(all);
                    return oldOnes;
                })
                .flattenAsFlowable(list -> list)
                .flatMapCompletable(remote -> {
                    Timber.d("Removing old attachment %s", remote);
                    attachmentStore.deleteById(remote);
                    return Completable.complete();
                });
    }


}
