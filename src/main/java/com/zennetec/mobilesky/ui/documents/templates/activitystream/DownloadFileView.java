/*
 * Shows one attachment with its name, type icon, size and progress, and downloads or opens it when
 * tapped. bind stores the URL and mime type, chooses local file paths (offline storage when
 * offline and available, otherwise the file name), fills DownloadState and installs the click
 * handler. It then checks on an io thread whether a file of the expected size exists; if not it
 * starts a background download, and if so it checks the encryption header. Downloads report
 * through DownloadFileView$DownloadCallback, which reads and writes state, binding, downloaded and
 * encryptedFileListener directly. bind must run before any download or open, because filePaths and
 * urlModel are first set there.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.core.activity.PdfViewActivity;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.SnackbarHelper;
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.FileType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Single;

import logging.Logger;

import app.resources2.OfflineModeManager;
import app.resources2.ViewIds;

import app.locale.LocaleStringFormatter;

import app.snackbar2.StatusLevel;

import logging.RxErrorLogger;

import bindings.DownloadFileBinding;

import activities.ActivityHelper;

import app.model.ThemeColors;

import app.support.CollectionPolicy;

import com.zennetec.storage.FileStore;

import javax.inject.Inject;

public class DownloadFileView extends ConstraintLayout {

    @Inject
    OfflineModeManager connectivity;

    @Inject
    RestClient restClientProvider;

    @Inject
    OfflineImageLoader attachmentUrlResolver;

    @Inject
    IntentFactory intentFactory;

    @Inject
    FileStore attachmentStorage;

    @Inject
    DeviceCapabilities mamPolicy;

    @Inject
    CollectionPolicy secondaryPolicy;

    /**
     * Bound to the layout in init and updated by both this view and the download callback.
     */
    final DownloadState state = new DownloadState();

    DownloadFileBinding binding;

    /**
     * Written by the bind size check and by the callback, and read by the click handler; volatile
     * makes each write visible to the other threads.
     */
    volatile boolean downloaded;

    private UrlModel urlModel;
    private String mimeType;
    /**
     * Set in bind; every storage call uses it, and its last element is the path handed to the
     * in-app PDF viewer.
     */
    private String[] filePaths;

    EncryptedFileListener encryptedFileListener;


    public interface EncryptedFileListener {
        void onEncryptedAttachment(Exception e);
    }

    public static class DownloadState {

        public final ObservableField<String> fileName = new ObservableField<>();

        public final ObservableField<String> mimeType = new ObservableField<>();

        public final ObservableField<String> sizeText = new ObservableField<>();

        public final ObservableBoolean isDownloading = new ObservableBoolean();

        public final ObservableInt progress = new ObservableInt();

        public final ObservableBoolean hasError = new ObservableBoolean();

        /**
         * Returns the text from the last dot, dot included, so "report.final.pdf" gives ".pdf"; a
         * null name or one without a dot gives null.
         */
        public String getFileExtension() {
            String fileName = this.fileName.get();
            if (fileName != null && fileName.contains(".")) {
                return fileName.substring(fileName.lastIndexOf("."));
            } else {
                return null;
            }
        }
    }

    @SuppressLint("CheckResult")
    final Single<Boolean> getIsEncryptedSingle() {
        return Single.fromCallable(() -> attachmentStorage.hasHeader(filePaths))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public DownloadFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init performs injection and inflation, so the view is usable right after construction.
        init(context);
    }


    /**
     * initiated is true for taps; only then are the offline snackbar and the later auto-open
     * allowed.
     */
    private void startDownload(boolean initiated) {

        // Check for connectivity, do not attempt downloading the file
        if (connectivity.isOffline()) {
            Logger.debug("Offline - no downloading the file");
            // A background attempt while offline fails silently; only a tap on an attached view
            // shows the snackbar.
            if (initiated && isAttachedToWindow()) {
                Activity activity = ActivityHelper.getActivity(getContext());
                CustomSnackbar snackbar = CustomSnackbar.makeFromResId(R.string.documents_offline_attachment_unavailable, StatusLevel.ERROR, binding.getThemeColors());
                snackbar.showIn(activity.findViewById(ViewIds.snackbar_container));
            }
            return;
        }

        RestClient client = restClientProvider;
        if (client == null) {
            Logger.debug("Rest client is lost");
            return;
        }

        RestClient.DownloadResult result = client.downloadFile(
                false,
                urlModel,
                new DownloadFileView$DownloadCallback(this, initiated),
                filePaths);
        // isDownloading is set when the client reports the download started or the file already
        // downloaded; DownloadCallback clears it on success or error.
        state.isDownloading.set(result.isStarted() || result.isAlreadyDownloaded());
        Logger.debug("Download started?: %s", result.isStarted());
    }


    private Single<Boolean> checkDownloaded(long size) {
        // A file only counts as downloaded if it exists and its size matches exactly, so a file of
        // any other size gets downloaded again.
        return Single.fromCallable(() -> attachmentStorage.exists(filePaths) && attachmentStorage.getSize(filePaths) == size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private int iconForMimeType(@Nullable String mimeType) {
        // A null or unrecognised mime type gets the generic icon.
        if (mimeType != null) {
            switch (FileType.fromMimeType(mimeType)) {
                case WORD:
                    return R.drawable.ic_file_word;
                case EXCEL:
                    return R.drawable.ic_file_excel;
                case POWER_POINT:
                    return R.drawable.ic_file_ppt;
                case PDF:
                    return R.drawable.ic_file_pdf;
                case MP4:
                    return R.drawable.ic_file_video;
                case JPEG:
                    return R.drawable.ic_photo;
                default:
                    return R.drawable.ic_file_generic;
            }
        }
        return R.drawable.ic_file_generic;
    }

    private void init(Context context) {

        ((SkyNowApp) ActivityHelper.getActivity(context).getApplication()).getAppComponent().injectDownloadFile(this);

        // Inflates into this view and attaches it, so the layout becomes this view's child.
        binding = DownloadFileBinding.inflate(
                LayoutInflater.from(context),
                this,
                true);

        binding.setState(state);

        // Full width and content height.
        setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @SuppressLint("CheckResult")
    final void checkEncryptionThenOpen() {
        getIsEncryptedSingle().subscribe(this::openAttachment, RxErrorLogger::log);
    }

    private void openAttachment(boolean isEncrypted) {
        if (isAttachedToWindow()) {
            // Encrypted files are never opened; an error snackbar is shown instead.
            if (isEncrypted) {
                Activity activity = ActivityHelper.getActivity(getContext());
                SnackbarHelper.createErrorSnackbar(getContext().getString(R.string.file_attachments_encrypted_file_error_message),
                        binding.getThemeColors()).showIn(activity.findViewById(ViewIds.snackbar_container));
                return;
            }

            File file;
            try {
                file = attachmentStorage.getFile(filePaths);
            } catch (FileNotFoundException e) {
                Logger.error(e);
                return;
            }

            // FileProvider.getUriForFile throws IllegalArgumentException unless this authority
            // matches a provider configured for the app with a path covering the file.
            String authority = "com.example.mobile.requestor.fileprovider";
            Uri fileForOpen = FileProvider.getUriForFile(getContext(), authority, file);
            Intent openIntent;
            try {
                // A MAMBlockedException leads to the policy snackbar below, and a null intent
                // means no app can open the file.
                openIntent = intentFactory.openFileIntent(mimeType, fileForOpen, getContext().getPackageManager());
            } catch (IntentFactory.MAMBlockedException e) {
                CustomSnackbar snackbar = CustomSnackbar
                        .makeIndefiniteFromResId(R.string.alerts_action_blocked_policy, StatusLevel.ERROR, binding.getThemeColors())
                        .setAction(com.zennetec.lang.R.string.common_dismiss, BaseTransientBottomBar::dismiss)
                        .withMaxLines(3);
                if (isAttachedToWindow()) {
                    Activity activity = ActivityHelper.getActivity(getContext());
                    snackbar.showIn(activity.findViewById(ViewIds.snackbar_container));
                }
                return;
            }

            if (openIntent != null) {
                getContext().startActivity(openIntent);
            } else {
                // The extension fills the "no app for file" message and falls back to the
                // localized unknown text.
                String extension = state.getFileExtension();
                if (extension == null) {
                    extension = getContext().getString(com.zennetec.lang.R.string.common_unknown);
                }

                if (isAttachedToWindow()) {
                    Activity activity = ActivityHelper.getActivity(getContext());
                    CustomSnackbar snackbar = CustomSnackbar.makeFromText(
                            LocaleStringFormatter.INSTANCE.getStringFromContext(getContext(), com.zennetec.lang.R.string.common_err_no_app_for_file_param, extension),
                            StatusLevel.ERROR, binding.getThemeColors());
                    snackbar.showIn(activity.findViewById(ViewIds.snackbar_container));
                }
            }
        }
    }

    public static String formatFileSize(long size) {
        // Zero or negative sizes give "0" with no unit.
        if (size <= 0) {
            return "0";
        }

        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is floor(log base 1024 of size): 1536 gives about 1.058, so 1, and formats
        // as 1536/1024 = "1.5 KB", while 1023 gives 0 and "1,023 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));

        // Sizes of 1024^5 bytes or more have no unit in the table, so they are shown in plain
        // bytes.
        if (digitGroups < 0 || digitGroups >= units.length) {
            return new DecimalFormat("#,##0.#").format(size) + " " + units[0];
        } else {
            // The pattern keeps at most one decimal and uses the default locale's separators.
            return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
    }

    @VisibleForTesting
    protected String getFileName() {
        return state.fileName.get();
    }


    /**
     * Set an attachment encrypted listener
     */
    public void setOnEncryptedFileListener(EncryptedFileListener listener) {
        this.encryptedFileListener = listener;
    }

    /**
     * Bind file display info to view
     *
     * @param urlModel      url model
     * @param fileName      file name
     * @param sizeBytes     file size in bytes
     * @param mimeType      mime type
     * @param themeColors   theme colors
     */
    @SuppressLint("CheckResult")
    public void bind(final UrlModel urlModel,
                     final String fileName,
                     final long sizeBytes,
                     final String mimeType,
                     ThemeColors themeColors){

        // Kept for the download request, the JPEG preview and the open intent.
        this.urlModel = urlModel;
        this.mimeType = mimeType;

        binding.setThemeColors(themeColors);

        // check offline storage, has preference
        filePaths = null;
        String offlinePath = attachmentUrlResolver.getOfflinePath(urlModel);
        // Offline storage is used only while offline, and only if resolveOfflineFiles returns
        // paths; otherwise the file name is used below.
        if (connectivity.isOffline() && offlinePath != null) {
            filePaths = attachmentUrlResolver.resolveOfflineFiles(offlinePath);
        }

        if (filePaths == null) {
            // if offline storage unavailable. There still could be a pre-downloaded file here. Treat it as usual url.
            filePaths = new String[]{fileName};
        }

        String decodedFileName;
        try {
            // Decoding affects only the displayed name, so "my%20file.pdf" shows as "my file.pdf"
            // while filePaths keep the raw form; a malformed escape makes it show the raw name.
            decodedFileName = URLDecoder.decode(fileName, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            Logger.error(e);
            decodedFileName = fileName;
        }

        state.mimeType.set(FileType.fromMimeType(mimeType).toString());
        state.fileName.set(decodedFileName);
        // Clears any downloading state left from an earlier bind.
        state.isDownloading.set(false);
        binding.icon.setImageResource(iconForMimeType(mimeType));

        // The handler uses the mimeType and urlModel passed to this bind call.
        setOnClickListener(view -> {
            if (downloaded) {
                // JPEGs always open in the in-app preview, whatever the sharing policies say.
                if(Objects.equals(mimeType, "image/jpeg")) {
                    PreviewMediaActivity.launch(getContext(), urlModel, PreviewMediaActivity.MediaItem.IMAGE);
                } else if (Objects.equals(mimeType, "application/pdf") && (mamPolicy.isAttachmentSharingBlocked() || secondaryPolicy.isCollectionBlocked())) {
                    // The in-app viewer gets the last path, which is the file name itself when the
                    // single-element fallback was used.
                    String filePath = Arrays.asList(filePaths).get(filePaths.length -1 );
                    PdfViewActivity.launch(getContext(), getFileName(), filePath, mimeType, 0);
                } else if (mamPolicy.isAttachmentSharingBlocked() || secondaryPolicy.isCollectionBlocked()) {
                    CustomSnackbar snackbar = CustomSnackbar
                            .makeIndefiniteFromResId(R.string.alerts_action_blocked_policy, StatusLevel.ERROR, binding.getThemeColors())
                            .setAction(com.zennetec.lang.R.string.common_dismiss, BaseTransientBottomBar::dismiss)
                            .withMaxLines(3);
                    if (isAttachedToWindow()) {
                        Activity activity = ActivityHelper.getActivity(getContext());
                        snackbar.showIn(activity.findViewById(ViewIds.snackbar_container));
                    }
                } else {
                    // With no policy block, the file is checked for encryption and then opened in
                    // an external app.
                    checkEncryptionThenOpen();
                }
            } else {
                // A tap before the download is done starts a user-initiated download, which opens
                // the file on success.
                startDownload(true);
            }
        });

        checkDownloaded(sizeBytes).subscribe(
                downloaded -> {
                    // The result arrives on the main thread and updates the flag the click handler
                    // reads.
                    this.downloaded = downloaded;
                    if (!this.downloaded) {
                        // The automatic download runs with initiated false, so it shows no offline
                        // snackbar and does not open the file.
                        startDownload(false);
                    } else {
                        getIsEncryptedSingle()
                                .subscribe(isEncrypted -> {
                                    if (isEncrypted) {
                                        if (encryptedFileListener != null) {
                                            encryptedFileListener.onEncryptedAttachment(new EncryptedAttachmentException());
                                        }
                                    }
                                }, RxErrorLogger::log);
                    }

                    // Connectivity is read again here, when the check completes rather than when
                    // bind was called.
                    if (connectivity.isOffline() && !this.downloaded) {
                        state.sizeText.set(getContext().getString(R.string.documents_offline_file_not_available));
                        state.hasError.set(true);
                    } else {
                        // The size shown is the expected size from bind, not the size of the file
                        // on disk.
                        state.sizeText.set(formatFileSize(sizeBytes));
                        state.hasError.set(false);
                    }
                },
                RxErrorLogger::log);
    }
}
