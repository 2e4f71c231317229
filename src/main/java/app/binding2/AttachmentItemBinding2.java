/*
 * Binds one attachment row. It maps the inflated views into fields and holds three variables:
 * theme colors, an attachment cell and an attachment. It pushes them into the header binding and
 * onto the divider background. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and redoes only the work
 * whose mask they hit. The header is a contained binding, so invalidation, pending checks, the
 * lifecycle owner and each bind pass are forwarded to it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class AttachmentItemBinding2 extends AttachmentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Seven binding slots. The layout included inside slot 1, the container, lands in slot 4
        // as the header binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, 
            new String[] {"layout_edit_title"},
            new int[] {4},
            new int[] {LayoutIds.layout_edit_title});
        // Views that carry no binding tag are found by id and placed in slots 3, 5 and 6.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.attachment_content, 3);
        VIEW_IDS.put(ViewIds.download_file_view, 5);
        VIEW_IDS.put(ViewIds.corner_offline_cloud_view, 6);
    }

    public AttachmentItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private AttachmentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange routes to the
        // header. Slot 3 may be empty, so it is wrapped with RelativeBinding only when found;
        // otherwise the field gets null.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (AttachmentBinding) bindings[4]
            , (CornerOfflineCloudView) bindings[6]
            , (DownloadFileView) bindings[5]
            , bindings[3] != null ? RelativeBinding.bind((View) bindings[3]) : null
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Clears the binding tag that mapBindings used to locate each view, now that the reference
        // is held.
        this.root.setTag(null);
        // Registers the header as a child, so its rebind requests go through this binding.
        setContainedBinding(this.header);
        this.container.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Forces the first full bind; until this call mDirtyFlags holds all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the flags with bit 0x10. Every mask in
                // executeBindings includes that bit, so the next pass reruns every branch.
                mDirtyFlags = 0x10L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the same lock that the setters write with. Pending header
            // work also counts, because the header is bound from this pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (189 == variableId) {
            setItem((app.model.ThemeColors) variable);
        }
        else if (13 == variableId) {
            setAttachmentCell((com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell) variable);
        }
        else if (15 == variableId) {
            setAttachment((com.zennetec.sdk.rest.models.general.Attachment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.model.ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 selects the header theme call and the divider background (mask 0x12) in the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setAttachmentCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell AttachmentCell) {
        this.mAttachmentCell = AttachmentCell;
        synchronized(this) {
            // Bit 0x4 triggers only the header's setAttachmentCell (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAttachment(@Nullable com.zennetec.sdk.rest.models.general.Attachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            // Bit 0x8 triggers only the header's setAttachment (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((AttachmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(AttachmentBinding TitleBinding, int fieldId) {
        // Only property id 0 counts; any other id from the header is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings. It only makes the
                    // binding pending, and executeBindingsOn(header) then runs anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header binds under the same lifecycle owner as this binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A setter called during the pass
            // sets fresh bits for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one consistent set of values.
        app.model.ThemeColors item = mItem;
        com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell attachmentCell = mAttachmentCell;
        com.zennetec.sdk.rest.models.general.Attachment attachment = mAttachment;
        int itemBackgroundColor = 0;

        if ((dirtyFlags & 0x12L) != 0) {


                // With no theme the color stays 0. convertColorToDrawable turns that into a
                // transparent ColorDrawable for the divider.
                if (item != null) {
                    // read item.getBackgroundColor()
                    itemBackgroundColor = item.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Example: setAttachment alone leaves dirty 0x8. Since 0x8 & 0x18 is nonzero, only
            // this call runs, while 0x8 & 0x12 and 0x8 & 0x14 are both zero.
            this.header.setAttachment(attachment);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.header.setAttachmentCell(attachmentCell);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.header.setTheme(item);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(itemBackgroundColor));
        }
        // Runs the header's own pending bindings at the end of this pass, so both levels update
        // together.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): item
        flag 2 (0x4L): attachmentCell
        flag 3 (0x8L): attachment
        flag 4 (0x10L): null
    flag mapping end*/
}
