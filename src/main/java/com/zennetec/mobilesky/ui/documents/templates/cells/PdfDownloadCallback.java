/*
 * Handles the end of a non-PDF media download started from PdfCellPresenter's download button. On
 * success it shows the download button again, hides loading and opens the stored file with the
 * presenter's file store, intent factory and theme. It opens the file only while the cell's
 * lifecycle owner is started. On error it shows the error state and hides loading.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.View;

import app.binding2.ContentBindingBase;

import com.zennetec.mobilesky.ui.core.views.PdfRecyclerView;
import com.zennetec.mobilesky.utils.FileUtils;
import com.zennetec.sdk.rest.models.general.MediaModel;

class PdfDownloadCallback implements PdfRecyclerView.PdfCallback {
    final PdfCellPresenter presenter;
    final ContentBindingBase contentBinding;
    final MediaModel media;
    final View v;
    final String fileName;

    PdfDownloadCallback(PdfCellPresenter presenter, ContentBindingBase contentBinding, View v, MediaModel media, String fileName) {
        this.presenter = presenter;
        this.contentBinding = contentBinding;
        this.v = v;
        this.media = media;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess() {
        contentBinding.setShowDownload(true);
        contentBinding.setShowLoading(false);
        // Skipped when the screen is not started, so the file is downloaded but not opened.
        if (presenter.isStarted(contentBinding.getLifecycleOwner())) {
            FileUtils.openFile(v.getContext(), presenter.fileStore, presenter.intentFactory, media.getContentType(), contentBinding.getRoot(), presenter.themeProvider.get(), fileName);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        contentBinding.setShowError(true);
        contentBinding.setShowLoading(false);
    }
}
