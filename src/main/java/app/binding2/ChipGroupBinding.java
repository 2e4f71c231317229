/*
 * Applies theme colors to a chip group row: divider and container backgrounds, plus one text color
 * shared by the three text views. setItem stores the colors, sets dirty bit 0x1 and requests a
 * rebind. executeBindings clears the flags under the lock and, when the item or full-rebind bit is
 * set, pushes the colors to the views. Nothing is observed, so later changes inside the same
 * ThemeColors object show only after setItem or invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.chip.ChipGroup;

import app.model.ThemeColors;
import app.resources2.ViewIds;

public class ChipGroupBinding extends InputChipGroupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the chip group is located by id, into slot 5; the five other views are found by their
     * binding tags, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.chip_group, 5);
    }

    public ChipGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChipGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ChipGroup) bindings[5]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
                , (View) bindings[3]
                , (LinearLayout) bindings[0]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 189 returns false, telling the caller that this binding has no such
        // variable.
        boolean variableSet = true;
        if (189 == variableId)
            setItem((ThemeColors) variable);
        else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, which the 0x3 mask in executeBindings includes.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable ThemeColors item) {
        // The new value is stored before the dirty bit is set, so the rebind scheduled by
        // requestRebind reads it.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors item = this.item;
        int stateValueDividerColor = 0;
        int stateValueBackgroundColor = 0;
        int stateValueDefaultTextColor = 0;

        // A null item leaves all three colors at 0, a fully transparent ARGB value, and they are
        // still applied to the views below.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            stateValueDividerColor = item.getDividerColor();
            stateValueBackgroundColor = item.getBackgroundColor();
            stateValueDefaultTextColor = item.getDefaultTextColor();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setTextColor(stateValueDefaultTextColor);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(stateValueDividerColor));
            // convertColorToDrawable wraps the int in a ColorDrawable, which replaces whatever
            // background the layout declared.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(stateValueBackgroundColor));
            this.subtitleView.setTextColor(stateValueDefaultTextColor);
            this.valueView.setTextColor(stateValueDefaultTextColor);
        }
    }
}
