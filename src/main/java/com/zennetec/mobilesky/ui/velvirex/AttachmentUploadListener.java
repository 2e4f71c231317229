package com.zennetec.mobilesky.ui.velvirex;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsEvent;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey;
import com.zennetec.sdk.rest.models.SessionNotification;
import com.zennetec.sdk.utils.UploadFileError;
import com.zennetec.sdk.utils.UploadFileState;
import com.zennetec.sdk.utils.UploadResult;
import com.zennetec.sdk.utils.UploadSource;
import com.zennetec.sdk.utils.UploadUiComponents;

import logging.RxErrorLogger;
import app.network2.UploadListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Forwards upload events to the [AttachmentUploadViewModel]
 */
class AttachmentUploadListener implements UploadListener {
    final AttachmentUploadViewModel viewModel;

    /**
     * @param viewModel instance of [AttachmentUploadViewModel] that receives the upload events
     */
    AttachmentUploadListener(AttachmentUploadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Called once the uploaded file has been secured
     *
     * @param response string response
     * @param uploadId the unique identifier of the upload
     */
    private void onUploadFailed(String response, String uploadId) {
        viewModel.completedUploadIds.postValue(response);
        viewModel.uploadErrorEvents.postValue(new UploadResult<>(uploadId, response));
        viewModel.uploadState.markProcessed(new UploadResult<>(uploadId, response));
        viewModel.onUploadCompleted(response);
        viewModel.uploadManager.clearUploadId();
    }

    @Override
    public void addAnalyticsParams(String analyticsEventLabel,
                                   Map<String, Object> currentParams,
                                   String uploadId) {
        // Default params go in first, so file-specific analytics properties added at the end can
        // override them.
        currentParams.putAll(viewModel.getDefaultParams());

        Optional<UploadFileState> optionalFile;
        List<UploadFileState> fileList = viewModel.getAllFiles();

        // Error events look up the file in getFiles; all other events search getAllFiles.
        if (Objects.equals(analyticsEventLabel, AnalyticsEvent.FILE_UPLOAD_ERROR.getEventString())) {
            fileList = viewModel.getFiles();
        }

        optionalFile = fileList.stream()
                .filter(file -> file.getFileUploadId().equals(uploadId))
                .findFirst();

        if (!optionalFile.isPresent()) {
            Timber.e("File not found for uploadId %s", uploadId);
            return;
        }

        UploadFileState file = optionalFile.get();
        // The last '/' segment is used as the name, so only the base name is reported.
        String[] tokens = file.getFileName().split("/");

        if (tokens.length > 0) {
            currentParams.put(AnalyticsKey.ATTACHMENT_UPLOAD_FILE_NAME.getKeyString(), tokens[tokens.length - 1]);
        }

        List<String> breadcrumbs = Optional.ofNullable(file.getUiComponents())
                .map(UploadUiComponents::getBreadcrumbs)
                .orElse(Collections.emptyList());

        if (Objects.equals(analyticsEventLabel, AnalyticsEvent.FILE_UPLOAD_ERROR.getEventString())) {
            if (!breadcrumbs.isEmpty()) {
                String breadcrumbsString = String.join(" -> ", breadcrumbs);
                currentParams.put(AnalyticsKey.ATTACHMENT_BREADCRUMBS.getKeyString(), breadcrumbsString);
            }

            // This is reported as true only when retry of failures is enabled and the file came
            // from the camera.
            boolean savedToFailedFiles = viewModel.failedFileStore.shouldRetryFailures() &&
                    (file.getSource() == UploadSource.CAMERA);

            currentParams.put(AnalyticsKey.SAVED_TO_FAILED_FILES.getKeyString(), savedToFailedFiles);
        }

        UploadSource src = file.getSource();
        currentParams.put(AnalyticsKey.ATTACHMENT_SOURCE.getKeyString(), src.getDisplayName());
        currentParams.putAll(file.getAnalyticsProperties());
    }


    /**
     * Will make progress of upload available to observers
     *
     * @param progress percentage of the upload that has been completed
     * @param uploadId the unique identifier of the upload
     */
    @Override
    public void onProgress(int progress, String uploadId) {
        viewModel.uploadProgress.setValue(progress);
        viewModel.setFileProgress(uploadId, progress);
        viewModel.uploadProgressById.setValue(new UploadResult<>(uploadId, progress));
    }

    /**
     * Handle completion of an attachment upload
     *
     * @param path     the local path of the uploaded file, secured into storage
     * @param response the raw JSON result of the API request
     * @param uploadId the unique identifier of the upload
     */
    @Override
    public void onCompleted(String path, String response, String uploadId) {
        Timber.d("#onCompleted#uploadId = %s", uploadId);

        // An upload id with no matching file skips the delete and completes at once via the empty
        // completable.
        Completable deleteFailedCopy = viewModel.getAllFiles()
                .stream()
                .filter(file -> file.getFileUploadId().equals(uploadId))
                .findFirst()
                .map(file -> viewModel.failedFileStore.deleteUploadFile(file))
                .orElse(Completable.complete());

        // The failed copy is deleted before the file is secured. The follow-up callback runs only
        // if both succeed; errors are just logged.
        Completable copy = deleteFailedCopy
                .andThen(viewModel.secureAttachment(path));
        Disposable securingOp = copy.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onUploadFailed(response, uploadId), RxErrorLogger::log);

        viewModel.disposables.add(securingOp);
        // These run at once, without waiting for the secure to finish.
        viewModel.incrementUploadCounter(uploadId);

        List<SessionNotification> businessRules =
                viewModel.parseNotifications(response);
        viewModel.updateProcessedFile(uploadId, businessRules);
    }

