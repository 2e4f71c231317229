/*
 * Connects the video cell layout to typed fields. inflate creates the views from sdk_video_view
 * and passes the root to bind, which finds the container, the player, and the error layout with
 * its icon and message by id. The first id not found stops binding with a NullPointerException
 * naming it, and the root must be a FrameLayout. The player is held as a SuperVideoView, so
 * callers reach it without a cast.
 */
package com.zennetec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

/**
 * Plain view binding of the SGV video cell (sdk_video_view): the player in videoContainer and the
 * error icon / message in errorLayout.
 */
public final class VideoViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Typed as FrameLayout, unlike errorLayout, so the view under this id must be one, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout videoContainer;
    @NonNull
    public final SuperVideoView videoView;
    @NonNull
    public final View errorLayout;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final TextView errorMessage;

    private VideoViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout videoContainer,
            @NonNull SuperVideoView videoView, @NonNull View errorLayout, @NonNull ImageView errorIcon,
            @NonNull TextView errorMessage) {
        this.rootView = rootView;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
        this.errorLayout = errorLayout;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so bind gets the cell's root; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.sdk_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so breaking out leaves id at the missing view, and
        // the views after it are not looked up.
        missingId: {
            id = R.id.videoContainer;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) break missingId;
            id = R.id.videoView;
            SuperVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) break missingId;
            id = R.id.errorLayout;
            View errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) break missingId;
            id = R.id.errorIcon;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) break missingId;
            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) break missingId;
            return new VideoViewBinding((FrameLayout) rootView, videoContainer, videoView, errorLayout, errorIcon,
                    errorMessage);
        }
        // For example, a layout without errorIcon yields a message ending in id/errorIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
