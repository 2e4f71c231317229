/*
 * Runs attachment uploads and downloads for a screen. It starts uploads through the injected
 * uploader, and the uploadCallback listener built from this instance feeds progress, completion
 * and error events back into its LiveData fields and into uploadState, which holds the file lists,
 * counters and flags. Most getters and setters here delegate straight to uploadState. The injected
 * fields stay null until the members injector runs after construction, so calls such as
 * registerUploadListener or startUpload must come after injection. onCleared disposes the Rx work
 * collected in disposables, cancels uploader tasks and deletes the files recorded with
 * putTempFile.
 */
package com.zennetec.mobilesky.ui.velvirex;

import static com.zennetec.mobilesky.ui.documents.templates.activitystream.FileAction.REMOVE;
import static com.zennetec.mobilesky.ui.documents.templates.activitystream.FileAction.RETRY;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonSyntaxException;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamProvider;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.FileAction;
import com.zennetec.mobilesky.utils.FileUtils;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey;
import com.zennetec.sdk.rest.UploadAttachmentResponse;
import com.zennetec.sdk.rest.models.SessionNotification;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.UploadFileError;
import com.zennetec.sdk.utils.UploadFileState;
import com.zennetec.sdk.utils.UploadFileStatus.Failed;
import com.zennetec.sdk.utils.UploadFileStatus.Pending;
import com.zennetec.sdk.utils.UploadFileStatus.Processed;
import com.zennetec.sdk.utils.UploadResult;
import com.zennetec.sdk.utils.UploadSource;
import com.zennetec.storage.FileStore;
import com.zennetec.storage.StorageNamespace;

import app.attachment.AttachmentCoordinator;
import app.download.DownloadCallback;
import app.download.FileDownloader;
import app.download.FileDownloader.DownloadResult;
import app.attachments.failure.AttachmentRetryManager;
import app.livedata.SingleEventLiveData;
import app.network2.UploadListener;
import app.resources2.OfflineModeManager;
import reporting.ErrorReporter;
import app.velvirex.AttachmentUploader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Upload view model - includes necessary live data trackers and manages upload events
 */
public class AttachmentUploadViewModel extends AndroidViewModel {

    /**
     * One-shot upload endpoint set by setPendingUrl; startUpload sends to it instead of its url
     * argument and then clears it.
     */
    private UrlModel pendingUrl;

    private String attachmentTableName;

    /**
     * Null means no attachment is being processed, which is what hasNoCurrentAttachment checks.
     */
    private String currentAttachmentId;

    /**
     * Passed unchanged, through getParentSysId, to every uploader call made in this class.
     */
    private String parentSysId;

    @javax.inject.Inject
    public AttachmentUploader uploadManager;

    /**
     * Holds the upload lists, counts, ongoing ids and the running, all-done and updated flags;
     * nearly every method here reads or writes it.
     */
    @javax.inject.Inject
    public ActivityStreamProvider uploadState;

    @javax.inject.Inject
    FileDownloader attachmentDownloader;

    /**
     * The offline check picks the storage namespace in secureAttachment, and the listener uses it
     * to decide whether an upload error is saved for later.
     */
    @javax.inject.Inject
    OfflineModeManager connectivity;

    @javax.inject.Inject
    public RestClient restClient;

    /**
     * Destination folder for copyToAttachmentsFolder and secureStream; downloadAttachment uses
     * only its name as the download subfolder.
     */
    @javax.inject.Inject
    File attachmentsFolder;

    @javax.inject.Inject
    FileStore storage;

    @javax.inject.Inject
    public AttachmentCoordinator session;

    /**
     * The listener uses it to queue failed uploads for later and to delete a saved failed copy
     * once the same upload completes.
     */
    @javax.inject.Inject
    AttachmentRetryManager failedFileStore;

    /**
     * One-shot event carrying an upload response from the listener; the listener posts null to it
     * whenever ongoing tasks are reported.
     */
    final SingleEventLiveData<String> completedUploadIds = new SingleEventLiveData<>();

    protected String uploadTable;

