/*
 * Binds a header row made of a ConstraintLayout container, an icon ImageView and a label TextView,
 * with no variables or observables. The icon and label are located by view id through
 * sViewsWithIds, while the container comes from slot 0. After construction, the only work left is
 * the one initial pass, which just clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;

public class ImageHeaderBinding extends ImageRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps view ids to binding slots: ViewIds.ICON lands in slot 1 and ViewIds.LABEL in slot 2,
    // matching the casts in the private constructor.
    sViewsWithIds.put(ViewIds.ICON, 1);
    sViewsWithIds.put(ViewIds.LABEL, 2);
  }

  private long mDirtyFlags = -1L;

  public ImageHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots in total: the container at 0, the icon at 1 and the label at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageHeaderBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The arguments follow the superclass constructor's order, with the icon first, so the slot
    // indices here are not ascending.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // Only the container's tag is cleared, since the icon and label were found by id.
    this.container.setTag(null);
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
    // Returns true for any id and stores nothing, because this binding holds no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
