/*
 * Binds a panel with a header, title, icon and recycler view that has no bindable variables; it
 * only finds the views and tracks a dirty flag. The public constructor has
 * ViewDataBinding.mapBindings collect five views: the root at index 0 and the four ids in sViews
 * at indexes 1 to 4. They are then handed on in the order RecyclerListBinding expects.
 * invalidateAll marks the binding dirty and executeBindings only clears the flag, so
 * hasPendingBindings turns false after each rebind pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ListPanelBinding extends RecyclerListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViews = new SparseIntArray();

  /**
   * Starts at -1, with every bit set, so the binding counts as pending until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1;

  static {
    sViews.put(ViewIds.header, 1);
    sViews.put(ViewIds.title, 2);
    sViews.put(ViewIds.icon, 3);
    sViews.put(ViewIds.recycler_view, 4);
  }

  public ListPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViews));
  }

  private ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing observable is registered. The casts reorder the array to fit
    // the superclass parameters: bindings[3] is the icon and bindings[2] the title.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        );
    // Clears the root layout's tag once mapped, and setRootTag then links the root view to this
    // binding.
    this.bottomLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
