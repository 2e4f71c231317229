/*
 * Themes a loading screen from a LiveData<ThemeColors>. The value's accent color tints the
 * indeterminate ProgressBar, and the LiveData itself is handed to the two contained bindings from
 * include_fentelin_header and include_error_state. Observer slot 0 holds the LiveData, and
 * onFieldChange treats slots 1 and 2 as the included bindings; each change sets its own dirty bit.
 * Invalidation, pending checks, the lifecycle owner and execution are all forwarded to both
 * children, so callers deal with this binding alone.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.R;
import app.model.ThemeColors;

public class LoadingStateBinding extends LoadingBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit in the root layout (index 0). Their bindings land at slots 2 and 3 of
        // the four-entry array, with the root at 0 and the ProgressBar at 1.
        includedLayouts.setIncludes(0,
            new String[] {"include_fentelin_header", "include_error_state"},
            new int[] {2, 3},
            new int[] {R.layout.include_fentelin_header, R.layout.include_error_state});
        viewIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LoadingStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private LoadingStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives one observer slot to the LiveData and one to each included
        // binding.
        super(bindingComponent, root, 3
            , (HeaderBinding) bindings[3]
            , (ImageButtonBinding) bindings[2]
            , (ProgressBar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.headerView);
        setContainedBinding(this.footerView);
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which mask 0x9 in executeBindings matches, so the next pass
                // rebinds everything.
                mDirtyFlags = 0x8L;
        }
        footerView.invalidateAll();
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child with pending work counts as pending here, since this binding runs their
        // bindings.
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setStateData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateData(@Nullable LiveData<ThemeColors> StateData) {
        // Registering before storing moves the observer to the new LiveData. A null argument
        // removes the old observer, and later binds fall back to zero colors.
        updateLiveDataRegistration(0, StateData);
        this.mStateData = StateData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderState((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                // Slot 1 holds the fentelin header and slot 2 the error state binding, whatever
                // the method names suggest.
                return onChangeErrorBinding((ImageButtonBinding) object, fieldId);
            case 2 :
                return onChangeHeaderBinding((HeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes come in with fieldId 0; other ids return false and request no rebind.
     */
    private boolean onChangeHeaderState(LiveData<ThemeColors> HeaderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x4 fall outside mask 0x9, so a change in either child skips this binding's own
     * views and only reaches the executeBindingsOn calls.
     */
    private boolean onChangeErrorBinding(ImageButtonBinding ErrorBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(HeaderBinding headerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int stateDataAccentColor = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> stateData = mStateData;
        ThemeColors stateDataThemeColor = null;

        // Mask 0x9 is the LiveData bit plus invalidate-all. For example, flags of 0x4 from a child
        // give 0x4 & 0x9 = 0, and nothing here is rebound, while 0x1 from a new value gives 1.
        if ((dirtyFlags & 0x9L) != 0) {

                if (stateData != null) {
                    // read stateData.getValue()
                    stateDataThemeColor = stateData.getValue();
                }

                // With no LiveData or a null value the accent stays 0, so the tint becomes a
                // ColorStateList of color 0.
                if (stateDataThemeColor != null) {
                    // read stateData.getValue().getAccentColor()
                    stateDataAccentColor = stateDataThemeColor.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
                this.headerView.setItem(stateData);
                this.footerView.setThemeData(stateData);
            // setIndeterminateTintList needs API 21, so on older builds the bar keeps its own
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.loadingIndicator.setIndeterminateTintList(Converters.convertColorToColorStateList(stateDataAccentColor));
            }
        }
        // These run on every pass, outside the mask, so the children bind whatever they have
        // pending.
        executeBindingsOn(footerView);
        executeBindingsOn(headerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateData
        flag 1 (0x2L): footerView
        flag 2 (0x4L): headerView
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
