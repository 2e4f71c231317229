/*
 * Declares the six view references of the video row and two bindable variables, the attachment
 * model and the theme LiveData. Subclasses implement both setters. There are no getters, so the
 * stored values are readable only from subclass code or this package. The constructor stores every
 * view argument once in a final field.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;

/**
 * Base of the video attachment row of the activity stream (item_attachment_video,
 * AttachmentBinding3): the participant header container (the media frame), the video preview and
 * the offline indicator, colored from the theme colors in {@link #theme}.
 */
public abstract class AttachmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CornerOfflineCloudView offlineCloudView;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final FrameLayout participant;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final VideoPreviewView videoView;

    /**
     * The model field is named attachment here and the theme field theme. Code moving from
     * AttachmentOtherBinding must therefore call setAttachment and setTheme, because
     * setActivityModel and setThemeColors do not exist on this type.
     */
    @Bindable
    protected AttachmentActivityModel attachment;
    @Bindable
    protected LiveData<ThemeColors> theme;

    /**
     * Three arguments share the ConstraintLayout/FrameLayout shape, so the subclass must pass
     * container, content and participant in exactly this order or the fields point at the wrong
     * views.
     */
    protected AttachmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, CornerOfflineCloudView offlineCloudView, ConstraintLayout content,
            FrameLayout participant, View backgroundView, VideoPreviewView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.offlineCloudView = offlineCloudView;
        this.content = content;
        this.participant = participant;
        this.backgroundView = backgroundView;
        this.videoView = videoView;
    }

    /**
     * Abstract: how the model reaches the preview and offline views is decided entirely by the
     * subclass.
     */
    public abstract void setAttachment(@Nullable AttachmentActivityModel attachment);

    /**
     * The theme arrives as a LiveData rather than a value; null is allowed by the annotation.
     */
    public abstract void setTheme(@Nullable LiveData<ThemeColors> theme);
}
