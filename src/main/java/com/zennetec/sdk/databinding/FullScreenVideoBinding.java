/*
 * Connects the full-screen video layout to typed fields. inflate creates the views from
 * sdk_full_screen_video and hands the root to bind. bind finds the header and the player by id,
 * binds the header through FullScreenVideoHeaderBinding, and keeps both with the root. A view that
 * is not found stops binding with a NullPointerException naming its id, and the root must be a
 * LinearLayout for the final cast.
 */
package com.zennetec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;

/**
 * Plain view binding of the full-screen video screen (sdk_full_screen_video): the header and the
 * player below it.
 */
public final class FullScreenVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FullScreenVideoHeaderBinding header;
    @NonNull
    public final SuperVideoView videoView;

    private FullScreenVideoBinding(@NonNull LinearLayout rootView, @NonNull FullScreenVideoHeaderBinding header,
            @NonNull SuperVideoView videoView) {
        this.rootView = rootView;
        this.header = header;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullScreenVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand afterwards, so bind receives the
        // layout's own root view rather than parent; when attachToParent is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.sdk_full_screen_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullScreenVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id at the first view not found,
        // and the message below names it.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;
            // A header without its back button or toolbar throws from the header's own bind before
            // the player is looked up, so the error names the header's child.
            FullScreenVideoHeaderBinding binding_header = FullScreenVideoHeaderBinding.bind(header);
            id = R.id.videoView;
            SuperVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) break missingId;
            return new FullScreenVideoBinding((LinearLayout) rootView, binding_header, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
