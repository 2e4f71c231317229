/*
 * Shows a video attachment as a tile that downloads the file on demand, extracts a preview frame
 * once the file is stored, and opens it on tap. bind resets the tile for a new URL, works out the
 * storage paths (offline ones come from OfflineImageLoader) and checks whether a file of the
 * expected size is already stored. Download progress, success and failure arrive through a
 * callback that ignores events for a URL the view is no longer bound to. Frame extraction runs on
 * the IO scheduler and is tracked by one Disposable. ViewState fields drive the layout through
 * data binding.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.binding2.DownloadButtonBinding;
import app.download.DownloadCallback;
import activities.ActivityHelper;
import javax.inject.Inject;
import app.locale.LocaleStringFormatter;
import logging.Logger;
import app.resources2.OfflineModeManager;
import app.resources2.ResourceIds;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.snackbar2.StatusLevel;
import app.support.CollectionPolicy;
import app.model.ThemeColors;
import app.upload.VaultMediaSource;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.storage.FileStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Objects;

public class VideoPreviewView extends ConstraintLayout implements DownloadProgressButton.ClickListener {
    DownloadButtonBinding binding;

    /**
     * Held as observable fields and handed to the layout in init, so setting them updates the
     * bound views without a manual refresh.
     */
    final ViewState viewState = new ViewState();

    @Inject
    FileStore fileStore;

    @Inject
    RestClient sessionManager;

    @Inject
    CollectionPolicy collectionPolicy;

    @Inject
    DeviceCapabilities deviceCapabilities;

    @Inject
    OfflineModeManager offlineModeManager;

    @Inject
    OfflineImageLoader attachmentUploader;

    @Inject
    VaultMediaSource.Factory vaultMediaSourceFactory;

    /**
     * This view reuses the injected retriever on every extractFrame call.
     */
    @Inject
    MediaMetadataRetriever retriever;

    private UrlModel urlModel;
    private String mimeType;
    /**
     * Storage path segments for the file: a single entry holding the given path online, or
     * whatever resolveOfflineFiles returns offline.
     */
    private String[] paths;
    private ThemeColors themeColors;

    /**
     * The pending frame load; it is disposed before a new load or a rebind, so a stale frame
     * cannot land on a reused view.
     */
    private Disposable disposable;

    public static class ViewState {
        public final ObservableInt labelRes = new ObservableInt();
        public final ObservableBoolean offline = new ObservableBoolean();
        public final ObservableBoolean downloaded = new ObservableBoolean();
        public final ObservableBoolean unavailable = new ObservableBoolean();
    }

    /**
     * init injects and inflates, so binding and the injected fields are ready once construction
     * returns.
     */
    public VideoPreviewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    private void showFrame(Bitmap frame) {
        if (frame != null) {
            binding.endIcon.setImageBitmap(frame);
        }
    }

    /**
     * Binding adapter for the themeColors attribute; it uses binding, which the constructor has
     * already set up through init.
     */
    @BindingAdapter("themeColors")
    public static void bindThemeColors(VideoPreviewView videoPreviewView, ThemeColors themeColors) {
        videoPreviewView.binding.rootLayout.setBackgroundColor(themeColors.getBackgroundColor());
        videoPreviewView.binding.captionText.setTextColor(themeColors.getTextColor());
        videoPreviewView.binding.downloadButton.setThemeColors(themeColors);
    }

    @Override
    public void onCancel() {
        resetToDownload();
    }

    @Override
    public void onStart() {
        startDownload();
    }

    @SuppressLint("CheckResult")
    public void bind(UrlModel urlModel, long size, String mimeType, String path, ThemeColors themeColors) {
        this.urlModel = urlModel;
        this.mimeType = mimeType;
        this.themeColors = themeColors;

        // Clearing the old frame, cancelling any in-flight frame load and resetting state first
        // keeps a recycled view from showing the previous attachment.
        binding.endIcon.setImageBitmap(null);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        viewState.unavailable.set(false);
        binding.downloadButton.setIsLoading(false);
        viewState.labelRes.set(R.string.documents_click_to_download_video);

        paths = new String[]{path};

        if (offlineModeManager.isOffline()) {
            final String url = attachmentUploader.getOfflinePath(urlModel);

            // No offline copy: mark the tile unavailable, make a click show an error snackbar, and
            // skip both the size check and the normal click handler.
            if (url == null) {
                viewState.unavailable.set(true);
                viewState.downloaded.set(false);

                setOnClickListener(view -> CustomSnackbar
                        .makeFromResId(R.string.documents_offline_attachment_unavailable,
                                StatusLevel.ERROR, themeColors)
                        .showIn(VideoPreviewView.this));

                return;
            }

            paths = attachmentUploader.resolveOfflineFiles(url);
        }

        boolean downloaded = false;

        // Downloaded means the file exists and its size equals the expected byte count; a 4 MB
        // file when 10 MB is expected counts as not downloaded, and a FileNotFoundException also
        // leaves it false.
        try {
            downloaded = fileStore.exists(paths) && fileStore.getSize(paths) == size;
        } catch (FileNotFoundException e) {
            // Intentionally blank
        }

        viewState.downloaded.set(downloaded);

        if (downloaded) {
            loadFrame();
        }

        // The click reads viewState when it happens, so once a download completes, a tap opens the
        // file instead of downloading again.
        setOnClickListener(view -> {
            if (viewState.downloaded.get()) {
                openFile();
            } else {
                startDownload();
            }
        });
    }

    /**
     * Cancels the transfer for the current URL when a sync service exists, then restores the idle
     * label and button.
     */
    private void resetToDownload() {
        if (sessionManager.getSyncService() != null && urlModel != null) {
            sessionManager.getSyncService().cancelDownload(urlModel);
        }

        viewState.labelRes.set(R.string.documents_click_to_download_video);

        binding.downloadButton.setIsLoading(false);
    }

    /**
     * Offline, or without a sync service, nothing starts and the label stays as it was.
     */
    private void startDownload() {
        if (offlineModeManager.isOffline()) {
            Logger.debug("Offline - no downloading the file");

            return;
        }

        if (sessionManager.getSyncService() == null) {
            return;
        }

        viewState.labelRes.set(R.string.documents_downloading_video);
        binding.downloadButton.setIsLoading(true);

        if (sessionManager.getSyncService() != null) {
            // Captures the URL at request time; each callback compares it with the current
            // urlModel and drops events once the view has been rebound to another attachment.
            final UrlModel requested = urlModel;
            final DownloadCallback<Map<String, String>> callback = new DownloadCallback<Map<String, String>>() {
                @Override
                public void onProgress(int percentProgress) {
                    if (!Objects.equals(requested, VideoPreviewView.this.urlModel)) {
                        return;
                    }
                    // Values from 0 to 100 show determinate progress, flushed to the view at once;
                    // anything outside that range, such as -1, switches the button to
                    // indeterminate.
                    if (percentProgress >= 0 && percentProgress <= 100) {
                        binding.downloadButton.setProgress(percentProgress);
                        binding.downloadButton.setIndeterminate(false);
                        binding.executePendingBindings();
                    } else {
                        binding.downloadButton.setIndeterminate(true);
                    }
                }

                @Override
                public void onSuccess(Map<String, String> data) {
                    if (Objects.equals(requested, VideoPreviewView.this.urlModel)) {
                        onDownloaded();
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (Objects.equals(requested, VideoPreviewView.this.urlModel)) {
                        onDownloadError(e);
                    }
                }
            };

            sessionManager.getSyncService().downloadFile(false, urlModel, callback, paths);
        } else {
            Logger.debug("Rest client is lost");
        }
    }

    @SuppressLint("CheckResult")
    private void onDownloaded() {
        viewState.labelRes.set(R.string.documents_click_to_download_video);
        viewState.downloaded.set(true);

        binding.downloadButton.setIsLoading(false);

        loadFrame();
    }

    private void onDownloadError(Exception e) {
        viewState.labelRes.set(R.string.documents_click_to_download_video);
        viewState.downloaded.set(false);

        binding.downloadButton.setIsLoading(false);

        CustomSnackbar
                .makeFromResId(R.string.velvirex_general_download_error, StatusLevel.ERROR, themeColors)
                .showIn(VideoPreviewView.this);
    }

    /**
     * When the message contains one of the two setDataSource failure texts, the frame is skipped
     * but the file still counts as downloaded and can be opened; any other error marks it not
     * downloaded and shows an error snackbar.
     */
    private void onFrameError(Throwable throwable) {
        if (isSamsungFrameError(throwable)) {
            Logger.warn("Error loading the frame on Samsung device.");
            viewState.downloaded.set(true);
            binding.downloadButton.setIsLoading(false);
        } else {
            Logger.error(throwable, "Error loading video frame");

            viewState.downloaded.set(false);
            binding.downloadButton.setIsLoading(false);

            CustomSnackbar
                .makeFromResId(R.string.documents_err_loading_video, StatusLevel.ERROR, themeColors)
                .showIn(VideoPreviewView.this);
        }
    }

    /**
     * Injection has to come before inflation because offlineModeManager is read right after it;
     * the layout is inflated with this view as its attached parent.
     */
    private void init(Context context) {
        ((SkyNowApp) ActivityHelper.getActivity(context).getApplication())
            .getAppComponent()
            .injectVideoPreview(VideoPreviewView.this);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIds.videoPreviewLayout, this, true);
        viewState.offline.set(offlineModeManager.isOffline());

        binding.setPreview(viewState);

        binding.downloadButton.setClickListener(this);
    }

    private boolean isSamsungFrameError(Throwable throwable) {
        return throwable != null && throwable.getMessage() != null && (throwable.getMessage().contains("setDataSource failed") || throwable.getMessage()
            .contains("setDataSourceCallback failed"));
    }

    /**
     * Called on the IO scheduler from loadFrame; getFrameAtTime with no argument lets the
     * retriever choose a representative frame and may return null.
     */
    private Bitmap extractFrame() {
        final VaultMediaSource source = vaultMediaSourceFactory.create(fileStore, paths);

        retriever.setDataSource(source);

        return retriever.getFrameAtTime();
    }

    /**
     * Does nothing if the file is missing. When collection is blocked, or on a tablet, the in-app
     * preview activity plays the video; otherwise an external viewer is tried.
     */
    private void openFile() {
        File file;

        try {
            file = fileStore.getFile(paths);
        } catch (FileNotFoundException e) {
            return;
        }

        final Uri uri = FileProvider.getUriForFile(getContext(), "com.example.requestor.fileprovider", file);

        if (collectionPolicy.isCollectionBlocked() || deviceCapabilities.isTablet()) {
            PreviewMediaActivity
                .launch(getContext(), uri.toString(), PreviewMediaActivity.MediaItem.VIDEO);
        } else {
            launchViewer(uri);
        }
    }

    /**
     * Grants read access to the content URI so the external app can open it. If no app handles the
     * MIME type, the snackbar names the extension of the last path segment: "clips/demo.mp4" gives
     * ".mp4", and a name without a dot gives an empty string.
     */
    private void launchViewer(Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, mimeType);

        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        } else {
            final String path = paths[paths.length - 1];
            final int extensionStart = path.lastIndexOf(".");
            final String extension = extensionStart >= 0 ? path.substring(extensionStart) : "";

            CustomSnackbar
                    .makeFromText(
                            LocaleStringFormatter.INSTANCE.getStringFromContext(
                                    getContext(), com.zennetec.lang.R.string.common_err_no_app_for_file_param,
                                    new Object[]{extension}),
                            StatusLevel.ERROR,
                            themeColors)
                    .showIn(this);
        }
    }

    /**
     * Only one frame load is live at a time, because the previous one is disposed first. A null
     * frame ends the Maybe without calling showFrame.
     */
    private void loadFrame() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = Maybe
            .fromCallable(this::extractFrame)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showFrame, this::onFrameError);
    }
}
