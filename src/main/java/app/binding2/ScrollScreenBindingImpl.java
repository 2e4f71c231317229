/*
 * Themes a scrolling screen, with a banner, a navigation view and three text views, plus an
 * included toolbar binding, all from one LiveData of ThemeColors. setListData registers the
 * LiveData at local field 0 and marks bit 0x1; the toolbar is routed through local field 1 and bit
 * 0x2. executeBindings reads the current value once, applies the banner, background and text
 * colors, hands the LiveData to the toolbar and then runs the toolbar's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner reach the toolbar as well as this
 * binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

public class ScrollScreenBindingImpl extends ScrollScreenBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Eight slots: the toolbar include sits inside the view at slot 1 and lands at slot 6, and
        // the ScrollView at slot 7 is found through VIEW_IDS.
        INCLUDES = new IncludedLayouts(8);
        INCLUDES.setIncludes(1 , new String[] {"toolbar_simple"}, new int[] {6}, new int[] {
                ResourceIds.toolbar_simple });
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.scroll_view, 7);
    }

    public ScrollScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private ScrollScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields. Several arguments share the TextView type, so their slots
        // must stay matched to the base constructor's parameter order.
        super(bindingComponent, root, 2
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[7]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (app.binding2.DisplayController) bindings[6]
            );
        this.banner.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.navigationView.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        // Links the included binding to this one, so its rebinds are driven from this binding's
        // pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full first pass; it is part of the 0x5 mask that drives every
                // theme update below.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setListData((androidx.lifecycle.LiveData<app.model.ThemeColors>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListData(@Nullable androidx.lifecycle.LiveData<app.model.ThemeColors> ListData) {
        updateLiveDataRegistration(0, ListData);
        this.mListData = ListData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x2 set here is not tested in executeBindings, but returning true still schedules a
     * pass, which ends by running the toolbar's bindings.
     */
    private boolean onChangeToolbar(DisplayController Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListData(androidx.lifecycle.LiveData<app.model.ThemeColors> ListData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListData((androidx.lifecycle.LiveData<app.model.ThemeColors>) object, fieldId);
            case 1 :
                return onChangeToolbar((DisplayController) object, fieldId);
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
        LiveData<ThemeColors> listData = mListData;
        ThemeColors listDataGetValue = null;
        int listDataDialogTitleColor = 0;
        int listDataBannerBackgroundColor = 0;
        int listDataDialogBackgroundColor = 0;

        // Mask 0x5 is listData or first pass; a null LiveData or value leaves all three colors at
        // 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if (listData != null) {
                listDataGetValue = listData.getValue();
            }
            if (listDataGetValue != null) {
                listDataBannerBackgroundColor = listDataGetValue.getBannerBackgroundColor();
                listDataDialogBackgroundColor = listDataGetValue.getDialogBackgroundColor();
                listDataDialogTitleColor = listDataGetValue.getDialogTitleColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Color 0 becomes a transparent drawable, so a missing value clears the banner and
            // navigation backgrounds.
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(listDataBannerBackgroundColor));
            ThemeBindingAdapters.bindBannerTheme(this.banner, listDataGetValue);
            // One title color is applied to all three text views.
            this.titleText.setTextColor(listDataDialogTitleColor);
            ViewBindingAdapter.setBackground(this.navigationView, Converters.convertColorToDrawable(listDataDialogBackgroundColor));
            this.footerText.setTextColor(listDataDialogTitleColor);
            this.subtitleText.setTextColor(listDataDialogTitleColor);
            // Passes the LiveData holder, not its value, and only when this binding's theme bits
            // are dirty.
            this.toolbar.setHeaderData(listData);
        }
        // Runs last so the toolbar works from the holder it was just given; it runs on every pass,
        // even when only the toolbar itself changed.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listData
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
