/*
 * Binds a panel layout of two buttons, a number picker, a divider, a title and a root
 * ConstraintLayout to two variables: a theme color object and a LiveData<Boolean>. Each setter
 * stores its variable, ORs a bit into mDirtyFlags and asks for a rebind. A change in the
 * LiveData's value comes back through onFieldChange and sets the same bit. executeBindings later
 * takes and clears the flags under the lock, then updates only the views whose inputs are marked
 * dirty. The constructor ends with invalidateAll, so the first pass sees bit 0x4 and sets every
 * view, even from null defaults.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonPanelBinding extends ItemPickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
                            // A view with no binding expression is found by its id, and the number
                            // is its slot in the bindings array. LEFT_CONTAINER therefore lands in
                            // bindings[6], which the super call casts to a ConstraintLayout.
                            sViewsWithIds.put(app.resources2.ViewIds.LEFT_CONTAINER, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ButtonPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, indexes 0 to 6, which the private constructor
        // casts in a fixed order. If a slot held a view of a different type, the cast would throw
        // ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observed fields. Slot 0 holds the LiveData passed to
        // setRequired.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.NumberPicker) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // These views were found through their binding tags during mapping. The tags are cleared
        // now that each view is held in a field.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.numberPicker.setTag(null);
        this.numberPickerRightDivider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first bind pass applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone passes both the 0x6 and 0x7 tests in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 189 and 71 are handled. Any other id leaves variableSet false, which tells the
        // caller this layout has no such variable.
        if (189 == variableId) {
            setState((app.model.ThemeColors) variable);
        }
        else if (71 == variableId) {
            setRequired((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable app.model.ThemeColors Item) {
        // The field is written before the flag is set. executeBindings reads this.state only after
        // it has taken the flags, so it sees the new value.
        this.state = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setRequired(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> EnabledData) {
        // Registers the LiveData in local field slot 0 and replaces whatever was there, so later
        // value changes arrive in onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) EnabledData);
        this.mRequired = EnabledData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is observed here. Any other slot reports no change.
                return onChangeMEnabledData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMEnabledData(androidx.lifecycle.LiveData<java.lang.Boolean> o, int fieldId) {
        // fieldId 0 means the whole value changed. Any other property id returns false, so no
        // rebind is scheduled.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // therefore sets fresh bits and triggers another rebind, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ThemeColors mItem = this.state;
        androidx.lifecycle.LiveData<java.lang.Boolean> mEnabledData = this.mRequired;
        java.lang.Boolean mEnabledDataValue = null;
        int mItemDialogBackgroundColor = 0;
        int mItemPositiveButtonTextColor = 0;
        int mItemStatusBarColor = 0;

        // 0x7 matches any of the three bits, so the LiveData value is read only when something
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read EnabledData.getValue()
                    mEnabledDataValue = (mEnabledData != null) ? mEnabledData.getValue() : null;

                    // The colors are re-read only when the theme object changed or everything was
                    // invalidated. A null theme leaves all three at 0.
                    if((dirtyFlags & 0x6L) != 0) {

                            if(mItem != null) {
                                // read Item.DialogBackgroundColor
                                mItemDialogBackgroundColor = mItem.getDialogBackgroundColor();
                                // read Item.PositiveButtonTextColor
                                mItemPositiveButtonTextColor = mItem.getPositiveButtonTextColor();
                                // read Item.StatusBarColor
                                mItemStatusBarColor = mItem.getStatusBarColor();
                            }
                    }
        }
        // Example: after only setRequired, dirtyFlags is 0x1. Since 0x1 & 0x6 is 0, the colors are
        // skipped and only the picker block below runs.
        if ((dirtyFlags & 0x6L) != 0) {

            this.leftButton.setTextColor(mItemPositiveButtonTextColor);
            this.rightButton.setTextColor(mItemPositiveButtonTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.numberPickerRightDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(mItemStatusBarColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mItemDialogBackgroundColor));
            this.title.setTextColor(mItemDialogBackgroundColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The picker depends on both variables, so it rebinds on any bit. It receives a null
            // Boolean when no LiveData is set or the LiveData holds null.
            app.adapters.ThemeBindingAdapters.bindPickerTextColor(this.numberPicker, mItem, mEnabledDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): EnabledData
        flag 1 (0x2L): Item
        flag 2 (0x4L): null
    flag mapping end*/
}
