/*
 * Abstract view-holder for a download button layout: it keeps final references to the progress
 * button, its start and end icons, the enclosing constraint layout and a caption, plus one
 * bindable preview state that a concrete subclass turns into view changes.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadButtonBinding extends ViewDataBinding {
    // views
    public final com.zennetec.mobilesky.ui.core.views.DownloadProgressButton downloadButton;
    public final android.widget.ImageView startIcon;
    public final android.widget.ImageView endIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.zennetec.sdk.mam.ui.views.TextView captionText;
    // variables
    @Bindable
    protected com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.ViewState preview;

    /**
     * The views arrive already resolved from the inflated layout, and localFieldCount tells the
     * ViewDataBinding base how many observable fields the subclass will register.
     */
    protected DownloadButtonBinding(Object bindingComponent, View root, int localFieldCount
        , com.zennetec.mobilesky.ui.core.views.DownloadProgressButton downloadButton
        , android.widget.ImageView startIcon
        , android.widget.ImageView endIcon
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.zennetec.sdk.mam.ui.views.TextView captionText
        ) {
        super(bindingComponent, root, localFieldCount);;
        this.downloadButton = downloadButton;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.rootLayout = rootLayout;
        this.captionText = captionText;
    }
    /**
     * The only way to supply the protected preview field from outside the class hierarchy.
     */
    public abstract void setPreview(com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.ViewState Preview);
}
