/*
 * Binds a layout whose only mapped view is one FrameLayout and which observes nothing. The
 * constructor maps that single slot, clears its tag and requests an initial rebind.
 * executeBindings does nothing but clear the dirty flag, so hasPendingBindings turns false after
 * the first pass and stays false until invalidateAll runs again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding2 extends BaseFrameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public FrameContainerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count is 1: the frame is slot 0 and is also the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FrameContainerBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 0 declares no observable local fields, and nothing here registers one.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        );
    frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass, and it makes hasPendingBindings report false
    // afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
