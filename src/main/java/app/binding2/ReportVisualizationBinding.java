/*
 * Binds a data-visualization screen to theme colors and a visualization view model, and drives
 * three included bindings. The static tables locate the three includes and two views by id inside
 * the root's 14 slots. The setters and observed fields set bits in mDirtyFlags, and
 * executeBindings clears them and applies the matching view updates. Theme colors paint the
 * banner, divider, footer, title and progress view, and they are handed as LiveData to two child
 * bindings. The view model's offline-state LiveData is observed and controls the refresh layout.
 * hasPendingBindings, invalidateAll, setLifecycleOwner and executeBindings each forward to all
 * three child bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.adapters.ThemeBindingAdapters;
import app.documents.DocumentViewModel;
import app.model.ThemeColors;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh;
import com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

public class ReportVisualizationBinding extends DataVisualizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Fourteen slots: the views in slots 1, 5 and 6 each host one include, and their bindings
        // land in slots 9, 10 and 11.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(1,
                new String[]{"toolbar_simple"},
                new int[]{9},
                new int[]{LayoutIds.toolbar_simple});
        includedLayouts.setIncludes(5,
                new String[]{"header_layout_visualization"},
                new int[]{10},
                new int[]{LayoutIds.header_layout_visualization});
        includedLayouts.setIncludes(6,
                new String[]{"chart_category_filter"},
                new int[]{11},
                new int[]{LayoutIds.chart_category_filter});
        // Views that have these ids but no binding tag are placed in slots 12 and 13 by id.
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.chart_container, 12);
        viewIds.put(ViewIds.content_layout, 13);
    }

    @NonNull
    private final ConstraintLayout mboundView4;
    /**
     * Bits: 0x1 theme, 0x2, 0x4 and 0x10 local fields 1, 2 and 4, 0x8 offline-state LiveData, 0x20
     * visualization model, 0x40 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ReportVisualizationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIds));
    }

    private ReportVisualizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields (ids 0 to 4). The third argument passed
        // to the base constructor is null, so that view of the base class is left unset here.
        super(bindingComponent, root, 5
                , (BannerMessageView) bindings[2]
                , (ChipScrollBinding) bindings[11]
                , null
                , (FrameLayout) bindings[12]
                , (View) bindings[4]
                , (LinearLayout) bindings[6]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[8]
                , (View) bindings[5]
                , (ComposeTextBindingBase) bindings[10]
                , (ProgressView) bindings[7]
                , (CustomSwipeToRefresh) bindings[3]
                , (ToolbarBinding) bindings[9]
                , (LinearLayout) bindings[1]
        );
        // Tags are cleared on the bound views, and each included binding is registered as
        // contained, so its rebind requests go through this binding.
        this.banner.setTag(null);
        setContainedBinding(this.navigation);
        this.divider.setTag(null);
        this.footerLayout.setTag(null);
        this.titleView.setTag(null);
        this.separator.setTag(null);
        setContainedBinding(this.filterBinding);
        // The root ConstraintLayout in slot 0 is held only here; it is not passed to the base
        // class.
        this.mboundView4 = (ConstraintLayout) bindings[0];
        this.mboundView4.setTag(null);
        this.progressView.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.inputBinding);
        this.actionsLayout.setTag(null);

        setRootTag(root);
        // Starts with bit 0x40 set so the first pass applies everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three included bindings also counts, since executeBindings
        // runs all of them.
        if (inputBinding.hasPendingBindings()) {
            return true;
        }
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in both masks below, so this forces a full refresh; the children are
            // invalidated too because their flags are separate.
            mDirtyFlags = 0x40L;
        }
        inputBinding.invalidateAll();
        filterBinding.invalidateAll();
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the theme LiveData registered in setDataState, and id 3 is the offline-state
        // LiveData registered in executeBindings. Ids 1, 2 and 4 only set their own bits.
        switch (localFieldId) {
            case 0:
                return onDataChange((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onHeaderChange((ComposeTextBindingBase) object, fieldId);
            case 2:
                return onCategoryChange((ToolbarSimpleBinding) object, fieldId);
            case 3:
                return onLoadingChange((MediatorLiveData<Boolean>) object, fieldId);
            case 4:
                return onToolbarChange((ChipScrollBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChange(ChipScrollBinding Toolbar, int fieldId) {
        // Only field id 0 marks the binding dirty; here it sets bit 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChange(ComposeTextBindingBase Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDataChange(LiveData<ThemeColors> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCategoryChange(ToolbarSimpleBinding Category, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChange(MediatorLiveData<Boolean> loading, int fieldId) {
        // Bit 0x8 is one of the bits in mask 0x68, so a change in offline state rebinds the
        // refresh layout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so they can observe LiveData such as the theme passed
        // to them below.
        super.setLifecycleOwner(lifecycleOwner);
        inputBinding.setLifecycleOwner(lifecycleOwner);
        filterBinding.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids are mapped to the two setters; any other id returns false.
        if (189 == variableId) {
            setDataState((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setVisualizationModel((NowDataVisualizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataState(@Nullable LiveData<ThemeColors> ThemeColors) {
        // Slot 0 observes this LiveData; a later value change sets 0x1 through onDataChange.
        updateLiveDataRegistration(0, ThemeColors);
        this.dataState = ThemeColors;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setVisualizationModel(@Nullable NowDataVisualizationViewModel VmModel) {
        // Stored without observing; its offline-state LiveData is registered in executeBindings
        // under bit 0x20.
        this.visualizationModel = VmModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock, so changes made during binding set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> themeColors = this.dataState;
        boolean vmModelLoading = false;
        DocumentViewModel vmModel = this.visualizationModel;
        ThemeColors themeColorsValue = null;
        int themeColorsValueBackground = 0;
        Boolean vmModelIsLoadingGetValue = null;
        int themeColorsValueFooterBackground = 0;
        int themeColorsValueTextColor = 0;

        if ((dirtyFlags & 0x41L) != 0) {

                // read themeColors.getValue()
                themeColorsValue = (themeColors != null) ? themeColors.getValue() : null;

                // Without a theme value all three colors stay 0, which gives transparent
                // backgrounds and text.
                if (themeColorsValue != null) {
                    themeColorsValueBackground = themeColorsValue.getBackgroundColor();
                    themeColorsValueFooterBackground = themeColorsValue.getSurfaceColor();
                    themeColorsValueTextColor = themeColorsValue.getTextColor();
                }
        }
        // 0x68 matches a change in offline state (0x8), a new model (0x20) or a full invalidate
        // (0x40).
        if ((dirtyFlags & 0x68L) != 0) {

                MediatorLiveData<Boolean> vmModelIsLoading = null;
                if (vmModel != null) {
                    vmModelIsLoading = vmModel.getOfflineState();
                }
                // Re-registering slot 3 here makes the observer follow the current model's
                // LiveData; a null model removes the old one.
                updateLiveDataRegistration(3, vmModelIsLoading);

                vmModelIsLoadingGetValue = (vmModelIsLoading != null) ? vmModelIsLoading.getValue() : null;

                // A null model, LiveData or value unboxes to false.
                vmModelLoading = ViewDataBinding.safeUnbox(vmModelIsLoadingGetValue);

        }
        if ((dirtyFlags & 0x41L) != 0) {

            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(themeColorsValueBackground));
            // The raw ThemeColors, possibly null, is passed to the adapter after the background
            // has been set.
            ThemeBindingAdapters.bindBannerTheme(this.banner, themeColorsValue);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(themeColorsValueFooterBackground));
            ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(themeColorsValueFooterBackground));
            this.titleView.setTextColor(themeColorsValueTextColor);
            // The children receive the LiveData itself, not its current value.
            this.filterBinding.setData(themeColors);
            ProgressView.applyTheme(this.progressView, themeColorsValue);
            this.inputBinding.setHeaderData(themeColors);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ThemeBindingAdapters.bindRefreshEnabled(this.refreshLayout, vmModelLoading);
        }
        // Runs after their inputs are set, so each child binds with this pass's data.
        executeBindingsOn(inputBinding);
        executeBindingsOn(filterBinding);
        executeBindingsOn(navigation);
    }
}
