/*
 * Binds a filter cell row (title, subtitle, divider and icon) from three inputs: an observed
 * LiveData of theme colours, a cell filter and a title string. Each setter stores its input, marks
 * a dirty bit and requests a rebind, and a LiveData update arrives through onFieldChange and marks
 * the same bit as setTheme. executeBindings takes and clears the bits under the object lock and
 * recomputes only the view properties whose inputs changed: colours from the theme, title text and
 * weight from the filter, subtitle from the filter and title.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FilterCellBinding extends CellFilterBinding  {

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

    public FilterCellBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterCellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are cast by position, so their order must match the layout; the 1 is the
        // number of observed local fields, only the theme LiveData in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // The tags used for lookup are cleared, and setRootTag then links the root view to this
        // binding.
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
                // Sets only the all bit; every mask tested in executeBindings (0x9, 0xa, 0xe)
                // contains 0x8, so this alone recomputes every property.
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
     * An unknown id returns false and changes nothing; a value of the wrong type for a known id
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setTheme((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (25 == variableId) {
            setFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter) variable);
        }
        else if (128 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Cells) {
        // Registering in slot 0 routes later value changes of this LiveData to onFieldChange as
        // local field 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<app.model.ThemeColors>) Cells);
        this.theme = Cells;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter Filter) {
        this.filter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCells((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCells(androidx.lifecycle.LiveData<app.model.ThemeColors> Cells, int fieldId) {
        // Only field id 0 marks the theme bit; returning true lets the base class schedule the
        // rebind, while false leaves the views alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setter running concurrently has
        // its bit land either in this pass or in the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> cells = this.theme;
        com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter filter = this.filter;
        java.lang.String title = this.title;
        app.model.ThemeColors cellsValue = null;
        int cellsThemeColorLowerAltV = 0;
        int cellsNegativeButtonTextColor = 0;
        int cellsThemeColorV = 0;
        int cellsDialogTitleColor = 0;
        java.lang.String filterTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFilterSelectedItemsStringTitle = null;
        boolean filterSelected = false;
        boolean booleanFalse = false;
        java.lang.String subtitle = null;
        boolean filterSelectedBooleanTrueBooleanFalse = false;
        java.lang.String widgetContentBindableHelperKtBarTitleString = null;
        java.lang.String filterTitle1 = null;

        // 0x9 is theme or all; with a null LiveData or no current value all four colours stay 0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (cells != null) {
                    // read cells.getValue()
                    cellsValue = cells.getValue();
                }


                if (cellsValue != null) {
                    // read app.model.ThemeColors.getThemeColorLowerAltV()
                    cellsThemeColorLowerAltV = cellsValue.getThemeColorLowerAltV();
                    // read app.model.ThemeColors.getNegativeButtonTextColor()
                    cellsNegativeButtonTextColor = cellsValue.getNegativeButtonTextColor();
                    // read app.model.ThemeColors.getThemeColorV()
                    cellsThemeColorV = cellsValue.getThemeColorV();
                    // read app.model.ThemeColors.getDialogTitleColor()
                    cellsDialogTitleColor = cellsValue.getDialogTitleColor();
                }
        }
        // 0xe is filter, title or all. Example: setTitle alone sets 0x4, so this block runs but
        // the nested 0xa block does not, and titleView's text is not touched.
        if ((dirtyFlags & 0xeL) != 0) {



                if ((dirtyFlags & 0xaL) != 0) {
                    if (filter != null) {
                        // read filter.title
                        filterTitle = filter.getTitle();
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {

                            if(filter != null) {
                                // read filter.isSelected()
                                filterSelected = filter.isSelected();
                            }
                        // read filter.isSelected() ? true : false
                        booleanFalse = (filterSelected) ? (true) : (false);
                    // Despite its name, booleanFalse holds filter.isSelected(), false for a null
                    // filter. The 0x20 and 0x10 bits exist only in this local copy and choose
                    // which subtitle source is read below, so the other is never fetched.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(booleanFalse) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // True only for an unselected filter; it is passed to setTextBold, so the
                    // title is bold when the filter is not selected.
                    if ((dirtyFlags & 0xaL) != 0) {
                            // read !booleanFalse
                            filterSelectedBooleanTrueBooleanFalse = !booleanFalse;
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {



                if (filter != null) {
                    // read filter.title
                    widgetContentBindableHelperKtBarTitleString = filter.getTitle();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {



                if (filter != null) {
                    // read filter.getSelectedItemsString(title)
                    androidxDatabindingViewDataBindingSafeUnboxFilterSelectedItemsStringTitle = filter.getSelectedItemsString(title);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            filterTitle1 = widgetContentBindableHelperKtBarTitleString;
        } else {
            filterTitle1 = filterTitle;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: with title "Region", a selected filter shows
            // getSelectedItemsString("Region") and an unselected one repeats its own title; a null
            // filter gives a null subtitle.
            if (booleanFalse) {
                subtitle = androidxDatabindingViewDataBindingSafeUnboxFilterSelectedItemsStringTitle;
            } else {
                subtitle = filterTitle1;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(cellsThemeColorLowerAltV));
            this.titleView.setTextColor(cellsNegativeButtonTextColor);
            this.subtitleView.setTextColor(cellsDialogTitleColor);
            // setImageTintList exists only from API 21, so on older devices this binding leaves
            // the icon untinted.
            if(getBuildSdkInt() >= 21) {

                this.iconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(cellsThemeColorV));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            app.ui.util.ViewBindingHelper.setTextBold(this.titleView, filterSelectedBooleanTrueBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, filterTitle1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cells
        flag 1 (0x2L): filter
        flag 2 (0x4L): title
        flag 3 (0x8L): all
        flag 4 (0x10L): filter not selected
        flag 5 (0x20L): filter selected
    flag mapping end*/
}
