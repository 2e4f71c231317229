package com.zennetec.sdk;

import android.content.Context;
import android.view.View;

/**
 * Supplies the view shown while work is in progress.
 */
public interface ProgressViewProvider {
    /**
     * Provides a progress view.
     *
     * @param context The context to use to create the view.
     * @return The progress view to show.
     */
    View provideProgressView(Context context);
}
