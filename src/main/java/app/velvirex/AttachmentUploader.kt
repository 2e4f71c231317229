/*
 * Sends attachments either straight to the server through a RestClient or, when offline mode is
 * reported, into a local offline attachment store through OfflineAttachmentUpdater. upload() first
 * shrinks JPEG images and, unless the source is FAILURE_CENTER, MP4 videos, then passes the
 * resulting path to uploadFile and startUpload, which choose the online or offline route.
 * uploadQueue saves a batch of prepared files to the offline store and reports either per-file
 * completion or one combined error, while prepareUploadFile compresses a single entry into a new
 * UploadFileState. Store and compression subscriptions share one CompositeDisposable and video
 * tasks share one synchronized list, so abort(), cancelPending() and cancelTasks() can tear them
 * down; isAborted and uploadId are mutable state shared by these calls.
 */
package app.velvirex

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import app.attachment.AttachmentCoordinator
import app.locale.LocaleStringFormatter
import app.network2.UploadListener
import app.resources2.OfflineModeManager
import com.zennetec.mobilesky.R
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.ImageUtils
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.offline.OfflineAttachment
import com.zennetec.sdk.offline.OfflineAttachmentUpdater
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.utils.UploadFileError
import com.zennetec.sdk.utils.UploadFileState
import com.zennetec.sdk.utils.UploadFileStatus
import com.zennetec.sdk.utils.UploadSource
import com.zennetec.storage.FileStore
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider
import logging.RxErrorLogger
import java.io.File
import java.util.Queue
import java.util.UUID