    private final SingleEventLiveData<DownloadResult> downloadResult = new SingleEventLiveData<>();
    /**
     * Last overall percentage, written by both uploads and downloads; isUploadComplete and
     * stopIfIdle read it.
     */
    final MutableLiveData<Integer> uploadProgress = new MutableLiveData<>();
    /**
     * Pairs of upload id and percentage, so observers can tell which upload a progress value
     * belongs to.
     */
    final MutableLiveData<UploadResult<String, Integer>> uploadProgressById = new MutableLiveData<>();
    final SingleEventLiveData<String> downloadErrors = new SingleEventLiveData<>();
    /**
     * Local mirror of the pending count; setPendingCount writes it and uploadState together so
     * both hold the same number.
     */
    private final MutableLiveData<Integer> pendingCount = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> isUploading = new MutableLiveData<>(false);
    final MutableLiveData<Boolean> uploadsActive = new MutableLiveData<>(false);
    /**
     * Filled by the listener with pairs of upload id and response string.
     */
    final SingleEventLiveData<UploadResult<String, String>> uploadErrorEvents = new SingleEventLiveData<>();
    final SingleEventLiveData<UploadResult<String, UploadFileError>> errorDetails = new SingleEventLiveData<>();
    /**
     * Protected so subclasses can attach sources; hasFailedFiles() reads an unset value as false.
     */
    protected final MediatorLiveData<Boolean> hasFailedFiles = new MediatorLiveData<>();
    /**
     * Maps upload id to a local file path. The listener fills it after a failed upload has been
     * queued, retryFile drops single entries, and deleteTempFiles deletes the files and empties
     * it.
     */
    private final HashMap<String, String> tempFilePaths = new HashMap<>();
    /**
     * Collects subscriptions started by the listener; once disposed in onCleared, any disposable
     * added later is disposed at once, as CompositeDisposable does.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Built during field initialization, before injection, so it may touch injected fields only
     * when events arrive; this one instance is given to every uploader call and to restClient.
     */
    final UploadListener uploadCallback = new AttachmentUploadListener(this);

    /**
     * Injected fields are still null here; the members injector assigns them after the constructor
     * returns.
     */
    public AttachmentUploadViewModel(Application application) {
        super(application);
    }

    /**
     * Writes an already listed file back through storeFile; saveFile, by contrast, goes through
     * addFile.
     */
    private void persistFile(UploadFileState file) {
        uploadState.storeFile(file);
    }

    /**
     * Increment the total number of successful uploads
     * Post the completed id to the upload state
     *
     * @param uploadId of the completed callback
     */
    final void incrementUploadCounter(String uploadId) {
        Timber.d("#increaseUploadFilesCounter");

        // A null count means the counter was never set, so it starts at 1; otherwise it rises only
        // while below the total. Example: count 3 with total 3 stays 3, and a null total also
        // blocks the increment.
        Integer counter = uploadState.getUploadCountLive().getValue();
        if (counter != null) {
            Integer limit = uploadState.getTotalCountLive().getValue();
            if (limit != null && counter < limit)
                uploadState.setUploadCount(counter + 1);
        } else {
            uploadState.setUploadCount(1); //Init counter
        }
        // The id is recorded as completed even when the count is capped.
        uploadState.addCompletedId(uploadId);
    }

    /**
     * Whether the file failed with one of the error codes for which the source actions are offered
     *
     * @param file upload to check
     * @return true for error codes 400, 413, 500, 4013, 4014 and 4015
     */
    private boolean isRetryable(UploadFileState file) {
        // Example: a Failed file with code 413 qualifies; the same code on a Pending file, or a
        // Failed file with no error object, does not.
        UploadFileError error = file.getError();
        return file.getStatus() instanceof Failed
                && error != null
                && (error.getErrorCode() == 400
                || error.getErrorCode() == 413
                || error.getErrorCode() == 500
                || error.getErrorCode() == 4015
                || error.getErrorCode() == 4014
                || error.getErrorCode() == 4013);
    }

