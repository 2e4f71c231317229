/*
 * Three static entry points (launch and two start overloads) pack the title, file key, mime type
 * and start page into the intent. onCreate builds a scroll view around a vertical column, runs
 * open and renderPages on an io thread, and hands the bitmaps to showPages on the main thread. The
 * Disposable in rendering ties that work to the activity's life, and onDestroy disposes it. Any
 * failure, from a missing key to an unreadable PDF, is logged and closes the activity.
 */
package com.zennetec.mobilesky.ui.core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.zennetec.mobilesky.ui.utils.ActivityStreamUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.storage.FileStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import dagger.android.support.DaggerAppCompatActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/**
 * In-app PDF viewer, used where the file may not be handed to another app (tablets, blocked
 * collection or attachment sharing). The file is read from the encrypted file store by its key,
 * or from a plain path when no stored file has that key, and every page is rendered as an image
 * in one scrolling column, starting at the given page.
 */
public class PdfViewActivity extends DaggerAppCompatActivity {
    /**
     * Intent extra keys: launch writes them and onCreate reads them, so both sides must use these
     * constants.
     */
    private static final String EXTRA_TITLE = "pdf_title";
    private static final String EXTRA_FILE_KEY = "pdf_file_key";
    private static final String EXTRA_MIME_TYPE = "pdf_mime_type";
    private static final String EXTRA_PAGE = "pdf_page";

    @Inject FileStore storage;
    @Inject IntentFactory intentFactory;
    @Inject ActivityStreamUtils uiHelper;
    @Inject DeviceCapabilities sdkClient;
    @Inject LiveData<ThemeColors> state;
    @Inject ThemedActivityHelper navigator;

    private LinearLayout pages;
    private ScrollView scroll;
    /**
     * Pending load-and-render work, kept so onDestroy can dispose it.
     */
    private Disposable rendering;

    /** Opens the file stored under fileKey (or at that path), titled title. */
    public static void launch(Context context, String title, String fileKey, String mimeType, int page) {
        // A null context makes the call a silent no-op instead of a crash.
        if (context == null) return;
        Intent intent = new Intent(context, PdfViewActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_FILE_KEY, fileKey)
                .putExtra(EXTRA_MIME_TYPE, mimeType)
                .putExtra(EXTRA_PAGE, page);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String fileKey, String mimeType, int page) {
        launch(context, title, fileKey, mimeType, page);
    }

    /** Opens the PDF at path, titled with its file name. */
    public static void start(Context context, String path) {
        // The title is the last path segment, e.g. "/data/files/report.pdf" gives "report.pdf"; a
        // null path passes a null title and key, and onCreate then finishes through the error
        // branch.
        launch(context, path == null ? null : new File(path).getName(), path, "application/pdf", 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(this);
        scroll.addView(pages, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scroll);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (state != null) {
            // Re-applies the background whenever the theme colours change; null values are
            // skipped.
            state.observe(this, colors -> {
                if (colors != null) scroll.setBackgroundColor(colors.getBackgroundColor());
            });
        }
        final String key = getIntent().getStringExtra(EXTRA_FILE_KEY);
        // Defaults to 0, the first page, when the extra is missing.
        final int startPage = getIntent().getIntExtra(EXTRA_PAGE, 0);
        // fromCallable runs open and renderPages on an io thread; the result or error is delivered
        // on the main thread, where the views may be touched.
        rendering = Single.fromCallable(() -> renderPages(key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmaps -> showPages(bitmaps, startPage), error -> {
                    Timber.e(error);
                    finish();
                });
    }

    private List<Bitmap> renderPages(String key) throws Exception {
        List<Bitmap> result = new ArrayList<>();
        // try-with-resources closes the document and the stream even when a page fails to render;
        // the exception then reaches the error handler in onCreate.
        try (InputStream in = open(key); PDDocument document = PDDocument.load(in)) {
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                // Pages are rendered in order, so list index i is page i; showPages relies on this
                // to find the start page.
                result.add(uiHelper.renderPage(this, document, i));
            }
        }
        return result;
    }

    private InputStream open(String key) throws FileNotFoundException {
        if (key == null) throw new FileNotFoundException("no file");
        // A key known to the file store wins; otherwise the key is taken as a plain file path, and
        // a missing file makes the FileInputStream constructor throw.
        if (storage != null && storage.exists(key)) {
            return storage.openReader(key);
        }
        return new FileInputStream(key);
    }

    private void showPages(List<Bitmap> bitmaps, int startPage) {
        // Clears earlier pages so a repeated call does not append duplicates.
        pages.removeAllViews();
        for (Bitmap bitmap : bitmaps) {
            ImageView page = new ImageView(this);
            page.setAdjustViewBounds(true);
            page.setImageBitmap(bitmap);
            pages.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Page 0 is already at the top, and an index past the last page is ignored; e.g. startPage
        // 3 with 2 pages does not scroll.
        if (startPage > 0 && startPage < pages.getChildCount()) {
            // Posted so the column has been laid out and getTop returns the child's real offset.
            scroll.post(() -> scroll.scrollTo(0, pages.getChildAt(startPage).getTop()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the viewer.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops the background render, or drops its pending result, so showPages is not called on
        // a destroyed activity.
        if (rendering != null) rendering.dispose();
        super.onDestroy();
    }
}
