/*
 * Binds a simple content-list screen whose only input is a result LiveData of theme colors. Its
 * text color goes to the title text, and the LiveData itself is handed to the included toolbar
 * binding. Setting or updating the LiveData marks bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock, applies the values when the result or full-rebind bit
 * is set, and then runs the toolbar binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public class SimpleListBindingImpl extends ContentListBinding {

    /**
     * A single included toolbar layout under root slot 0, placed in binding slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * The list and its container carry no expressions and are located by id into slots 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds;

    
    /**
     * Bits: 0x1 result LiveData, 0x2 toolbar child, 0x4 full rebind. It holds all ones until
     * invalidateAll runs in the constructor.
     */
    private long mDirtyFlags;

    /**
     * Root layout from slot 0, kept only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar_simple"}, new int[] {2}, new int[] {ResourceIds.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(ViewIds.contentList, 3);
        sViewsWithIds.put(ViewIds.contentContainer, 4);
    }
    
    public SimpleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    
    private SimpleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two observable local field ids: 0 for the result LiveData and 1 for the toolbar child.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (ToolbarBinding) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setResult((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable LiveData<ThemeColors> Result) {
        updateLiveDataRegistration(0, Result);
        this.mResultData = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateDataChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onStateDataChanged(LiveData<ThemeColors> StateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> stateData = mResultData;
        // bits 0x1 (result) and 0x4 (full rebind)
        long themeFlags = dirtyFlags & 0x5L;
        int stateDataValueCtE;

        // A null LiveData or a null value yields text color 0. Example: setResult(null) marks bit
        // 0x1, so the title text gets color 0 and the toolbar receives null.
        if (themeFlags != 0) {
            ThemeColors stateDataValue;
            if (stateData != null) {
                stateDataValue = stateData.getValue();
            } else {
                stateDataValue = null;
            }
            if (stateDataValue != null) {
                stateDataValueCtE = stateDataValue.getTextColor();
            } else {
                stateDataValueCtE = 0;
            }
        } else {
            stateDataValueCtE = 0;
        }
        if (themeFlags != 0) {
            this.titleText.setTextColor(stateDataValueCtE);
            this.toolbarBinding.setHeaderData(stateData);
        }
        // The toolbar child runs after its header data was set, so it binds the current LiveData.
        executeBindingsOn(toolbarBinding);
    }


}
