package com.zennetec.mobilesky.ui.documents.templates.activitystream

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlin.Pair as MessagePair
import com.zennetec.sdk.utils.UploadSource
import com.zennetec.sdk.utils.UploadFileState
import com.zennetec.sdk.utils.UploadResult
import com.zennetec.sdk.utils.UploadFileStatus.Failed as FailureStatus
import com.zennetec.sdk.utils.UploadFileStatus.Uploading as ProgressStatus
import com.zennetec.sdk.utils.UploadFileStatus.Queued as QueuedStatus

import app.upload.UploadSource2 as AttachmentSource
import app.upload.TypeFilter

import app.livedata.SingleEventLiveData

import logging.AppLogger

/**
 * Holds the upload queues (preparing, uploading, failed, review) for the activity stream. Each
 * queue is a LiveData of a HashMap keyed by fileUploadId. A queue stays null until its first add
 * or set.
 */
class ActivityStreamProvider @javax.inject.Inject constructor() {
    private var currentUploadId: String? = null
    private val uploadCompletedLiveData = MutableLiveData(false)
    private var hiddenAttachmentSource: String? = null
    fun setCurrentUploadId(uploadId: String?) {
        currentUploadId = uploadId
    }

    fun getCurrentUploadId(): String? {
        return currentUploadId
    }

    /**
     * Each map is cleared in place and then set back into its LiveData, so observers see the
     * now-empty map. Queues never created stay null. The completed flag and the preparing-updated
     * flag are reset as well.
     */
    fun clearAll() {
        AppLogger.log("#onClear")
        uploadingQueueLiveData.value?.let {
            it.clear()
            uploadingQueueLiveData.value = it
        }
        failedQueueLiveData.value?.let {
            it.clear()
            failedQueueLiveData.value = it
        }
        reviewQueueLiveData.value?.let {
            it.clear()
            reviewQueueLiveData.value = it
        }
        preparingQueueLiveData.value?.let {
            it.clear()
            preparingQueueLiveData.value = it
        }
        completedIds.clear()
        uploadCompletedLiveData.value = false
        setPreparingFilesUpdated(false)
    }

    /**
     * Clears the retried-or-replaced flag on every failed file and zeroes the completed count.
     * This prepares for a new round of uploads.
     */
    fun resetUploadState() {
        failedQueueLiveData.value?.forEach {
            it.value.isUploadRetriedOrReplaced = false
        }
        completedCount = 0
    }

    /**
     * postValue applies the flag later on the main thread, so isUploadCompleted can still read the
     * old value right after this call. resetUploadState runs at once.
     */
    fun setUploadCompleted(isCompleted: Boolean) {
        uploadCompletedLiveData.postValue(isCompleted)
        if (isCompleted) {
            resetUploadState()
        }
    }

    fun getUploadCompletedLiveData(): LiveData<Boolean> = uploadCompletedLiveData

    fun isUploadCompleted(): Boolean {
        return uploadCompletedLiveData.value ?: false
    }

    fun clearUploadingQueue() {
        AppLogger.log("#clearUploadingMap")
        uploadingQueueLiveData.value?.let {
            it.clear()
            uploadingQueueLiveData.value = it
        }
        completedIds.clear()
    }

    /**
     * Takes the last uploading file in ordinal order, which is the largest ordinal, or else the
     * last failed file, and adds one. For example, uploading ordinals 3 and 5 give 6. When both
     * queues are empty, the default is returned.
     */
    fun getNextOrdinal(defaultOrdinal: Int = 1): Int {
        val lastDelivered =
            getUploadingFiles().lastOrNull() ?: getFailedFiles().lastOrNull()
        return lastDelivered?.ordinal?.plus(1) ?: defaultOrdinal
    }

    private val primaryMessageEvent = SingleEventLiveData<MessagePair<String, String>>()
    fun setPrimaryMessage(pair: MessagePair<String, String>) {
        primaryMessageEvent.value = pair
    }

    private val secondaryMessageEvent = SingleEventLiveData<MessagePair<String, String>>()
    fun setSecondaryMessage(pair: MessagePair<String, String>) {
        secondaryMessageEvent.value = pair
    }

    /**
     * Flags that tell observers the upload files or the preparing files were updated.
     */
    private val uploadFilesUpdatedLiveData = MutableLiveData(false)
    private val preparingFilesUpdatedLiveData = MutableLiveData(false)

