/*
 * Binds a cell layout holding an attachment list, a caption text and attachment progress views to
 * a ThemeColors item. The public constructor maps the inflated tree into a six-slot array; the
 * private one casts those slots into the base class's views, clears their binding tags and
 * schedules a full bind. setItem marks bit 0x1 and requests a rebind. executeBindings later reads
 * and clears the flags, then paints the list background and the caption color. No observable
 * fields are registered, so only setter calls lead to a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.R;

public class RecyclerCellBinding extends RecyclerCellBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views without binding expressions to slots 3 to 5; slots 0 to 2 are found by their
   * binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.attachment_container, 3);
    sViewsWithIds.put(R.id.attachment_space, 4);
    sViewsWithIds.put(R.id.attachment_progress, 5);
  }

  // views
  private final ConstraintLayout contentLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long dirtyFlags = -1L;

  public RecyclerCellBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RecyclerCellBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observable slots exist, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (com.zennetec.nowviews.ProgressView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.Space) bindings[4], (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]);
    this.contentLayout = (ConstraintLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.attachmentList.setTag(null);
    this.captionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x4 is the full-rebind bit and is part of the 0x5 mask in executeBindings, so an
        // invalidate repaints both colored views.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setItem((app.model.ThemeColors) variable);
    }
    else if (15 == variableId) {
      setAttachment((com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell) variable);
    }
    else {
      // Unknown ids return false, which tells the caller the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(app.model.ThemeColors Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }
  public void setAttachment(com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell Attachment) {
    this.mAttachment = Attachment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and zeroed under the lock, so a setter running during the bind sets fresh
      // bits and triggers another pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int ItemBackgroundColor = 0;
    int ItemPrimaryTextColor = 0;
    app.model.ThemeColors item = this.mItem;

    // Mask 0x5 is item bit 0x1 plus full bit 0x4; after only setItem, dirtyFlags is 0x1 and 0x1 &
    // 0x5 = 0x1, so the colors are read. A null item leaves both colors at 0.
    if ((dirtyFlags & 0x5L) != 0) {



        if (item != null) {
          // read item.getBackgroundColor()
          ItemBackgroundColor = item.getBackgroundColor();
          // read item.getPrimaryTextColor()
          ItemPrimaryTextColor = item.getPrimaryTextColor();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.attachmentList, androidx.databinding.adapters.Converters.convertColorToDrawable(ItemBackgroundColor));
      this.captionText.setTextColor(ItemPrimaryTextColor);
    }
  }
}
