/*
 * Connects a row whose root is a Compose view to a LiveData of ThemeColors. Variable id 189 goes
 * to setData, which keeps the LiveData in mData. A change event on observed local field 0 reaches
 * onFieldChange, which routes it to onDataChanged to set dirty bit 0x1. executeBindings takes and
 * clears the dirty bits but sets nothing on composeView.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public class RowLanviToTypeaheadBinding extends ComposeBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowLanviToTypeaheadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowLanviToTypeaheadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, index 0, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[0]
            );
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. 0x1 belongs to the data.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(LiveData<ThemeColors> Data) {
        this.mData = Data;
    }

    private boolean onDataChanged(LiveData<ThemeColors> DataLiveData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1 and returns true, so the base class follows with a rebind.
            // Any other field id returns false and changes nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is cast to the LiveData type. Other local ids fall through to
                // false.
                return onDataChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The dirty bits are emptied, but no binding reads them, so a data change leaves
            // composeView as it was.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
