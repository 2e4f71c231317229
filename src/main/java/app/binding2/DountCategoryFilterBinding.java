/*
 * Binds a scroll view (slot 0) and a chip group (slot 1) into the base class; the layout has no
 * variables and no observed fields, so a rebind updates nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class DountCategoryFilterBinding extends ChipGroupScrollBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the chip group is found by id, at slot 1.
        sViewsWithIds.put(ViewIds.chipGroup, 1);
    }
    // DIRTY
    private long mDirtyFlags = -1L;

    public DountCategoryFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DountCategoryFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[1]
            , (com.zennetec.mobilesky.ui.core.views.CustomScrollView) bindings[0]
            );
        // Gives the scroll view a fixed string tag, whereas other bound views get null, so the tag
        // remains on the view after binding.
        this.scrollView.setTag("dount_filter_categories_scroll_view");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since it only keeps hasPendingBindings true until the
                // next rebind.
                mDirtyFlags = 0x1L;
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
            // Accepts any id and value without storing it, so the call always reports success.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
