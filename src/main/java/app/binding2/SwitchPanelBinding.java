/*
 * Binds a switch-and-picker panel layout to a ThemeColors value and a LiveData<Boolean> enabled
 * flag. Bit 0x2 marks the theme, 0x1 the enabled flag and 0x4 a full invalidation. executeBindings
 * applies the theme's text, shadow and background colors only when 0x2 or 0x4 is set, while the
 * switch and picker styling reruns on any of the three bits. Only the LiveData is observed, so its
 * emissions trigger a rebind without another setter call.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ViewIds;

public class SwitchPanelBinding extends LocationTrackingDurationPickerBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // This layout has no includes; slots 6 and 7 are the two views mapBindings finds by plain
        // id.
        INCLUDED_LAYOUTS = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.contentLayout, 7);
        VIEW_IDS.put(ViewIds.titleText, 6);
    }
    /**
     * Slot 0, the root ConstraintLayout, is kept privately here because the base constructor
     * receives only slots 1 to 7.
     */
    @NonNull
    private final ConstraintLayout root;

    public SwitchPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-element array in one walk of the view tree, and the private
        // constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private SwitchPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up reserves a single observable slot, used by the enabled LiveData.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (SwitchCompat) bindings[3]
            , (NumberPicker) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[6]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.toggle.setTag(null);
        this.picker.setTag(null);
        this.footer.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone. That bit is inside both masks in
                // executeBindings, so the next pass applies every binding.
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
        // Id 189 goes to setViewState and 71 to setEnabled. Any other id returns false, and a
        // wrong object type fails at the cast.
        if (189 == variableId) {
            setViewState((ThemeColors) variable);
        }
        else if (71 == variableId) {
            setEnabled((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable ThemeColors item) {
        // The theme object is not observed; only this call sets bit 0x2, so a new theme needs a
        // new call.
        this.viewState = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable LiveData<Boolean> enabledData) {
        // Observing the LiveData in slot 0 sends its emissions to onFieldChange(0) and bit 0x1.
        // Whatever was observed in that slot before is replaced.
        updateLiveDataRegistration(0, enabledData);
        this.enabled = enabledData;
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
                return onToggleChange((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the enabled LiveData. A LiveData reports with fieldId 0, so other ids are
     * ignored.
     */
    private boolean onToggleChange(LiveData<Boolean> Toggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during the view
        // updates sets new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = this.viewState;
        LiveData<Boolean> enabledData = this.enabled;
        int dataValueElseBlack = 0;
        int boundView4BindableColor = 0;
        int boundView3Theme = 0;
        Boolean enabledDataValue = null;

        // Example: the enabled LiveData emits and the flags are 0x1. Since 0x1 & 0x7 is non-zero,
        // the value is read. Since 0x1 & 0x6 is 0, the theme colors are not read and the button,
        // shadow and footer setters are skipped. Only the two adapter calls below rerun.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    // With a null theme, all three colors stay 0, so the button text and shadow
                    // get color 0 and the footer a transparent background.
                    if (item != null) {
                        dataValueElseBlack = item.getThemeColorLowerA();
                        boundView4BindableColor = item.getHeaderPopupSelectText();
                        boundView3Theme = item.getShadowColor();
                    }
                }

                // The value is not unboxed here. A null LiveData or null value reaches both
                // adapters as a null Boolean.
                if (enabledData != null) {
                    enabledDataValue = enabledData.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelButton.setTextColor(boundView4BindableColor);
            this.confirmButton.setTextColor(boundView4BindableColor);
            TextViewBindingAdapter.setShadowColor(this.toggle, boundView3Theme);
            ViewBindingAdapter.setBackground(this.footer, Converters.convertColorToDrawable(dataValueElseBlack));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both adapters get the theme and the enabled value together, so either change
            // restyles the switch and the picker.
            ThemeBindingAdapters.bindSwitchTheme(this.toggle, item, enabledDataValue);
            ThemeBindingAdapters.bindPickerTextColor(this.picker, item, enabledDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
