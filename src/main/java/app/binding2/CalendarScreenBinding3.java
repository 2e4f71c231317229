/*
 * Binds a calendar screen layout, split into thirteen view slots, to two variables: a LiveData of
 * ThemeColors and a DocumentViewModel. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose bits are set. Bit 0x100 stands for a full invalidation and is part of every mask, so
 * invalidateAll forces a complete pass. The toolbar and panel are included bindings: this binding
 * forwards invalidation, pending checks, the lifecycle owner and execution to them, and runs them
 * after its own setters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.mobilesky.repository.DocumentRefreshState;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.adapters.ThemeBindingAdapters;
import app.documents.DocumentViewModel;
import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class CalendarScreenBinding3 extends BaseCalendarScreenBinding {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 1 (cast to ConstraintLayout) hosts the toolbar include, stored at slot 7, and slot
        // 5 (cast to FrameLayout) hosts the message include, stored at slot 8. The 13 is the size
        // of the whole slot array.
        INCLUDED_LAYOUTS = new IncludedLayouts(13);
        INCLUDED_LAYOUTS.setIncludes(1, 
            new String[] {"toolbar_simple"},
            new int[] {7},
            new int[] {ResourceIds.toolbarSimple});
        INCLUDED_LAYOUTS.setIncludes(5, 
            new String[] {"layout_new_update_message"},
            new int[] {8},
            new int[] {ResourceIds.layoutNewUpdateMessage});
        // Maps plain view ids to slots 9 to 12, so mapBindings can place those views in the array
        // by id.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.coordinatorLayout, 9);
        VIEW_IDS.put(ViewIds.recyclerView, 10);
        VIEW_IDS.put(ViewIds.fab, 11);
        VIEW_IDS.put(ViewIds.overlayContainer, 12);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 13-element array, which the private
     * constructor then casts slot by slot.
     */
    public CalendarScreenBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    /**
     * The 7 passed up is the number of observable slots, matching local field ids 0 to 6 in
     * onFieldChange. Slot 0 of the array is the root DrawerLayout.
     */
    private CalendarScreenBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (BannerMessageView) bindings[2]
            , (FrameLayout) bindings[5]
            , (MaterialCalendarView) bindings[3]
            , (CoordinatorLayout) bindings[9]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[12]
            , (ContentCardBinding) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[10]
            , (SwipeRefreshLayout) bindings[4]
            , (FloatingActionButton) bindings[11]
            , (ToolbarSimpleBinding) bindings[7]
            , (TextView) bindings[6]
            );
        this.bannerView.setTag(null);
        this.updateMessageContainer.setTag(null);
        this.calendarView.setTag(null);
        this.drawerLayout.setTag(null);
        // Registers the included binding as a child, so it follows this binding's rebind cycle.
        setContainedBinding(this.panel);
        this.content.setTag(null);
        this.swipeRefresh.setTag(null);
        setContainedBinding(this.toolbar);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills all views.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them. Bit 0x100 alone matches every mask in
     * executeBindings, so one full pass follows. Both included bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        toolbar.invalidateAll();
        panel.invalidateAll();
        requestRebind();
    }

    /**
     * Reads this binding's flags under the same lock the setters use, then asks both included
     * bindings; if either child is pending, the whole screen is pending.
     */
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
        if (panel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 189 goes to setData and 203 to setViewModel. Any other id returns false, telling
     * the caller this layout does not declare it. A wrong object type for either id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setData((LiveData) variable);
        }
        else if (203 == variableId) {
            setViewModel((DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable LiveData<ThemeColors> data) {
        // Observing the LiveData in slot 0 makes later emissions call onFieldChange(0), which sets
        // bit 0x1 without another setData call. Whatever was observed in that slot before is
        // replaced.
        updateLiveDataRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    /**
     * The view model itself is not observed. Bit 0x80 makes executeBindings re-read all four of
     * its LiveData and move their registrations to the new instance.
     */
    @Override
    public void setViewModel(@Nullable DocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    /**
     * localFieldId picks the slot: 0 is data; 2, 3, 5 and 6 are the view-model LiveData registered
     * in executeBindings; 1 and 4 are the included bindings. Each case sets one bit. Returning
     * true tells the base class a rebind is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChange((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChange((ToolbarSimpleBinding) object, fieldId);
            case 2 :
                return onLoadingChange((MediatorLiveData<Boolean>) object, fieldId);
            case 3 :
                return onStateChange((BooleanLiveData) object, fieldId);
            case 4 :
                return onPanelChange((ContentCardBinding) object, fieldId);
            case 5 :
                return onListChange((LiveData<DocumentRefreshState>) object, fieldId);
            case 6 :
                return onViewModelChange((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * For a LiveData the change arrives with fieldId 0, meaning the whole value changed; any other
     * fieldId is ignored.
     */
    private boolean onDataChange(LiveData<ThemeColors> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onToolbarChange(ToolbarSimpleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds the LiveData from viewModel.getDataState(), so bit 0x4 drives the
     * refresh-enabled binding.
     */
    private boolean onLoadingChange(MediatorLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onStateChange(BooleanLiveData State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onPanelChange(ContentCardBinding Panel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onListChange(LiveData<DocumentRefreshState> List, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 holds viewModel.loading, so bit 0x40 drives setRefreshing.
     */
    private boolean onViewModelChange(BooleanLiveData ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Passing the owner to both included bindings lets their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        panel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> data = mData;
        DocumentViewModel viewModel = mViewModel;
        ThemeColors dataValue = null;
        int dataColor = 0;
        int dialogBackground = 0;
        DocumentRefreshState stateLiveValue = null;
        boolean dataState = false;
        boolean offlineState = false;
        boolean loading = false;

        // 0x101 is the data bit 0x1 or a full invalidation. With a null LiveData or a null value,
        // both colors stay 0, which becomes a transparent background.
        if ((dirtyFlags & 0x101L) != 0) {
                if (data != null) {
                    dataValue = data.getValue();
                }
                if (dataValue != null) {
                    dataColor = dataValue.getBannerBackgroundColor();
                    dialogBackground = dataValue.getDialogBackgroundColor();
                }
        }
        // 0x1ec covers invalidation, the view-model bit 0x80 and the four view-model LiveData
        // bits, and each inner mask adds just one of those bits. For example, offline state emits
        // and sets 0x8. Then 0x8 & 0x184 is 0 but 0x8 & 0x188 is not, so only offlineState is
        // re-read and only titleView is updated.
        if ((dirtyFlags & 0x1ecL) != 0) {
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData dataStateLive = null;
                if (viewModel != null) {
                    dataStateLive = viewModel.getDataState();
                }
                // Registering again on each such pass moves the observer to the current view
                // model's LiveData, or to null when there is no view model.
                updateLiveDataRegistration(2, dataStateLive);
                // safeUnbox turns a missing LiveData or null value into false, so refresh stays
                // disabled until a value arrives.
                dataState = ViewDataBinding.safeUnbox(dataStateLive != null ? (Boolean) dataStateLive.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData offlineStateLive = null;
                if (viewModel != null) {
                    offlineStateLive = viewModel.getOfflineState();
                }
                updateLiveDataRegistration(3, offlineStateLive);
                offlineState = ViewDataBinding.safeUnbox(offlineStateLive != null ? (Boolean) offlineStateLive.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<DocumentRefreshState> stateLive = null;
                if (viewModel != null) {
                    stateLive = viewModel.getStateLive();
                }
                updateLiveDataRegistration(5, stateLive);
                // stateLiveValue stays null when there is no view model or no value yet, and that
                // null is handed on to the panel.
                if (stateLive != null) {
                    stateLiveValue = stateLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData loadingLive = null;
                if (viewModel != null) {
                    loadingLive = viewModel.loading;
                }
                updateLiveDataRegistration(6, loadingLive);
                loading = ViewDataBinding.safeUnbox(loadingLive != null ? (Boolean) loadingLive.getValue() : null);
            }
        }
        // This uses the same mask as the read step, so the colors come from this pass. The panel
        // and toolbar receive the LiveData itself, not its current value.
        if ((dirtyFlags & 0x101L) != 0) {
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(dataColor));
            ThemeBindingAdapters.bindBannerTheme(this.bannerView, dataValue);
            ViewBindingAdapter.setBackground(this.calendarView, Converters.convertColorToDrawable(dialogBackground));
            this.panel.setLiveTrace(data);
            this.toolbar.setHeaderData(data);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.panel.setRepository(stateLiveValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ThemeBindingAdapters.bindRefreshEnabled(this.swipeRefresh, dataState);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.swipeRefresh.setRefreshing(loading);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewBindingHelper.stateView(this.titleView, offlineState);
        }
        // The children run after the setters above, so they bind with the values just pushed into
        // them.
        executeBindingsOn(toolbar);
        executeBindingsOn(panel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
