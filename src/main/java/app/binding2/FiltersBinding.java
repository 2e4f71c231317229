/*
 * Binds a filter row from three plain inputs, a ThemeColors value, a title string and a
 * FiltersModel, setting the title text, subtitle text, text colours, divider background and icon
 * tint. None of the inputs is observed, so changes reach the views only through the setters, each
 * of which marks a dirty bit and requests a rebind. executeBindings clears the bits under the
 * object lock and recomputes only the properties that depend on the bits that were set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FiltersBinding extends FiltersModelBinding  {

    /**
     * No included layouts and no views found by id alone, so mapBindings locates all five views by
     * their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FiltersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FiltersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since the theme here is a plain value rather than a
        // LiveData; array slots are cast by position and must match the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.divider.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask checked in executeBindings (0x9, 0xc, 0xe), so it alone
                // triggers a full recompute.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Unknown ids return false; for id 189 this binding expects a plain ThemeColors, and any other
     * type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setTheme((app.model.ThemeColors) variable);
        }
        else if (128 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (50 == variableId) {
            setFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel Filter) {
        this.filter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable app.model.ThemeColors Cell) {
        this.theme = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is observed, so a field change never causes a rebind
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.ThemeColors cell = this.theme;
        java.lang.String title = this.title;
        com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel filter = this.filter;
        java.lang.String filterTitle = null;
        boolean filterIsSelected = false;
        java.lang.Object subtitle = null;
        boolean filterIsSelectedBooleanTrueBooleanFalse = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFilterSelectedItemsStringTitle = null;
        java.lang.String filterTitle1 = null;
        int cellThemeColorLowerAltV = 0;
        int cellNegativeButtonTextColor = 0;
        int cellThemeColorV = 0;
        int cellDialogTitleColor = 0;

        // 0xe is title, filter or all; selection state is re-read whenever any of them changes,
        // and a null filter counts as unselected.
        if ((dirtyFlags & 0xeL) != 0) {



                // 0xc is filter or all: the title text is re-read only when the filter itself
                // changed.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (filter != null) {
                            // read filter.title
                            filterTitle = filter.getTitle();
                        }
                }
                if (filter != null) {
                    // read filter.isSelected()
                    filterIsSelected = filter.isSelected();
                }
                // read filter.isSelected() ? true : false
                filterIsSelectedBooleanTrueBooleanFalse = (filterIsSelected) ? (true) : (false);
            // The 0x20 and 0x10 bits live only in the local copy and pick which subtitle source is
            // fetched. Example: setTitle("Region") on a selected filter sets 0x2, so 0x20 is added
            // and only getSelectedItemsString("Region") is called.
            if((dirtyFlags & 0xeL) != 0) {
                if(filterIsSelectedBooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {



                if (filter != null) {
                    // read filter.title
                    filterTitle1 = filter.getTitle();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {



                if (filter != null) {
                    // read filter.getSelectedItemsString(title)
                    androidxDatabindingViewDataBindingSafeUnboxFilterSelectedItemsStringTitle = filter.getSelectedItemsString(title);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                if (cell != null) {
                    // read cell.getThemeColorLowerAltV()
                    cellThemeColorLowerAltV = cell.getThemeColorLowerAltV();
                    // read cell.getNegativeButtonTextColor()
                    cellNegativeButtonTextColor = cell.getNegativeButtonTextColor();
                    // read cell.getThemeColorV()
                    cellThemeColorV = cell.getThemeColorV();
                    // read cell.getDialogTitleColor()
                    cellDialogTitleColor = cell.getDialogTitleColor();
                }
        }
        // The title view shows the filter's own title whatever its selection, and is not touched
        // when only the title string changes.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, filterTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Selected gives getSelectedItemsString(title), unselected gives the filter title
            // again; a null filter takes the unselected path and yields a null subtitle.
            if (filterIsSelectedBooleanTrueBooleanFalse) {
                subtitle = androidxDatabindingViewDataBindingSafeUnboxFilterSelectedItemsStringTitle;
            } else {
                subtitle = filterTitle1;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, (java.lang.String) subtitle);
        }
        // 0x9 is theme or all; with a null theme all four colours are 0.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(cellThemeColorLowerAltV));
            this.titleView.setTextColor(cellNegativeButtonTextColor);
            this.subtitleView.setTextColor(cellDialogTitleColor);
            // setImageTintList exists only from API 21, so on older devices this binding leaves
            // the icon untinted.
            if(getBuildSdkInt() >= 21) {

                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cellThemeColorV));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): title
        flag 2 (0x4L): filter
        flag 3 (0x8L): all
        flag 4 (0x10L): filter not selected
        flag 5 (0x20L): filter selected
    flag mapping end*/
}
