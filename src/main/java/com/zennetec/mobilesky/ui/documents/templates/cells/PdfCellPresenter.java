/*
 * Binds a PDF media cell in a list of document cells. It checks the media and connectivity, then
 * either shows a stored preview image, renders the first page from a stored PDF, or downloads the
 * PDF first and then renders it. Rendering opens the file with PDFBox, records the page count on
 * the cell and turns page 0 into a bitmap. That bitmap is shown on the main thread and, a second
 * later, saved as a JPEG that later binds decode directly. Non-PDF media get a download button
 * whose result PdfDownloadCallback opens.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import app.resources2.OfflineModeManager;
import app.binding2.ContentBindingBase;

import com.zennetec.mobilesky.ui.core.views.PdfRecyclerView;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.PdfMediaCell;
import com.zennetec.sdk.utils.AccessibilityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import timber.log.Timber;

public class PdfCellPresenter extends com.zennetec.mobilesky.ui.documents.templates.cells.CellViewHolder<ContentBindingBase, PdfMediaCell> {

    final com.zennetec.storage.FileStore fileStore;

    private final com.zennetec.mobilesky.ui.core.views.PdfRecyclerView.PdfLoader downloader;

    final com.zennetec.mobilesky.ui.utils.ActivityStreamUtils pdfRenderer;

    final com.zennetec.mobilesky.utils.IntentFactory intentFactory;

    final android.content.res.AssetManager assets;

    private final app.resources2.OfflineModeManager connectivity;

    /**
     * The cell most recently bound. Delayed saves compare against it so a recycled holder does not
     * show another cell's preview.
     */
    private PdfMediaCell boundItem;

    PdfCellPresenter(ContentBindingBase contentBinding, com.zennetec.mobilesky.ui.core.views.PdfRecyclerView.PdfLoader downloader, OfflineModeManager connectivity, javax.inject.Provider<app.model.ThemeColors> theme, IntentFactory intentFactory, com.zennetec.storage.FileStore fileStore, android.content.Context app, com.zennetec.mobilesky.ui.utils.ActivityStreamUtils pdfRenderer) {
        super(contentBinding, null, theme);
        this.connectivity = connectivity;
        this.downloader = downloader;
        this.intentFactory = intentFactory;
        this.fileStore = fileStore;
        this.assets = app.getAssets();
        this.pdfRenderer = pdfRenderer;
    }

    /**
     * Posts to the main looper so the view changes run on the main thread, whichever thread did
     * the rendering. The max height is capped at the bitmap's height. The save is scheduled from
     * inside the posted task, so its Handler also uses the main looper.
     */
    private void showRenderedPage(android.widget.ImageView targetImage, android.graphics.Bitmap preview, ContentBindingBase contentBinding, PdfMediaCell item) {
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(() -> {
                    targetImage.setImageBitmap(preview);
                    targetImage.setMaxHeight(preview.getHeight());
                    contentBinding.setShowLoading(false);
                    scheduleImageSave(contentBinding, preview, targetImage, item);
                });
    }

    /**
     * True only for a non-null owner whose lifecycle is STARTED or RESUMED. PdfDownloadCallback
     * uses it so no file is opened while the screen is not started.
     */
    final boolean isStarted(androidx.lifecycle.LifecycleOwner fragment) {
        return fragment != null && fragment.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    /**
     * Renders from the PDF already stored under the cell's cached file key into a new ImageView.
     * The view is full width and as tall as the cell's calculated page height, and INVISIBLE keeps
     * it laid out but not drawn. If the file is missing, the exception is only logged and the
     * views are left as bindValues set them.
     */
    private void renderFromCache(ContentBindingBase contentBinding, PdfMediaCell item) {
        android.widget.ImageView targetImage = new android.widget.ImageView(contentBinding.getRoot().getContext(), null);
        targetImage.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, item.getCalculatedPageHeight()));
        targetImage.setVisibility(View.INVISIBLE);
        contentBinding.renderContainer.addView(targetImage);
        try {
            renderPdf(fileStore.openReader(item.getCachedFileKey()), contentBinding, targetImage, item);
        } catch (java.io.FileNotFoundException e) {
            Timber.e(e);
        }
    }

    /**
     * After one second the temporary view is removed, the bitmap is written to the image cache and,
     * if the holder is still bound to this item, the visible preview is shown. The cache name uses the redirect URL with "/" replaced by "_",
     * e.g. "a/b" becomes "a_b.jpg".
     */
    private void scheduleImageSave(ContentBindingBase contentBinding, android.graphics.Bitmap rendered, android.widget.ImageView targetImage, PdfMediaCell item) {
        Runnable task = () -> {
            contentBinding.renderContainer.removeView(targetImage);
            // saveImageToCache returns null on failure. The cell's image path then stays null, so
            // a later bind renders the PDF again instead of decoding an image.
            item.setCachedFileImagePath(saveImageToCache(rendered, item.getMedia().getUrl().getRedirectURL().replaceAll("/", "_")));
            // Identity check: if the holder was rebound to another cell during the delay, the
            // image is still saved but not shown here.
            if (boundItem == item) {
                showPreview(contentBinding, rendered, item);
            }
        };
        // new Handler() binds to the current thread's looper. This runs inside showRenderedPage's
        // main-thread task, so the delayed task also runs on the main thread.
        new android.os.Handler().postDelayed(task, 1000);
    }

    /**
     * Called when the download finishes. The cached file key is set only after the file opens, so
     * a failed open leaves the key unchanged. The first page is then drawn straight into the
     * visible preview image.
     */
    private void onDownloaded(ContentBindingBase contentBinding, PdfMediaCell item, String fileName) {
        com.zennetec.storage.EncryptedFileInputStream file;
        try {
            file = fileStore.openReader(fileName);
        } catch (java.io.FileNotFoundException e) {
            Timber.e(e);
            return;
        }
        item.setCachedFileKey(fileName);
        android.widget.ImageView imageView = contentBinding.previewImage;
        renderPdf(file, contentBinding, imageView, item);
    }

    private void showError(ContentBindingBase contentBinding) {
        contentBinding.setShowError(true);
        contentBinding.setShowLoading(false);
        contentBinding.setShowPreview(false);
        contentBinding.setShowDownload(false);
    }

    private void showPreview(ContentBindingBase contentBinding, android.graphics.Bitmap result, PdfMediaCell item) {
        // Built from the cell's page count, which renderPdf records; for example, 5 pages gives "1
        // of 5".
        contentBinding.setPageCount("1 of " + item.getPagesCount());
        android.widget.ImageView preview = contentBinding.previewImage;
        preview.setImageBitmap(result);
        // Tapping the preview forwards to the card, whose listener opens the full viewer.
        preview.setOnClickListener(v -> contentBinding.cardContainer.performClick());
        preview.setContentDescription(preview.getContext().getString(com.zennetec.mobilesky.R.string.documents_review_pdf_document));
        preview.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        android.content.res.Resources res = contentBinding.getRoot().getContext().getResources();
        // Grows the container from the placeholder height set in bindValues to the preview height.
        contentBinding.mediaContainer.getLayoutParams().height = res.getDimensionPixelSize(com.zennetec.mobilesky.R.dimen.cells6_pdf_preview_height);
        contentBinding.setShowError(false);
        contentBinding.setShowLoading(false);
        contentBinding.setShowPreview(true);
        contentBinding.setShowDownload(false);
    }

    private String[] saveImageToCache(android.graphics.Bitmap bitmap, java.lang.String pdfFileName) {
        // Two-part store key: a fixed folder name plus the file name with .jpg, for example
        // {"downloaded_pdf", "a_b.jpg"}. Quality 100 keeps the most detail. Any exception is
        // logged and null is returned.
        String[] cacheRef = {"downloaded_pdf", pdfFileName + ".jpg"};
        try (java.io.FileOutputStream out = fileStore.openOutputStream(cacheRef)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
            return cacheRef;
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    @Override
    protected void bindValues(final PdfMediaCell pdfMediaCell, final ContentBindingBase contentBinding) {
        // Recorded first, so delayed saves for the previous cell see that the holder has moved on.
        boundItem = pdfMediaCell;
        contentBinding.setTheme(themeProvider.get());
        contentBinding.progressBar.getIndeterminateDrawable().setTint(themeProvider.get().getAccentColor());
        contentBinding.fileIcon.getDrawable().setTint(themeProvider.get().getTextColor());
        contentBinding.messageText.setTextColor(themeProvider.get().getTextColor());
        contentBinding.cardContainer.getBackground()
                .mutate()
                .setColorFilter(app.ui.util.ColorUtils2.withAlpha(themeProvider.get().getBackgroundColor(), 0.65f), android.graphics.PorterDuff.Mode.SRC);

        AccessibilityUtils.applyContentDescription(contentBinding.mediaContainer, pdfMediaCell.getMedia());

        // Holders are reused, so all state from the previous cell is cleared: image, listener,
        // temporary render views, height and every visibility flag.
        contentBinding.previewImage.setImageBitmap(null);
        contentBinding.previewImage.setOnClickListener(null);
        contentBinding.renderContainer.removeAllViews();
        android.content.res.Resources res = contentBinding.getRoot().getContext().getResources();
        contentBinding.mediaContainer.getLayoutParams().height = res.getDimensionPixelSize(com.zennetec.mobilesky.R.dimen.cells6_pdf_placeholder_height);
        contentBinding.setShowLoading(false);
        contentBinding.setShowError(false);
        contentBinding.setShowPreview(false);
        contentBinding.setShowDownload(false);

        final MediaModel media = pdfMediaCell.getMedia();
        if (media == null) {
            contentBinding.setShowError(true);
            return;
        }

        // media is known to be non-null here; a null URL also ends in the error state.
        final UrlModel url = pdfMediaCell.getMedia().getUrl();
        if (url == null) {
            contentBinding.setShowError(true);
            return;
        }

        // Offline always shows the error state, even when a stored preview image exists.
        if (connectivity.isOffline()) {
            contentBinding.setShowError(true);
        } else if (com.zennetec.sdk.utils.FileType.fromMimeType(media.getContentType()) == com.zennetec.sdk.utils.FileType.PDF) {
            contentBinding.setShowLoading(true);
            // Three routes: a stored preview image is decoded directly; otherwise a stored PDF
            // (hasAllRequiredData) is rendered; otherwise the PDF is downloaded first.
            final String[] cacheFilePath = pdfMediaCell.getCachedFileImagePath();
            if (cacheFilePath == null) {
                if (pdfMediaCell.hasAllRequiredData()) {
                    renderFromCache(contentBinding, pdfMediaCell);
                } else {
                    // Name derived from the redirect URL, for example "a/b" becomes "a_b.pdf", so
                    // the same URL always maps to the same stored file name.
                    String fileName = url.getRedirectURL().replaceAll("/", "_") + ".pdf";
                    downloader.load(url, fileName, new PdfRecyclerView.PdfCallback() {
                        @Override
                        public void onSuccess() {
                            onDownloaded(contentBinding, pdfMediaCell, fileName);
                        }

                        @Override
                        public void onError(Throwable e) {
                            contentBinding.setShowError(true);
                            contentBinding.setShowLoading(false);
                            contentBinding.setShowPreview(false);
                            contentBinding.setShowDownload(false);
                        }
                    });
                }
            } else {
                // If decoding fails, loadBitmap returns null and no preview is shown, so the
                // loading state set above remains.
                Bitmap result = loadBitmap(cacheFilePath);
                if (result != null) {
                    showPreview(contentBinding, result, pdfMediaCell);
                }
            }
            // Opens the full viewer only once a PDF file key is stored on the cell; before that,
            // taps do nothing.
            contentBinding.cardContainer.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(pdfMediaCell.getCachedFileKey())) {
                    com.zennetec.mobilesky.ui.core.activity.PdfViewActivity.start(v.getContext(), pdfMediaCell.getTitle(), pdfMediaCell.getCachedFileKey(), media.getContentType(), 0);
                }
            });
        } else {
            // Non-PDF media are not previewed; the user downloads and opens them instead.
            contentBinding.setShowDownload(true);

            // A random name chosen once per bind. Repeated taps within one bind reuse it, while
            // each new bind gets a fresh one.
            String fileName = java.util.UUID.randomUUID().toString() + ".tmp";
            contentBinding.downloadButton.setOnClickListener(v -> {
                contentBinding.setShowLoading(true);
                contentBinding.setShowDownload(false);

                downloader.load(url, fileName, new PdfDownloadCallback(PdfCellPresenter.this, contentBinding, v, media, fileName));
            });
        }
    }

    /**
     * Reads and decodes a stored image. Returns null on read errors, and also when BitmapFactory
     * cannot decode the data.
     */
    public Bitmap loadBitmap(String[] key) {
        Bitmap result;
        try (java.io.InputStream in = fileStore.openReader(key)) {
            result = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
        return result;
    }

    /**
     * Closes both the stream and the PDF document when done, whatever the outcome. Only an
     * IOException switches the cell to the error state.
     */
    public void renderPdf(java.io.InputStream path, ContentBindingBase contentBinding, android.widget.ImageView view, PdfMediaCell item) {
        try (java.io.InputStream in = path;
             // Loading an existing document
             com.tom_roush.pdfbox.pdmodel.PDDocument inst = com.tom_roush.pdfbox.pdmodel.PDDocument.load(in)) {

            // Store the page count of the document
            item.setPagesCount(inst.getNumberOfPages());

            // Page index 0, the first page.
            Bitmap bitmap = pdfRenderer.renderPage(view.getContext(), inst, 0);

            // Save the render result to an image
            File outPutImage = new File(view.getContext().getApplicationContext().getCacheDir().getAbsolutePath(), "pdf.jpg");
            FileOutputStream fos = new FileOutputStream(outPutImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            Timber.d("Successfully rendered image to %s",
                    view.getContext().getApplicationContext().getCacheDir().getAbsolutePath() + "/pdf.jpg");

            // show preview screen
            showRenderedPage(view, bitmap, contentBinding, item);
        } catch (IOException e) {
            Timber.e(e, "PdfBox-Android-Sample Exception thrown while rendering file");

            // no preview screen
            showError(contentBinding);
        }
    }
}