    fun setUploadFilesUpdated(uploadFilesUpdated: Boolean) {
        AppLogger.log("#setUploadFilesUpdatedLiveData#uploadFilesUpdated = $uploadFilesUpdated")
        uploadFilesUpdatedLiveData.value = uploadFilesUpdated
    }

    fun getUploadFilesUpdatedLiveData(): LiveData<Boolean> {
        return uploadFilesUpdatedLiveData
    }

    /**
     * Queue Live data, contains the files that are being prepared for upload
     */
    private val preparingQueueLiveData = MutableLiveData<HashMap<String, UploadFileState>>()

    fun getPreparingFilesUpdated(): LiveData<Boolean> {
        return preparingFilesUpdatedLiveData
    }

    fun setPreparingFilesUpdated(preparingFilesUpdated: Boolean) {
        preparingFilesUpdatedLiveData.value = preparingFilesUpdated
    }

    fun getPreparingFiles(): List<UploadFileState> {
        return preparingQueueLiveData.value?.values?.sortedBy { it.ordinal } ?: arrayListOf()
    }

    fun getPreparingCount(): Int = preparingQueueLiveData.value?.size ?: 0

    /**
     * Total number of files in the current upload
     */
    private val totalUploadFilesCountLiveData = MutableLiveData(0)
    fun setTotalUploadFilesCount(totalUploadFilesCount: Int) {
        totalUploadFilesCountLiveData.value = totalUploadFilesCount
    }

    fun getTotalUploadFilesCountLiveData(): LiveData<Int> {
        return totalUploadFilesCountLiveData
    }

    /***************** upload progress data ************************/

    /**
     * Live data that is updated when the upload items have some progress events
     */
    private val uploadingQueueLiveData = MutableLiveData<HashMap<String, UploadFileState>>()

    fun getUploadingFiles(): List<UploadFileState> {
        return uploadingQueueLiveData.value?.values?.sortedBy { it.ordinal } ?: arrayListOf()
    }

    fun getUploadingCount(): Int = uploadingQueueLiveData.value?.size ?: 0
    fun setUploadingQueue(uploadQueue: HashMap<String, UploadFileState>) {
        uploadingQueueLiveData.value = uploadQueue
    }

    /**
     * Queue Live data, contains the files whose upload failed
     */
    private val failedQueueLiveData = MutableLiveData<HashMap<String, UploadFileState>>()

    /**
     * Queue Live data, contains the queue for files that are supposed to be reviewed by the user
     */
    private val reviewQueueLiveData = MutableLiveData<HashMap<String, UploadFileState>>()
    fun addReviewFile(reviewUploadFile: UploadFileState) {
        var reviewQueue = reviewQueueLiveData.value
        if (null == reviewQueue) {
            reviewQueue = HashMap()
        }
        reviewQueue[reviewUploadFile.fileUploadId] = reviewUploadFile
        reviewQueueLiveData.value = reviewQueue
    }

    fun getReviewFiles(): List<UploadFileState> {
        return reviewQueueLiveData.value?.values?.sortedBy { it.ordinal } ?: arrayListOf()
    }

    fun getReviewCount(): Int = reviewQueueLiveData.value?.size ?: 0

    private val replacedFileMutableLiveData = MutableLiveData<UploadFileState?>()
    val replacedFileLiveData: MutableLiveData<UploadFileState?> = replacedFileMutableLiveData

    fun setReplacedFile(uploadFile: UploadFileState?) {
        replacedFileMutableLiveData.value = uploadFile
    }
    /**** updating upload data for progress and failures ******/

    fun updateProgress(uploadId: String, progress: Int) {
        uploadingQueueLiveData.value?.let {
            try {
                val uploadFile = it[uploadId]
                uploadFile?.let { uploadFileState ->
                    if (it.containsKey(uploadId)) {
                        uploadFileState.progress = progress
                        uploadFileState.status = ProgressStatus
                        it[uploadId] = uploadFileState
                        // Setting the same map back is what makes observers see the new progress.
                        uploadingQueueLiveData.value = it
                    }
                }
            } catch (e: RuntimeException) {
                AppLogger.logException(e)
            }
        }
    }

    /**
     * Returns the removed state, or null when uploadId is null, the queue is null, or the id is
     * absent. The map is changed in place without setting the LiveData again.
     */
    fun removeUploadingFile(uploadId: String?): UploadFileState? {
        uploadingQueueLiveData.value?.let {
            if (null != uploadId && it.containsKey(uploadId)) {
                return it.remove(uploadId)
            }
        }
        return null
    }

