/*
 * Picks, copies, validates and uploads attachments, and opens downloaded files, for screens whose
 * subclass supplies the view model and the upload destination. A picker result reaches
 * onActivityResult, then processAttachmentResult, which either uploads the current attachment
 * through uploadSelectedFile or builds a queue of AttachmentItem from the result intent; both
 * routes end in startUploads. startUploads turns each queued or selected item into an
 * UploadFileState on an I/O thread, copying content into cacheDir and validating it. It then hands
 * the list to the upload manager dialog, or submits it through the view model when offline. The
 * view model's LiveData streams, observed from onViewCreated, drive snackbars, the progress dialog
 * and file opening. processAttachmentResult stores requestCode, resultCode and resultData, which
 * the preparation steps read later, so it must run before any upload built from a picker result.
 */
package com.zennetec.mobilesky.ui.velvirex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.JsonSyntaxException;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.attachment.AttachmentSelectionProperties;
import com.zennetec.mobilesky.attachment.attachment_failure.AttachmentFailureCenterActivity;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadManagerDialog;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsChangeListener;
import com.zennetec.mobilesky.ui.utils.NavigationHelper;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.DeviceHelper;
import com.zennetec.mobilesky.utils.FileUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.SnackbarHelper;
import com.zennetec.nowviews.UploadDialog;
import com.zennetec.nowviews.safeArgs.SafeArgsDaggerFragment;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.UploadAttachmentResponse;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.NetworkSecurityUtils;
import com.zennetec.sdk.utils.UploadFileError;
import com.zennetec.sdk.utils.UploadFileState;
import com.zennetec.sdk.utils.UploadFileStatus;
import com.zennetec.sdk.utils.UploadSource;
import com.zennetec.sdk.utils.UploadUiComponents;

import app.attachment.AttachmentCoordinator;
import app.velvirex.AttachmentItem;
import app.velvirex.FileValidator;
import app.velvirex.UploadListener;
import app.alerts.AlertBodyFormatter;
import app.alertinput.AlertInputItem;
import app.injection.debug.AccessibilityHelper;
import app.locale.LocaleStringFormatter;
import app.model.ThemeColorsLiveData;
import reporting.ErrorReporter;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIdsMisc;
import logging.RxErrorLogger;
import app.snackbar.SnackbarAlertGrouper;
import app.snackbar2.SnackbarBuilder;
import app.snackbar2.StatusLevel;
import app.ui.util.InternalFileChecker;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Pair;
import javax.inject.Inject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.UUID;
import java.util.stream.Collectors;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Subclasses provide getViewModel and getDestinationUrl. They may override the empty hooks
 * onUploadError, onUploadMessageChanged and onUploadFinished, and the defaults: shouldCopyLocally
 * true, allowsDuplicateUploads false, isQueuedUploadEnabled false.
 */
