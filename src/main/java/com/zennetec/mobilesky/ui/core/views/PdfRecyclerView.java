/*
 * Extends NestedRecyclerView and declares the contract for loading a PDF: a PdfLoader receives a
 * URL model, an optional filename and a PdfCallback that reports either success or the throwable
 * that caused the failure.
 */
package com.zennetec.mobilesky.ui.core.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.sdk.rest.models.general.UrlModel;

public class PdfRecyclerView extends NestedRecyclerView {

    protected PdfRecyclerView() {
        super(null, null);
    }

    public interface PdfLoader {
        void load(@NonNull UrlModel url, @Nullable String filename, @NonNull PdfCallback event);
    }

    public interface PdfCallback {
        void onSuccess();
        void onError(Throwable throwable);
    }
}
