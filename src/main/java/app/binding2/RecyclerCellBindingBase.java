/*
 * Abstract binding base for a cell layout with a root ConstraintLayout, a progress view, an
 * attachment RecyclerView, a spacer and a caption text. It stores the views a subclass passes in
 * and declares bindable theme and attachment variables.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

public abstract class RecyclerCellBindingBase extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.zennetec.nowviews.ProgressView progressView;
    public final androidx.recyclerview.widget.RecyclerView attachmentList;
    public final android.widget.Space spacer;
    public final com.zennetec.sdk.mam.ui.views.TextView captionText;
    // variables
    @Bindable
    protected ThemeColors mItem;
    /**
     * Unlike mItem, this variable has no abstract setter declared here.
     */
    @Bindable
    protected AttachmentCell mAttachment;

    protected RecyclerCellBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.zennetec.nowviews.ProgressView progressView
        , androidx.recyclerview.widget.RecyclerView attachmentList
        , android.widget.Space spacer
        , com.zennetec.sdk.mam.ui.views.TextView captionText
    ) {
        // localFieldCount is the number of observed slots the subclass uses.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.attachmentList = attachmentList;
        this.spacer = spacer;
        this.captionText = captionText;
    }

    /**
     * Subclasses implement this to set the theme variable mItem.
     */
    public abstract void setItem(ThemeColors Item);
}
