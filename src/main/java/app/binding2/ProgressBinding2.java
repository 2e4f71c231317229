/*
 * Themes a ProgressView from a LiveData of ThemeColors. setData registers the LiveData as observed
 * field 0 and sets bit 0x1. Later emissions reach onStatusChanged, which sets the same bit.
 * executeBindings then reads the current value and passes it to ProgressView.applyTheme.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.nowviews.ProgressView;

import app.model.ThemeColors;

public class ProgressBinding2 extends ProgressContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 is the data and 0x2 the full refresh from invalidateAll. Starting at -1 keeps every
     * bit set before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ProgressBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the ConstraintLayout root at index 0 and the ProgressView at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ProgressView) bindings[1]
            );
        this.root.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public void setData(@Nullable LiveData<ThemeColors> Data) {
        // Because slot 0 is watched, a value posted to the LiveData later triggers a rebind
        // without another setData call.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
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
                return onStatusChanged((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(LiveData<ThemeColors> Data, final int fieldId) {
        // Notifications for any fieldId other than 0 are ignored. Returning true asks the base
        // binding to rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change that arrives during a
            // pass schedule the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> data = mData;
        ThemeColors dataValue = null;

        // dataValue stays null when no LiveData is set or it holds no value yet, and that null is
        // still passed to applyTheme.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataValue = data.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ProgressView.applyTheme(this.progress, dataValue);
        }
    }
}
