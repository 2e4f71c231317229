/*
 * Holds the views of an offline cloud overlay, a frame containing a CornerOfflineCloudView, and
 * binds no data. It declares no variables and registers no observable fields, so invalidateAll
 * sets bit 1 only to mark a pending first pass, and executeBindings just clears the flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class OfflineCloudBinding3 extends OfflineCloudBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray sparseIds = new SparseIntArray();
  static {
    // The cloud view is found by id in slot 1, and the tagged root frame takes slot 0.
    sparseIds.put(ViewIds.offlineCloud, 1);
  }
  private long dirtyFlags = -1;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  public OfflineCloudBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sparseIds));
  }
  private OfflineCloudBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
          , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
          , (android.widget.FrameLayout) bindings[0]
        );
    // Only the root frame carries a binding tag to clear, because the cloud view was located by
    // id.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no inputs, a single bit is enough to mark that a pass is pending.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
    }
    return false;
  }
  @Override
  protected void executeBindings() {
        // Clearing the flags is the entire pass, and it is what makes hasPendingBindings return
        // false after the first frame.
        synchronized(this) {
            dirtyFlags = 0;
        }
  }

}
