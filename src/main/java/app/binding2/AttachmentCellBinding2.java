/*
 * Declares the typed handle for an attachment cell layout. It exposes three bound variables (the
 * cell, the attachment and a plain theme-colors value) along with the views and nested bindings of
 * that layout. A concrete subclass supplies the views through the constructor and implements the
 * setters.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

import app.model.ThemeColors;

public abstract class AttachmentCellBinding2 extends ViewDataBinding  {
    // bind arguments
    @Bindable
    protected AttachmentCell attachmentCell;
    @Bindable
    protected Attachment attachment;
    /**
     * Theme colors arrive here as a plain ThemeColors value, not LiveData, so later color changes
     * reach the views only through another setViewState call.
     */
    @Bindable
    protected ThemeColors viewState;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * header and toolbar are nested bindings for included layouts, so their inner views are
     * reached through these objects rather than through fields here.
     */
    @NonNull
    public final AttachmentBinding header;
    @NonNull
    public final CornerOfflineCloudView cloudView;
    @NonNull
    public final RelativeBinding toolbar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final VideoPreviewView videoPreview;

    public abstract void setAttachmentCell(@Nullable AttachmentCell attachmentCell);
    public abstract void setAttachment(@Nullable Attachment attachment);

    public abstract void setViewState(@Nullable ThemeColors viewState);


    /**
     * Arguments are stored, in the order received, into the matching final fields after the base
     * class is set up.
     */
    protected AttachmentCellBinding2(@Nullable Object _bindingComponent, @NonNull View _root, int localFieldCount
        , @NonNull ConstraintLayout rootLayout
        , @NonNull AttachmentBinding header
        , @NonNull CornerOfflineCloudView cloudView
        , @NonNull RelativeBinding toolbar
        , @NonNull FrameLayout container
        , @NonNull View divider
        , @NonNull VideoPreviewView videoPreview
    ) {
        super(_bindingComponent, _root, localFieldCount);

        // bindings
        this.rootLayout = rootLayout;
        this.header = header;
        this.cloudView = cloudView;
        this.toolbar = toolbar;
        this.container = container;
        this.divider = divider;
        this.videoPreview = videoPreview;


    }



}
