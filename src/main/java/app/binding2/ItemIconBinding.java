/*
 * Colors a titled row (icon, divider, container background and title text) from one LiveData of
 * ThemeColors. setItemState and the observer on local field 0 set dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings takes and clears the mask under the lock, then applies all four colors
 * when either bit is set. A null LiveData or value paints the divider, background and text with 0
 * and passes null to bindImageTheme.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;

public class ItemIconBinding extends ItemHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ItemIconBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 container, 1 title text, 2 icon, 3 divider. No include or id-only views,
        // hence the null tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, used by setItemState.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
        );
        this.iconView.setTag(null);
        this.divider.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the bit and returns true to trigger a rebind. Other ids are ignored.
     */
    private boolean onChangeItemIconViewModelItemState(LiveData<ThemeColors> itemIconViewModelItemState, int fieldId) {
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
        long dirtyFlags;
        // The mask is taken and zeroed atomically, so bits set afterwards wait for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> itemState = this.itemState;
        int dividerColor = 0;
        ThemeColors itemStateThemeColors = null;
        int backgroundColor;
        int textColor;
        // Both the change bit and the full-invalidate bit lead to a reread of the current value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (itemState != null) {
                itemStateThemeColors = itemState.getValue();
            }
            if (itemStateThemeColors != null) {
                dividerColor = itemStateThemeColors.getDividerColor();
                backgroundColor = itemStateThemeColors.getBackgroundColor();
                textColor = itemStateThemeColors.getTextColor();
            } else {
                backgroundColor = 0;
                textColor = 0;
            }
        } else {
            backgroundColor = 0;
            textColor = 0;
        }
        // The icon gets the whole ThemeColors object, including null, while the other views get
        // individual colors converted to drawables.
        if ((dirtyFlags & 0x3L) != 0) {
            ThemeBindingAdapters.bindImageTheme(this.iconView, itemStateThemeColors);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(backgroundColor));
            this.titleText.setTextColor(textColor);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIconViewModelItemState((LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2, which still satisfies the 0x3 tests, so one full
                // pass follows.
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
    public void setItemState(LiveData<ThemeColors> NavViewModel) {
        // Points the slot-0 observer at the new LiveData. Its later emissions then arrive via
        // onFieldChange.
        updateLiveDataRegistration(0, NavViewModel);
        this.itemState = NavViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only 189 is recognized; other ids return false.
        if (189 == variableId) {
            setItemState((LiveData<ThemeColors>) variable);
            return true;
        }
        return false;
    }

}
