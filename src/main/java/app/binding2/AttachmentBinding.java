/*
 * Holds the thumbnail, icon, container and name views of an attachment row, plus three bindable
 * values: an attachment cell, an attachment and theme colours. Concrete subclasses receive these
 * values through the abstract setters and apply them to the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

import app.model.ThemeColors;

public abstract class AttachmentBinding extends ViewDataBinding {

    @Bindable
    protected AttachmentCell attachmentCell;
    @Bindable
    protected Attachment attachment;
    @Bindable
    protected ThemeColors theme;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView icon;
    public final ConstraintLayout container;
    public final TextView nameText;


    /**
     * Passes the root view and the local field count to the data binding base class before keeping
     * the view references. The imageView argument is stored as the icon field.
     */
    protected AttachmentBinding(Object bindingComponent, View view, int localFieldCount,
            AppCompatImageView thumbnail, AppCompatImageView imageView, ConstraintLayout container,
            TextView nameText) {
        super(bindingComponent, view, localFieldCount);
        this.thumbnail = thumbnail;
        this.icon = imageView;
        this.container = container;
        this.nameText = nameText;
    }

    public abstract void setAttachmentCell(@Nullable AttachmentCell attachmentCell);

    public abstract void setAttachment(@Nullable Attachment attachment);

    public abstract void setTheme(@Nullable ThemeColors theme);

}
