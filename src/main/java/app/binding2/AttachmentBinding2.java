/*
 * Binds an attachment row whose views are a name label, an icon and a thumbnail. The theme,
 * attachment and cell setters each store their value, set one dirty bit and request a rebind.
 * executeBindings then reads those bits to decide which views to refresh. The name text follows
 * the attachment, and the colors follow the theme. The icon and thumbnail show only when the
 * attachment permits an operation and the cell supplies a matching action. Every change to the
 * dirty flags happens under the object's lock, so setters on other threads mark work for the next
 * pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.Edit;
import com.zennetec.sdk.rest.models.general.Remove;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class AttachmentBinding2 extends AttachmentBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills its four slots from
     * tagged views alone.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sparseIds = null;
    // dirty flag
    private long dirtyFlags = -1;

    public AttachmentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array indexed by binding slot, and the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
    }

    private AttachmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                        , (AppCompatImageView) bindings[3]
                        , (AppCompatImageView) bindings[2]
                        , (ConstraintLayout) bindings[0]
                        , (TextView) bindings[1]
                );
        // Clears the tags the views carried from the layout once they have been mapped into
        // fields.
        this.thumbnail.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every view is bound once even if no setter is ever called.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are passed to the superclass, so no observable is registered and this
        // method has nothing to react to.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The hasPendingBindings may indicate whether the binding must be updated.
     *
     * @return true if any of the binding need to be updated
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters use, so a bit set concurrently is not missed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 is part of every mask tested in executeBindings
            // and already forces every view to recompute.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Unknown ids fall through and return false, which tells the caller that this layout has
        // no such variable.
        if (189 == variableId) {
            setTheme((ThemeColors) value);
        } else if (15 == variableId) {
            setAttachment((Attachment) value);
        } else if (13 == variableId) {
            setAttachmentCell((AttachmentCell) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(ThemeColors item) {
        this.theme = item;
        synchronized (this) {
            // Each setter follows the same order: store, mark its bit, notify observers of the
            // property, then request a rebind that later runs executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setAttachmentCell(AttachmentCell cell) {
        this.attachmentCell = cell;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs while
        // binding is in progress then marks the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeColors item = this.theme;
        Attachment attachment = this.attachment;
        AttachmentCell cell = this.attachmentCell;

        int nameTextColor = 0;
        int iconTint = 0;
        int thumbnailTint = 0;
        // Mask 0x9 covers a theme change or a full refresh. A null theme leaves all three colors
        // at 0.
        if ((dirtyFlags & 0x9L) != 0 && item != null) {
            nameTextColor = item.getDialogTitleColor();
            iconTint = item.getPositiveButtonTextColor();
            thumbnailTint = item.getThumbnailTintColor();
        }

        boolean attachmentAllowEdit = false;
        boolean attachmentAllowRemove = false;
        String attachmentFileName = null;
        // Mask 0xe covers an attachment change, a cell change or a full refresh. The derived bits
        // set here (0x80 for edit allowed, else 0x40; 0x20 for remove allowed, else 0x10) decide
        // which cell lookups follow.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0 && attachment != null) {
                attachmentFileName = attachment.getFileName();
            }
            if (attachment != null) {
                attachmentAllowEdit = attachment.isAllowEdit();
                attachmentAllowRemove = attachment.isAllowRemove();
            }
            if (attachmentAllowEdit) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (attachmentAllowRemove) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }

        boolean cellRemoveActionNotNull = false;
        boolean cellEditActionNotNull = false;
        // Cell actions are looked up only for operations the attachment allows. For example, with
        // allowEdit true and allowRemove false, the flags gain 0x80|0x10, so only the edit action
        // is fetched.
        if ((dirtyFlags & 0xa0L) != 0) {
            if ((dirtyFlags & 0x20L) != 0) {
                Remove cellRemove = null;
                if (cell != null) {
                    cellRemove = cell.getRemove();
                }
                ActionModel cellRemoveAction = cellRemove != null ? cellRemove.getAction() : null;
                cellRemoveActionNotNull = (cellRemoveAction != null);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                Edit cellEdit = null;
                if (cell != null) {
                    cellEdit = cell.getEdit();
                }
                ActionModel cellEditAction = cellEdit != null ? cellEdit.getAction() : null;
                cellEditActionNotNull = (cellEditAction != null);
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // Repeats the permission check, so a disallowed operation stays false however the
            // earlier branches ran.
            if (!attachmentAllowRemove) {
                cellRemoveActionNotNull = false;
            }
            if (!attachmentAllowEdit) {
                cellEditActionNotNull = false;
            }
            if (cellRemoveActionNotNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            if (cellEditActionNotNull) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            cellRemoveActionNotNull = false;
            cellEditActionNotNull = false;
        }

        boolean attachmentNotEncrypted = false;
        // Bits 0x200 and 0x800 appear only when at least one action survived. If neither did, the
        // encryption state is never read and both views stay hidden.
        if ((dirtyFlags & 0xa00L) != 0) {
            attachmentNotEncrypted = !(attachment != null ? attachment.isEncrypted() : false);
        }

        // edit and remove are offered only when allowed, backed by a cell action and the file is not encrypted
        boolean thumbnailVisible = false;
        boolean iconVisible = false;
        if ((dirtyFlags & 0xeL) != 0) {
            // The thumbnail follows the remove action and the icon follows the edit action. For
            // example, an editable, unencrypted attachment with a cell edit action gives
            // iconVisible true and thumbnailVisible false.
            thumbnailVisible = cellRemoveActionNotNull && attachmentNotEncrypted;
            iconVisible = cellEditActionNotNull && attachmentNotEncrypted;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingHelper.setVisible(this.thumbnail, thumbnailVisible);
            ViewBindingHelper.setVisible(this.icon, iconVisible);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Image tint lists need API 21. On older builds both images keep their default tint,
            // while the text color is still applied.
            if (getBuildSdkInt() >= 21) {
                this.thumbnail.setImageTintList(Converters.convertColorToColorStateList(thumbnailTint));
                this.icon.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
            this.nameText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null attachment leaves attachmentFileName null, and that null is passed on as the
            // label text.
            TextViewBindingAdapter.setText(this.nameText, attachmentFileName);
        }
    }
}