    /**
     * True for a Failed file with an error whose code is not 4013, 4014, 4015 or 4016. So 400, 413
     * and 500 pass both this check and isRetryable, 4013 to 4015 pass only isRetryable, and 4016
     * passes neither.
     */
    private boolean isTransientError(UploadFileState file) {
        UploadFileError error = file.getError();
        return file.getStatus() instanceof Failed
                && error != null
                && error.getErrorCode() != 4014
                && error.getErrorCode() != 4013
                && error.getErrorCode() != 4015
                && error.getErrorCode() != 4016;
    }

    /**
     * Pass the ongoing uploads to the upload state
     *
     * @param ongoingTasks list of ongoing uploads
     */
    final void setOngoingUploads(List<String> ongoingTasks) {
        uploadState.setOngoing(ongoingTasks);
    }

    /**
     * Using the uploadId retrieve the upload file object
     *
     * @param fileUploadId unique identifier for particular upload call
     * @return {@link UploadFileState} of the upload, or null
     */
    private UploadFileState findFileById(String fileUploadId) {
        // Callers updateFileWithError, updateProcessedFile and cancelFile each check the result
        // for null before using it.
        return uploadState.findFile(fileUploadId);
    }

    /**
     * Secure a file into our storage. If the app is offline, store it under the Offline namespace.
     */
    final Completable secureAttachment(String path) {
        Timber.d("Securing attachment %s", path);
        File file = new File(path);
        // Offline imports go under the Offline namespace together with the instance URL; online
        // ones use the two-argument import. The listener subscribes to the result on the io
        // scheduler.
        if (connectivity.isOffline()) {
            return storage.importFile(file, true, StorageNamespace.Offline.toString(), restClient.getInstanceUrl());
        } else {
            return storage.importFile(file, true);
        }
    }

    /**
     * setValue must run on the main thread, as LiveData requires, so this and its callers belong
     * there.
     */
    private void setPendingCount(int count) {
        pendingCount.setValue(count);
        uploadState.setPendingCount(count);
    }

    /**
     * Post the object to the upload state where the list of all uploads is
     * being stored
     *
     * @param file file to be saved
     */
    private void saveFile(UploadFileState file) {
        uploadState.addFile(file);
    }

    public void clearUploadId(String fileId) {
        uploadState.removeUploadId(fileId);
    }

    /**
     * @return total uploads completed
     */
    public int getCompletedCount() {
        return uploadState.getCompletedTotal();
    }

    /**
     * Register the upload listener on the rest client
     */
    public void registerUploadListener() {
        // Hands uploadCallback to restClient so its upload events reach this view model;
        // restClient must already be injected.
        restClient.setUpdateHandler(uploadCallback);
    }

    /**
     * Only the first entry of the list is enqueued, so the list must not be empty; when nothing is
     * ongoing, the queue-changed flag is reset to false.
     */
    public void addFilesToQueue(List<UploadFileState> files) {
        uploadState.enqueueFile(files.get(0));
        setUploadFilesUpdated(true);
        if (getOngoingFiles().isEmpty()) {
            setQueueChanged(false);
        }
    }

    /**
     * Check the upload state for any pending uploads
     *
     * @return true if pending uploads
     */
    public boolean hasUploadsPending() {
        return uploadState.hasPendingUploads();
    }

    /**
     * @return true when the upload progress has reached 100
     */
    public boolean isUploadComplete() {
        // A null value, before any upload or download has reported, counts as not complete.
        Integer progress = getUploadProgress().getValue();
        if (progress == null) return false;
        return progress == 100;
    }

    public boolean isUploadInProgress() {
        Timber.d("#isUploadInProgress = %s", uploadState.isUploadRunning());
        return uploadState.isUploadRunning();
    }

    /**
     * Called when an upload has completed; subclasses may override
     *
     * @param response the response of the completed upload
     */
    protected void onUploadCompleted(String response) {
        // Respective view model class implementation
    }