abstract public class AttachmentFragment<T extends AttachmentUploadViewModel> extends SafeArgsDaggerFragment
        implements AttachmentOptionsFragment.AttachmentOptionListener, AttachmentCoordinator.AttachmentHost,
        UploadManagerDialog.UploadManagerListener, UploadListener, MenuProvider, TabsChangeListener {

    /**
     * Used only by showFile to build the intent that opens a downloaded file in another app.
     */
    @Inject
    IntentFactory intentFactory;

    /**
     * showSnackbar posts every snackbar built in this class to this grouper instead of showing it
     * directly.
     */
    @Inject
    SnackbarAlertGrouper messageDisplayer;

    /**
     * Runs the result checks and the size check; a first pair value of -2 is treated as a
     * rejection everywhere it is called.
     */
    @Inject
    FileValidator fileValidator;

    /**
     * Chooses the offline branch in startUploads, handleAlertMessages, the LiveData observers and
     * startAttachmentAction.
     */
    @Inject
    OfflineModeManager connectivity;
    /**
     * Destination for the copies made by resolveFile; a URI that already points at the cache file
     * for the same name is reused without copying.
     */
    @Inject
    public File cacheDir;

    /**
     * Assigned in onViewCreated, so anything that reads display names or opens streams depends on
     * the view having been created.
     */
    private ContentResolver contentResolver;

    /**
     * Selects the text showProgressDialog displays; startUploads uses PROCESSING while offline.
     */
    public enum TransferStage {
        UPLOAD,
        DOWNLOAD,
        PROCESSING
    }

    /**
     * Holds the preparation and intent-parsing subscriptions; onDestroy disposes it, and RxJava
     * then disposes anything added later straight away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set from getViewModel in onViewCreated; almost every method dereferences it, so they depend
     * on the view having been created first.
     */
    private T viewModel;

    /**
     * Read only by handleAlertMessages, which swaps the generic failure text for the internet
     * error when the device reports no connection.
     */
    @Inject
    protected DeviceHelper networkChecker;

    /**
     * Its current value themes every snackbar built here, and it is also the theme source of the
     * upload progress dialog.
     */
    @Inject
    ThemeColorsLiveData snackbarAnchor;

    @Inject
    protected AccessibilityHelper accessibilityHelper;

    /**
     * Used to resolve and start the wireless settings intent; FLAG_ACTIVITY_NEW_TASK is set
     * because the start goes through the application context rather than an activity.
     */
    @Inject
    protected Application application;

    @Inject
    AlertBodyFormatter alertFormatter;

    /**
     * Created lazily by ensureActionManager; showAlerts builds its alert snackbars through it.
     */
    protected ActionManager actionManager;

    /**
     * Non-null and added means the upload manager is on screen (see isUploadDialogShowing);
     * onUploadDialogClosed drops the reference.
     */
    protected UploadManagerDialog uploadManagerDialog;

    /**
     * The single-file progress dialog. showProgressDialog reuses it while it is added, and
     * dismissUploadDialog drops it when a completion, error or download result arrives.
     */
    protected UploadDialog uploadDialog;

    /**
     * Only written through setUploadInProgress here.
     */
    protected boolean uploadInProgress = false;

    /**
     * requestCode, resultCode and resultData are copied from the last picker result by
     * processAttachmentResult. uploadSelectedFile, buildUploadItem and the prepare methods read
     * them later, the prepare methods possibly on an I/O thread.
     */
    int requestCode;

    int resultCode;

    Intent resultData;


    /**
     * Resolves the stored path through the view model, exposes the file with FileProvider under
     * the fixed authority, and asks IntentFactory for an opening intent. A policy block shows the
     * blocked-action snackbar. If no app can open the file, the local file is deleted and the
     * error names the extension when one can be read from the file name.
     */
    @SuppressLint("StringFormatInvalid")
    private void showFile(String filePath, String contentType) {
        Context context = getContext();
        View view = getView();
        // The snackbars below need a view to show in, so without one the result is only logged.
        if (context == null || view == null) {
            Timber.e("Context or view is null when trying to show show a file");
            return;
        }
        File file;
        try {
            file = viewModel.resolveAttachmentFile(filePath);
        } catch (FileNotFoundException e) {
            Timber.e(e);
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, "com.zennetec.b2b.samplecorpmobile.requestor.fileprovider", file);
        Intent intent;
        try {
            intent = intentFactory.openFileIntent(contentType, uri, context.getPackageManager());
        } catch (IntentFactory.MAMBlockedException e) {
            CustomSnackbar snackbar = CustomSnackbar.makeFromResId(R.string.alerts_action_blocked_policy, StatusLevel.ERROR, snackbarAnchor.getValue());
            snackbar.showIn(view);
            return;
        }
        if (intent != null) {
            context.startActivity(intent);
        } else {
            // Example: "report.pdf" gives "pdf" and the parameterised message; a name without an
            // extension gives "" and the default message.
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            file.delete();
            if (extension.isEmpty()) {
                CustomSnackbar.makeFromResId(R.string.velvirex_err_no_app_for_file_default, StatusLevel.ERROR, snackbarAnchor.getValue()).showIn(view);
            } else {
                String errMessage = LocaleStringFormatter.INSTANCE.getStringFromContext(context, com.zennetec.lang.R.string.common_err_no_app_for_file_param, extension);
                CustomSnackbar.makeFromText(errMessage, StatusLevel.ERROR, snackbarAnchor.getValue()).showIn(view);
            }
        }
    }

    /**
     * Nulling the field after dismiss makes the next showProgressDialog create a fresh dialog
     * instead of updating a dismissed one.
     */
    private void dismissUploadDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }

    /**
     * The tag is captured when the manager is created, and the manager is kept across view
     * recreation within the same fragment instance.
     */
    private void ensureActionManager() {
        if (actionManager == null) {
            actionManager = new ActionManager(this, getTag());
        }
    }

    /**
     * Pins the activity to its current orientation while uploads start. Any orientation other than
     * portrait, including undefined, is pinned as landscape.
     */
    private void lockScreenOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (getActivity() != null) {
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    /**
     * Falls back to the generic action-error snackbar when the list is empty or the formatter
     * returns empty text. Otherwise the action manager builds the snackbar, flagged as an error if
     * any alert has the error type.
     */
    private void showAlerts(List<AlertModel> alertModels, boolean isSnackbarPersistent) {
        String formatted = (alertModels.size() == 0) ? "" : alertFormatter.formatAlertBody(alertModels);
        CustomSnackbar snackbar = TextUtils.isEmpty(formatted)
                ? SnackbarHelper.createErrorSnackbar(getString(R.string.parameter_screen_err_making_action), snackbarAnchor.getValue())
                : actionManager.buildAlertSnackbar(alertModels, formatted, alertModels.stream().anyMatch(alert -> alert.getType() == AlertModel.AlertType.error), isSnackbarPersistent);

        showSnackbar(snackbar);
    }

    /**
     * If no activity resolves the settings action, the no-app snackbar is shown instead.
     */
    private void openWirelessSettings() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (intent.resolveActivity(application.getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } else {
            showNoAppForAction();
        }
    }

    /**
     * Replaces any earlier reference with a new instance shown in the child fragment manager, then
     * marks the upload time on the view model.
     */
    private void showUploadManager(boolean isMultiUpload) {
        Timber.d("#showUploadManagerDialog isMultiUpload: %s", isMultiUpload);
        uploadManagerDialog = UploadManagerDialog.Companion.newInstance(isMultiUpload);
        uploadManagerDialog.show(getChildFragmentManager(), UploadManagerDialog.class.getSimpleName());
        viewModel.markUploadTime();
    }

    /**
     * Decides whether the result refers to the file already recorded as the current attachment
     * through onFileChosen. It is false without a current attachment, and true with no intent data
     * or with a URI whose display name can't be read. Otherwise only a URI whose text contains
     * ".fileprovider" counts. Example: a gallery content URI with a readable name gives false, so
     * the result goes on to the queued or intent upload.
     */
    private boolean shouldProcessIntent(Intent data) {
        if (viewModel.hasNoCurrentAttachment()) {
            return false;
        }
        if (data == null) {
            return true;
        }
        Uri uri = data.getData();
        if (FileUtils.getDisplayName(uri, contentResolver) == null) {
            return true;
        }
        return uri != null && uri.toString().contains(".fileprovider");
    }

    /**
     * Entry point after a picker returns. It stores the result fields, resets the view model flags
     * and registers the upload listener. It then chooses a route by the upload source registered
     * for the request code: the current attachment file, the given queue when queued uploads are
     * enabled, or the intent data. A request code with no upload source does nothing beyond this
     * setup.
     */
    public void processAttachmentResult(int requestCode, int resultCode, Intent data,
                                         Queue<AttachmentItem> attachmentItemQueue,
                                         Boolean checkInternalFiles,
                                        List<AlertInputItem> selectedAlertInputItems) {
        Timber.d("#processAttachmentUpload");
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultData = data;

        viewModel.setUploadFilesUpdated(false);
        // With an upload id present, the existing file state is kept, because buildUploadItem
        // looks that file up by the id to mark a replacement.
        if (viewModel.uploadManager.getUploadId() == null) {
            viewModel.cleanUp();
        }
        viewModel.setAllTasksDone(false);

        viewModel.registerUploadListener();
        UploadSource uploadSource = viewModel.session.getUploadSource(requestCode);

        if (uploadSource != null) {
            if (shouldProcessIntent(data)) {
                String filePath = viewModel.getCurrentAttachmentId();
                uploadSelectedFile(filePath, uploadSource);
            } else if (isQueuedUploadEnabled(attachmentItemQueue != null)) {
                startUploads(null, attachmentItemQueue, checkInternalFiles, selectedAlertInputItems);
            } else if (data != null) {
                uploadIntent(data, checkInternalFiles, uploadSource);
            }
        }
    }

    /**
     * The session calls onFileChosen back through this handler; onDestroyView clears it again.
     */
    private void registerResultListener() {
        viewModel.session.setFileChosenHandler(this);
    }

    /**
     * Wraps an already local file for startUploads. The size comes from File.length, which is 0
     * for a file that doesn't exist. A null URI becomes the file's own URI, and a null MIME type
     * becomes "".
     */
    private UploadFileState createLocalUpload(String filePath, String mimeType, Uri data, UploadSource uploadSource) {
        File f = new File(filePath);
        long fileSize = f.length();
        if (data == null) {
            data = Uri.fromFile(f);
        }
        return new UploadFileState(
                filePath,
                mimeType != null ? mimeType : "",
                null,
                null,
                0,
                UUID.randomUUID().toString(),
                data,
                fileSize,
                null,
                uploadSource,
                false,
                null,
                viewModel.getHiddenAttachmentSources());
    }

    /**
     * Turns one picked item into an UploadFileState. Each failure it checks for becomes a state
     * carrying an UploadFileError rather than a stream error, so one bad item doesn't stop the
     * others in the concatMap. The checks run in order: a readable name (4015), the internal-file
     * check when asked (4016, or 4015 on an I/O error), opening the source (4015), then validation
     * of the cache copy (4013 on -2).
     */
    private Single<UploadFileState> prepareQueuedUpload(AttachmentItem attachmentItem, ContentResolver contentResolver, Boolean checkInternalFiles, UploadFileState currentUploadItem){
        // This name only decides whether the item is readable at all; an explicit name on the item
        // replaces it before copying.
        String fileName = FileUtils.getFileName(attachmentItem.getUri(), contentResolver);
        // camera captures are always JPEG images
        String mimeType = requestCode == 107
                ? "image/jpeg" : viewModel.session.resolveFileName(requestCode, attachmentItem.getUri());
        Uri data = attachmentItem.getUri();
        UploadSource queuedUploadCollectorType = attachmentItem.getSource();
        UploadUiComponents uiComponents = attachmentItem.getBreadcrumbs() != null ? new UploadUiComponents(attachmentItem.getBreadcrumbs()) : null;
        // With no current upload item, a new empty map is used, so replacement analytics only
        // carry over when startUploads built one.
        Map<String, String> analyticsProperties = Optional.ofNullable(currentUploadItem)
                .map(UploadFileState::getAnalyticsProperties)
                .orElse(new HashMap<>());

        if (fileName == null) {
            String errorMessage = getResources().getString(R.string.parameter_screen_err_reading_file);
            UploadFileError uploadFileError = new UploadFileError(errorMessage, 4015);
            return Single.just(new UploadFileState("", mimeType != null ? mimeType : "", uploadFileError, null, 0, UUID.randomUUID().toString(), null, null,
                    null, queuedUploadCollectorType, false, null, null, false, analyticsProperties));

        }

        if (checkInternalFiles) {
            try {
                if (InternalFileChecker.isInternalFile(viewModel.getApplication().getApplicationContext(), attachmentItem.getUri())) {
                    String errorMessage = getResources().getString(R.string.parameter_screen_err_reading_internal_file);
                    UploadFileError uploadFileError = new UploadFileError(errorMessage, 4016);
                    // Unlike the other failure states, this one gets an empty id instead of a
                    // random UUID.
                    return Single.just(new UploadFileState(fileName, mimeType != null ? mimeType : "", uploadFileError, null, 0, "", null, null,
                            null, queuedUploadCollectorType, false, null, null, false, analyticsProperties));
                }
            } catch (IOException e) {
                Timber.e(e);
                String errorMessage = getResources().getString(R.string.parameter_screen_err_reading_file);
                UploadFileError uploadFileError = new UploadFileError(errorMessage, 4015);
                return Single.just(new UploadFileState("", mimeType != null ? mimeType : "", uploadFileError, null, 0, UUID.randomUUID().toString(), null, null,
                        null, queuedUploadCollectorType, false, null, null, false, analyticsProperties));
            }
        }

        // The item's own file name, when present, is the name the cache copy is written under.
        fileName = attachmentItem.getFileName() != null ? attachmentItem.getFileName() : fileName;
        // If the file can't be opened, return a failed item instead of an error
        try {
            Single<File> fileResolveSingle = resolveFile(fileName, attachmentItem.getUri());
             return fileResolveSingle
                    .map(file -> {

                        // The validator receives the copied file's path together with the stored
                        // result and request codes.
                        Pair<Integer, String> uploadValidation = fileValidator.validateResult(resultCode, requestCode, mimeType, data, file.getAbsolutePath(), getContext());

                        if (uploadValidation.getFirst() == -2) {
                            // Posting here also fires the download error log observer from
                            // onViewCreated, which shows the message unless the upload manager is
                            // on screen.
                            viewModel.getDownloadErrorLog().postValue(uploadValidation.getSecond());
                            return new UploadFileState(file.getAbsolutePath(), mimeType != null ? mimeType : "",
                                    new UploadFileError(uploadValidation.getSecond(), 4013), null, 0,
                                    UUID.randomUUID().toString(), null, null, null, queuedUploadCollectorType, false, uiComponents,
                                    attachmentItem.getHiddenAttachmentSources(), false, analyticsProperties);
                        } else {

                            return new UploadFileState(file.getAbsolutePath(), mimeType != null ? mimeType : "",
                                    null, null, 0, UUID.randomUUID().toString(), Uri.fromFile(file), file.length(),
                                    null, queuedUploadCollectorType, false, uiComponents, attachmentItem.getHiddenAttachmentSources(), false, analyticsProperties);
                        }
                    })
                    .subscribeOn(Schedulers.io());
        } catch (FileNotFoundException e) {
            String errorMessage = getResources().getString(R.string.parameter_screen_err_reading_file);
            UploadFileError uploadFileError = new UploadFileError(errorMessage, 4015);
            return Single.just(new UploadFileState(fileName, mimeType != null ? mimeType : "", uploadFileError, null, 0, UUID.randomUUID().toString(), null, null,
                    null, queuedUploadCollectorType, false, uiComponents, attachmentItem.getHiddenAttachmentSources(), false, analyticsProperties));
        }
    }

    /**
     * Same steps as prepareQueuedUpload for an alert-input selection, but without the
     * internal-file check. It names the file by its display name and carries the item's upload URL
     * into each state, except the one built when the source can't be opened. Unlike queued items,
     * these states keep the item's original URI even after the copy is made.
     */
    private Single<UploadFileState> prepareSelectedItem(ContentResolver contentResolver, AlertInputItem alertInputItem){

        UploadSource uploadSource = alertInputItem.getUploadSource();
        UploadUiComponents uiComponents = alertInputItem.getBreadcrumbs() != null ? new UploadUiComponents(alertInputItem.getBreadcrumbs()) : null;

        String fileName = FileUtils.getDisplayName(alertInputItem.getUri(), contentResolver);
        String mimeType = viewModel.session.resolveFileName(requestCode, alertInputItem.getUri());

        if (fileName == null) {
            String errorMessage = getResources().getString(R.string.parameter_screen_err_reading_file);
            UploadFileError uploadFileError = new UploadFileError(errorMessage, 4015);
            return Single.just(new UploadFileState("", mimeType != null ? mimeType : "", uploadFileError, null, 0, UUID.randomUUID().toString(),
                    null, null,
                    alertInputItem.getUploadUrl(), uploadSource, false, uiComponents, alertInputItem.getHiddenAttachmentSources(), true));
        }

        // If the file can't be opened, return a failed item instead of an error
        try{
            Single<File> fileResolveSingle = resolveFile(fileName, alertInputItem.getUri());
            return fileResolveSingle
                    .map(file -> {

                        Pair<Integer, String> uploadValidation = fileValidator.validateResult(resultCode, requestCode, mimeType, alertInputItem.getUri(), file.getAbsolutePath(), getContext());

                        if (uploadValidation.getFirst() == -2) {
                            viewModel.getDownloadErrorLog().postValue(uploadValidation.getSecond());
                            return new UploadFileState(file.getAbsolutePath(), mimeType != null ? mimeType : "",
                                    new UploadFileError(uploadValidation.getSecond(), 4013), null, 0,
                                    UUID.randomUUID().toString(), alertInputItem.getUri(), null,
                                    alertInputItem.getUploadUrl(), uploadSource, false, uiComponents, alertInputItem.getHiddenAttachmentSources(), true);
                        } else {

                            return new UploadFileState(file.getAbsolutePath(), mimeType != null ? mimeType : "",
                                    null, null, 0, UUID.randomUUID().toString(), alertInputItem.getUri(), file.length(),
                                    alertInputItem.getUploadUrl(), uploadSource, false, uiComponents, alertInputItem.getHiddenAttachmentSources(), true);
                        }
                    })
                    .subscribeOn(Schedulers.io());
        } catch (FileNotFoundException e){
            String errorMessage = getResources().getString(R.string.parameter_screen_err_reading_file);
            UploadFileError uploadFileError = new UploadFileError(errorMessage, 4015);
            return Single.just(new UploadFileState(fileName, mimeType != null ? mimeType : "", uploadFileError, null, 0, UUID.randomUUID().toString(),
                    null, null,
                    null, uploadSource, false, uiComponents, alertInputItem.getHiddenAttachmentSources(), true));
        }
    }

    /**
     * Runs on the main thread once every item is prepared. Only states still Unvalidated get the
     * file-size check. A -2 result posts the message and swaps in a blank copy with error 4013 and
     * Failed status, leaving the original object untouched. The list keeps its order and length.
     */
    private List<UploadFileState> markFailedUploads(List<UploadFileState> input) {
        return input.stream()
                .map(item -> {
                    if (item.getStatus() instanceof UploadFileStatus.Unvalidated) {
                        Pair<Integer, String> uploadValidation = fileValidator.validateFileSize(item.getFileName(), getContext());
                        if (uploadValidation.getFirst() == -2) {
                            viewModel.getDownloadErrorLog().postValue(uploadValidation.getSecond());
                            UploadFileState failedItem = item.copyBlank();
                            failedItem.setError(new UploadFileError(uploadValidation.getSecond(), 4013));
                            failedItem.setStatus(UploadFileStatus.Failed.INSTANCE);
                            return failedItem;
                        }
                    }

                    return item;
                })
                .collect(Collectors.toList());
    }

    /**
     * Called from onViewCreated, so a recreated view reopens the manager for an upload still
     * running in the view model. It is skipped when the manager is already added or the throttle
     * hasn't elapsed, and it always opens in multi-upload mode.
     */
    private void checkIfUploadInProgress() {
        Timber.d("#checkIfUploadIsAlreadyInProgress");
        if (viewModel.isUploadInProgress() && !isUploadDialogShowing() &&
                viewModel.isThrottleElapsed()) {
            viewModel.setUploadFilesUpdated(true);
            viewModel.registerUploadListener();
            showUploadManager(true);
        }
    }

    /**
     * Indefinite snackbar with a dismiss action and up to three lines; empty text becomes the
     * generic action error.
     */
    private void showMessage(String message, StatusLevel statusLevel) {
        CustomSnackbar snackbar = CustomSnackbar.makeIndefiniteFromText(TextUtils.isEmpty(message) ? getString(R.string.parameter_screen_err_making_action) : message, statusLevel, snackbarAnchor.getValue())
                .setAction(com.zennetec.lang.R.string.common_dismiss, BaseTransientBottomBar::dismiss)
                .withMaxLines(3);
        showSnackbar(snackbar);
    }

    /**
     * Returns null when the activity has no support action bar or its title is null;
     * requireActivity throws when detached, and the cast requires an AppCompatActivity host.
     */
    private String getActionBarTitle() {
        ActionBar activityActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        return activityActionBar == null ? null : activityActionBar.getTitle() == null ? null : activityActionBar.getTitle().toString();
    }

    @Override
    public void onCancel2() {

    }

    /**
     * Sent when the screen is attached again after a tab switch detached it (onCancel2); nothing
     * is pending here to resume.
     */
    @Override
    public void onConfirm() {

    }

    /**
     * Builds the cache path for the name first; if the source URI already is that file's URI, the
     * file is reused. Otherwise the content is streamed into cacheDir by FileUtils.saveStream.
     * openInputStream runs on the calling thread and throws FileNotFoundException to the caller,
     * which the prepare methods turn into a 4015 state.
     */
    private Single<File> resolveFile(String fileName, Uri fileUri) throws FileNotFoundException {
        File cacheFile = FileUtils.buildFile(fileName, null, cacheDir);
        if (fileUri.equals(Uri.fromFile(cacheFile))) {
            // this item is already in our cache dir
            return Single.just(cacheFile);
        }
        InputStream inputStream = contentResolver.openInputStream(fileUri);
        return FileUtils.saveStream(inputStream, fileName, cacheDir);
    }

    /**
     * Each selected key list from the failure center result is resolved to a local file. Keys that
     * no longer resolve are skipped silently, so the queue can be shorter than the selection, or
     * empty.
     */
    private Queue<AttachmentItem> queueFailureCenterItems(Intent data) {
        Queue<AttachmentItem> attachmentItemQueue = new LinkedList<>();
        List<List<String>> fileKeys = AttachmentFailureCenterActivity.getSelectedFileKeys(data);
        if (fileKeys != null) {
            fileKeys.forEach(fileKey -> {
                try {
                    File file = viewModel.resolveAttachmentFile(fileKey.toArray(new String[0]));
                    Uri uri = Uri.fromFile(file);
                    AttachmentItem attachmentItem = new AttachmentItem(uri, null, UploadSource.FAILURE_CENTER, null, viewModel.getHiddenAttachmentSources(), false);
                    attachmentItemQueue.add(attachmentItem);
                } catch (FileNotFoundException ignore) {}
            });
        }
        return  attachmentItemQueue;
    }

    /**
     * Turns the server's JSON response into user feedback, and shows nothing while offline. On an
     * error or a null message, the text starts as the generic failure and becomes the internet
     * error when disconnected. Parsed alerts then replace it and are shown persistently, with the
     * response's error message appended as an extra alert; with no alerts, a non-empty error
     * message replaces it. On success, no alerts calls onUploadFinished; otherwise the alerts are
     * shown.
     */
    private void handleAlertMessages(String message, boolean isDownloadError) {
        if (!connectivity.isOffline()){
            if (isDownloadError || message == null) {
                String errorMessage = getString(com.zennetec.lang.R.string.common_file_upload_failed_message);
                if (!networkChecker.isConnected(requireContext())) {
                    errorMessage = getString(R.string.push_notifications_internet_error);
                }
                if (message != null) {
                    try {
                        UploadAttachmentResponse messageModel = UploadAttachmentResponse.Companion.fromJson(message);
                        List<AlertModel> alerts = messageModel.toAlertModels();
                        if (alerts.size() > 0) {
                            // Example: a response with two alerts becomes three, the third an
                            // error-type alert, so showAlerts flags the snackbar as an error.
                            alerts.add(new AlertModel(messageModel.getErrorMessage(), (Redirection) null, AlertModel.AlertType.error));
                            showAlerts(alerts, true);
                            return;
                        } else {
                            errorMessage = messageModel.getErrorMessage().isEmpty() ? getString(com.zennetec.lang.R.string.common_file_upload_failed_message) : messageModel.getErrorMessage();
                        }
                    } catch (JsonSyntaxException e) {
                        // A malformed body is reported and falls through to show the text already
                        // chosen.
                        ErrorReporter.report(e, "handleAlertMessages: Unable to parse attachment api response.");
                    }
                }
                showErrorMessage(errorMessage);
            } else {
                try {
                    UploadAttachmentResponse messageModel = UploadAttachmentResponse.Companion.fromJson(message);

                    List<AlertModel> alerts = messageModel.toAlertModels();
                    if (alerts.isEmpty()) {
                        onUploadFinished();
                    } else {
                        showAlerts(alerts, true);
                    }
                } catch (JsonSyntaxException e) {
                    ErrorReporter.report(e, "handleAlertMessages isError=false: Unable to parse attachment api response.");
                    showErrorMessage(getString(com.zennetec.lang.R.string.common_file_upload_failed_message));
                }
            }
        }
    }

    /**
     * Shows the message, then clears the view model's current attachment through
     * onAttachmentCancelled.
     */
    void handleUploadErrorAndClose(String message){
        showErrorMessage(message);
        onAttachmentCancelled();
    }

    /**
     * Hook that gets the completion response, null when offline, or "" after the manager closes or
     * an offline queue finishes; the base ignores it.
     */
    protected void onUploadMessageChanged(String message) {
        //no-op
    }

    /**
     * Hook that gets validation failures and download error log messages before this class shows
     * them; the base ignores it.
     */
    protected void onUploadError(String message){
        //no-op
    }

    /**
     * Closes the manager if it is still attached and always drops the reference. A positive count
     * shows the uploaded_files quantity string, passing the count both as the quantity and as the
     * format argument. Example: 3 selects the plural form with 3 filled in.
     */
    @Override
    public void onUploadDialogClosed(boolean isMultiSelect, int uploadCount) {
        if (uploadManagerDialog != null && uploadManagerDialog.isAdded()) {
            uploadManagerDialog.dismiss();
            uploadManagerDialog = null;
        } else if (uploadManagerDialog != null) {
            uploadManagerDialog = null;
        }
        if (uploadCount > 0) {
            String singleFileMessage = LocaleStringFormatter.INSTANCE.getQuantityStringSafe(getResources(), ResourceIdsMisc.uploaded_files, uploadCount, uploadCount);
            showSuccessMessage(singleFileMessage);
        }
        onUploadMessageChanged("");
    }

    /**
     * Empty text falls back to the common success string; a non-null listener adds the common view
     * action.
     */
    void showSuccessSnackbar(String message, SnackbarBuilder.ActionListener actionListener) {
        CustomSnackbar snackbar = CustomSnackbar.makeFromText(TextUtils.isEmpty(message) ? getString(com.zennetec.lang.R.string.common_success) : message, StatusLevel.SUCCESS, snackbarAnchor.getValue());
        if (actionListener != null) {
            snackbar.setAction(com.zennetec.lang.R.string.common_view, actionListener);
        }
        showSnackbar(snackbar);
    }

    protected void showSuccessMessage(String successMessage) {
        showSuccessSnackbar(successMessage, null);
    }

    /**
     * Builds the queued placeholder state for replacing the upload whose id the upload manager
     * holds. The URI and source come from the queue head, peeked and not removed, or else from the
     * first selected alert input; with neither, the URI is null and the source is GALLERY. If the
     * view model's files contain the replaced upload, its UI components, hidden sources and
     * image-only flag carry over. The state is added to the upload state before it is returned.
     */
    private UploadFileState buildUploadItem(Queue<AttachmentItem> attachmentItemQueue, List<AlertInputItem> selectedAlertInput) {
        Uri uri = null;
        UploadSource uploadSource = UploadSource.GALLERY;
        if (!attachmentItemQueue.isEmpty()) {
            AttachmentItem attachmentItem = attachmentItemQueue.element();
            uri = attachmentItem.getUri();
            uploadSource = attachmentItem.getSource();
        } else if (!selectedAlertInput.isEmpty()) {
            AlertInputItem alertInputItem = selectedAlertInput.get(0);
            uri = alertInputItem.getUri();
            uploadSource = alertInputItem.getUploadSource();
        }
        String mimeType = viewModel.session.resolveFileName(requestCode, uri);
        mimeType = mimeType == null ? "" : mimeType;
        String displayName = FileUtils.getDisplayName(uri, contentResolver);
        displayName = displayName == null ? "" : displayName;

        String fileUploadId = UUID.randomUUID().toString();

        Optional<UploadFileState> replaceUpload = viewModel.getFiles().stream()
                .filter(fileState -> fileState.getId().equals(viewModel.uploadManager.getUploadId()))
                .findFirst();
        HashMap<String,String> analyticsProperties = new HashMap<>();
        replaceUpload.ifPresent(fileState -> {
            analyticsProperties.put(AppseeAnalyticsTracker.AnalyticsKey.ATTACHMENT_UPLOAD_IS_REPLACE.getKeyString(),"True");

            // Keeps the last path segment: "docs/2/photo.jpg" gives "photo.jpg"; a null file name
            // gives "".
            String replaceFileName = Optional.ofNullable(fileState.getFileName()).map(part -> part.split("/")).map(arr -> {
                if(arr.length > 0){
                    return arr[arr.length -1];
                }
                return null;
            }).orElse("");
            analyticsProperties.put(AppseeAnalyticsTracker.AnalyticsKey.ATTACHMENT_UPLOAD_REPLACE_FILE_NAME.getKeyString(), replaceFileName);
        });

        UploadFileState fileToUpload = new UploadFileState(
                displayName,
                mimeType,
                null,
                null,
                0,
                fileUploadId,
                uri,
                null,
                null,
                uploadSource,
                true,
                replaceUpload.map(UploadFileState::getUiComponents).orElse(null),
                replaceUpload.map(UploadFileState::getHiddenAttachmentSources).orElse(null),
                replaceUpload.map(UploadFileState::getHasOnlyImageSelection).orElse(false),
                analyticsProperties
        );
        fileToUpload.setStatus(UploadFileStatus.Queued.INSTANCE);
        viewModel.uploadState.addUploadingFile(fileToUpload);
        return fileToUpload;
    }

    /**
     * Called only from the offline path of startUploads; a null subclass destination falls back to
     * the pending URL that startAttachmentAction sets.
     */
    private void submitUploads(List<UploadFileState> uploadItems) {
        UrlModel destinationUrl = getDestinationUrl(null);

        if (destinationUrl == null) {
            // Fall back to the pending attachment destination
            destinationUrl = viewModel.getPendingUrl();
        }

        viewModel.uploadFiles(uploadItems, destinationUrl, allowsDuplicateUploads());
    }

    /**
     * An initial state short-circuits the rest and is emitted alone. Otherwise selected
     * alert-input items come first, then queued items, each prepared in order by concatMap, so the
     * copies run one at a time. In that case both collections must be non-null.
     */
    Observable<UploadFileState> buildUploadObservable(UploadFileState initialFileState,
                                                       Queue<AttachmentItem> attachmentItemQueue,
                                                      Boolean checkInternalFiles,
                                                      List<AlertInputItem> selectedAlertInputItems,
                                                      UploadFileState currentUploadItem){

        if(initialFileState != null){
            return Observable.just(initialFileState);
        }

        AttachmentFragment<T> fragment = this;
        Observable<UploadFileState> queuedUploads = Observable.fromIterable(attachmentItemQueue).concatMap(attachmentItem -> fragment.prepareQueuedUpload(attachmentItem,
                fragment.contentResolver, checkInternalFiles, currentUploadItem).toObservable());
        Observable<UploadFileState> selectedUploads = Observable.fromIterable(selectedAlertInputItems).concatMap(selectedAlertItem -> fragment.prepareSelectedItem(fragment.contentResolver, selectedAlertItem).toObservable());
        return Observable.concat(selectedUploads, queuedUploads);
    }

    /**
     * When true, the default, a single picked file goes through startUploads as a local
     * UploadFileState; when false, it is handed straight to viewModel.startUpload.
     */
    protected boolean shouldCopyLocally() {
        return true;
    }

    /**
     * Reads resultData stored by processAttachmentResult for the MIME type and the validation, so
     * those fields must be set first. A -2 result calls the onUploadError hook, shows the message
     * and clears the attachment.
     */
    private void uploadSelectedFile(String path, UploadSource uploadSource) {
        String mimeType = viewModel.session.resolveFileName(requestCode, resultData.getData());

        Pair<Integer, String> uploadValidation = fileValidator.validateResult(resultCode, requestCode, mimeType, resultData.getData(), path, getContext());

        if (uploadValidation.getFirst() == -2) {
            onUploadError(uploadValidation.getSecond());
            handleUploadErrorAndClose(uploadValidation.getSecond());
        } else if (shouldCopyLocally()) {
            startUploads(createLocalUpload(path, mimeType, resultData.getData(), uploadSource), new LinkedList<>(),
                    false, new ArrayList<>());
        } else {
            viewModel.startUpload(path, mimeType,
                    getDestinationUrl(path), allowsDuplicateUploads(), uploadSource);
        }
    }


    /**
     * Main upload path. Offline, only the processing dialog is shown; online, the orientation is
     * locked and the manager opened, in multi mode when there is more than one item. An existing
     * upload id means a replacement: a queued placeholder is built, and a dummy placeholder at the
     * queue head ends the call there. Without an id, the counters reset. The items are then
     * prepared on an I/O thread, passed in order to prepareUploadFile, collected on the main
     * thread and size-checked.
     */
    public void startUploads(UploadFileState initialFileObj, Queue<AttachmentItem> attachmentItemQueue,
                                                      Boolean checkInternalFiles,
                                                      List<AlertInputItem> selectedAlertInputItems) {
        UploadFileState currentUploadItem = null;
        if (connectivity.isOffline()) {
            showProgressDialog(TransferStage.PROCESSING, null);
        } else {
            lockScreenOrientation();
            if (!isUploadDialogShowing()) {
                // attachmentItemQueue and selectedAlertInputItems must be non-null here; callers
                // pass empty collections instead of null.
                showUploadManager(attachmentItemQueue.size() > 1 || selectedAlertInputItems.size() > 1);
            }
            if (viewModel.uploadManager.getUploadId() != null) {
                currentUploadItem = buildUploadItem(attachmentItemQueue, selectedAlertInputItems);
                // buildUploadItem has already added the placeholder state to the upload state
                // before this early return.
                if(!attachmentItemQueue.isEmpty() && attachmentItemQueue.element().isDummyPlaceHolder()) {
                    Timber.d("#dummy placeholder found");
                    return;
                }
            } else {
                viewModel.resetUploadCount();
                viewModel.setProcessedBytes(0L);
            }
        }

        AttachmentFragment<T> fragment = this;
        Disposable disposable = buildUploadObservable(initialFileObj, attachmentItemQueue,
                checkInternalFiles, selectedAlertInputItems, currentUploadItem)
                .subscribeOn(Schedulers.io())
                .concatMap(validatedAttachment -> fragment.viewModel.uploadManager.prepareUploadFile(validatedAttachment,
                        fragment.getResources().getString(R.string.upload_manager_err_preparing_files)).toObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    Timber.d("process Ended");
                })
                .toList()
                .subscribe(fileUploads -> {
                    List<UploadFileState> attachmentList = fragment.markFailedUploads(fileUploads);

                    if(fragment.connectivity.isOffline()) {
                        // Example: one error among three items gives 1 ≠ 3, so the list is
                        // submitted; three errors out of three shows the offline outbox error
                        // instead.
                        int errorCount = (int) attachmentList.stream().filter(attachment -> attachment.getError() != null).count();
                        if (errorCount == attachmentList.size()) {
                            fragment.showErrorMessage(fragment.getString(R.string.velvirex_offline_outbox_error));
                        } else {
                            fragment.submitUploads(attachmentList);
                        }
                    } else {
                        // Online, the prepared list goes to the manager; if the manager was closed
                        // in the meantime, the list is not used.
                        if(fragment.uploadManagerDialog != null){
                            fragment.uploadManagerDialog.setUploadItems(attachmentList);
                        }
                    }
                }, RxErrorLogger::logError);

        // Kept in disposables so onDestroy disposes a chain that is still running.
        disposables.add(disposable);
    }

    /**
     * Passed to the view model with every submission made here; the base disallows duplicates.
     */
    protected boolean allowsDuplicateUploads() {
        return false;
    }

    /**
     * The integer is a string resource id, resolved before it is shown.
     */
    @Override
    public void onFailure(Integer message) {
        showErrorMessage(getString(message));
    }

    /**
     * False when the rest client has no app properties.
     */
    protected boolean isAnnotationEnabled() {
        return viewModel.restClient.getAppProperties() != null && viewModel.restClient.getAppProperties().isImageAnnotationEnabled();
    }

    @Override
    public void onCancelUpload(UploadFileState file) {
        viewModel.cancelFile(file.getFileUploadId());
    }

    /**
     * Returns a new WeakReference on each call, so holders don't keep the fragment from being
     * garbage collected.
     */
    @Override
    public WeakReference<Fragment> getHostFragment() {
        return new WeakReference<>(AttachmentFragment.this);
    }

    /**
     * Called back with prepared states. Only states without an error are sent, each to the
     * subclass destination for its file name or else the pending URL, with its own upload id and
     * input-action URL; failed states are skipped.
     */
    @Override
    public void startUploads(List<UploadFileState> uploadFileStateList) {
        for (UploadFileState uploadState : uploadFileStateList) {
            if (uploadState.getError() == null) {
                // Unable to retry a failed local copy
                UrlModel fileDestination = getDestinationUrl(uploadState.getFileName());
                if (fileDestination == null) {
                    fileDestination = viewModel.getPendingUrl();
                }
                viewModel.uploadProcessedAttachments(uploadState.getFileName(), uploadState.getContentType(),
                        fileDestination, uploadState.getFileUploadId(),
                        uploadState.getInputActionAttachmentUrlModel());
            }
        }
    }

    /**
     * The settings action opens the wireless settings and then dismisses the snackbar.
     */
    protected void showNetworkError() {
        CustomSnackbar snackbar = CustomSnackbar.makeFromResId(com.zennetec.lang.R.string.common_err_no_network, StatusLevel.WARNING, snackbarAnchor.getValue()).setAction(com.zennetec.lang.R.string.common_settings, snackbar1 -> {
            openWirelessSettings();
            snackbar1.dismiss();
        });
        showSnackbar(snackbar);
    }

    public void setUploadInProgress(boolean flag) {
        uploadInProgress = flag;
    }

    /**
     * A subclass returning true lets processAttachmentResult send a passed queue straight to
     * startUploads.
     */
    protected boolean isQueuedUploadEnabled(boolean multiSelectEnabled) {
        return false;
    }

    @Override
    public void onAttachmentCancelled() {
        viewModel.clearCurrentAttachment();
    }

    /**
     * Clears the view model's upload id, given the hidden sources, before the session launches the
     * collector for the chosen option.
     */
    @Override
    public void onAttachmentOptionSelected(int id, AttachmentSelectionProperties properties) {
        viewModel.clearUploadId(properties.getHiddenSources());
        viewModel.session.launchCollector(id, properties);
    }

    /**
     * Ignores request codes with no collector in the session and cancels on RESULT_CANCELED. A
     * null intent becomes an empty one so later steps can read its data and extras. Request code
     * 102 with annotation enabled relaunches through launchFileUpload with the screen title
     * instead of uploading. Code 107 with an IMAGE_ANNOTATION_ERROR extra fails. Anything else
     * goes to processAttachmentResult with no queue, with the internal-file check on except for
     * codes 107 and 108.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (!viewModel.session.hasCollector(requestCode)) {
            return;
        }

        if (resultCode == Activity.RESULT_CANCELED) {
            ErrorReporter.log("Attachment cancelled");
            onAttachmentCancelled();
            return;
        }

        Intent intent;
        if (data != null) {
            intent = data;
        } else {
            intent = new Intent();
        }

        if (requestCode == 102 && isAnnotationEnabled()) {
            String screenTitle = getActionBarTitle();
            viewModel.session.launchFileUpload(AttachmentFragment.this, viewModel.getCurrentAttachmentId(), screenTitle);
        } else {
            String imageAnnotationError = intent.getStringExtra("IMAGE_ANNOTATION_ERROR");

            if (requestCode == 107 && imageAnnotationError != null) {
                onUploadError(imageAnnotationError);
                handleUploadErrorAndClose(imageAnnotationError);
            } else {
                processAttachmentResult(requestCode, resultCode, intent, null, (requestCode != 107) && (requestCode != 108), new ArrayList<>());
            }
        }
    }

    /**
     * Only a fragment with no parent adds itself as a menu provider, bound to each new view
     * lifecycle owner so androidx removes the provider when that view is destroyed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (isRootFragment()) {
            AttachmentFragment<T> target = this;
            getViewLifecycleOwnerLiveData().observe(this, owner -> {
                if (owner != null) {
                    if (context instanceof ComponentActivity) {
                        ComponentActivity activity = (ComponentActivity) context;
                        activity.addMenuProvider(target, owner);
                    }
                }
            });
        }
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {

    }

    /**
     * Not an override of any interface method here, and it does nothing.
     */
    public void onCreateMenuItemsPlaceholder() {

    }

    /**
     * Disposes the chains that are still running before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Drops the file-chosen handler registered in onViewCreated, when the view model has a
     * session.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel.getSession() != null) {
            viewModel.getSession().clearFileChosenHandler();
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }

    protected boolean isRootFragment() {
        return getParentFragment() == null;
    }

    @Override
    public void onPrepareMenu(Menu menu) {

    }

    /**
     * Hands the request code to the session's startCollector; the permissions and grantResults
     * arrays are not read here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        viewModel.session.startCollector(requestCode);
    }

    /**
     * The view model, action manager and content resolver are set before the observers and
     * checkIfUploadInProgress use them, and the file-chosen handler is registered last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = getViewModel();

        ensureActionManager();

        contentResolver = requireActivity().getContentResolver();

        // Online, a non-empty response is handled here only while the manager isn't showing;
        // otherwise a VelvirexFragment still gets the response through its hook. Offline, the hook
        // gets null.
        viewModel.getCompletedIds().observe(getViewLifecycleOwner(), response -> {
            dismissUploadDialog();
            if (connectivity.isOffline()){
                onUploadMessageChanged(null);
            } else if ((!isUploadDialogShowing()) && (response != null && !response.isEmpty())) {
                handleAlertMessages(response, false);
                onUploadMessageChanged(response);
            } else if (this instanceof VelvirexFragment) {
                onUploadMessageChanged(response);
            }
        });

        // Offline, pending files show the offline outbox success snackbar, pass "" to the hook and
        // clean up the view model.
        viewModel.getHasPendingFilesLive().observe(getViewLifecycleOwner(), hasPendingFiles -> {
            if(hasPendingFiles && connectivity.isOffline()) {
                showSuccessSnackbar(getString(R.string.velvirex_offline_outbox_success), null);
                onUploadMessageChanged("");
                viewModel.cleanUp();
            }
        });

        // The hook sees every message, but snackbars appear only while the manager isn't showing.
        // Offline, a non-null message becomes a warning; online, it goes through
        // handleAlertMessages as a download error.
        viewModel.getDownloadErrorLog().observe(getViewLifecycleOwner(), response -> {
            dismissUploadDialog();
            onUploadError(response);
            if (!isUploadDialogShowing()) {
                if(connectivity.isOffline()){
                    if(response != null) {
                        showWarningMessage(response);
                        onUploadMessageChanged("");
                    }
                } else {
                    boolean isDownloadError = true;
                    handleAlertMessages(response, isDownloadError);
                }
            }
        });

        viewModel.getDownloadResults().observe(getViewLifecycleOwner(), fileInfo -> {
            dismissUploadDialog();
            showFile(fileInfo.fileName, fileInfo.contentType);
        });
        viewModel.getDownloadErrors().observe(getViewLifecycleOwner(), responseFailure -> {
            dismissUploadDialog();
            showErrorMessage(getString(R.string.velvirex_general_download_error));
        });

        // Cancel stays enabled only below 100 percent: 99 keeps it on, 100 turns it off.
        viewModel.getUploadProgress().observe(getViewLifecycleOwner(), uploadCompletedPercent -> {
            if (uploadDialog != null && uploadDialog.isAdded()) {
                uploadDialog.setCancelEnabled(uploadCompletedPercent < 100);
            }
        });
        checkIfUploadInProgress();
        registerResultListener();
    }

    /**
     * Picks the message by stage, and for uploads by MIME prefix: "image/png" gives the image
     * text, "video/mp4" the video text, anything else or null the generic text. A dialog that is
     * still added is updated in place and has cancel enabled; otherwise a new one is created and
     * shown. Either way, progress comes from the view model and cancelling calls stopIfIdle.
     */
    void showProgressDialog(TransferStage transferStage, String mimeType) {
        String message;
        if (transferStage == TransferStage.DOWNLOAD) {
            message = getString(R.string.velvirex_downloading_file);
        }  else if (transferStage == TransferStage.PROCESSING) {
            message = getString(R.string.velvirex_offline_processing_dialog_message);
        } else {
            message = mimeType != null && mimeType.startsWith("image") ? getString(R.string.velvirex_uploading_image) :
                    mimeType != null && mimeType.startsWith("video") ? getString(R.string.velvirex_uploading_video) :
                            getString(com.zennetec.lang.R.string.common_uploading_file);
        }
        if (uploadDialog != null && uploadDialog.isAdded()) {
            uploadDialog.setMessage(message);
            uploadDialog.setCancelEnabled(true);
            uploadDialog.setProgressSource(viewModel.getUploadProgress());
            uploadDialog.setOnCancelListener(() -> {
                viewModel.stopIfIdle();
            });
            uploadDialog.setThemeSource(snackbarAnchor);
        } else {
            uploadDialog = UploadDialog.newInstance(message, true);
            uploadDialog.setThemeSource(snackbarAnchor);
            uploadDialog.setProgressSource(viewModel.getUploadProgress());
            uploadDialog.setOnCancelListener(() -> {
                viewModel.stopIfIdle();
            });
            uploadDialog.show(getChildFragmentManager(), UploadDialog.TAG);
        }
    }

    void showErrorMessage(String message) {
        showMessage(message, StatusLevel.ERROR);
    }

    void showInfoMessage(String message) {
        showMessage(message, StatusLevel.INFO);
    }

    void showWarningMessage(String message) {
        showMessage(message, StatusLevel.WARNING);
    }

    /**
     * Called once in onViewCreated, where the result is stored in the field; startAttachmentAction
     * calls it again directly.
     */
    abstract public T getViewModel();



    //destination URL for the attachment; when it returns null, the pending URL is used as destination
    protected abstract UrlModel getDestinationUrl(String filePath);

    /**
     * Records the chosen path as the current attachment, which shouldProcessIntent and
     * processAttachmentResult read back.
     */
    @Override
    public void onFileChosen(String filePath) {
        viewModel.setCurrentAttachmentId(filePath);
    }

    /**
     * The single point through which this class shows snackbars; a subclass can override it to
     * show them another way.
     */
    protected void showSnackbar(CustomSnackbar snackbar) {
        messageDisplayer.postSnackbar(snackbar);
    }

    protected void showNoAppForAction() {
        CustomSnackbar snackbar = CustomSnackbar.makeFromResId(com.zennetec.lang.R.string.common_err_no_app_for_action, StatusLevel.ERROR, snackbarAnchor.getValue());
        showSnackbar(snackbar);
    }

    /**
     * Offline skips the secure-network check; online, an insecure network stops here with the
     * network error. The parent id and pending URL are set before the chooser opens, so later
     * uploads with no subclass destination fall back to this action's upload URL.
     */
    protected void startAttachmentAction(AttachmentActionModel attachmentActionModel) {
        Context ctx = requireContext();
        if (!connectivity.isOffline() && !NetworkSecurityUtils.isNetworkSecure(ctx)) {
            showNetworkError();
            return;
        }

        getViewModel().setParentSysId(attachmentActionModel.getActionId());
        getViewModel().setPendingUrl(attachmentActionModel.getAttachment().getUploadUrl());

        AttachmentSelectionProperties properties = new AttachmentSelectionProperties(
                attachmentActionModel.getHiddenAttachmentSources(),
                false,
                null,
                false,
                null);
        getViewModel().session.showChooser(this,
                properties);
    }

    @Override
    public void onUploadsCancelled() {
        viewModel.cancelAllUploads();
    }

    /**
     * Stops only the one upload whose id the file state carries.
     */
    @Override
    public void onUploadProgressExceeded(UploadFileState file) {
        viewModel.stopUpload(file.getFileUploadId());
    }

    /**
     * Overridable entry point; the base delegates to uploadIntentData.
     */
    protected void uploadIntent(Intent intentData, Boolean checkInternalFiles, UploadSource uploadSource) {
        uploadIntentData(intentData, checkInternalFiles, uploadSource);
    }

    /**
     * Builds the queue off the main thread. Clip data gives one item per entry, the failure center
     * source resolves its stored files, and otherwise the intent's data URI becomes the single
     * item. startUploads then runs on the main thread with no selected inputs, and errors from the
     * callable are dropped without a message.
     */
    void uploadIntentData(Intent intentData, Boolean checkInternalFiles, UploadSource uploadSource) {
        AttachmentFragment<T> target = this;
        disposables.add(Single.fromCallable(() -> {
            Queue<AttachmentItem> attachmentItemQueue = new LinkedList<>();
            if (intentData.getClipData() != null) {
                attachmentItemQueue = target.createQueueFromClipData(intentData, uploadSource);
            } else {
                if(uploadSource == UploadSource.FAILURE_CENTER) {
                    attachmentItemQueue = target.queueFailureCenterItems(intentData);
                } else {
                    AttachmentItem attachmentItem = new AttachmentItem(intentData.getData(), null, uploadSource, null, target.viewModel.getHiddenAttachmentSources(), false);
                    attachmentItemQueue.add(attachmentItem);
                }
            }
            return attachmentItemQueue;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((attachmentItems) -> {
                    target.startUploads(null, attachmentItems, checkInternalFiles, new ArrayList<>());
                }, throwable -> {
                }));
    }

    /**
     * Checks only the upload manager, not the single-file progress dialog.
     */
    protected boolean isUploadDialogShowing() {
        return uploadManagerDialog != null && uploadManagerDialog.isAdded();
    }

    @Override
    public void onTabsRefreshed() {
        NavigationHelper.refresh(this);
    }

    @Override
    public void onTabsSelectionChanged() {
    }

    /**
     * Keeps the clip order; each item gets no name and the view model's hidden sources, so its
     * name is read from the content resolver later.
     */
    Queue<AttachmentItem> createQueueFromClipData(Intent intentData, UploadSource uploadSource) {
        Queue<AttachmentItem> items = new LinkedList<>();
        for (int i = 0; i < intentData.getClipData().getItemCount(); i++) {
            Uri uri = intentData.getClipData().getItemAt(i).getUri();
            AttachmentItem attachmentItem = new AttachmentItem(uri, null, uploadSource, null, viewModel.getHiddenAttachmentSources(), false);
            items.add(attachmentItem);
        }
        return items;
    }

    /**
     * Called by handleAlertMessages when a successful response carries no alerts; the base does
     * nothing.
     */
    protected void onUploadFinished() {
        //no-op
    }
}
