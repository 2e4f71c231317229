/*
 * Binds a theme LiveData to a ConstraintLayout root that holds an included toolbar_simple layout
 * and a RecyclerView. The theme's dialog background color paints the root, and the same LiveData
 * is handed to the included binding through setHeaderData. The included binding is linked as a
 * child: invalidation, pending checks, the lifecycle owner and each bindings pass are forwarded to
 * it, so the two rebind together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ThemeColors;

public class ToolbarListBinding extends RecyclerListBinding3 {
  /**
   * Three slots: 0 is the root, 1 the included toolbar, 2 the RecyclerView. The include is
   * declared on the root layout (index 0) and lands in slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_simple"},
        new int[] {1},
        new int[] {com.zennetec.mobilesky.R.layout.toolbar_simple});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zennetec.mobilesky.R.id.recycler_view, 2);
  }

  /**
   * Bits: 0x1 theme LiveData, 0x2 included binding changed, 0x4 full rebind.
   */
  private long mDirtyFlags = ~0L;
  public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: the theme LiveData in slot 0 and the included binding in slot 1.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (ToolbarSimpleBinding) bindings[1]
        );
    this.rootLayout.setTag(null);
    // Links the included binding to this one, so its rebind requests go through this binding.
    setContainedBinding(this.emptyStateView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full rebind also refreshes the toolbar.
    emptyStateView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, since this binding's pass runs the
    // child's.
    if (emptyStateView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setViewModel((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LiveData<ThemeColors> ViewModel) {
    updateLiveDataRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included binding can observe its own LiveData under the same
    // lifecycle.
    emptyStateView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onToolbarChanged((ToolbarSimpleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onDataChanged(LiveData<ThemeColors> Data, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onToolbarChanged(ToolbarSimpleBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int stateBackgroundBackgroundInt32 = 0;
    ThemeColors stateData = null;
    android.graphics.drawable.Drawable androidxDatabindingAdapterConvertersConvertColorToDrawableStateBackgroundBackgroundInt32 = null;
    LiveData<ThemeColors> viewModel = mViewModel;

    // 0x5 is the theme bit or the full-rebind bit. The 0x2 bit is not tested here; the child is
    // refreshed by executeBindingsOn below on every pass.
    if ((dirtyFlags & 0x5L) != 0) {

        if (viewModel != null) {
            // read viewModel.getValue()
            stateData = viewModel.getValue();
        }

        // background color of the current value, 0 when there is none
        stateBackgroundBackgroundInt32 = (stateData) != null ? stateData.getDialogBackgroundColor() : 0;
        androidxDatabindingAdapterConvertersConvertColorToDrawableStateBackgroundBackgroundInt32 = Converters.convertColorToDrawable(stateBackgroundBackgroundInt32);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        ViewBindingAdapter.setBackground(this.rootLayout, androidxDatabindingAdapterConvertersConvertColorToDrawableStateBackgroundBackgroundInt32);
        // This runs before executeBindingsOn, so the child binds the new data in this same pass.
        this.emptyStateView.setHeaderData(viewModel);
    }
    executeBindingsOn(emptyStateView);
  }
}