    /**
     * A null list leaves the queue untouched, and an empty list empties it. Ids with no entry in
     * the current queue are dropped. A new map replaces the old one.
     */
    fun retainUploadingFiles(uploadIdList: List<String>?) {
        //keep only the files whose ids are in the given list
        uploadIdList?.let { startUploadIds ->
            uploadingQueueLiveData.value?.let { currentQueue ->
                val newUploadingQueue = hashMapOf<String, UploadFileState>()
                startUploadIds.forEach { uploadFileId ->
                    val uploadFileState = currentQueue[uploadFileId]
                    uploadFileState?.let {
                        if (currentQueue.containsKey(uploadFileId)) {
                            newUploadingQueue[uploadFileState.fileUploadId] = uploadFileState
                        }
                    }
                }
                uploadingQueueLiveData.value = newUploadingQueue
            }
        }
    }

    fun getUploadedFilesCountLiveData(): LiveData<Int> {
        return uploadedFilesCountLiveData
    }

    private val uploadedFilesCountLiveData = MutableLiveData(0)

    fun setUploadedFilesCount(uploadedFilesCount: Int?) {
        uploadedFilesCountLiveData.value = uploadedFilesCount ?: 0
    }

    private var completedCount = 0

    fun getCompletedCount(): Int = completedCount

    private val fileSizeLiveData = MutableLiveData(0L)

    fun setFileSize(fileSize: Long?) {
        fileSizeLiveData.value = fileSize ?: 0L
    }

    fun getFileSizeLiveData(): LiveData<Long> {
        return fileSizeLiveData
    }

    private var uploadTimeStamp: Long = 0

    fun setUploadTimeStamp(timeStamp: Long) {
        uploadTimeStamp = timeStamp
    }

    fun getUploadTimeStamp(): Long {
        return uploadTimeStamp
    }

    /**
     * Add failure object to failed Live data queue
     */
    fun addFailedFile(failedFile: UploadFileState) {
        val failedQueue = failedQueueLiveData.value ?: hashMapOf()
        failedQueue[failedFile.fileUploadId] = failedFile
        failedQueueLiveData.value = failedQueue
    }

    /**
     * Replaces the failed queue
     */
    fun setFailedQueue(failedQueue: HashMap<String, UploadFileState>) {
        failedQueueLiveData.value = failedQueue
    }

    /**
     * Add the uploadItem to uploading queue
     */
    fun addUploadingFile(uploadFile: UploadFileState) {
        val uploadQueue = uploadingQueueLiveData.value ?: hashMapOf()
        uploadQueue[uploadFile.fileUploadId] = uploadFile
        uploadingQueueLiveData.value = uploadQueue
    }

    /**
     * Add the fileInfo to prepare list
     */
    fun addPreparingFile(preparingFile: UploadFileState) {
        // The first file gets ordinal 1. Later files get the map size plus one, so with 2 files
        // queued the next gets 3. Reusing an existing fileUploadId overwrites that entry but still
        // gets size plus one.
        val preparingList = preparingQueueLiveData.value
        if (null == preparingList) {
            val map = hashMapOf<String, UploadFileState>()
            preparingFile.ordinal = 1
            map[preparingFile.fileUploadId] = preparingFile
            preparingQueueLiveData.value = map
        } else {
            val preparingListIterator: Iterator<UploadFileState> =
                getPreparingFiles().iterator()
            // A camera file whose name matches a camera file already preparing is skipped.
            // Returning here also skips removing the failed entry below.
            preparingListIterator.forEach {
                if ((preparingFile.fileName.equals(it.fileName) &&
                            preparingFile.source == it.source)
                    && preparingFile.source == UploadSource.CAMERA
                ) return
            }
            // add ordinal to help rendering in proper order
            preparingFile.ordinal = (preparingList.size + 1)
            preparingList[preparingFile.fileUploadId] = preparingFile
            preparingQueueLiveData.value = (preparingList)
        }
        // Drops the failed entry of the current upload id, if any, once its new file is in the
        // preparing queue.
        removeFailedFile(getCurrentUploadId())
    }

    fun clearPreparingQueue() {
        AppLogger.log("#clearPreparingMap")
        preparingQueueLiveData.value?.let {
            it.clear()
            preparingQueueLiveData.value = it
        }
    }

    fun getCurrentFile(): UploadFileState? {
        // The current file is looked up only in the failed queue. It is null when no id is set or
        // the id is not failed.
        return failedQueueLiveData.value?.get(currentUploadId)
    }

    fun getFailedFiles(): List<UploadFileState> {
        return failedQueueLiveData.value?.values?.sortedBy { it.ordinal } ?: arrayListOf()
    }

