/*
 * Concrete binding for a list screen that finds seven views and keeps four observation slots. Slot
 * 0 is the item LiveData of ThemeColors, slot 1 is the filter's list LiveData, slot 2 is the
 * filter's loading LiveData, and slot 3 is the filter view model itself. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes the bits
 * and updates only the views whose masks match. Item colors theme the progress view, subtitle and
 * FAB. Loading controls progress visibility, list emptiness controls title visibility, and the
 * filter's hasMessage and message drive the subtitle. Slots 1 and 2 are re-pointed inside
 * executeBindings, so they follow whichever filter is current.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;

public class ParamsListBinding3 extends ParamsListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the search view and the RecyclerView are found by ID. Slots 0 to 4 are found by
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.search_view, 5);
        sViewsWithIds.put(ViewIds.recycler_view, 6);
    }

    public ParamsListBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParamsListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four observation slots handled in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.nowviews.ProgressView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            );
        // Clears the binding tags on the tagged views now that they are held in fields.
        this.root.setTag(null);
        this.progressView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.fab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask used in executeBindings (0x41, 0x7e, 0x4a, 0x4c,
                // 0x58, 0x68), so one invalidate refreshes every view.
                mDirtyFlags = 0x40L;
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
        // 189 selects the item setter and 203 the filter setter. Any other id returns false.
        if (189 == variableId) {
            setItem((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setFilter((com.zennetec.mobilesky.ui.params.input.list.ParamMultiSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> Item) {
        // Moves the slot-0 observation to the new LiveData, so its value changes arrive as local
        // field 0.
        updateLiveDataRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setFilter(@Nullable com.zennetec.mobilesky.ui.params.input.list.ParamMultiSelectViewModel Filter) {
        // Registers the filter as an observable in slot 3, so its property notifications reach
        // onFilterChanged.
        updateRegistration(3, Filter);
        this.filter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number picks the handler, and each handler sets its own dirty bit.
                return onDataChanged((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                return onListChanged((androidx.lifecycle.LiveData<java.util.List<com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem>>) object, fieldId);
            case 2 :
                return onParamChanged((app.livedata.BooleanLiveData) object, fieldId);
            case 3 :
                return onFilterChanged((com.zennetec.mobilesky.ui.params.input.list.ParamMultiSelectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.LiveData<app.model.ThemeColors> Data, int fieldId) {
        // Only field id 0, the LiveData's own value change, marks the item dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(androidx.lifecycle.LiveData<java.util.List<com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem>> List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterChanged(com.zennetec.mobilesky.ui.params.input.list.ParamMultiSelectViewModel Filter, int fieldId) {
        // Field id 0 marks the whole filter dirty (0x8). Property 158 sets only 0x10, which feeds
        // subtitle visibility, and 157 sets only 0x20, which feeds subtitle text. For example, a
        // 157 notification gives 0x20. That matches the 0x68 mask but not 0x58, so only the
        // subtitle text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onParamChanged(app.livedata.BooleanLiveData Param, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets changes that arrive mid-bind
            // trigger another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.model.ThemeColors> item = this.item;
        com.zennetec.mobilesky.ui.params.input.list.ParamMultiSelectViewModel filter = this.filter;
        java.util.List<com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem> filterList = null;
        boolean noItemsVisible = false;
        app.model.ThemeColors dataGet = null;
        int dataGetThemeColorLowerAltG = 0;
        int dataGetNegativeButtonTextColor = 0;

        if ((dirtyFlags & 0x41L) != 0) {
                // With no item or a null value, both colors stay 0.
                if (item != null) {
                    // read item.value
                    dataGet = item.getValue();
                }
                if (dataGet != null) {
                    // read item.value.themeColorLowerAltG
                    dataGetThemeColorLowerAltG = dataGet.getThemeColorLowerAltG();
                    // read item.value.negativeButtonTextColor
                    dataGetNegativeButtonTextColor = dataGet.getNegativeButtonTextColor();
                }
        }

        boolean filterListNotNull = false;
        java.lang.String filterMessage = null;
        boolean booleanA = false;
        boolean filterHasMessage = false;

        // 0x7e covers every filter-related bit plus invalidate, so the filter block is skipped
        // entirely when only the item changed.
        if ((dirtyFlags & 0x7eL) != 0) {
                if ((dirtyFlags & 0x4aL) != 0) {
                    androidx.lifecycle.LiveData<java.util.List<com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem>> filterListData = null;
                    if (filter != null) {
                        // read filter.list
                        filterListData = filter.getItemsLiveData();
                    }
                    // Re-registered on every filter or list change so that slot 1 follows the
                    // current filter's list LiveData, or is cleared when there is no filter.
                    updateLiveDataRegistration(1, filterListData);
                    if (filterListData != null) {
                        // read filter.list.value
                        filterList = filterListData.getValue();
                    }
                    // The 0x80 and 0x100 bits are set only on this local copy, recording whether
                    // the list value was null for the emptiness check below.
                    filterListNotNull = filterList != null;
                    if (filterListNotNull) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x68L) != 0 && filter != null) {
                    // read filter.message
                    filterMessage = filter.getMessage();
                }
                if ((dirtyFlags & 0x58L) != 0 && filter != null) {
                    // read filter.hasMessage
                    filterHasMessage = filter.getHasMessage();
                }
                if ((dirtyFlags & 0x4cL) != 0) {
                    androidx.lifecycle.LiveData filterLoading = null;
                    if (filter != null) {
                        // read filter.loading
                        filterLoading = filter.getLoading();
                    }
                    // Same pattern as slot 1: slot 2 tracks the current filter's loading LiveData.
                    updateLiveDataRegistration(2, filterLoading);
                    // read filter.loading.value.safeUnbox()
                    booleanA = androidx.databinding.ViewDataBinding.safeUnbox(filterLoading != null ? (java.lang.Boolean) filterLoading.getValue() : null);
                }
        }
        // A non-null empty list gives 0x100 and true. A list with three entries gives false. A
        // null list sets 0x80, so ListEmpty stays false.
        boolean ListEmpty = (dirtyFlags & 0x100L) != 0 && filterList != null ? filterList.isEmpty() : false;
        // noItemsVisible is assigned only for a non-null list. Otherwise it keeps its default of
        // false.
        if ((dirtyFlags & 0x4aL) != 0 && filterListNotNull) {
            noItemsVisible = ListEmpty;
        }

        if ((dirtyFlags & 0x4cL) != 0) {
            app.ui.util.ViewBindingHelper.setVisible(this.progressView, booleanA);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.zennetec.nowviews.ProgressView.applyTheme(this.progressView, dataGet);
            // With no item value both colors are 0, giving the subtitle a transparent background
            // and transparent text.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.subtitle, androidx.databinding.adapters.Converters.convertColorToDrawable(dataGetThemeColorLowerAltG));
            this.subtitle.setTextColor(dataGetNegativeButtonTextColor);
            app.adapters.ThemeBindingAdapters.bindFabTheme(this.fab, dataGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            app.ui.util.ViewBindingHelper.setVisible(this.title, noItemsVisible);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // 0x58 covers filter, hasMessage and invalidate, but not the message bit.
            app.ui.util.ViewBindingHelper.setVisible(this.subtitle, filterHasMessage);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // 0x68 covers filter, message and invalidate. A null message is passed as is when the
            // filter is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, filterMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): filter.list
        flag 2 (0x3L): filter.loading
        flag 3 (0x4L): filter
        flag 4 (0x5L): filter.hasMessage
        flag 5 (0x6L): filter.message
        flag 6 (0x7L): null
        flag 7 (0x8L): filter.list.value == null
        flag 8 (0x9L): filter.list.value != null
    flag mapping end*/
}
