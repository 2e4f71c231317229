/*
 * Binds an offline-cloud layout by colouring its title text with the dialog title colour of a
 * ThemeColors item. setItem stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes the bits and applies the colour when any bit in mask 0x3 is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;
import app.resources2.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings("unchecked")
public class OfflineCloudBinding2 extends OfflineCloudBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.offlineCloud, 2);
    sViewsWithIds.put(ViewIds.contentLayout, 3);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public OfflineCloudBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OfflineCloudBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[0]
        , (TextView) bindings[1]
        );
    this.container.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; executeBindings tests mask 0x3, so this reapplies the title
        // colour just as a setItem change (0x1) would.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only this one variable id is handled; any other id returns false, telling the caller the
    // variable does not belong to this layout.
    if (189 == variableId) {
      setItem((app.model.ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ThemeColors Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so bits set while this pass runs stay pending
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.model.ThemeColors item = this.item;
    int itemDialogTitleColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {

          // With a null item the colour stays 0 and is still applied to the title text.
          if (item != null) {
            // read item.getDialogTitleColor()
            itemDialogTitleColor = item.getDialogTitleColor();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.titleText.setTextColor(itemDialogTitleColor);
    }
  }
}
