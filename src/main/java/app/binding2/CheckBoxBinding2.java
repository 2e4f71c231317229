/*
 * Concrete binding for a layout with a checkbox inside a ConstraintLayout, tinting the checkbox
 * with the positiveButtonTextColor of a theme-colors LiveData. setHeaderData registers the
 * LiveData in observer slot 0 and marks bit 0x1 dirty. A later LiveData change arrives through
 * onFieldChange, which marks the same bit, and executeBindings then reads the current value and
 * applies the tint. invalidateAll sets bit 0x2 to force a full rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

public class CheckBoxBinding2 extends CheckBoxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits are 0x1 for a header data change and 0x2 for a full rebind; the initial -1 keeps
     * every bit set until the constructor's invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;

    public CheckBoxBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: index 0 is the root ConstraintLayout and index 1 the checkbox,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CheckBoxBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
                , (AppCompatCheckBox) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.checkBox.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 189 is the generated id of the headerData variable; any other id is rejected by
        // returning false.
        if (189 == variableId) {
            setHeaderData((LiveData<ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderData(@Nullable LiveData<ThemeColors> headerData) {
        // Moves the observer in slot 0 from the previous LiveData to this one, or drops it when
        // the argument is null.
        updateLiveDataRegistration(0, headerData);
        this.mHeaderData = headerData;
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
                return onChangeHeaderData((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderData(LiveData<ThemeColors> HeaderData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive while views are being
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> headerData = mHeaderData;
        ThemeColors headerDataValue = null;
        // Stays 0 when either the LiveData or its value is null, which gives a fully transparent
        // tint.
        int headerDataValuePositiveButtonTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (headerData != null) {
                    // read headerData.getValue()
                    headerDataValue = headerData.getValue();
                }

                if (headerDataValue != null) {
                    // read headerData.value.positiveButtonTextColor
                    headerDataValuePositiveButtonTextColor = headerDataValue.getPositiveButtonTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setButtonTintList on CompoundButton exists only from API 21, so older devices keep
            // the default tint.
            if (getBuildSdkInt() >= 21) {
                this.checkBox.setButtonTintList(Converters.convertColorToColorStateList(headerDataValuePositiveButtonTextColor));
            }
        }
    }
}
