/*
 * Binds a layout whose root is an ActivityStreamLayout and has no variables or expressions.
 * setVariable accepts any id, no field is observed, and executeBindings only clears the dirty
 * flags. The constructor maps the root view, clears its tag and marks the binding dirty, so the
 * first rebind still runs once.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityStreamLayoutBinding extends ActivityStreamBinding3 {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll runs.
   * Bit 0x1 is the only bit this class sets afterwards.
   */
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public ActivityStreamLayoutBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is requested, and with neither includes nor an id table the root view is the only
    // entry, in bindings[0].
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityStreamLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        ,(com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views.ActivityStreamLayout) bindings[0]
        );
    this.streamLayout.setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for every id and stores nothing, because this binding has no variable fields
      // to assign.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is pushed into views, so a rebind only clears the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