    fun getFailedCount(): Int {
        return failedQueueLiveData.value?.size ?: 0
    }

    fun removeFailedFile(uploadId: String?): UploadFileState? {
        failedQueueLiveData.value?.let {
            if (it.containsKey(uploadId)) {
                val errorItemWithId = it.remove(uploadId)
                failedQueueLiveData.setValue(it)
                return errorItemWithId
            }
        }
        return null
    }

    fun setHiddenAttachmentSource(hiddenSource: String?) {
        AppLogger.log("#addHiddenAttachmentSourcehiddenSource = $hiddenSource")
        hiddenAttachmentSource = hiddenSource
    }

    fun getHiddenAttachmentSource(): String? {
        return hiddenAttachmentSource
    }

    /**
     * Starts with all three replace actions. It removes each one whose source type is listed in
     * the hidden sources, as parsed by TypeFilter. A null argument keeps all three.
     */
    fun getAvailableFileActions(hiddenAttachmentSources: String?): ArrayList<FileAction> {
        val fileActions = arrayListOf<FileAction>()
        fileActions.add(FileAction.REPLACE_FROM_CAMERA)
        fileActions.add(FileAction.REPLACE_FROM_GALLERY)
        fileActions.add(FileAction.REPLACE_FROM_FILE)
        hiddenAttachmentSources?.apply {
            TypeFilter(this).allowedTypes.forEach { allowedSources ->
                when (allowedSources) {
                    AttachmentSource.CAMERA.type -> fileActions.remove(FileAction.REPLACE_FROM_CAMERA)
                    AttachmentSource.GALLERY.type -> fileActions.remove(FileAction.REPLACE_FROM_GALLERY)
                    AttachmentSource.FILES.type -> fileActions.remove(FileAction.REPLACE_FROM_FILE)
                }
            }
        }
        return fileActions
    }

    /**
     * Adds the processed replaced file to the uploading queue, or to the failed queue when it failed
     */
    fun onReplacedFileProcessed(processedReplacedUploadFile: UploadFileState) {
        // Order matters here. The matching preparing entry is removed first, then the ordinal is
        // taken from the uploading and failed queues, and only then is the file queued.
        AppLogger.log("#insertReplacedFileToUploadingQueueMapLiveData#processedReplacedUploadFile = $processedReplacedUploadFile")
        //remove the item with the same file name from the preparing queue
        val itemToBeRemovedFromPreparingList = processedReplacedUploadFile
        removePreparingItem(itemToBeRemovedFromPreparingList)
        //generate ordinal
        processedReplacedUploadFile.ordinal = getNextOrdinal()
        processedReplacedUploadFile.isUploadRetriedOrReplaced = true

        // Non-failed files are marked queued and published as the replaced file. Failed files go
        // to the failed queue and are not published.
        if (processedReplacedUploadFile.status !is FailureStatus) {
            //add item to uploading queue
            processedReplacedUploadFile.status = QueuedStatus
            addUploadingFile(processedReplacedUploadFile)
            // update replacedFileLiveData only if file is successfully added to upload queue
            setReplacedFile(processedReplacedUploadFile)
        } else {
            addFailedFile(processedReplacedUploadFile)
            // invoke upload completed only when the uploading and preparing queues are empty
            val uploadingQueue = uploadingQueueLiveData.value
            // Completion is marked only when both queues exist and are empty. A null uploading
            // queue or a null preparing queue leaves the flags unchanged.
            if (uploadingQueue == null || !uploadingQueue.isEmpty()) return
            val preparingQueue = preparingQueueLiveData.value
            if (preparingQueue != null && preparingQueue.isEmpty()) {
                // mark upload completed
                setUploadCompleted(true)
                setUploadInProgress(false)
            }
        }
    }

    /**
     * Counts only files still in the uploading queue whose flag is set. It has to run before
     * removeUploadingFile for the same id.
     */
    fun countCompletedUpload(uploadId: String?) {
        uploadingQueueLiveData.value?.let {
            if (it[uploadId]?.isUploadRetriedOrReplaced == true) completedCount++
        }
    }

