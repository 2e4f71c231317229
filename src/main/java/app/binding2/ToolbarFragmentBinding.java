/*
 * Binds a screen made of an included toolbar layout above a fragment container, with one input: a
 * LiveData of ThemeColors. The included ToolbarBinding is local field 1 and the LiveData is local
 * field 0. Changes to either come through onFieldChange and set bit 0x2 or 0x1 in mDirtyFlags, and
 * 0x4 marks a full invalidation. invalidateAll, hasPendingBindings and setLifecycleOwner all pass
 * through to the toolbar binding, and executeBindings ends by running the toolbar's own pending
 * bindings, so the two stay in step.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public class ToolbarFragmentBinding extends ToolbarFragmentBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for the three binding slots. The root in slot 0 includes the toolbar_simple layout,
    // whose binding is placed in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {1},
            new int[] {ResourceIds.toolbar_simple});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.fragment_container, 2);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;
  public ToolbarFragmentBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolbarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: index 0 for the uiState LiveData and index 1 for the included toolbar
    // binding.
    super(bindingComponent, root, 2
        , (FragmentContainerView) bindings[2]
        , (ToolbarBinding) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the included toolbar binding to this one so that its rebinds are run from this
    // binding's pass.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 matches the 0x5 mask in executeBindings, so a full invalidation always passes
        // the current uiState to the toolbar again.
        mDirtyFlags = 4;
    }
    // The included binding holds its own flags, so it has to be invalidated as well or it would
    // keep stale values.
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
    // Pending work in the included toolbar counts as pending for this binding too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (189 == variableId) {
      setUiState((LiveData<ThemeColors>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiState(LiveData<ThemeColors> UiState) {
    // Moves the local field 0 observer onto the new LiveData before storing it, so later value
    // changes call onUiStateChanged.
    updateLiveDataRegistration(0, UiState);
    this.mUiState = UiState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(189);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar observes its own LiveData and needs the same lifecycle owner to receive updates.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Index 0 is the uiState LiveData and index 1 the included toolbar; any other index is ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onUiStateChanged((LiveData<ThemeColors>) object, fieldId);
      case 1 :
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }

  @SuppressWarnings("unchecked")
  private boolean onUiStateChanged(LiveData<ThemeColors> UiState, int fieldId) {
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

  /**
   * A change reported by the included toolbar sets bit 0x2, which lies outside the 0x5 mask, so it
   * does not resend the header data.
   */
  private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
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
    androidx.lifecycle.LiveData<ThemeColors> uiState = mUiState;
    // Mask 0x5 covers a uiState change (0x1) or a full invalidation (0x4). Example: flags of 0x2
    // from a toolbar change give 0x2 & 0x5 = 0, so the header data step is skipped.
    if ((dirtyFlags & 0x5L) != 0) {
      app.model.ThemeColors uiStateGetValue = null;
      if ((dirtyFlags & 0x5L) != 0) {
        if(uiState != null) {
          // read uiState.getValue()
          uiStateGetValue = uiState.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Passes the LiveData itself rather than its current value, so the toolbar reads the colors
      // on its own.
      this.toolbar.setHeaderData(uiState);
    }
    // Runs on every pass, whatever the flags, so pending toolbar changes are applied right after
    // this binding's.
    executeBindingsOn(toolbar);
  }
}
