/*
 * Binds a LiveData of theme colors to a button and to an included zoom-controls layout. setState
 * registers the LiveData in observed slot 0, so both an explicit set and a later value change mark
 * bit 0x1 and schedule a rebind. executeBindings then tints the button from the current value and
 * hands the same LiveData to the included binding. The included binding is kept in step with this
 * one: invalidation, pending checks and the lifecycle owner are all forwarded to it, and its own
 * bindings run at the end of every pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources2.LayoutIds;

public class MapZoomControlsBinding extends ToolbarButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // Three binding slots. The root in slot 0 includes one layout, and that layout's binding
        // goes into slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(
            0, 
            new String[] {"map_accessibility_zoom_controls_layout"},
            new int[] {2},
            new int[] {LayoutIds.map_accessibility_zoom_controls_layout});
        viewIdMap = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MapZoomControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private MapZoomControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 for the state LiveData and id 1 for the included
        // binding.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (app.binding2.CardControlsBinding) bindings[2]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, since the state mask 0x5 includes it.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views are rebound along with this
        // binding's.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one still has dirty bits.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed by the included binding uses the same lifecycle owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed slot 0 or 1 to its handler. The return value tells the
        // base class whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                return onZoomControlsChanged((CardControlsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> state, int fieldId) {
        // Only field id 0 marks the state dirty. Any other id returns false, and no rebind
        // follows.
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
    private boolean onZoomControlsChanged(CardControlsBinding zoomControls, int fieldId) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 189 is known here, and its value is cast to a LiveData of theme colors.
        if (189 == variableId) {
            setState((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(androidx.lifecycle.LiveData<app.model.ThemeColors> state) {
        // Moves the observer from any previous LiveData to this one, so later value changes reach
        // onStateChanged through slot 0.
        updateLiveDataRegistration(0, state);
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> state = this.state;
        int statePageForegroundColor = 0;
        app.model.ThemeColors stateValue = null;

        // Mask 0x5 means state or invalidate-all. A null LiveData or a null current value leaves
        // the color at 0, which turns the tint into a transparent color state list.
        if ((dirtyFlags & 0x5L) != 0) {
                    if (state != null) {
                        stateValue = state.getValue();
                    }


                    if (stateValue != null) {
                        statePageForegroundColor = stateValue.getPageForegroundColor();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setBackgroundTintList exists from API 21, so older builds skip the tint while the
            // included binding still receives the data.
            if (getBuildSdkInt() >= 21) {
                this.button.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(statePageForegroundColor));
            }
            this.includedBinding.setData(state);
        }
        // Runs outside the masks, so the included binding executes its own pending bindings on
        // every pass of this one.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): zoomControls
        flag 2 (0x4L): null
    flag mapping end*/
}