class AttachmentUploader @Inject
constructor(
    private val fileChooserHelper: AttachmentCoordinator,
    private val fileVault: FileStore,
    private val offlineModeTracker: OfflineModeManager,
    private val offlineAttachmentsRepositoryProvider: Provider<OfflineAttachmentUpdater>,
    private val restClientProvider: Provider<RestClient>,
    private val context: Context,
    private val documentRepositoryProvider: Provider<DocumentRepository>,
    val serviceNowProvider: Provider<RestClient>
) {

    // Set to true by abort(), and by cancelPending() when no online upload can be cancelled;
    // upload() resets it, and its completion handler reads it to choose between uploading and
    // deleting the input file.
    var isAborted: Boolean = false
        private set
    // Holds the id emitted by the RestClient's uploadAttachment so that cancelPending() can cancel
    // that upload; abort(), clearUploadId() and a successful cancelPending() set it to null.
    private var uploadId: String? = null

    // Collects the offline-store subscriptions and the compression subscriptions from upload();
    // abort() and cancelPending() clear it, which disposes them.
    private val disposables = CompositeDisposable()
    // Video compression tasks started by compressIfNeeded; every access synchronizes on the list
    // itself.
    private val runningTasks = arrayListOf<AsyncTask<String, Float, String>>()

    fun uploadQueue(
        queue: Queue<UploadFileState>,
        urlModel: UrlModel,
        listener: UploadListener,
        addAttachmentActionId: String?,
        documentContext: String?,
        offlineDataSourceDocumentCacheKey: String?,
        isOfflineAttachmentScriptSupported: Boolean
    ) {
        // Entries that already carry an error are only counted and never saved; error-free entries
        // go to the offline store.
        val failedToSaveList = queue.filter { it.error != null }.toList()
        val failedToSaveCount = failedToSaveList.size

        val savedQueue: List<UploadFileState> = queue.filter { it.error == null }

        // With an empty savedQueue nothing is subscribed, so the listener gets no callback at all.
        if (savedQueue.isNotEmpty()) {
            val offlineAttachmentList = mutableListOf<OfflineAttachment>()
            // The metadata may be null and is passed to the store unchanged.
            val actionMetadata: ActionMetadataModel? =
                documentRepositoryProvider.get()?.getActionMetadata(addAttachmentActionId)

            for (attachment in savedQueue) {
                val file = File(attachment.fileName)
                // Each file gets a fresh local id, and its size is read from disk at this point;
                // java.io.File.length() gives 0 for a missing file.
                val offlineId = newLocalAttachmentId()
                offlineAttachmentList += OfflineAttachment(
                    attachment.contentType,
                    file.name,
                    file.length(),
                    offlineId,
                    urlModel.redirectURL
                )
            }

            // The store call runs on the IO scheduler and reports on the main thread; if the store
            // fails, onError gets code 4016 with the throwable wrapped.
            val disposable = offlineAttachmentsRepositoryProvider.get()
                .uploadAttachments(
                    offlineAttachmentList, urlModel,
                    actionMetadata, documentContext, offlineDataSourceDocumentCacheKey,
                    isOfflineAttachmentScriptSupported
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any earlier failure turns the whole batch into one 4017 error even though
                    // the saved files were stored. For a queue of 5 with 2 errored entries, the
                    // message gets 3 with the plural text for 3, then 2 with the plural text for
                    // 2, and no onCompleted calls are made.
                    if (failedToSaveCount > 0) {
                        listener.onError(
                            "outbox", "", LocaleStringFormatter.getStringFromContext(
                                context, R.string.velvirex_offline_outbox_few_error,
                                queue.size - failedToSaveCount, outboxMessage(queue.size - failedToSaveCount),
                                failedToSaveCount, outboxMessage(failedToSaveCount)
                            ), 4017, Exception("out box save failed")
                        )
                    } else {
                        // With no failures, onCompleted is called for each saved path, followed by
                        // a single onAllTasksCompleted.
                        savedQueue.forEach { listener.onCompleted(it.fileName, null, null) }
                        listener.onAllTasksCompleted()
                    }
                }, { throwable -> listener.onError("outbox", "", null, 4016, Exception(throwable)) })
            disposables.add(disposable)
        }
    }

    fun setUploadId(id: String?) {
        this.uploadId = id
    }

    fun getUploadId(): String? = uploadId

    fun clearUploadId() {
        this.uploadId = null
    }

    fun uploadFile(
        fileStr: String,
        contentType: String,
        uploadUrl: UrlModel?,
        addAttachmentActionId: String?,
        listener: UploadListener,
        fromFileVault: Boolean = false,
        uploadId: String? = null,
        documentContext: String?,
        isOfflineAttachmentScriptSupported: Boolean
    ) {
        // A null URL makes the call a silent no-op, with no listener callback.
        if (uploadUrl == null) return

        // With fromFileVault, fileStr is resolved through the FileStore; otherwise it is used as a
        // plain path.
        val file: File = if (fromFileVault) fileVault.getFile(fileStr) else File(fileStr)

        startUpload(
            file, contentType, uploadUrl,
            addAttachmentActionId, listener, uploadId, documentContext,
            isOfflineAttachmentScriptSupported
        )
    }

    private fun startUpload(
        unsecuredFile: File,
        fileContentType: String,
        urlModel: UrlModel,
        addAttachmentActionId: String?,
        listener: UploadListener,
        previousUploadId: String?,
        documentContext: String?,
        isOfflineAttachmentScriptSupported: Boolean
    ) {
        // Offline mode is checked at call time, so the route can change between calls.
        if (offlineModeTracker.isOffline()) {
            uploadOffline(
                unsecuredFile, fileContentType, urlModel, addAttachmentActionId, documentContext,
                listener, isOfflineAttachmentScriptSupported
            )
        } else {
            val restClient = restClientProvider.get()
            // The listener is registered as update handler on the client from serviceNowProvider,
            // a separate Provider from the one that supplies the uploading client.
            serviceNowProvider.get().setUpdateHandler(listener)

            // previousUploadId is passed through unchanged; the emitted id is stored for
            // cancelPending(), and errors are only logged, with no listener callback from here.
            restClient.uploadAttachment(
                urlModel, unsecuredFile, unsecuredFile.name,
                fileContentType, previousUploadId, listener
            )
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { uploadId -> setUploadId(uploadId) },
                    { throwable ->
                        RxErrorLogger.log(throwable)
                    }
                )
        }
    }

    private fun uploadOffline(
        unsecuredFile: File,
        fileContentType: String,
        urlModel: UrlModel,
        addAttachmentActionId: String?,
        documentContext: String?,
        listener: UploadListener,
        isOfflineAttachmentScriptSupported: Boolean
    ) {
        // A single file is stored with the redirect URL as its target and a null cache key.
        // Success calls onCompleted with the absolute path, and failure calls onError with that
        // path and code 4017.
        val actionMetadata: ActionMetadataModel? =
            documentRepositoryProvider.get()?.getActionMetadata(addAttachmentActionId)
        val offlineId = newLocalAttachmentId()

        val offlineAttachment = mutableListOf<OfflineAttachment>()
        offlineAttachment += OfflineAttachment(
            fileContentType,
            unsecuredFile.name,
            unsecuredFile.length(),
            offlineId,
            urlModel.redirectURL
        )

        val disposable = offlineAttachmentsRepositoryProvider.get()
            .uploadAttachments(
                offlineAttachment, urlModel,
                actionMetadata, documentContext, null, isOfflineAttachmentScriptSupported
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                listener.onCompleted(unsecuredFile.absolutePath, null, null)
            }, {
                listener.onError(unsecuredFile.absolutePath, "", null, 4017, Exception(it))
            })
        disposables.add(disposable)
    }

    @SuppressLint("PlaintextFileIssue")
    fun prepareUploadFile(uploadFile: UploadFileState, errorMessage: String): Single<UploadFileState> {
        // The deferral creates the File and the compression chain separately for each
        // subscription.
        return Single.defer {
            val unsecuredFile = File(uploadFile.fileName)

            if (uploadFile.status !is UploadFileStatus.ValidationFailed) {
                // On success the entry is copied with the compressed path, a new random
                // fileUploadId and the compressed size. On a compression error it becomes the
                // original entry with UploadFileError(errorMessage, 4014) and a new fileUploadId,
                // so the Single itself still succeeds.
                compressIfNeeded(
                    unsecuredFile, uploadFile.contentType, uploadFile.source, context
                )
                    .subscribeOn(Schedulers.computation())
                    .map { compressedFile ->
                        return@map uploadFile.copy(
                            fileName = compressedFile.absolutePath,
                            fileUploadId = UUID.randomUUID().toString(),
                            fileSize = compressedFile.length(),
                            uiComponents = uploadFile.uiComponents
                        )
                    }
                    .onErrorReturnItem(
                        uploadFile.copy(
                            error = UploadFileError(
                                errorMessage,
                                4014
                            ), fileUploadId = UUID.randomUUID().toString()
                        )
                    )
                    .doOnError {
                        Timber.e("deleting file  ${uploadFile.fileName}")
                        unsecuredFile.delete()
                    }
            } else {
                // An entry that failed validation is logged and passed on unchanged, without
                // compression.
                Timber.e("validation fail for file with reason:  ${uploadFile.error}")
                Single.just(uploadFile)
            }
        }
    }

    // JPEGs are compressed to the image max-dimension preset from the app properties, which may be
    // null. MP4s are compressed into a temp file in cacheDir by a background task. Every other
    // content type, including null, returns the input file.
    private fun compressIfNeeded(
        inputFile: File,
        fileContentType: String?,
        uploadSource: UploadSource?,
        context: Context
    ): Single<File> {
        return when (fileContentType) {
            "image/jpeg" ->
                Single.just(inputFile).map {
                    ImageUtils.compressToQuality(
                        it, serviceNowProvider.get().appProperties?.imageMaxDimensionPreset
                    )
                }

            "video/mp4" -> {
                // Videos whose source is FAILURE_CENTER skip compression and keep the original
                // file.
                if (uploadSource != UploadSource.FAILURE_CENTER) {
                    Single.create { emitter ->
                        val outFile = File.createTempFile("mini", "mp4", context.cacheDir)
                        val mediaMetadataRetriever = MediaMetadataRetriever().apply {
                            setDataSource(inputFile.path)
                        }
                        // Metadata must be read before release(). If any of height, width,
                        // rotation or duration is missing, the Single fails with a bare Throwable.
                        val height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        val width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        val rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                        // Duration in microseconds
                        val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.let { it.toLong() * 1000L }
                        mediaMetadataRetriever.release()


                        if (height == null || width == null || rotation == null || duration == null) {
                            emitter.onError(Throwable())
                        } else {

                            // The completion callback prunes finished tasks before emitting the
                            // compressed file. The task is recorded after it starts so that
                            // cancelTasks() can cancel it.
                            val task = VideoCompressionTask(inputFile, outFile) { compressedFile ->
                                removeFinishedTasks()
                                emitter.onSuccess(compressedFile)
                            }.startCompression()
                            synchronized(runningTasks) { runningTasks.add(task) }
                        }
                    }
                } else {
                    Single.just(inputFile)
                }
            }

            else -> Single.just(inputFile)
        }
    }

    // Disposes the subscriptions, cancels every client upload and clears uploadId. Setting
    // isAborted makes a compression that finishes later delete its input instead of uploading it;
    // the video tasks are then cancelled.
    fun abort() {
        val restClient = restClientProvider.get()
        disposables.clear()
        restClient.cancelAllUploads()
        this.uploadId = null
        isAborted = true
        cancelTasks()
    }

    fun cancelPending() {
        val restClient = restClientProvider.get()
        disposables.clear()
        // Only a tracked upload is cancelled, and only while online; offline or without an id, the
        // method instead sets isAborted. Both branches have already cleared the disposables.
        if (!offlineModeTracker.isOffline() && restClient != null && this.uploadId != null) {
            restClient.cancelUpload(this.uploadId!!)
            uploadId = null
        } else {
            isAborted = true
        }
    }

    fun cancelTasks() {
        synchronized(runningTasks) {
            // cancel(true) allows each running task to be interrupted, and the list is then
            // emptied.
            runningTasks.forEach { it.cancel(true) }
            runningTasks.clear()
        }
    }

    /**
     * Cancels the upload with the given ID while online.
     *
     * @param fileUploadId The ID of the file upload.
     */
    fun cancelUpload(fileUploadId: String?) {
        Timber.d("#cancelUpload#fileUploadId = %s", fileUploadId)

        val restClient = restClientProvider.get()

        // This is a no-op offline or with a null id, and it changes neither uploadId nor the
        // disposables.
        if (!offlineModeTracker.isOffline() && restClient != null && fileUploadId != null) {
            restClient.cancelUpload(fileUploadId)
        }
    }

    private fun newLocalAttachmentId(): String = "localOfflineAttachment-" + UUID.randomUUID()

    private fun outboxMessage(fileSize: Int): String {
        // A count of 1 picks the singular string; 0 or 2 and above pick the plural.
        return if (fileSize == 1) {
            context.getString(R.string.velvirex_offline_outbox_single_file)
        } else {
            context.getString(R.string.velvirex_offline_outbox_files)
        }
    }

    /** Logs an error that stopped the preparation of a selection; completes, so the files prepared so far go on. */
    fun reportError(throwable: Throwable, errorMessage: String): Completable =
        Completable.fromAction { Timber.e(throwable, errorMessage) }

    // The deleted file is the one passed in, which is the uncompressed input in upload().
    private fun logUploadFailure(throwable: Throwable?, unsecuredFile: File) {
        Timber.e(throwable)
        unsecuredFile.delete()
    }

    fun removeFinishedTasks() {
        synchronized(runningTasks) {
            // Called from the compression callback, so completed tasks do not pile up in the list.
            runningTasks.removeAll { it.status == AsyncTask.Status.FINISHED }
        }
    }

    fun upload(
        name: String,
        contentType: String,
        urlModel: UrlModel,
        defaultUploadListener: UploadListener,
        addAttachmentActionId: String?,
        documentContext: String?,
        isOfflineAttachmentScriptSupported: Boolean,
        uploadSource: UploadSource?
    ) {
        // The reset lets a new upload proceed after an earlier abort.
        isAborted = false
        val inputFile = File(name)
        // Compression runs on IO and the result arrives on the main thread. If abort() ran in
        // between, or compression failed, the input file is deleted instead of uploaded.
        val disposable = compressIfNeeded(inputFile, contentType, uploadSource, context)
            .map { file -> file.absolutePath }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { path ->
                    if (!isAborted) {
                        // Called with fromFileVault false and no previous upload id.
                        uploadFile(
                            path, contentType, urlModel,
                            addAttachmentActionId, defaultUploadListener, documentContext = documentContext,
                            isOfflineAttachmentScriptSupported = isOfflineAttachmentScriptSupported
                        )
                    } else {
                        logUploadFailure(null, inputFile)
                    }
                },
                { throwable ->
                    logUploadFailure(throwable, inputFile)
                }
            )
        disposables.add(disposable)
    }
}
