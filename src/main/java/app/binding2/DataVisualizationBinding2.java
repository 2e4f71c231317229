/*
 * Connects the data-visualization layout to a LiveData of theme colors and to a view model's
 * offline state. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of the bits, reads the current values and updates only
 * the views whose mask matched. Three included layouts are held as child bindings. Every
 * invalidation, pending check, lifecycle change and execution is forwarded to them, and the
 * children run after this binding has handed them the data LiveData.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.adapters.ThemeBindingAdapters;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;

public class DataVisualizationBinding2 extends DataVisualizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 0x1 for the data state or its value, 0x2, 0x4 and 0x10 for observed slots 1,
     * 2 and 4, 0x8 for the offline-state LiveData, 0x20 for the view model and 0x40 for a full
     * invalidation. The starting value of -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root layout held only here; its tag is cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // There are 15 binding slots. toolbar_simple is included under view 1 into slot 10,
        // header_layout_visualization under view 4 into slot 11, and chart_category_filter under
        // view 9 into slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"toolbar_simple"}, new int[]{10}, new int[]{LayoutIds.toolbar_simple});
        sIncludes.setIncludes(
                4, new String[]{"header_layout_visualization"},
                new int[]{11}, new int[]{LayoutIds.header_layout_visualization});
        sIncludes.setIncludes(
                9, new String[]{"chart_category_filter"},
                new int[]{12}, new int[]{LayoutIds.chart_category_filter});
        // These two views are found by id rather than by tag and land in slots 13 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.visualization_container, 13);
        sViewsWithIds.put(ViewIds.visualization_content, 14);
    }

    public DataVisualizationBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 15-entry array indexed by the slot
        // numbers above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DataVisualizationBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots and matches cases 0 to 4 in onFieldChange.
        // Index 0 is the root layout, which is stored separately in mboundView0.
        super(bindingComponent, root, 5
                , (BannerMessageView) bindings[2]
                , (ChipScrollBinding) bindings[12]
                , (LinearLayout) bindings[9]
                , (FrameLayout) bindings[13]
                , (View) bindings[5]
                , (LinearLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
                , (View) bindings[4]
                , (ComposeTextBindingBase) bindings[11]
                , (com.zennetec.nowviews.ProgressView) bindings[7]
                , (com.zennetec.mobilesky.ui.core.views.CustomSwipeToRefresh) bindings[3]
                , (ToolbarBinding) bindings[10]
                , (LinearLayout) bindings[1]
        );
        // Clearing each tag removes the marker mapBindings used to find that view. The included
        // bindings are registered as children instead, so that invalidation, pending checks,
        // lifecycle and execution reach them.
        this.banner.setTag(null);
        setContainedBinding(this.navigation);
        this.contentLayout.setTag(null);
        this.divider.setTag(null);
        this.footerLayout.setTag(null);
        this.titleView.setTag(null);
        this.separator.setTag(null);
        setContainedBinding(this.filterBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressView.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.inputBinding);
        this.actionsLayout.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning is enough because 0x40 alone satisfies both masks tested in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        // All three included layouts are invalidated too, so a full rebind refreshes them as well.
        inputBinding.invalidateAll();
        filterBinding.invalidateAll();
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock. The children are asked afterwards,
        // and any child with pending work makes the answer true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observable registered in a slot changes. Each case casts to the type held
        // in that slot and returns true only when it set a dirty bit, which requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeHeader((ComposeTextBindingBase) object, fieldId);
            case 2:
                return onChangeList((ToolbarBinding) object, fieldId);
            case 3:
                return onChangeFilter((MediatorLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeToolbar((ChipScrollBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(LiveData<ThemeColors> data, int fieldId) {
        // A fieldId of 0 means the observable as a whole changed, such as a new LiveData value;
        // other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(ComposeTextBindingBase header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeList(ToolbarBinding list, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilter(MediatorLiveData<Boolean> filter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ChipScrollBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputBinding.setLifecycleOwner(lifecycleOwner);
        filterBinding.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> dataState = this.dataState;
        com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationViewModel visualizationModel = this.visualizationModel;
        // These are the defaults when the data state or its value is null: color 0, which gives a
        // fully transparent drawable or text color, and false for refresh.
        int dataGetValueBannerBackgroundColor = 0;
        ThemeColors dataGetValue = null;
        int dataGetValueDialogBackgroundColor = 0;
        int dataGetValueLabelTextColor = 0;
        java.lang.Boolean visualizationModelGetOfflineStateGetValue = null;
        LiveData<java.lang.Boolean> visualizationModelGetOfflineState = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVisualizationModelGetOfflineStateGetValue = false;

        // Mask 0x41 means the data state changed or everything is invalid. For example, after
        // setDataState the flags are 0x1; 0x1 & 0x41 is nonzero, so the theme colors are read
        // again.
        if ((dirtyFlags & 0x41L) != 0) {

            if (dataState != null) {
                // read dataState.getValue()
                dataGetValue = dataState.getValue();
            }

            if (dataGetValue != null) {
                // read dataState.getValue().getBannerBackgroundColor()
                dataGetValueBannerBackgroundColor = dataGetValue.getBannerBackgroundColor();
                // read dataState.getValue().getDialogBackgroundColor()
                dataGetValueDialogBackgroundColor = dataGetValue.getDialogBackgroundColor();
                // read dataState.getValue().getLabelTextColor()
                dataGetValueLabelTextColor = dataGetValue.getLabelTextColor();
            }
        }
        // Mask 0x68 combines the offline-state value (0x8), the view model (0x20) and a full
        // invalidation (0x40).
        if ((dirtyFlags & 0x68L) != 0) {

            if (visualizationModel != null) {
                // read visualizationModel.getOfflineState()
                visualizationModelGetOfflineState = visualizationModel.getOfflineState();
            }
            // Slot 3 is pointed at the current offline-state LiveData, or at null, so that later
            // value changes come back through onFieldChange case 3 and set 0x8. This runs even
            // when the model is null, which drops the previous registration.
            updateLiveDataRegistration(3, visualizationModelGetOfflineState);

            // If the model or its LiveData is null, the value stays null and safeUnbox then yields
            // false.
            if (visualizationModelGetOfflineState != null) {
                // read visualizationModel.getOfflineState().getValue()
                visualizationModelGetOfflineStateGetValue = visualizationModelGetOfflineState.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(visualizationModel.getOfflineState().getValue())
            androidDatabindingViewDataBindingSafeUnboxVisualizationModelGetOfflineStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(visualizationModelGetOfflineStateGetValue);
        }
        // Views are written only after every read, so a null value applies the defaults above. The
        // divider and the footer share the dialog background color.
        if ((dirtyFlags & 0x41L) != 0) {

            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(dataGetValueBannerBackgroundColor));
            ThemeBindingAdapters.bindBannerTheme(this.banner, dataGetValue);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(dataGetValueDialogBackgroundColor));
            ViewBindingAdapter.setBackground(this.footerLayout, Converters.convertColorToDrawable(dataGetValueDialogBackgroundColor));
            this.titleView.setTextColor(dataGetValueLabelTextColor);
            // The LiveData itself, not its current value, goes to the two child bindings so that
            // they can observe it on their own.
            this.filterBinding.setData(dataState);
            com.zennetec.nowviews.ProgressView.applyTheme(this.progressView, dataGetValue);
            this.inputBinding.setHeaderData(dataState);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Whether pull-to-refresh is enabled follows the unboxed offline state, applied
            // through the theme adapter.
            ThemeBindingAdapters.bindRefreshEnabled(this.refreshLayout, androidDatabindingViewDataBindingSafeUnboxVisualizationModelGetOfflineStateGetValue);
        }
        // The children execute after this binding's own writes, so they apply the data just passed
        // to them.
        executeBindingsOn(inputBinding);
        executeBindingsOn(filterBinding);
        executeBindingsOn(navigation);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 189 is the data state and 203 the view model. Any other id returns false, so
        // the caller knows the id was not handled.
        boolean variableSet = true;
        if (189 == variableId) {
            setDataState((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setVisualizationModel((com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataState(@Nullable LiveData<ThemeColors> dataState) {
        // Registering first means the old LiveData stops being observed and the new one, which may
        // be null, reports its value changes through slot 0.
        updateLiveDataRegistration(0, dataState);
        this.dataState = dataState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 189 are notified, then a rebind is requested that will run
        // executeBindings with 0x1 set.
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setVisualizationModel(@Nullable com.zennetec.mobilesky.ui.now_data_visualization.NowDataVisualizationViewModel visualizationModel) {
        // The model itself is not observed. Only its offline-state LiveData is registered, during
        // the next executeBindings, which the 0x20 bit forces to run.
        this.visualizationModel = visualizationModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
}
