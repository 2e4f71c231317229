/*
 * Binds a dialog with three number pickers and three buttons to a ThemeColors value and an enabled
 * flag, recoloring the buttons, the content background and the second button's text. Each setter
 * records its change as a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits in one step and updates only the views whose
 * inputs changed. Bit 0x1 marks the enabled flag, 0x2 the theme colors and 0x4 a full refresh from
 * invalidateAll, which the constructor calls so that the first pass binds everything.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;

public class DialogPickerBindingImpl extends PickerDialogBinding {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 through 11 of the 12-slot bindings array; slots 0 to 4 hold the
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.action_container, 11);
        sViewsWithIds.put(ViewIds.picker_title, 5);
        sViewsWithIds.put(ViewIds.picker_subtitle, 6);
        sViewsWithIds.put(ViewIds.picker_container, 7);
        sViewsWithIds.put(ViewIds.first_picker, 8);
        sViewsWithIds.put(ViewIds.second_picker, 9);
        sViewsWithIds.put(ViewIds.third_picker, 10);
    }

    public DialogPickerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 12 views in one walk of the layout, by tag and by id, then hands the array
        // to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[11]
                , (Button) bindings[3]
                , (Button) bindings[2]
                , (Button) bindings[4]
                , (NumberPicker) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (NumberPicker) bindings[9]
                , (NumberPicker) bindings[10]
        );
        // These views were located through their tags in mapBindings; the tags are cleared once
        // the references are held in fields.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x4 falls inside every mask executeBindings tests (0x7,
            // 0x6, 0x5), so a full refresh makes the narrower bits redundant.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this binding does not handle, so the caller can tell the variable
        // was ignored; the value for id 77 must be a non-null Boolean because it is unboxed into
        // setEnabledState.
        boolean variableSet = true;
        if (77 == variableId) {
            setEnabledState((Boolean) variable);
        } else if (188 == variableId) {
            setItem((ThemeColors) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabledState(boolean EnabledState) {
        this.mEnabled = EnabledState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 77 is the same id setVariable routes here; the views themselves change only when
        // executeBindings runs after requestRebind.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable ThemeColors Item) {
        this.mData = Item;
        synchronized (this) {
            // A null item is accepted; executeBindings then binds color 0 to the first and third
            // buttons and the content background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, so nothing is observed and no field change
        // can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = mEnabled;
        ThemeColors item = mData;
        // Any change selects a branch bit, 0x10 or 0x8; these bits exist only in this local copy
        // and never reach mDirtyFlags.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x10: enabled, the text color comes from the theme
            if (enabled) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // These colors default to 0, which is what the views receive when item is null.
        int viewEnabledStateItemColorsText = 0;
        int itemColors = 0;
        int itemColorsText1 = 0;
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            itemColors = item.getComponentBackgroundColor();
            itemColorsText1 = item.getPrimaryColor();
        }
        if ((dirtyFlags & 0x10L) != 0 && item != null) {
            itemColorsText1 = item.getPrimaryColor();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: enabled false sets 0x8, so the text color is the disabled_text resource
            // resolved through secondButton, whatever the item holds.
            viewEnabledStateItemColorsText = enabled ? itemColorsText1 : getColorFromResource(this.secondButton, DrawableIds.disabled_text);
        }
        // Only a new item or a full refresh recolors the first and third buttons and the content
        // background; toggling enabled alone leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstButton.setTextColor(itemColorsText1);
            this.thirdButton.setTextColor(itemColorsText1);
            ViewBindingAdapter.setBackground(this.content, Converters.convertColorToDrawable(itemColors));
        }
        // ThemeBindingAdapters.bindEnabledState runs when enabled changes or on a full refresh,
        // but not when only the item changes.
        if ((dirtyFlags & 0x5L) != 0) {
            ThemeBindingAdapters.bindEnabledState(this.secondButton, enabled);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The second button's text color depends on both inputs, so it is rewritten on any
            // change.
            this.secondButton.setTextColor(viewEnabledStateItemColorsText);
        }
    }
}