    /**
     * Called when all upload tasks are done; resets the running state unless uploads are still ongoing
     */
    @Override
    public void onAllTasksCompleted() {
        Timber.d("#onAllTaskCompleted");
        // With tasks still ongoing, only the running flag is cleared; the queue is kept and the
        // batch is not marked done.
        if (viewModel.getOngoingCount() > 0) {
            viewModel.uploadState.setUploadRunning(false);
        } else {
            if (viewModel.getCompletedCount() > 0) {
                viewModel.uploadState.clearQueue();
                viewModel.setUploadFilesUpdated(true);
            }
            viewModel.setAllTasksDone(true);
            viewModel.uploadsActive.setValue(false);
            viewModel.uploadState.setUploadRunning(false);
        }
    }

    /**
     * Pass on the remaining uploads
     *
     * @param ongoingUploads any uploads identified as still being processed
     */
    @Override
    public void onOngoingTasks(List<String> ongoingUploads) {
        Timber.d("#getOnGoingTasks");
        viewModel.setOngoingUploads(ongoingUploads);
        viewModel.setUploadFilesUpdated(true);
        viewModel.completedUploadIds.postValue(null);
        // A null or empty list while an upload is running is treated as completion of all tasks.
        if (viewModel.isUploadInProgress() && (ongoingUploads == null || ongoingUploads.isEmpty())) {
            onAllTasksCompleted();
        }
    }

    /**
     * Process unsuccessful uploads
     *
     * @param path       local path of the unsuccessfully uploaded file
     * @param uploadId   unique identifier of the upload
     * @param response   error response from upload
     * @param statusCode server response code
     * @param exception  the error of the upload
     */
    @Override
    public void onError(String path, String uploadId, String response, Integer statusCode, Exception exception) {
        Timber.e(exception, "#onError#uploadId = %s and response = %s", uploadId, response);
        // Offline errors only post the response. Nothing is queued for later and the file state is
        // left unchanged.
        if (!viewModel.connectivity.isOffline()) {
            UploadFileState file = viewModel.getAllFiles().stream()
                    .filter(f -> f.getFileUploadId().equals(uploadId))
                    .findFirst().orElse(null);

            Disposable saveFileUpload = viewModel.failedFileStore.queueUpload(file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> viewModel.putTempFile(uploadId, path))
                    .subscribe(() -> {
                    }, err -> Timber.e(err, "Failed to save failed attachment for later"));
            viewModel.disposables.add(saveFileUpload);
            viewModel.downloadErrors.postValue(response);
            viewModel.errorDetails.postValue(new UploadResult<>(uploadId, new UploadFileError(response, statusCode)));
            viewModel.uploadState.markFailed(new UploadResult<>(uploadId, response));
            viewModel.uploadManager.clearUploadId();
            List<SessionNotification> businessRules =
                    viewModel.parseNotifications(response);
            viewModel.updateFileWithError(uploadId, response, statusCode, businessRules);
        } else {
            viewModel.downloadErrors.postValue(response);
        }
    }
}
