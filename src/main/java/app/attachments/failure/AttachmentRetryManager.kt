/*
 * Keeps local copies of failed camera uploads, each paired with a metadata record, and prunes
 * them. queueUploads imports each file into the file store and saves a record holding its
 * encrypted stored name. retryFailures and cleanupStorage later remove three kinds of leftover
 * data: expired entries, records whose original name fails the store's reserved-name check, and
 * stored files that no record points to. Stores and server properties come from their providers at
 * each access. Saving and keeping entries both require the server setting plus a secure PIN or the
 * debug flag.
 */
package app.attachments.failure

import android.annotation.SuppressLint
import app.attachments.AttachmentFailureMetadata
import app.attachments.AttachmentFailureRepository
import app.attachments.AttachmentFileStore
import com.zennetec.mobilesky.ui.pin.PinSecurityChecker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.utils.FileUtils
import com.zennetec.sdk.utils.UploadFileState
import com.zennetec.sdk.utils.UploadSource
import java.io.File
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

/**
 * Handles all interactions with the failed attachments data and storage.
 *
 * Provides methods for queuing uploads, retrying failed uploads, removing unneeded local data and
 * clearing all data.
 */
class AttachmentRetryManager @Inject constructor(
    private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
    private val devicePinManager: PinSecurityChecker,
    private val attachmentsFailureStorageManagerProvider: Provider<AttachmentFileStore>,
    private val attachmentsFailureMetadataStoreProvider: Provider<AttachmentFailureRepository>,
    private val isDebug: Boolean,
    private val fileUtil: FileUtils
) {

    private val metadataStore: AttachmentFailureRepository
        get() = attachmentsFailureMetadataStoreProvider.get()

    private val storageManager: AttachmentFileStore
        get() = attachmentsFailureStorageManagerProvider.get()

    private val serverProperties: ServerPropertiesPreferences
        get() = serverPropertiesRepoProvider.get()

    /**
     * The debug flag lets this pass even when the device PIN is not secure.
     */
    private val isPinOrDebug: Boolean
        get() = devicePinManager.isPinSecure || isDebug

    val retentionHours: Long
        get() = serverProperties.failedAttachmentsRetentionTime

    /**
     * Blocks the calling thread until observeEmpty answers, and returns that value unchanged.
     */
    fun hasFailureMetadata(): Boolean = metadataStore.observeEmpty().blockingGet()

    /**
     * Metadata is removed only after the files are deleted without error, because andThen never
     * subscribes to its second step if the first one fails.
     */
    fun clearAllFailures(): Completable =
        storageManager.deleteAllFiles().andThen(metadataStore.deleteAll())

    /** Remove the local file and its metadata for the given [uploadFile]; completes without doing anything if it has no uri path segment */
    fun deleteUploadFile(uploadFile: UploadFileState): Completable =
        uploadFile.uri?.lastPathSegment?.let { deleteFileByName(it) } ?: Completable.complete()

    /**
     * A failed file deletion is turned into completion, so the metadata record is still removed.
     */
    fun deleteFileByName(fileName: String): Completable =
        storageManager.deleteFile(fileName).onErrorComplete().andThen(metadataStore.deleteFile(fileName))

    /**
     * Keeps only records whose original name passes the reserved-name check; an empty store yields
     * an empty list.
     */
    fun listFailureMetadata(): Single<List<AttachmentFailureMetadata>> {
        return metadataStore.observeAll()
            .flatMapObservable { list -> Observable.fromIterable(list) }
            .filter { metadata -> storageManager.isReservedName(metadata.originalFileName) }
            .toList()
    }

    fun getChunkNames(fileName: String): Array<String> = storageManager.splitFileName(fileName)

    fun getChunkNamesOf(attachmentFailureMetadata: AttachmentFailureMetadata) =
        getChunkNames(attachmentFailureMetadata.originalFileName)

    /**
     * Blocks until both cleanup passes finish; a cleanup error is thrown before the pending-files
     * check runs.
     */
    fun purgeAndCheck(): Boolean {
        cleanupStorage().blockingAwait()
        return storageManager.hasPendingFiles()
    }

    fun shouldRetryFailures(): Boolean {
        return serverProperties.isStoreFailedAttachmentsLocally && isPinOrDebug
    }

    /**
     * Ensure we have only the files that match the metadata and vice versa and drop that are older
     * than the retention time.
     */
    fun retryFailures(): Completable {
        // When this check fails, all saved files and metadata are wiped.
        return if (shouldRetryFailures()) {
            // The cutoff is in epoch milliseconds: 24 retention hours puts it 86,400,000 ms before
            // now, and any earlier failure timestamp counts as expired.
            val expirationTimestamp = System.currentTimeMillis() - retentionHours * 60 * 60 * 1000

            val inconsistentSavedFilesMetadata = mutableListOf<String>()
            val expiredFiles = mutableListOf<String>()

            metadataStore.observeAll().flatMapCompletable {
                for (item in it) {
                    // A record that fails this check is queued for metadata-only deletion and
                    // skipped, so each record lands in at most one list.
                    if (storageManager.isReservedName(item.originalFileName)
                            .not()
                    ) {
                        inconsistentSavedFilesMetadata.add(item.originalFileName)
                        continue
                    }
                    if (item.failureTimestamp < expirationTimestamp) {
                        expiredFiles.add(item.originalFileName)
                    }
                }

                // Expired entries lose both file and metadata, while inconsistent ones lose only
                // metadata; the steps run in sequence, then removeStaleFiles sweeps files left
                // without a record.
                storageManager.deleteFiles(expiredFiles)
                    .andThen(
                        metadataStore.deleteFiles(expiredFiles + inconsistentSavedFilesMetadata)
                            .andThen(removeStaleFiles())
                    )
            }
        } else {
            clearAllFailures()
        }
    }

    fun removeOrphanedFiles(): Completable {
        val inconsistentSavedFilesMetadata = mutableListOf<String>()
        // Only metadata is touched: each record whose original name fails the reserved-name check
        // is removed.
        return metadataStore.observeAll().flatMapCompletable { metadataList ->
            for (metadata in metadataList) {
                if (storageManager.isReservedName(metadata.originalFileName)
                        .not()
                ) {
                    inconsistentSavedFilesMetadata.add(metadata.originalFileName)
                }
            }
            metadataStore.deleteFiles(inconsistentSavedFilesMetadata)
        }
    }

    /** Deletes the local files that no metadata entry refers to by its encrypted name. */
    fun removeStaleFiles(): Completable {
        val currentMetadata = metadataStore.observeAll().flatMapObservable { Observable.fromIterable(it) }.map { it.encryptedFileName }.toList()
        // The file listing is read at subscription. Each file whose name is missing from the list
        // of encrypted names is deleted, and delayErrors true lets the other deletions continue.
        return Single.zip(
            currentMetadata, Single.fromCallable { storageManager.files }
        ) { localMetadata, localFiles ->
            localFiles.filter { file -> !localMetadata.contains(file.name) }
        }.flatMapObservable { Observable.fromIterable(it) }.flatMapCompletable({ file ->
            Completable.fromAction { file.delete() }
        }, true)
    }

    fun cleanupStorage(): Completable {
        // Subscribes to both passes and reports an error only after both have ended, so one
        // failing pass does not cancel the other.
        return Completable.mergeArrayDelayError(
            removeStaleFiles(),
            removeOrphanedFiles()
        )
    }

    @SuppressLint("PlaintextFileIssue")
    fun queueUploads(uploadFiles: List<UploadFileState>): Completable {
        return if (shouldRetryFailures()) {
            Observable.fromIterable(uploadFiles)
                .filter { it.source == UploadSource.CAMERA }
                .flatMapCompletable(
                    { uploadFile ->
                        val fileName = uploadFile.fileName
                        // Uses the file at the fileName path if it exists, otherwise the upload's
                        // own uri. If neither gives a uri, this error ends the whole Completable,
                        // unlike the import and save errors below, which are logged and swallowed.
                        val uri = File(fileName).run {
                            if (exists()) {
                                fileUtil.toUri(this)
                            } else {
                                uploadFile.uri
                            }
                        }
                            ?: return@flatMapCompletable Completable.error(Throwable("Couldn't get the uri of file $fileName"))

                        // For example, a uri ending in /photo.jpg yields photo.jpg, which also
                        // drives the MIME lookup.
                        val originalFileName = uri.lastPathSegment ?: fileName
                        val contentType =
                            FileUtils.getMimeType(originalFileName, true) ?: uploadFile.contentType
                        // The store returns the encrypted name it saved the copy under;
                        // removeStaleFiles later matches files against that name.
                        storageManager.importFile(uri).flatMapCompletable { encryptedName ->
                            metadataStore.saveFailure(
                                AttachmentFailureMetadata(
                                    originalFileName = originalFileName,
                                    contentType = contentType,
                                    fileSize = uploadFile.fileSize ?: 0,
                                    failureTimestamp = System.currentTimeMillis(),
                                    encryptedFileName = encryptedName
                                )
                            )
                                .onErrorResumeNext { t ->
                                    Timber.e(
                                        t, "failed to save metadata for later " + uploadFile.fileName
                                    )
                                    // Asks the store to delete by the original name, then re-emits
                                    // the error so the outer handler logs it too.
                                    storageManager.deleteFile(originalFileName)
                                        .andThen(Completable.error(t))
                                }
                        }.doOnError { t ->
                            Timber.e(t, "failed to save file for later " + uploadFile.fileName)
                        }.onErrorComplete()
                    }
                )
        } else {
            Completable.complete()
        }
    }

    fun queueUpload(uploadFile: UploadFileState?): Completable =
        uploadFile?.let { queueUploads(listOf(it)) } ?: Completable.complete()
}
