/*
 * Binds a coordinator layout and the frame inside it, and paints the coordinator with the theme's
 * background colour. The theme arrives only through setTheme. setVariable accepts no id, so a
 * variable set by id is ignored. setTheme and invalidateAll mark bits in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears those bits under the same lock.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.model.ThemeColors;

/**
 * The older input form activity's layout (coordinator_container): the coordinator, in the theme's
 * background, and the frame that holds the form's fragment.
 */
public class CoordinatorContainerBindingImpl extends CoordinatorContainerBinding {
  /**
   * Bit 0x1 marks a changed theme and 0x2 a full invalidation. The starting value has every bit
   * set, so pending bindings are reported even before the constructor's invalidateAll narrows it
   * to 0x2.
   */
  private long mDirtyFlags = -1L;

  public CoordinatorContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private CoordinatorContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (CoordinatorLayout) bindings[0]);
    coordinator.setTag(null);
    container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
  public void setTheme(@Nullable ThemeColors theme) {
    this.theme = theme;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null theme the background stays as it is. For example, setTheme after a pass leaves
    // the flags at 0x1, the 0x3 mask matches, and the colour is applied.
    if ((dirtyFlags & 0x3L) != 0 && theme != null) {
      coordinator.setBackgroundColor(theme.getBackgroundColor());
    }
  }
}