    /**
     * Removes at most one preparing entry, the first in map order whose file name matches. The
     * LiveData is not set again, so observers are not notified.
     */
    private fun removePreparingItem(
        processedReplacedUploadFile: UploadFileState
    ) {
        /**
         * Find the item with same file name as removedItem in preparing list and remove
         */
        preparingQueueLiveData.value?.let {
            val preparingIterator = it.iterator()
            preparingIterator.forEach {
                AppLogger.verbose("#insertReplacedFileToUploadingQueueMapLiveData#" + it.key + " : " + it.value.fileName)
                if (processedReplacedUploadFile.fileName.equals(it.value.fileName)) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the map.
                    preparingIterator.remove()
                    return@let
                }
            }
        }
        AppLogger.log("#removePreparingItemFromThePreparingQueueMapLiveData#getPreparingList = ${getPreparingFiles()}")
    }

    /**
     * Property to hold the boolean to verify the upload state
     */
    private val uploadInProgressLiveData = MutableLiveData(false)
    /**
     * A null value counts as not in progress.
     */
    fun isUploadInProgress(): Boolean {
        AppLogger.log("#isUploadInProgress#isUploadInProgress = ${uploadInProgressLiveData.value}")
        return uploadInProgressLiveData.value == true
    }

    /**
     * Method to update the upload progress boolean
     */
    fun setUploadInProgress(isUploadInProgress: Boolean) {
        AppLogger.log("#setIsUploadInProgressLiveData#isUploadInProgress = $isUploadInProgress")
        uploadInProgressLiveData.value = isUploadInProgress
    }

    // The same state under the names AttachmentUploadViewModel (its `uploadState`) uses.

    fun storeFile(file: UploadFileState) = addUploadingFile(file)

    /** Puts a file back under its id: a failed one (error, business rules, or already in the failed queue) into the failed queue. */
    fun addFile(file: UploadFileState) =
        if (file.status is FailureStatus || failedQueueLiveData.value?.containsKey(file.fileUploadId) == true) addFailedFile(file)
        else addUploadingFile(file)

    fun enqueueFile(file: UploadFileState) = addUploadingFile(file)

    /** Puts a changed file back into the uploading queue under its id. */
    fun updateFile(file: UploadFileState) = addUploadingFile(file)

    fun getUploadCountLive(): LiveData<Int> = getUploadedFilesCountLiveData()

    fun getTotalCountLive(): LiveData<Int> = getTotalUploadFilesCountLiveData()

    fun setUploadCount(count: Int) = setUploadedFilesCount(count)

    /** Uploads that went through: their files stay in the uploading queue until secured, but no longer run (cleared with the queue). */
    private val completedIds = HashSet<String>()

    /** One more file finished uploading. */
    fun addCompletedId(uploadId: String?) {
        completedCount++
        uploadId?.let { completedIds.add(it) }
    }

    fun getCompletedTotal(): Int = getCompletedCount()

    /** Keeps only the uploading files whose ids the uploader still reports as running. */
    fun setOngoing(uploadIds: List<String>?) = retainUploadingFiles(uploadIds)

    /** The uploading files whose upload has not gone through yet. */
    fun getOngoingCount(): Int = getUploadingFiles().count { it.fileUploadId !in completedIds }

    fun getOngoingList(): List<UploadFileState> = getUploadingFiles()

    fun getFileList(): List<UploadFileState> = getUploadingFiles()

    /** The file with this upload id in the uploading, failed or preparing queue. */
    fun findFile(uploadId: String?): UploadFileState? =
        uploadingQueueLiveData.value?.get(uploadId)
            ?: failedQueueLiveData.value?.get(uploadId)
            ?: preparingQueueLiveData.value?.get(uploadId)

    /** Removes the file from the uploading queue, or else from the failed queue. */
    fun removeFile(uploadId: String?): UploadFileState? = removeUploadingFile(uploadId) ?: removeFailedFile(uploadId)

    fun removeUploadId(uploadId: String?) {
        removeUploadingFile(uploadId)
    }

    /**
     * An upload finished and its file was secured: the file leaves the uploading queue; one the
     * instance holds for review (it carries business rules) moves to the review queue.
     */
    fun markProcessed(result: UploadResult<String, String>) {
        val file = removeUploadingFile(result.uploadId) ?: return
        uploadingQueueLiveData.value = uploadingQueueLiveData.value
        if (!file.businessRules.isNullOrEmpty()) {
            file.status = com.zennetec.sdk.utils.UploadFileStatus.Review
            addReviewFile(file)
        }
    }

    /** An upload failed: its file moves from the uploading queue to the failed queue. */
    fun markFailed(result: UploadResult<String, String>) {
        val file = removeUploadingFile(result.uploadId) ?: return
        uploadingQueueLiveData.value = uploadingQueueLiveData.value
        file.status = FailureStatus
        file.progress = 0
        addFailedFile(file)
    }

    fun setPendingCount(count: Int) = setTotalUploadFilesCount(count)

    /** The files whose upload failed: the upload manager's header counts them as failed. */
    fun getTotalFiles(): Int = getFailedCount()

    /** The files the instance holds for review: the upload manager's header counts them as needing review. */
    fun getFailedTotal(): Int = getReviewCount()

    /** True once no file is being prepared or uploaded: the upload manager reads it as its tasks done. */
    fun hasPendingUploads(): Boolean = getUploadingCount() == 0 && getPreparingCount() == 0

    fun isUploadRunning(): Boolean = isUploadInProgress()

    fun setUploadRunning(running: Boolean) = setUploadInProgress(running)

    fun getLastUploadTime(): Long = getUploadTimeStamp()

    fun setLastUploadTime(timeStamp: Long) = setUploadTimeStamp(timeStamp)

    fun clearQueue() = clearPreparingQueue()

    fun clearOngoing() = clearUploadingQueue()

    fun setAllDone(done: Boolean) = setUploadCompleted(done)

    fun getHasPendingFilesLive(): LiveData<Boolean> = getUploadCompletedLiveData()

    fun getCompletedLive(): LiveData<Boolean> = getPreparingFilesUpdated()

    fun getQueueBusyLive(): LiveData<Boolean> = getUploadFilesUpdatedLiveData()

    fun setFilesUpdated(updated: Boolean) = setUploadFilesUpdated(updated)

    fun setQueueChanged(changed: Boolean) = setPreparingFilesUpdated(changed)

    fun setCurrentAttachment(uploadId: String?) = setCurrentUploadId(uploadId)

    fun computeOrdinal(defaultOrdinal: Int): Int = getNextOrdinal(defaultOrdinal)

    fun setUploadMap(uploadQueue: HashMap<String, UploadFileState>) = setUploadingQueue(uploadQueue)

    fun setErrorFiles(failedQueue: HashMap<String, UploadFileState>) = setFailedQueue(failedQueue)

    fun setRetryFile(file: UploadFileState?) = setReplacedFile(file)

    fun setProcessedBytes(bytes: Long?) = setFileSize(bytes)

    fun getProcessedBytesLive(): LiveData<Long> = getFileSizeLiveData()

    fun getSourceActions(hiddenAttachmentSources: String?): ArrayList<FileAction> =
        getAvailableFileActions(hiddenAttachmentSources)

    fun updateFileProgress(uploadId: String, progress: Int) = updateProgress(uploadId, progress)

    fun getHiddenSource(): String? = getHiddenAttachmentSource()

    /** Files of the uploading queue the instance has taken (processed, in review or posted). */
    fun getUploadedFilesList(): List<UploadFileState> = getUploadingFiles().filter {
        it.status is com.zennetec.sdk.utils.UploadFileStatus.Processed ||
            it.status is com.zennetec.sdk.utils.UploadFileStatus.Review ||
            it.status is com.zennetec.sdk.utils.UploadFileStatus.Posted
    }

    /** Every file the upload manager shows: preparing, uploading, failed and in review. */
    fun getAllFilesList(): List<UploadFileState> =
        getPreparingFiles() + getUploadingFiles() + getFailedFiles() + getReviewFiles()

    // The same state under the names UploadManagerDialog uses.

    /** The failed file being replaced or retried, if any. */
    var currentFileId: String?
        get() = getCurrentUploadId()
        set(value) = setCurrentUploadId(value)

    /** Uploading-queue files not started yet (queued, waiting or pending). */
    val pendingQueueFilesList: List<UploadFileState>
        get() = getUploadingFiles().filter {
            it.status is QueuedStatus ||
                it.status is com.zennetec.sdk.utils.UploadFileStatus.Waiting ||
                it.status is com.zennetec.sdk.utils.UploadFileStatus.Pending
        }

    val preparingFilesList: List<UploadFileState> get() = getPreparingFiles()

    val uploadingQueueFilesList: List<UploadFileState> get() = getUploadingFiles()

    val failedFilesList: List<UploadFileState> get() = getFailedFiles()

    val reviewFilesList: List<UploadFileState> get() = getReviewFiles()

    /** Failed files the user already retried or replaced. */
    val retriedCount: Int get() = getFailedFiles().count { it.isUploadRetriedOrReplaced }

    /** A replaced file that finished preparing and waits to be uploaded on its own. */
    val processedReplacedUploadFile: LiveData<UploadFileState?> get() = replacedFileLiveData
}