    /**
     * @return true if no upload time is recorded or more than a second has elapsed since
     */
    boolean isThrottleElapsed() {
        // A stored time of 0 means markUploadTime was never called. Example: a mark at 5000 ms and
        // a clock of 5800 ms gives 800, not over 1000, so false; at 6001 ms it is true.
        return uploadState.getLastUploadTime() == 0L ||
                System.currentTimeMillis() - uploadState.getLastUploadTime() > 1000L;
    }

    /**
     * Clear currently processing attachment
     */
    protected void clearCurrentAttachment() {
        currentAttachmentId = null;
    }

    /**
     * Aborts the uploader first, then empties the queue and the ongoing list and sets the flags so
     * observers see an idle, finished state; uploadsActive uses setValue, so this runs on the main
     * thread.
     */
    public void cancelAllUploads() {
        Timber.d("#cancelAllOfTheUploads");
        uploadManager.abort();
        uploadState.clearQueue();
        uploadState.clearOngoing();
        uploadsActive.setValue(false);
        uploadState.setUploadRunning(false);
        uploadState.setAllDone(true);
        setUploadFilesUpdated(true);
    }

    /**
     * Stores the timestamp that isThrottleElapsed measures against.
     */
    void markUploadTime() {
        uploadState.setLastUploadTime(System.currentTimeMillis());
    }

    /**
     * Cancel pending uploads unless the upload progress has reached 100.
     */
    public void stopIfIdle() {
        // Pending uploads are cancelled unless the last progress is exactly 100; a null progress
        // also leads to the cancel.
        if (!isUploadComplete()) {
            uploadManager.cancelPending();
        }
    }


    /**
     * Public wrapper providing upload requests
     *
     * @param file            the file to be uploaded
     * @param fileName        the name of the file
     * @param url             the upload endpoint, used when no pending url is set
     * @param resumeOnRestart passed on to the upload manager
     * @param uploadSource    the source of the upload i.e. [UploadSource]
     */
    protected void startUpload(String file, String fileName, UrlModel url, Boolean resumeOnRestart, UploadSource uploadSource) {
        // Example: after setPendingUrl(a), startUpload with url b sends to a, and the next call
        // sends to b.
        UrlModel fileUrl = pendingUrl;
        if (fileUrl != null) {
            pendingUrl = null; // the pending url is used once
        } else {
            fileUrl = url;
        }
        // Resetting to 0 makes isUploadComplete read false until this upload reports 100.
        uploadProgress.setValue(0);
        uploadManager.upload(file, fileName, fileUrl, uploadCallback, getParentSysId(), getUploadTableName(), resumeOnRestart, uploadSource);
    }

    public void cancelFile(String uploadId){
        uploadManager.cancelUpload(uploadId);

        // The pending count drops by one only when uploadState still knows the id; a null count is
        // read as 0 before the check.
        UploadFileState file = findFileById(uploadId);
        int countToCheck = pendingCount.getValue() == null ? 0 : pendingCount.getValue();
        if (file != null && countToCheck >= 0) {
            countToCheck -= 1;
            setPendingCount(countToCheck);
        }
    }


    /**
     * Perform all the necessary clearance tasks before closing the activity content
     */
    public void cleanUp() {
        Timber.d("#onCleared");
        // Clears all of uploadState before the uploader's tasks are cancelled; the null check
        // covers a model that was never injected.
        uploadState.clearAll();
        if (uploadManager != null)
            uploadManager.cancelTasks();
    }

    public UploadFileState removeFileById(String id) {
        // Same decrement rule as cancelFile, but keyed on whether removeFile returned a file; that
        // file, or null, is returned.
        UploadFileState removed = uploadState.removeFile(id);
        int count = pendingCount.getValue() == null ? 0 : pendingCount.getValue();
        if (removed != null && count >= 0) {
            count -= 1;
            setPendingCount(count);
        }
        return removed;
    }

