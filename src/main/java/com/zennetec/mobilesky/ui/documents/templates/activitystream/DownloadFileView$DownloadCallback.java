/*
 * Receives progress, completion and failure for one DownloadFileView download and writes the
 * results straight into that view's DownloadState, its downloaded flag and its binding. A success
 * also runs an encryption-header check that may notify the view's encrypted-file listener.
 * userInitiated is true when a tap started the download and false for the automatic download from
 * bind, and only user-initiated successes go on to open the file.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException;

import app.download.DownloadCallback;

import java.util.Map;

import app.resources2.ViewIds;

import app.snackbar2.StatusLevel;

import logging.RxErrorLogger;

import activities.ActivityHelper;

import logging.Logger;

class DownloadFileView$DownloadCallback implements DownloadCallback<Map<String, String>> {

    private final DownloadFileView fileView;
    private final boolean userInitiated;

    DownloadFileView$DownloadCallback(final DownloadFileView fileView,
                                      final boolean userInitiated) {
        this.fileView = fileView;
        this.userInitiated = userInitiated;
    }

    @Override
    public void onProgress(int percent) {
        // Updating only on a change avoids rebinding when the same percent is reported repeatedly.
        if (fileView.state.progress.get() != percent) {
            fileView.state.progress.set(percent);
            // Applies the new progress right away rather than on the next frame.
            fileView.binding.executePendingBindings();

        }
        Logger.debug("Progress: %d percent", percent);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSuccess(Map<String, String> success) {
        // Set before the asynchronous check, so a tap that arrives meanwhile takes the open path
        // instead of downloading again.
        fileView.downloaded = true;
        fileView.state.isDownloading.set(false);
        Logger.debug("Download completed");

        // hasHeader runs on an io thread and the listener is called back on the main thread.
        fileView.getIsEncryptedSingle()
                .subscribe(isEncrypted -> {
                    if (isEncrypted) {
                        if (fileView.encryptedFileListener != null) {
                            fileView.encryptedFileListener.onEncryptedAttachment(new EncryptedAttachmentException());
                        }
                    }
                }, RxErrorLogger::log);

        // Background downloads and detached views finish without opening anything.
        if (fileView.isAttachedToWindow() && userInitiated) {
            fileView.checkEncryptionThenOpen();
        }
    }

    @Override
    public void onError(Exception e) {
        fileView.state.isDownloading.set(false);
        // Shows the error snackbar only while attached; the exception is logged either way.
        if (fileView.isAttachedToWindow()) {
            Activity activity = ActivityHelper.getActivity(fileView.getContext());
            CustomSnackbar snackbar = CustomSnackbar.makeFromResId(R.string.velvirex_general_download_error, StatusLevel.ERROR, fileView.binding.getThemeColors());
            snackbar.showIn(activity.findViewById(ViewIds.snackbar_container));
        }
        Logger.debug("Download error");
        Logger.error(e);
    }
}
