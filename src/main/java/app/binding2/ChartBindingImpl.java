/*
 * Binds the home page's bar chart card. mapBindings finds the five inner views by id and the root
 * card at index 0, and the constructor hands all six to ChartBinding. The two setters store a
 * value, set a dirty bit and request a rebind. executeBindings clears the bits and, whenever an
 * item is set, paints the card with the item's card background colour.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ThemeColors;

/**
 * Binds visualization_bar_chart_card, the home page's bar chart card: the card takes the theme's
 * card colour. Dirty bits: 0x1 item, 0x2 highlighted, 0x4 full refresh.
 */
public class ChartBindingImpl extends ChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its index in the bindings array. Indices run 1 to 5, because slot 0
        // is the root card, cast to MaterialCardView below.
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.bar_chart_view, 1);
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.bar_chart_container, 2);
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.bar_chart_title, 3);
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.bar_chart_message, 4);
        sViewsWithIds.put(com.zennetec.mobilesky.R.id.bar_chart_legend, 5);
    }

    /**
     * Starts as all bits set. The constructor's invalidateAll replaces this with 0x4 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    public ChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0, so no field is observed and onFieldChange is never given a registered
        // slot.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Only the root card's tag is cleared. The other five views were found by id, not by tag.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so item and highlighted can be set only through the typed
        // setters below.
        return false;
    }

    public void setItem(@Nullable ThemeColors Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears all bits without reading them. The colour step below therefore runs on every
        // pass, whichever bit triggered it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A null item leaves the card with whatever colour it already had.
        if (mItem != null) {
            this.card.setCardBackgroundColor(ColorStateList.valueOf(mItem.getCardBackgroundColor()));
        }
    }
}
