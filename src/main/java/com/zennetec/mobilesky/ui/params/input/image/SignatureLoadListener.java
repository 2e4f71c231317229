/*
 * Receives the result of loading a stored signature bitmap and hands it to a SignatureView on the
 * main thread. A successful load is kept as the view's loaded bitmap and drawn scaled into the pad
 * bitmap when one exists. It then marks the pad as not empty. Failures are left to Glide.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class SignatureLoadListener implements RequestListener<Bitmap> {

    final SignatureView signatureView;

    SignatureLoadListener(@NonNull final SignatureView signatureView) {
        this.signatureView = signatureView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model,
            @NonNull Target<Bitmap> target, boolean isFirstResource) {

        // Returning false lets Glide run its normal failure handling; the pad stays as it was.
        return false;
    }

    @Override
    public boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target,
            @NonNull DataSource dataSource, boolean isFirstResource) {

        // Posted to the main looper so the view's fields, canvas and listeners are touched on the
        // UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Kept so onSizeChanged can scale it in when the pad bitmap does not exist yet.
            signatureView.loadedBitmap = resource;
            if (signatureView.signatureBitmap != null) {
                signatureView.drawScaledBitmap(signatureView.signatureBitmap, resource);
            }
            signatureView.setIsEmpty(false);
        });

        // Returning false lets Glide also deliver the bitmap to its target.
        return false;
    }
}
