/*
 * Binds a screen made of an included simple toolbar and a label to one LiveData of theme colors,
 * and forwards that LiveData to the toolbar binding. It treats the toolbar as a child binding:
 * invalidateAll, hasPendingBindings and setLifecycleOwner pass through to it, and executeBindings
 * ends by running the toolbar's bindings. Dirty bits are 0x1 for the colors LiveData, 0x2 for a
 * change reported by the toolbar binding and 0x4 for full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ToolbarTextBinding extends TextLiveDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViews;

  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    // The root at index 0 includes the toolbar_simple layout, mapped to index 1. The label id maps
    // to index 2, so three slots in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_simple"},
      new int[] {1},
      new int[] {ResourceIds.toolbar_simple});
    sViews = new SparseIntArray();
    sViews.put(ViewIds.label, 2);
  }

  public ToolbarTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViews));
  }

  private ToolbarTextBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 for the colors LiveData and slot 1 for the toolbar binding.
    super(bindingComponent, root, 2
        , (TextView) bindings[2]
        , (app.binding2.ToolbarSimpleBinding) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the toolbar's container, so the toolbar's rebind requests are handled
    // through this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full rebind also repaints the included toolbar.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here, because executeBindings runs the child's
    // bindings.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (189 == variableId) {
        setCurrentData((LiveData<ThemeColors>) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCurrentData(@Nullable LiveData<ThemeColors> currentData) {
    // Slot 0 is moved to the new LiveData before bit 0x1 is set, so later value changes arrive
    // through onChangeItem.
    updateLiveDataRegistration(0, currentData);
    this.mCurrentData = currentData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the toolbar's own LiveData bindings observe under the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onChangeToolbar((app.binding2.ToolbarSimpleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(LiveData<ThemeColors> Item, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeToolbar(app.binding2.ToolbarSimpleBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
      }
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
    LiveData<ThemeColors> currentData = mCurrentData;

    // Runs for 0x1 or 0x4. A toolbar-only change gives 0x2, and 0x2 & 0x5 is 0, so only the child
    // bindings run.
    if ((dirtyFlags & 0x5L) != 0) {
      // read currentData.getValue()
        if (currentData != null) {
            ThemeColors currentDataGetValue = currentData.getValue();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The LiveData itself, not its current value, is handed to the toolbar, and a null one is
      // passed as is.
      this.toolbar.setHeaderData(currentData);
    }
    // Runs after setHeaderData, so the toolbar binds with the new LiveData in the same pass.
    executeBindingsOn(toolbar);
  }
}
