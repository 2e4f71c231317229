/*
 * Connects the video controls overlay to typed fields. inflate creates the views from
 * sdk_video_controls and passes the root to bind, which looks up ten views by id and keeps them
 * with a FrameLayout root. The two containers are typed as plain View, so any view type in the
 * layout fits them. Lookup stops at the first id not found and throws a NullPointerException
 * naming it.
 */
package com.zennetec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennetec.mobilesky.R;

/**
 * Plain view binding of the embedded video player's overlay (sdk_video_controls): the play /
 * pause / rewind / full-screen buttons, seek bar and time label in controlsContainer, and the
 * "video unavailable" icon and message in unavailableContainer.
 */
public final class VideoControlsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View controlsContainer;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView pauseButton;
    @NonNull
    public final ImageView rewindButton;
    @NonNull
    public final ImageView fullScreenButton;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    public final View unavailableContainer;
    @NonNull
    public final ImageView unavailableIcon;
    @NonNull
    public final TextView unavailableMessage;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private VideoControlsBinding(@NonNull FrameLayout rootView, @NonNull View controlsContainer,
            @NonNull ImageView playButton, @NonNull ImageView pauseButton, @NonNull ImageView rewindButton,
            @NonNull ImageView fullScreenButton, @NonNull SeekBar seekBar, @NonNull TextView timeLabel,
            @NonNull View unavailableContainer, @NonNull ImageView unavailableIcon, @NonNull TextView unavailableMessage) {
        this.rootView = rootView;
        this.controlsContainer = controlsContainer;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.rewindButton = rewindButton;
        this.fullScreenButton = fullScreenButton;
        this.seekBar = seekBar;
        this.timeLabel = timeLabel;
        this.unavailableContainer = unavailableContainer;
        this.unavailableIcon = unavailableIcon;
        this.unavailableMessage = unavailableMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the returned root is not attached to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent by hand, so bind gets the overlay's
        // root rather than parent; parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.sdk_video_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoControlsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and each sets id first. A break jumps past the return with
        // id at the first view not found, so later views are never checked.
        missingId: {
            id = R.id.controlsContainer;
            View controlsContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlsContainer == null) break missingId;
            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) break missingId;
            id = R.id.pauseButton;
            ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) break missingId;
            id = R.id.rewindButton;
            ImageView rewindButton = ViewBindings.findChildViewById(rootView, id);
            if (rewindButton == null) break missingId;
            id = R.id.fullScreenButton;
            ImageView fullScreenButton = ViewBindings.findChildViewById(rootView, id);
            if (fullScreenButton == null) break missingId;
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) break missingId;
            id = R.id.timeLabel;
            TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) break missingId;
            id = R.id.unavailableContainer;
            View unavailableContainer = ViewBindings.findChildViewById(rootView, id);
            if (unavailableContainer == null) break missingId;
            id = R.id.unavailableIcon;
            ImageView unavailableIcon = ViewBindings.findChildViewById(rootView, id);
            if (unavailableIcon == null) break missingId;
            id = R.id.unavailableMessage;
            TextView unavailableMessage = ViewBindings.findChildViewById(rootView, id);
            if (unavailableMessage == null) break missingId;
            // The cast needs the layout's root to be a FrameLayout, or it throws
            // ClassCastException.
            return new VideoControlsBinding((FrameLayout) rootView, controlsContainer, playButton, pauseButton,
                    rewindButton, fullScreenButton, seekBar, timeLabel, unavailableContainer, unavailableIcon,
                    unavailableMessage);
        }
        // getResourceName turns the int id into its package:type/entry form for the message; for
        // example, a missing seek bar is reported by the entry seekBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
