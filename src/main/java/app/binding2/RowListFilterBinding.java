/*
 * Binds a list-filter row: a ThemeColors item colors the divider, the icon tint and both text
 * views, and a ListFilter supplies the title text. setItem sets bit 0x1, setFilter sets 0x2 and
 * invalidateAll sets 0x4, each followed by a rebind request. executeBindings consumes those bits.
 * Neither input is observed, so the local field count is 0 and onFieldChange always returns false.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowListFilterBinding extends ListFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No extra ids are mapped, so mapBindings fills the five slots only with the views handed
        // to the superclass below.
        sViewsWithIds = null;
    }

    public RowListFilterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowListFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because neither input is a LiveData or other observable that needs a
        // listener.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full refresh, because both masks 0x5 and 0x6 used in
                // executeBindings include it.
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
            if (189 == variableId) {
                setItem((app.model.ThemeColors) variable);
        }
        else if (112 == variableId) {
                // The cast means a value of any other type throws ClassCastException here instead
                // of failing silently.
                setFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter Filter) {
        this.filter = Filter;
        synchronized(this) {
            // Bit 0x2 marks the filter; with the 0x4 bit it selects the title-text block in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable app.model.ThemeColors Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is registered as a local field; changes inside item
        // or filter need a new setter call.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together under the lock, so a setter that runs during
            // binding schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel filter = this.filter;
        int itemGetThemeColorLowerAltV = 0;
        int itemGetNegativeButtonTextColor = 0;
        int itemGetThemeColorV = 0;
        int itemGetDialogTitleColor = 0;
        app.model.ThemeColors item = this.item;
        java.lang.String filterGetTitle = null;

        // Mask 0x5 is the item bit plus the full-rebind bit; a null item leaves all four colors at
        // 0.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (item != null) {
                        // read item.getThemeColorLowerAltV()
                        itemGetThemeColorLowerAltV = item.getThemeColorLowerAltV();
                        // read item.getNegativeButtonTextColor()
                        itemGetNegativeButtonTextColor = item.getNegativeButtonTextColor();
                        // read item.getThemeColorV()
                        itemGetThemeColorV = item.getThemeColorV();
                        // read item.getDialogTitleColor()
                        itemGetDialogTitleColor = item.getDialogTitleColor();
                    }
        }
        // Mask 0x6 is the filter bit plus 0x4; a null filter leaves the title text null.
        if ((dirtyFlags & 0x6L) != 0) {



                    if (filter != null) {
                        // read filter.getTitle()
                        filterGetTitle = filter.getTitle();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetThemeColorLowerAltV));
            app.ui.util.BindingAdapters.setTint(this.iconView, itemGetThemeColorV);
            // titleView takes its color here and its text in the filter block, so each input
            // updates its own property without resetting the other.
            this.titleView.setTextColor(itemGetNegativeButtonTextColor);
            this.subtitleView.setTextColor(itemGetDialogTitleColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With filter null, the title text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, filterGetTitle);
        }
    }
    // bit 0: item, bit 1: filter, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
