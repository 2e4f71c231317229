/*
 * Applies stored layout parameters to an image view and then shows the default original-image
 * drawable in it, packaged as a Runnable so both steps happen together whenever it is run.
 */
package com.talreren.camera;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talreren.internal.Drawables;

public final class PlaceholderRunnable implements Runnable {

    public final ImageView imageView;
    public final FrameLayout.LayoutParams layoutParams;

    public PlaceholderRunnable(ImageView imageView, FrameLayout.LayoutParams imgPreviewLayout) {
        this.imageView = imageView;
        this.layoutParams = imgPreviewLayout;
    }

    @Override
    public final void run() {
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(Drawables.default_original_image);
    }
}
