/*
 * Declares the six views of the image row and two bindable variables, the attachment model and the
 * theme LiveData. Subclasses implement both setters. No getters exist, so the stored values are
 * visible only to subclass or same-package code. The constructor stores each view argument once in
 * its final field.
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
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Base of the image attachment row of the activity stream (item_attachment_image,
 * AttachmentItemBinding5): the participant header container, the image thumbnail and the offline
 * indicator, colored from the theme colors in {@link #statusStatusData}.
 */
public abstract class BaseAttachmentBinding extends ViewDataBinding {
    @NonNull
    public final CornerOfflineCloudView offlineIndicator;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final NowImageView thumbnail;
    @NonNull
    public final FrameLayout participant;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;

    @Bindable
    protected AttachmentActivityModel attachment;
    /**
     * The theme colors for this row. Its setter is setStatusData, so callers using the setTheme or
     * setThemeColors names of the other attachment rows will not find them here.
     */
    @Bindable
    protected LiveData<ThemeColors> statusStatusData;

    /**
     * Two ConstraintLayout arguments, container and contentLayout, share a type. The subclass must
     * pass them in this order, or the fields swap views without any compile error.
     */
    protected BaseAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CornerOfflineCloudView offlineIndicator, ConstraintLayout container, NowImageView thumbnail,
            FrameLayout participant, ConstraintLayout contentLayout, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineIndicator = offlineIndicator;
        this.container = container;
        this.thumbnail = thumbnail;
        this.participant = participant;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }

    /**
     * Takes the same AttachmentActivityModel type as the video and file rows, but how it reaches
     * the thumbnail is left to the subclass.
     */
    public abstract void setAttachment(@Nullable AttachmentActivityModel attachment);

    public abstract void setStatusData(@Nullable LiveData<ThemeColors> statusData);
}