    /**
     * The URI path is treated as a local file path; the file keeps its name inside
     * attachmentsFolder, a same-named target is overwritten, and the source is deleted after the
     * copy.
     */
    protected File copyToAttachmentsFolder(Uri uri) throws IOException {
        String uriPath = uri.getPath();
        if (uriPath == null)
            throw new IOException("File path is null");

        File f = new File(uriPath);
        String filename = f.getName();
        File target = new File(attachmentsFolder, filename);

        // When the source already is the target, the copy and the delete are skipped, so the only
        // copy is not removed.
        if (!f.equals(target)) {
            Files.copy(f.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The delete result is only logged; a failed delete leaves the source in place and the
            // target is still returned.
            Timber.d("Was file " + uriPath + " deleted? " + f.delete());
        } else {
            Timber.d("Abort copying the file to attachments folder. It's already there");
        }

        return target;
    }

    /**
     * Removes the mapping only; the file on disk is left alone.
     */
    void forgetTempFile(String id) {
        tempFilePaths.remove(id);
    }

    /**
     * @param pathSegments path segments of the file
     * @return the resolved file
     * @throws FileNotFoundException the file could not be resolved
     */
    protected File resolveAttachmentFile(String... pathSegments) throws FileNotFoundException {
        return storage.getFile(pathSegments);
    }

    /**
     * Delete the files stored per upload id and clear the mapping
     */
    void deleteTempFiles() {
        // Only files that still exist are deleted, and the map is cleared afterwards whatever the
        // delete results were.
        for (String k : tempFilePaths.keySet()) {
            File file = new File(tempFilePaths.get(k));
            if (file.exists())
                file.delete();
        }
        tempFilePaths.clear();
    }

    /**
     * Reset the upload count and the pending count
     */
    public void resetUploadCount() {
        uploadState.setUploadCount(0);
        setPendingCount(0);
    }

    /**
     * Without a downloader, a localized error message is posted and nothing is downloaded. The
     * download callbacks use postValue, so they may fire on any thread, and progress goes into
     * uploadProgress, shared with uploads.
     */
    protected void downloadAttachment(String url) {
        if (attachmentDownloader == null) {
            downloadErrors.postValue(getApplication()
                    .getResources()
                    .getString(R.string.parameter_screen_err_attachment_unavailable));
            Timber.e("Unable to download attachment, environment is likely null");
            return;
        }

        UrlModel urlModel = new UrlModel(url);
        // ensureDirectory's result supplies only the folder name, which is passed as the download
        // subfolder.
        String subFolder = FileUtils.ensureDirectory(attachmentsFolder).getName();
        attachmentDownloader.download(urlModel.getFullUrl(), subFolder, new DownloadCallback<DownloadResult>() {
            @Override
            public void onProgress(int progress) {
                uploadProgress.postValue(progress);
            }

            @Override
            public void onSuccess(DownloadResult result) {
                downloadResult.postValue(result);
            }

            @Override
            public void onError(Exception e) {
                downloadErrors.postValue(e.toString());
            }
        });
    }

    public void clearUploadQueue() {
        // Sets uploadState's current attachment to null; queue contents are not touched here.
        uploadState.setCurrentAttachment(null);
    }

    /**
     * Cancel the upload with the given id.
     *
     * @param uploadId the unique identifier of the job to cancel
     */
    public void stopUpload(String uploadId) {
        uploadManager.cancelUpload(uploadId);
    }


    public UploadFileState retryFile(String fileUploadId) {
        // An unknown id returns null and changes nothing but the updated flag. Otherwise the file
        // is reset to Pending with no error and zero progress, gets a new ordinal from
        // computeOrdinal, and is stored again with updateFile.
        UploadFileState file = uploadState.removeFile(fileUploadId);
        setUploadFilesUpdated(true);
        if (file != null) {
            file.setStatus(Pending.INSTANCE);
            file.setUploadRetriedOrReplaced(true);
            file.setError(null);
            file.setProgress(0);
            file.setOrdinal(uploadState.computeOrdinal(file.getOrdinal()));
            uploadState.updateFile(file);
            // Drops the temp path recorded when the failed upload was saved for later.
            forgetTempFile(fileUploadId);

            // The retry flag goes into the analytics properties of the same object after it was
            // stored, so the stored file carries it too unless updateFile copies it.
            file.getAnalyticsProperties().put(
                    AnalyticsKey.ATTACHMENT_UPLOAD_IS_RETRY.getKeyString(), "True");
        }
        return file;
    }

    public void refreshUploads() {
        restClient.resumeSession();
    }

    protected void uploadFiles(List<UploadFileState> files, UrlModel fileUrl, Boolean attemptRestore) {
        // The files are copied into a new LinkedList, so the uploader's queue is separate from the
        // caller's list.
        uploadManager.uploadQueue(new LinkedList<>(files), fileUrl, uploadCallback, getParentSysId(), getUploadTableName(), uploadTable, attemptRestore);
    }

    /**
     * Numbers files from 1 in list order and splits them by status: Failed into the error map, all
     * others into the pending map. Example: Pending a, Failed b, Pending c gives ordinals 1, 2, 3,
     * pending a and c, error b, and a pending count of 3 that includes b. A repeated id keeps the
     * last file.
     */
    public void updateUploadQueue(List<UploadFileState> files) {
        int counter = 1;
        setPendingCount(files.size());
        HashMap<String, UploadFileState> pendingFileMap = new HashMap<>();
        HashMap<String, UploadFileState> errorFileMap = new HashMap<>();

        for (UploadFileState newFile : files) {
            newFile.setOrdinal(counter++);
            if (newFile.getStatus() instanceof Failed) {
                errorFileMap.put(newFile.getFileUploadId(), newFile);
            } else {
                pendingFileMap.put(newFile.getFileUploadId(), newFile);
            }
        }
        uploadState.setUploadMap(pendingFileMap);
        uploadState.setErrorFiles(errorFileMap);
        setUploadFilesUpdated(true);

        // With nothing pending the all-done flag is set at once, since no upload will finish to
        // set it.
        if (pendingFileMap.isEmpty()) setAllTasksDone(true);
    }

    String getParentSysId() {
        return parentSysId;
    }

    public void setParentSysId(String parentSysId) {
        this.parentSysId = parentSysId;
    }

    public LiveData<Boolean> getHasPendingFilesLive() {
        return uploadState.getHasPendingFilesLive();
    }

    public void setAllTasksDone(boolean done) {
        uploadState.setAllDone(done);
    }

    /**
     * Empty here; subclasses return extra parameters that the listener merges into every analytics
     * event before file details.
     */
    protected Map<String, String> getDefaultParams() {
        return new HashMap<>();
    }

    public void setUploadTableName(String uploadTableName) {
        attachmentTableName = uploadTableName;
    }

    /**
     * Returns an empty list for a null response or malformed JSON; a JsonSyntaxException is
     * reported through ErrorReporter rather than thrown.
     */
    public List<SessionNotification> parseNotifications(String response) {
        List<SessionNotification> messages = new ArrayList<>();
        if (response == null) return messages;
        try {
            UploadAttachmentResponse responseBody = UploadAttachmentResponse.Companion.fromJson(response);
            if (responseBody.getSession().getNotifications().size() > 0) {
                messages.addAll(responseBody.getSession().getNotifications());
            }
        } catch (JsonSyntaxException err) {
            ErrorReporter.report(err, "handleAlertMessages: Unable to parse attachment api response.");
        }
        return messages;
    }

    public void setPendingUrl(UrlModel url) {
        pendingUrl = url;
    }

    public String getUploadTableName() {
        return attachmentTableName;
    }

    /**
     * Uses postValue, so it may be called from any thread; the update reaches observers later on
     * the main thread.
     */
    public void setUploading(boolean uploadFilesUpdated) {
        isUploading.postValue(uploadFilesUpdated);
    }

    SingleEventLiveData<DownloadResult> getDownloadResults() {
        return downloadResult;
    }

    /**
     * Flags the file as retried, hands it to uploadState as the retry file, and sets the
     * queue-changed flag.
     */
    public void markForRetry(UploadFileState file) {
        file.setUploadRetriedOrReplaced(true);
        uploadState.setRetryFile(file);
        setQueueChanged(true);
    }

    SingleEventLiveData<String> getDownloadErrors() {
        return downloadErrors;
    }

    public void setQueueChanged(boolean queueChanged) {
        uploadState.setQueueChanged(queueChanged);
    }

    public List<UploadFileState> getFiles() {
        return uploadState.getFileList();
    }

    public void setProcessedBytes(Long totalProcessedBytes) {
        uploadState.setProcessedBytes(totalProcessedBytes);
    }

    public int getTotalFiles() {
        return uploadState.getTotalFiles();
    }

    /**
     * A 401 or 403 offers REMOVE only. For other Failed files, retryable codes add uploadState's
     * source actions, transient codes add RETRY, and REMOVE comes last. Examples: 500 gives source
     * actions, RETRY, REMOVE; 4014 gives source actions, REMOVE; 4016, or no error object, gives
     * REMOVE alone. Files that are not Failed get an empty list.
     */
    public ArrayList<FileAction> getAvailableActions(UploadFileState updatedFile) {
        ArrayList<FileAction> actions = new ArrayList<>();
        if (updatedFile.getStatus() instanceof Failed) {
            UploadFileError err = updatedFile.getError();
            if (err != null) {
                if (err.getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED
                        || err.getErrorCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                    actions.add(REMOVE);
                    return actions;
                } else if (isRetryable(updatedFile)) {
                    ArrayList<FileAction> srcActions = uploadState.getSourceActions(updatedFile.getHiddenAttachmentSources());
                    actions.addAll(srcActions);
                }
            }
            if (isTransientError(updatedFile)) actions.add(RETRY);
            actions.add(REMOVE);
        }
        return actions;
    }

    public void setCurrentAttachmentId(String id) {
        currentAttachmentId = id;
    }

    public LiveData<Boolean> getUploadingLive() {
        return isUploading;
    }

    /**
     * Sets files updated status
     *
     * @param isUpdated files updated status
     */
    public void setUploadFilesUpdated(boolean isUpdated) {
        Timber.d("#setUploadFilesUpdated#isUpdated = %s", isUpdated);
        uploadState.setFilesUpdated(isUpdated);
    }

    public AttachmentCoordinator getSession() {
        return session;
    }

    public void setFileProgress(String uploadFileId, int progress) {
        uploadState.updateFileProgress(uploadFileId, progress);
    }

    protected Single<String> secureStream(String fileName, InputStream input) {
        // Saves on the io scheduler and delivers the absolute path on the main thread.
        return FileUtils.saveStream(input, fileName, attachmentsFolder)
                .map(File::getAbsolutePath) // map to the absolute path
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public SingleEventLiveData<UploadResult<String, UploadFileError>> getErrorDetails() {
        return errorDetails;
    }

    boolean hasNoCurrentAttachment() {
        return getCurrentAttachmentId() == null;
    }

    public String getHiddenAttachmentSources() {
        Timber.d("#getHiddenAttachmentSources#hiddenSource = %s", uploadState.getHiddenSource());
        return uploadState.getHiddenSource();
    }

    /**
     * Unknown ids are ignored. A fresh copy from copyBlank receives either the business rules,
     * when any exist, or an error built from the response and code, never both, and is added
     * through saveFile.
     */
    public void updateFileWithError(String uploadId, String response, Integer code, List<SessionNotification> businessRules) {
        UploadFileState file = findFileById(uploadId);
        if (file != null) {
            UploadFileState updatedFile = file.copyBlank();
            if (businessRules.size() > 0) {
                updatedFile.setBusinessRules(businessRules);
            } else {
                updatedFile.setError(new UploadFileError(response, code));
            }
            // Keep the upload order of the original file
            updatedFile.setOrdinal(file.getOrdinal());
            saveFile(updatedFile);
        }
    }

    public UrlModel getPendingUrl() {
        return pendingUrl;
    }

    /**
     * Updates a file with processed state
     *
     * @param currentId     id of the finished, processed file
     * @param businessRules business rules defined on the server
     */
    public void updateProcessedFile(String currentId, List<SessionNotification> businessRules) {
        Timber.d("#updateFileForReviewInProcessedFilesListLiveData");
        UploadFileState file = findFileById(currentId);
        if (file != null) {
            Long processedBytes = getProcessedBytesLive().getValue();
            Long fileSize = file.getFileSize();
            // Processed bytes grow only when both values are known; example: 2048 already
            // processed plus a 1024-byte file gives 3072.
            if (processedBytes != null && fileSize != null) {
                setProcessedBytes(processedBytes + fileSize);
            }
            // Without business rules the file keeps its current status and is not persisted here.
            if (businessRules.size() > 0) {
                file.setStatus(Processed.INSTANCE);
                file.setBusinessRules(businessRules);
                persistFile(file);
            }

        }
    }

    public int getOngoingCount() {
        return uploadState.getOngoingCount();
    }

    public List<UploadFileState> getOngoingFiles() {
        return uploadState.getOngoingList();
    }

    protected void uploadProcessedAttachments(String path,
                                              String fileType,
                                              UrlModel url,
                                              String fileName,
                                              UrlModel processedAttachmentUrl) {
        Timber.d("#uploadProcessedAttachments");
        // processedAttachmentUrl takes precedence over url whenever it is non-null.
        UrlModel fileUrl = processedAttachmentUrl != null ? processedAttachmentUrl : url;
        uploadManager.uploadFile(path, fileType, fileUrl, getParentSysId(), uploadCallback, false, fileName, getUploadTableName(), false);
        // The active and running flags are set after the upload call, using setValue, so this
        // method runs on the main thread.
        uploadsActive.setValue(true);
        uploadState.setUploadRunning(true);
    }

    public LiveData<Boolean> getCompletedLive() {
        return uploadState.getCompletedLive();
    }

    public List<UploadFileState> getUploadedFiles() {
        return uploadState.getUploadedFilesList();
    }

    public int getFailedCount() {
        return uploadState.getFailedTotal();
    }

    public boolean hasFailedFiles() {
        Boolean b = hasFailedFiles.getValue();
        return b != null && b;
    }

    public LiveData<Boolean> getHasFailedFilesLive() {
        return hasFailedFiles;
    }

    public LiveData<Boolean> getQueueBusyLive() {
        return uploadState.getQueueBusyLive();
    }

    @Override
    protected void onCleared() {
        Timber.d("#onCleared");
        super.onCleared();
        // Listener subscriptions are disposed first, then the uploader's tasks are cancelled and
        // the recorded temp files deleted.
        disposables.dispose();
        if (uploadManager != null)
            uploadManager.cancelTasks();
        deleteTempFiles();
    }

    public LiveData<Long> getProcessedBytesLive() {
        return uploadState.getProcessedBytesLive();
    }

    public LiveData<Integer> getTotalCountLive() {
        return uploadState.getTotalCountLive();
    }

    SingleEventLiveData<String> getDownloadErrorLog() {
        return downloadErrors;
    }

    public LiveData<Integer> getUploadProgress() {
        return uploadProgress;
    }

    public LiveData<UploadResult<String, Integer>> getUploadProgressById() {
        return uploadProgressById;
    }

    SingleEventLiveData<String> getCompletedIds() {
        return completedUploadIds;
    }

    public String getCurrentAttachmentId() {
        return currentAttachmentId;
    }

    public LiveData<Integer> getStartedCount() {
        return uploadState.getUploadCountLive();
    }

    /**
     * Handy place to store the uploadId <-> File path mapping
     */
    void putTempFile(String uploadId, String path) {
        // A later call with the same id replaces the stored path.
        tempFilePaths.put(uploadId, path);
    }

    /**
     * The listener searches this list by upload id; for error analytics it searches getFiles
     * instead.
     */
    public List<UploadFileState> getAllFiles() {
        return uploadState.getAllFilesList();
    }

    public SingleEventLiveData<UploadResult<String, String>> getUploadErrorEvents() {
        return uploadErrorEvents;
    }
}
