/*
 * Binds an attachment cell layout to three variables: a ThemeColors palette, an Attachment and an
 * AttachmentCell. Each setter records a dirty bit and requests a rebind, and executeBindings then
 * applies only the view updates those bits select. The attachment and the cell are forwarded to
 * the included footer binding, and the footer's invalidation, pending state and lifecycle owner
 * are chained through this class. After construction, every read and write of mDirtyFlags happens
 * inside synchronized(this), which is how setters and the binding pass share that state.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.ui.views.NowImageView;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.model.ThemeColors;

public class AttachmentCellBinding extends AttachmentItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; the view in slot 1 includes the title-edit layout, and the binding
        // created for that include is stored in slot 7, which becomes the footer.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
            , new String[] {"layout_edit_title"}
            , new int[] {7}
            , new int[] {ResourceIds.layoutEditTitle});
        // These views are located by id rather than by binding tag, and they land in slots 6, 8
        // and 9 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.attachmentPreviewImage, 6);
        sViewsWithIds.put(ViewIds.sgvImageCacheIcon, 8);
        sViewsWithIds.put(ViewIds.offlineCloudView, 9);
    }
    @NonNull
    private final RelativeLayout mboundView3;

    public AttachmentCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-element array, and the private
        // constructor then casts each element by its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AttachmentCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is optional: a RelativeBinding is created only when that view was found, and null
        // is passed otherwise.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (AttachmentBinding) bindings[7]
            , (CornerOfflineCloudView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , bindings[6] != null ? RelativeBinding.bind((View) bindings[6]) : null
            , (NowImageView) bindings[8]
            , (FrameLayout) bindings[0]
            , (View) bindings[2]
            );
        // Tags used to locate views during mapping are cleared, and the footer is registered as a
        // contained binding so it takes part in this binding's lifecycle.
        this.rootLayout.setTag(null);
        setContainedBinding(this.footer);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every value, even the
        // null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: each mask in executeBindings (0x12, 0x14, 0x18)
                // includes it, so every branch runs. The value is assigned rather than OR-ed,
                // because 0x10 already covers any bits set earlier.
                mDirtyFlags = 0x10L;
        }
        // The footer is invalidated as well, so it also performs a full pass.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if either the footer or this binding still has dirty bits.
        if (footer.hasPendingBindings()) {
            return true;
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for unknown ids. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setItem((ThemeColors) variable);
        }
        else if (15 == variableId) {
            setAttachment((Attachment) variable);
        }
        else if (13 == variableId) {
            setAttachmentCell((AttachmentCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Dirty bits used by the setters: 0x2 for the theme, 0x4 for the attachment and 0x8 for the
     * cell. Each setter stores its value, sets its bit under the lock, notifies observers and then
     * schedules a rebind.
     */
    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setAttachment(@Nullable Attachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setAttachmentCell(@Nullable AttachmentCell AttachmentCell) {
        this.mAttachmentCell = AttachmentCell;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the footer. A change reported for it sets bit 0x1 and returns true, which
     * tells the framework to schedule a rebind; other field ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEditTitleChanged((AttachmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onEditTitleChanged(AttachmentBinding EditTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = this.mItem;
        Attachment attachment = this.mAttachment;
        AttachmentCell attachmentCell = this.mAttachmentCell;
        int itemCellBackgroundColor = 0;
        int itemCellTextColor = 0;
        int itemDividerColor = 0;

        // Mask 0x12 means the theme changed or a full refresh is due. With a null theme, all three
        // colors stay 0, so the text and backgrounds get a zero color value.
        if ((dirtyFlags & 0x12L) != 0) {
            if (item != null) {
                itemDividerColor = item.getDividerColor();
                itemCellBackgroundColor = item.getCellBackgroundColor();
                itemCellTextColor = item.getCellTextColor();
            }
        }
        // The footer receives the new value; it applies the value in its own executeBindings,
        // which is run at the end of this pass.
        if ((dirtyFlags & 0x14L) != 0) {
                this.footer.setAttachment(attachment);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.footer.setAttachmentCell(attachmentCell);
        }
        // Text colors, the RelativeLayout background and the divider background are all taken from
        // the same palette read above.
        if ((dirtyFlags & 0x12L) != 0) {
                this.footer.setTheme(item);
            this.nameText.setTextColor(itemCellTextColor);
            this.sizeText.setTextColor(itemCellTextColor);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(itemCellBackgroundColor));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(itemDividerColor));
        }
        // Runs the footer's pending bindings after the forwarded values are set, so it reflects
        // them in this same pass.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
