/*
 * Binds a single themed button that is also the root view. It uses eight variables: a LiveData of
 * theme colors, enabled and visible flags, and several color ints. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. The LiveData is also observed in slot 0, so a
 * new value sets the same bit through onChangeData. executeBindings takes and clears the bits and
 * derives bit 0x200 or 0x400 from the visible flag. Only then does it read the one theme color
 * that branch needs. The results go to ThemeBindingAdapters for the drawable tint and the button
 * colors.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;

public class ButtonBinding3 extends ButtonBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The only view is the tagged root, so there are no includes and no id lookups.
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public ButtonBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, holding the button itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private ButtonBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]
            );
        // Clears the tag mapBindings used to find the button, now that the field holds it.
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is in every mask in executeBindings. A full invalidate therefore
                // reruns all branches, and it replaces any earlier bits.
                mDirtyFlags = 0x100L;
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
        if (189 == variableId) {
            setData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (159 == variableId) {
            // Boxed values are cast here. A null passed for an int variable fails when it is
            // unboxed for the setter call.
            setPressedColor((Integer) variable);
        }
        else if (77 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (18 == variableId) {
            setEnabledColor((Integer) variable);
        }
        else if (21 == variableId) {
            setDisabledColor((Integer) variable);
        }
        else if (71 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (39 == variableId) {
            setButtonTint((Integer) variable);
        }
        else if (184 == variableId) {
            setIconColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Data) {
        // Moves observer slot 0 to the new LiveData and drops the old one. Once a lifecycle owner
        // is set, value changes then set bit 0x1 through onChangeData.
        updateLiveDataRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    public void setButtonTint(int ButtonTint) {
        this.mButtonTint = ButtonTint;
        synchronized(this) {
            // Bit 0x40 reaches only bindButtonColors (mask 0x1ca).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setDisabledColor(int DisabledColor) {
        this.mDisabledColor = DisabledColor;
    }
    @Override
    public void setEnabledColor(int EnabledColor) {
        this.mEnabledColor = EnabledColor;
        synchronized(this) {
            // Bit 0x8 reaches only bindButtonColors (mask 0x1ca).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x4 reaches only button.setEnabled (mask 0x104).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setPressedColor(int PressedColor) {
        this.mPressedColor = PressedColor;
        synchronized(this) {
            // Bit 0x2 reaches only bindButtonColors (mask 0x1ca).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x20 reaches the drawable tint path (mask 0x121), because visible picks which
            // theme color is used.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setIconColor(int IconColor) {
        this.mIconColor = IconColor;
        synchronized(this) {
            // Bit 0x80 reaches only bindButtonColors, where the icon color fills two argument
            // positions.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.LiveData<app.model.ThemeColors> Data, int fieldId) {
        // Only property id 0 marks the LiveData dirty; any other id is reported as unhandled.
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
            // Snapshot and clear under the lock, so setters called during the pass set bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> data = mData;
        int pressedColor = mPressedColor;
        Boolean enabled = mEnabled;
        Boolean visible = mVisible;
        int iconColor = mIconColor;
        int enabledColor = mEnabledColor;
        int buttonTint = mButtonTint;
        app.model.ThemeColors dataGetValue = null;
        boolean visibleAndroidDataBindingSafeUnboxVisible = false;
        boolean enabledAndroidDataBindingSafeUnboxEnabled = false;
        int buttonEnabledColor = 0;

        if ((dirtyFlags & 0x104L) != 0) {

            // safeUnbox maps a null Boolean to false, so an unset enabled flag disables the
            // button.
            enabledAndroidDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            visibleAndroidDataBindingSafeUnboxVisible = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x121L) != 0) {
                // Bits 0x400 and 0x200 exist only in this local copy. They record which side of
                // the visible choice is needed, so only that getter is called below.
                if(visibleAndroidDataBindingSafeUnboxVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // The theme value is read only when a branch bit was set, that is when data, visible or a
        // full invalidate changed (mask 0x121).
        if ((dirtyFlags & 0x600L) != 0) {


                if (data != null) {
                    // read data.getValue()
                    dataGetValue = data.getValue();
                }
        }
        // With a null LiveData or a null value, the chosen color stays 0.
        int DataGetValueTextColor = 0;
        if ((dirtyFlags & 0x200L) != 0) {

                if (dataGetValue != null) {
                    // read data.getValue().getTextColor()
                    DataGetValueTextColor = dataGetValue.getTextColor();
                }
        }
        int dataGetValueActiveColor = 0;
        if ((dirtyFlags & 0x400L) != 0) {

                if (dataGetValue != null) {
                    // read data.getValue().getActiveColor()
                    dataGetValueActiveColor = dataGetValue.getActiveColor();
                }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Example: visible null unboxes to false, so bit 0x200 is set and getTextColor is read
            // and used. Visible true sets 0x400 and uses getActiveColor instead.
            buttonEnabledColor = visibleAndroidDataBindingSafeUnboxVisible ? dataGetValueActiveColor : DataGetValueTextColor;
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.button.setEnabled(enabledAndroidDataBindingSafeUnboxEnabled);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            ThemeBindingAdapters.bindDrawableTint(this.button, buttonEnabledColor);
        }
        if ((dirtyFlags & 0x1caL) != 0) {

            // Any change to pressedColor (0x2), enabledColor (0x8), buttonTint (0x40) or iconColor
            // (0x80) reruns this call, as does a full invalidate. iconColor is passed twice and 0
            // is passed as a fixed argument.
            ThemeBindingAdapters.bindButtonColors(this.button, enabledColor, iconColor, iconColor, buttonTint, 0, pressedColor);
        }
    }
    /**
     * Backs setButtonTint and is read into bindButtonColors on each pass that hits mask 0x1ca.
     */
    private int mButtonTint;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): pressedColor
        flag 2 (0x4L): enabled
        flag 3 (0x8L): enabledColor
        flag 5 (0x20L): visible
        flag 6 (0x40L): buttonTint
        flag 7 (0x80L): iconColor
        flag 8 (0x100L): null
        flag 9 (0x200L): visible ? data.getValue().getActiveColor() : data.getValue().getTextColor()
        flag 10 (0x400L): visible ? data.getValue().getActiveColor() : data.getValue().getTextColor()
    flag mapping end*/
}
