/*
 * Binds an app-list screen's views to a LiveData of ThemeColors and to an AppListViewModel, and
 * repaints only the parts whose inputs changed. Setters and observer callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then reads the current values. It re-registers observers on the view model's
 * observables and on the app-wide enabled LiveData, and applies colors, visibility and refresh
 * state. The header bit drives colors, the view-model bits drive list state, and bit 0x80 from
 * invalidateAll makes every group run.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.applist.AppListViewModel;
import com.zennetec.nowviews.ProgressView;

import app.adapters.ThemeBindingAdapters;
import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class AppListBinding extends AppListBindingBase  {

    /**
     * There are no included layouts, so mapBindings only fills views of this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 13 of the bindings array; slots 0 to 7 hold the views
     * mapBindings finds by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(app.resources2.ViewIds.headerLayout, 8);
        sViewsWithIds.put(app.resources2.ViewIds.coordinator, 9);
        sViewsWithIds.put(app.resources2.ViewIds.appBar, 10);
        sViewsWithIds.put(app.resources2.ViewIds.collapsingToolbar, 11);
        sViewsWithIds.put(app.resources2.ViewIds.toolbar, 12);
        sViewsWithIds.put(app.resources2.ViewIds.contentLayout, 13);
    }

    /**
     * Walks the inflated tree once into a 14-slot array (indices 0 to 13) and hands it to the
     * private constructor.
     */
    public AppListBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AppListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 observed local fields, matching slots 0 to 5 that onFieldChange dispatches.
        // Each array index is cast to the view type the base constructor expects, so these indices
        // must stay in step with sViewsWithIds and the layout's tags.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[3]
            , (com.zennetec.nowviews.ProgressView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[12]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views; the root gets its own
        // tag through setRootTag.
        this.logoImage.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.bannerView.setTag(null);
        this.progressView.setTag(null);
        this.refreshLayout.setTag(null);
        this.messageText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so every bound view gets values even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setHeaderData((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setViewModel((AppListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderData(@androidx.annotation.Nullable LiveData<ThemeColors> HeaderData) {
        updateLiveDataRegistration(0, HeaderData);
        this.headerData = HeaderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable AppListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onRefreshFlagChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onItemChanged((BooleanLiveData) object, fieldId);
            case 3 :
                return onEmptyStateChanged((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onSwipeChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderChanged(LiveData<ThemeColors> HeaderData, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; any other id returns false and leaves
        // the flags as they were.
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
    private boolean onRefreshFlagChanged(ObservableBoolean RefreshFlag, int fieldId) {
        // Slot 1 is registered to viewModel.loaded in executeBindings, so a change of that flag
        // sets 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemChanged(BooleanLiveData Item, int fieldId) {
        // Slot 2 is viewModel.noItems, which is registered only in passes where loaded was true.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEmptyStateChanged(LiveData<Boolean> EmptyState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        // Slot 4 observes the LiveData returned by SkyNowApp.observeEnabled().
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSwipeChanged(ObservableBoolean observable, int fieldId) {
        // Slot 5 is viewModel.refreshing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the dirty bits under the lock, so a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> headerData = this.headerData;
        AppListViewModel viewModel = this.viewModel;
        boolean messageVisible = false;
        ThemeColors headerDataGetValue;
        int bannerBackgroundColor;
        int listBackgroundColor;
        int textColor;
        // Header group, run on a header change or a full invalidate: a null LiveData, or one
        // holding no value, yields color 0 for the list background, the banner background and the
        // text.
        if ((dirtyFlags & 0x81L) != 0) {
            if (headerData != null) {
                // read headerData.getValue()
                headerDataGetValue = headerData.getValue();
            } else {
                headerDataGetValue = null;
            }
            if (headerDataGetValue != null) {
                bannerBackgroundColor = headerDataGetValue.getBannerBackgroundColor();
                listBackgroundColor = headerDataGetValue.getDialogBackgroundColor();
                textColor = headerDataGetValue.getLabelTextColor();
            } else {
                bannerBackgroundColor = 0;
                listBackgroundColor = 0;
                textColor = 0;
            }
        } else {
            bannerBackgroundColor = 0;
            listBackgroundColor = 0;
            textColor = 0;
            headerDataGetValue = null;
        }
        boolean refreshEnabled;
        if ((dirtyFlags & 0x90L) != 0) {
            // The enabled LiveData is fetched again and re-registered in slot 4 on every pass
            // where 0x10 or 0x80 is set.
            LiveData<Boolean> appState = SkyNowApp.observeEnabled();
            updateLiveDataRegistration(4, appState);
            // Refresh is enabled when that value is false, and a null source or null value unboxes
            // to false, so refresh is then enabled. For example, a value of true gives
            // refreshEnabled false.
            refreshEnabled = !safeUnbox(appState != null ? appState.getValue() : null);
        } else {
            refreshEnabled = false;
        }
        boolean loaded;
        boolean refreshing;
        int logoVisibility;
        // 0xee covers loaded, noItems, the empty state, refreshing, the view model and a full
        // invalidate; the inner tests pick the subset each value depends on.
        if ((dirtyFlags & 0xeeL) != 0) {
            if ((dirtyFlags & 0xc6L) != 0) {
                // A null view model or a null flag reads loaded as false.
                ObservableBoolean loadedFlag = viewModel != null ? viewModel.loaded : null;
                updateRegistration(1, loadedFlag);
                loaded = loadedFlag != null ? loadedFlag.get() : false;
                if ((dirtyFlags & 0xc6L) != 0) {
                    // Records the loaded result as extra bits in the local copy: 0x2200 when true,
                    // which lets the noItems block below run, and 0x1100 when false. For example,
                    // loaded true with dirty 0x40 becomes 0x2240.
                    if (loaded) {
                        dirtyFlags |= 0x2200L;
                    } else {
                        dirtyFlags |= 0x1100L;
                    }
                }
            } else {
                loaded = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> emptyState = viewModel != null ? viewModel.getEmptyState() : null;
                updateLiveDataRegistration(3, emptyState);
                boolean emptyStateValue = safeUnbox(emptyState != null ? emptyState.getValue() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= emptyStateValue ? 0x800L : 0x400L;
                }
                // the logo keeps its space while hidden
                logoVisibility = emptyStateValue ? View.INVISIBLE : View.VISIBLE;
            } else {
                logoVisibility = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // A null view model or a null flag reads as not refreshing.
                ObservableBoolean refreshingFlag = viewModel != null ? viewModel.refreshing : null;
                updateRegistration(5, refreshingFlag);
                refreshing = refreshingFlag != null ? refreshingFlag.get() : false;
            } else {
                refreshing = false;
            }
        } else {
            loaded = false;
            refreshing = false;
            logoVisibility = 0;
        }
        boolean noItemsValue;
        boolean itemsPresent;
        // Runs only when loaded was true in this pass. It then reads noItems and re-registers it
        // in slot 2, and a null source counts as false.
        if ((dirtyFlags & 0x2200L) != 0) {
            LiveData noItems = viewModel != null ? viewModel.noItems : null;
            updateLiveDataRegistration(2, noItems);
            noItemsValue = safeUnbox(noItems != null ? (Boolean) noItems.getValue() : null);
            // itemsPresent is the negation of noItems, e.g. noItems false gives true.
            itemsPresent = (dirtyFlags & 0x2000L) != 0 ? !noItemsValue : false;
        } else {
            noItemsValue = false;
            itemsPresent = false;
        }
        // The two texts depend on loaded, so their visibility is recomputed when loaded, noItems,
        // the view model or everything changed.
        long loadedDirtyFlags = dirtyFlags & 0xc6L;
        if (loadedDirtyFlags != 0) {
            // When not loaded, both texts stay hidden: emptyText because noItemsValue is cleared,
            // and messageText because messageVisible keeps its false default. When loaded,
            // messageText shows if items exist and emptyText shows if none do. For example, loaded
            // true with noItems true shows only emptyText.
            if (!loaded) {
                noItemsValue = false;
            }
            if (loaded) {
                messageVisible = itemsPresent;
            }
        } else {
            noItemsValue = false;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.logoImage.setVisibility(logoVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The colors are wrapped as drawables for the two backgrounds, and the ThemeColors
            // object, which may be null, is also passed to the banner and progress theming
            // helpers.
            ViewBindingAdapter.setBackground(this.recyclerView, Converters.convertColorToDrawable(listBackgroundColor));
            ViewBindingAdapter.setBackground(this.bannerView, Converters.convertColorToDrawable(bannerBackgroundColor));
            ThemeBindingAdapters.bindBannerTheme(this.bannerView, headerDataGetValue);
            ProgressView.applyTheme(this.progressView, headerDataGetValue);
            this.messageText.setTextColor(textColor);
            this.emptyText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            ThemeBindingAdapters.bindRefreshEnabled(this.refreshLayout, refreshEnabled);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Drives the spinner from viewModel.refreshing.
            this.refreshLayout.setRefreshing(refreshing);
        }
        if (loadedDirtyFlags != 0) {
            ViewBindingHelper.setVisible(this.messageText, messageVisible);
            ViewBindingHelper.setVisible(this.emptyText, noItemsValue);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x80 before
     * the first pass. Bits 8 to 13 in the mapping below are only ever added to the local copy
     * inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerData
        flag 1 (0x2L): viewModel.loaded
        flag 2 (0x4L): viewModel.noItems
        flag 3 (0x8L): viewModel.getEmptyState()
        flag 4 (0x10L): SkyNowApp.observeEnabled()
        flag 5 (0x20L): viewModel.refreshing
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L), flag 12 (0x1000L): viewModel.loaded is false
        flag 9 (0x200L), flag 13 (0x2000L): viewModel.loaded is true
        flag 10 (0x400L): viewModel.getEmptyState() is false
        flag 11 (0x800L): viewModel.getEmptyState() is true
    flag mapping end*/
}
