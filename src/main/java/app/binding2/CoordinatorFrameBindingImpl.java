/*
 * Binds the coordinator and the frame it contains, and keeps a themed LiveData without binding it
 * to any view. setData only stores the value, so it neither marks a dirty bit nor requests a
 * rebind. invalidateAll sets the single bit 0x1, and executeBindings clears it, after which
 * hasPendingBindings reports false.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

/**
 * The input form activity's layout (parameter_activity_layout): the coordinator, and the frame
 * that holds the form's fragment.
 */
public class CoordinatorFrameBindingImpl extends CoordinatorFrameBinding {
  private long mDirtyFlags = -1L;

  public CoordinatorFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The two mapped slots hold the coordinator at index 0 and the frame at index 1, matching the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private CoordinatorFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (CoordinatorLayout) bindings[0]);
    mainCoordinator.setTag(null);
    mainContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setData(@Nullable LiveData<ThemeColors> liveData) {
    this.mData = liveData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
