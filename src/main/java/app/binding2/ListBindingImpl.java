/*
 * Binds a swipe-to-refresh notifications list. A result LiveData supplies theme colors. A view
 * model supplies three LiveData booleans and two ObservableBooleans, which drive the progress bar,
 * the refresh layout's visibility, spinner and enabled state, and the visibility of the two texts.
 * Setters and observer callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and re-reads an input only when its own bit, the
 * view-model bit or the full-rebind bit is set. Each view-model property is re-registered during
 * that pass, so replacing the view model moves observation to the new one's properties.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.model.ThemeColors;
import app.notifications2.NotificationsViewModel;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import app.ui.util.ViewBindingHelper;

public class ListBindingImpl extends SwipeListBinding {

    /**
     * One included toolbar layout under root slot 0, mapped to binding slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * The list has no expressions and is only located by id, into slot 7.
     */
    private static final SparseIntArray sViewsWithIds;

    
    /**
     * Bits: 0x1 result, 0x2 toolbar child, 0x4 refresh allowed, 0x8 empty state, 0x10 error state,
     * 0x20 action in progress, 0x40 loader visible, 0x80 view model, 0x100 full rebind.
     */
    private long mDirtyFlags;

    

    static {
        // Eight slots: 0 content layout, 1 banner, 2 refresh layout, 3 and 4 the two texts, 5
        // progress bar, 6 toolbar, 7 list.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"toolbar_simple"}, new int[] {6}, new int[] {ResourceIds.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(ViewIds.notificationsList, 7);
    }
    
    public ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    
    private ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 7 is the number of observable local field ids, 0 to 6 in onFieldChange. The casts rely
        // on the slot positions fixed in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 7
            , (BannerMessageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[2]
            , (ToolbarSimpleBinding) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mDirtyFlags = -1L;
        // Clears each bound view's tag, which was used only to locate it during mapping.
        this.banner.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setResult((LiveData<ThemeColors>) variable);
        }
        else if (203 == variableId) {
            setListViewModel((NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable LiveData<ThemeColors> Result) {
        updateLiveDataRegistration(0, Result);
        this.mResultData = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setListViewModel(@Nullable NotificationsViewModel ListViewModel) {
        this.mViewModel = ListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateDataChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onToolbarChanged((ToolbarSimpleBinding) object, fieldId);
            case 2 :
                return onRefreshingChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onEmptyChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onSwipeEnabledChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onHasItemsChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onStateDataChanged(LiveData<ThemeColors> StateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarSimpleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(LiveData<Boolean> RefreshingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> LoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(LiveData<Boolean> EmptyData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSwipeEnabledChanged(ObservableBoolean SwipeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasItemsChanged(ObservableBoolean HasItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> stateData = mResultData;
        NotificationsViewModel viewModel = mViewModel;
        // bits 0x1 (result) and 0x100 (full rebind)
        long themeFlags = 0x101L & dirtyFlags;
        ThemeColors stateDataValue;
        int bannerColor;
        int backgroundColor;
        int textColor;
        if (themeFlags != 0) {
            if (stateData != null) {
                stateDataValue = stateData.getValue();
            } else {
                stateDataValue = null;
            }
            if (stateDataValue != null) {
                bannerColor = stateDataValue.getBannerColor();
                backgroundColor = stateDataValue.getBackgroundColor();
                textColor = stateDataValue.getTextColor();
            } else {
                bannerColor = 0;
                backgroundColor = 0;
                textColor = 0;
            }
        } else {
            stateDataValue = null;
            bannerColor = 0;
            backgroundColor = 0;
            textColor = 0;
        }
        boolean refreshAllowed;
        boolean emptyState;
        boolean notInProgress;
        boolean loaderVisible;
        boolean errorState;
        boolean actionInProgress;
        // 0x1fc covers bits 0x4 to 0x80 plus 0x100. When none of these is set, all five booleans
        // are skipped and keep their defaults.
        if ((0x1fcL & dirtyFlags) != 0) {
            // 0x184 = 0x100 | 0x80 | 0x4, so refresh-allowed is re-fetched on full rebind, a new
            // view model, or a change of that LiveData. A null view model unregisters field 2, and
            // safeUnbox turns the missing value into false.
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> refreshingData;
                if (viewModel != null) {
                    refreshingData = viewModel.getRefreshAllowed();
                } else {
                    refreshingData = null;
                }
                updateLiveDataRegistration(2, refreshingData);
                refreshAllowed = ViewDataBinding.safeUnbox(refreshingData != null ? refreshingData.getValue() : null);
            } else {
                refreshAllowed = false;
            }
            // Same scheme with bit 0x8 and field id 3, which holds the view model's empty-state
            // LiveData.
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getEmptyState();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(3, loadingData);
                emptyState = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            } else {
                emptyState = false;
            }
            // Bit 0x10 and field id 4, holding the error-state LiveData.
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<Boolean> emptyData;
                if (viewModel != null) {
                    emptyData = viewModel.getErrorState();
                } else {
                    emptyData = null;
                }
                updateLiveDataRegistration(4, emptyData);
                errorState = ViewDataBinding.safeUnbox(emptyData != null ? emptyData.getValue() : null);
            } else {
                errorState = false;
            }
            // Bit 0x20 and field id 5. The progress bar later receives actionInProgress and the
            // refresh layout its negation, so the two are always given opposite values.
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableBoolean swipeEnabled;
                if (viewModel != null) {
                    swipeEnabled = viewModel.getActionInProgress();
                } else {
                    swipeEnabled = null;
                }
                updateRegistration(5, swipeEnabled);
                if (swipeEnabled != null) {
                    actionInProgress = swipeEnabled.get();
                } else {
                    actionInProgress = false;
                }
                notInProgress = !actionInProgress;
            } else {
                actionInProgress = false;
                notInProgress = false;
            }
            // Bit 0x40 and field id 6: an ObservableBoolean whose value becomes the refresh
            // layout's spinner state.
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableBoolean hasItems;
                if (viewModel != null) {
                    hasItems = viewModel.getLoaderVisible();
                } else {
                    hasItems = null;
                }
                updateRegistration(6, hasItems);
                if (hasItems != null) {
                    loaderVisible = hasItems.get();
                } else {
                    loaderVisible = false;
                }
            } else {
                loaderVisible = false;
            }
        } else {
            refreshAllowed = false;
            emptyState = false;
            loaderVisible = false;
            actionInProgress = false;
            errorState = false;
            notInProgress = false;
        }
        // Applied only on result or full rebind. Null theme colors give transparent backgrounds
        // and text color 0 for both texts, which share one color.
        if (themeFlags != 0) {
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(bannerColor));
            ThemeBindingAdapters.bindBannerTheme(this.banner, stateDataValue);
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(backgroundColor));
            // The toolbar receives the LiveData itself rather than its current value.
            this.toolbarBinding.setHeaderData(stateData);
            this.titleText.setTextColor(textColor);
            this.subtitleText.setTextColor(textColor);
        }
        // Each block reuses the mask that computed its value, so an unread default is never pushed
        // to a view.
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewBindingHelper.setVisible(this.progressBar, actionInProgress);
            ViewBindingHelper.setVisible(this.refreshLayout, notInProgress);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.refreshLayout.setRefreshing(loaderVisible);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ThemeBindingAdapters.bindRefreshEnabled(this.refreshLayout, refreshAllowed);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewBindingHelper.setVisible(this.titleText, emptyState);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewBindingHelper.setVisible(this.subtitleText, errorState);
        }
        // The toolbar child executes last, after its header data was set above.
        executeBindingsOn(toolbarBinding);
    }


}
