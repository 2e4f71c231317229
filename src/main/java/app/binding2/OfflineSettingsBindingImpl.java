/*
 * Binds an offline-settings screen. It maps a 38-slot array of views and included layouts from the
 * inflated root, keeps three inputs (a ThemeColors LiveData, a loading LiveData and an
 * OfflineCacheViewModel) and pushes their values into colours, alphas, visibility, switch states
 * and texts. Setters and observer callbacks only set bits in the shared mDirtyFlags field under
 * the object lock and then ask for a rebind. executeBindings later takes and clears those bits,
 * reads the view model's LiveData values, re-registers observers on them, and updates only the
 * views whose bits were set. Included bindings are kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindingsOn.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.offline.OfflineCacheViewModel;
import com.zennetec.sdk.mam.ui.views.TextView;
import app.adapters.ThemeBindingAdapters;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.ui.util.ViewBindingHelper;

public class OfflineSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Records which include tags sit inside which parent slot of the bindings array, so
     * mapBindings can create nested bindings there.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Slot 0's child: the toolbar_simple include goes to slot 24, which the constructor passes
        // on as the ToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {24},
            new int[] {LayoutIds.toolbar_simple});
        // Six offline_divider includes under slot 2 fill slots 25 and 27 to 31; slot 26 is taken
        // by the one include under slot 8.
        sIncludes.setIncludes(2, 
            new String[] {"offline_divider", "offline_divider", "offline_divider", "offline_divider", "offline_divider", "offline_divider"},
            new int[] {25, 27, 28, 29, 30, 31},
            new int[] {LayoutIds.offline_divider, LayoutIds.offline_divider, LayoutIds.offline_divider, LayoutIds.offline_divider, LayoutIds.offline_divider, LayoutIds.offline_divider});
        sIncludes.setIncludes(8, 
            new String[] {"offline_divider"},
            new int[] {26},
            new int[] {LayoutIds.offline_divider});
        // Views found by id; mapBindings stores them at slots 32 to 37, after all the include
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.scroll_view, 32);
        sViewsWithIds.put(ViewIds.content_list, 33);
        sViewsWithIds.put(ViewIds.section_list, 34);
        sViewsWithIds.put(ViewIds.row_layout, 35);
        sViewsWithIds.put(ViewIds.status_layout, 36);
        sViewsWithIds.put(ViewIds.item_layout, 37);
    }
    // views
    @NonNull
    private final BannerMessageView bannerMessage;

    /**
     * Dispatches an observer callback by the registration slot it came from. Each cast matches
     * what is registered at that slot, so a slot must keep one type. Returning true makes the base
     * class request a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBannerStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onOfflineFlagChanged((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onSecondDividerChanged((StatusBinding) object, fieldId);
            case 3 :
                return onPendingChanged((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onThirdDividerChanged((StatusBinding) object, fieldId);
            case 5 :
                return onFourthDividerChanged((StatusBinding) object, fieldId);
            case 6 :
                return onFifthDividerChanged((StatusBinding) object, fieldId);
            case 7 :
                return onFirstDividerChanged((StatusBinding) object, fieldId);
            case 8 :
                return onSyncStatusChanged((StatusBinding) object, fieldId);
            case 9 :
                return onSyncingChanged((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onInputChanged((ToolbarSimpleBinding) object, fieldId);
            case 11 :
                return onSelectionChanged((BooleanLiveData) object, fieldId);
            case 12 :
                return onProgressChanged((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onSixthDividerChanged((StatusBinding) object, fieldId);
            case 14 :
                return onActionChanged((BooleanLiveData) object, fieldId);
            case 15 :
                return onCountChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern: only fieldId 0, meaning the whole observed object
     * changed, sets the slot's bit and returns true. Any narrower property id is ignored. Example:
     * slot 0 changing sets bit 0x1, which executeBindings uses to re-run the colour and
     * switch-theme blocks.
     */
    private boolean onBannerStateChanged(LiveData<ThemeColors> bannerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondDividerChanged(StatusBinding SecondDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the cache-available LiveData registered in executeBindings; bit 0x2 re-runs the
     * cache text and enabled-state blocks.
     */
    private boolean onOfflineFlagChanged(LiveData<Boolean> offlineFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputChanged(ToolbarSimpleBinding Input, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the LiveData given to setLoading; bit 0x8 re-runs the switch-theme block.
     */
    private boolean onPendingChanged(LiveData<Boolean> pending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSyncStatusChanged(StatusBinding SyncStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onFifthDividerChanged(StatusBinding FifthDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSixthDividerChanged(StatusBinding SixthDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstDividerChanged(StatusBinding FirstDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onThirdDividerChanged(StatusBinding ThirdDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onFourthDividerChanged(StatusBinding FourthDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds the offline-blocked LiveData registered in executeBindings; bit 0x200 re-runs
     * the block that hides the action row and dims the bottom text.
     */
    private boolean onSyncingChanged(LiveData<Boolean> syncing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectionChanged(BooleanLiveData Selection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onProgressChanged(LiveData<Boolean> progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionChanged(BooleanLiveData Action, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds the pending-count LiveData registered in executeBindings; bit 0x8000 re-runs
     * the pending-items block.
     */
    private boolean onCountChanged(LiveData<Integer> count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks root once and places each view, include and id-mapped view into a
     * 38-element array, using the slots declared in sIncludes, sViewsWithIds and the layout's
     * tags.
     */
    public OfflineSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * The 16 given to the base class is the number of observable slots, 0 to 15, matching the
     * cases in onFieldChange. Each cast below relies on the slot order that mapBindings produced.
     */
    private OfflineSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (ConstraintLayout) bindings[20]
            , (SwitchCompat) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[17]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[34]
            , (ConstraintLayout) bindings[35]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (StatusBinding) bindings[25]
            , (ConstraintLayout) bindings[37]
            , (SwitchCompat) bindings[19]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[2]
            , (StatusBinding) bindings[29]
            , (StatusBinding) bindings[28]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (SwitchCompat) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[33]
            , (ConstraintLayout) bindings[36]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (ProgressBar) bindings[6]
            , (ScrollView) bindings[32]
            , (StatusBinding) bindings[26]
            , (StatusBinding) bindings[31]
            , (StatusBinding) bindings[30]
            , (StatusBinding) bindings[27]
            , (ToolbarBinding) bindings[24]
            );
        // Clears the tag each mapped view carried, now that mapBindings has read it.
        this.rootLayout.setTag(null);
        this.enabledSwitch.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionRow.setTag(null);
        this.valueText.setTag(null);
        // Links the include to this binding, so a rebind requested by the include is routed
        // through this one.
        setContainedBinding(this.actionInclude);
        this.secondarySwitch.setTag(null);
        this.secondaryText.setTag(null);
        this.secondaryContainer.setTag(null);
        setContainedBinding(this.secondaryInclude);
        setContainedBinding(this.footerInclude);
        // bannerMessage is not among the views handed to the superclass, so this class keeps its
        // own field for slot 1.
        this.bannerMessage = (BannerMessageView) bindings[1];
        this.bannerMessage.setTag(null);
        this.footerText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.tertiarySwitch.setTag(null);
        this.tertiaryText.setTag(null);
        this.tertiaryValue.setTag(null);
        this.tertiaryContainer.setTag(null);
        this.bottomText.setTag(null);
        this.progressRow.setTag(null);
        this.iconImage.setTag(null);
        this.emptyText.setTag(null);
        this.summaryText.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.firstDividerInclude);
        setContainedBinding(this.secondDividerInclude);
        setContainedBinding(this.thirdDividerInclude);
        setContainedBinding(this.fourthDividerInclude);
        setContainedBinding(this.toolbarInclude);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // Must come after every field above is assigned, because it sets the first dirty bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Bit 0x20000 is part of every block mask in executeBindings except
     * 0x1000000, which executeBindings sets itself. The includes are invalidated too, so their
     * views refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value of mDirtyFlags; 0x20000 on
                // its own already selects every block.
                mDirtyFlags = 0x20000L;
        }
        toolbarInclude.invalidateAll();
        actionInclude.invalidateAll();
        firstDividerInclude.invalidateAll();
        fourthDividerInclude.invalidateAll();
        footerInclude.invalidateAll();
        secondaryInclude.invalidateAll();
        thirdDividerInclude.invalidateAll();
        secondDividerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has dirty bits or any listed include still has pending work. The
     * binding's own bits are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (actionInclude.hasPendingBindings()) {
            return true;
        }
        if (firstDividerInclude.hasPendingBindings()) {
            return true;
        }
        if (fourthDividerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (secondaryInclude.hasPendingBindings()) {
            return true;
        }
        if (thirdDividerInclude.hasPendingBindings()) {
            return true;
        }
        if (secondDividerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter; an id not handled here returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setItemState((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        }
        else if (203 == variableId) {
            setViewModel((OfflineCacheViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable LiveData<ThemeColors> ItemState) {
        // Moves the slot 0 observer from the previous LiveData to this one, or only removes it on
        // null, so onBannerStateChanged fires for the new source alone.
        updateLiveDataRegistration(0, ItemState);
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row share one pass.
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable LiveData<Boolean> Loading) {
        updateLiveDataRegistration(3, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Unlike the two LiveData setters, no observer is registered here. The view model's LiveData
     * values are registered one by one inside executeBindings once bit 0x10000 is seen.
     */
    @Override
    public void setViewModel(@Nullable OfflineCacheViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    /**
     * LiveData observers only deliver while an owner is set, so the owner is passed to the
     * includes as well as to this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.actionInclude.setLifecycleOwner(lifecycleOwner);
        this.firstDividerInclude.setLifecycleOwner(lifecycleOwner);
        this.fourthDividerInclude.setLifecycleOwner(lifecycleOwner);
        this.footerInclude.setLifecycleOwner(lifecycleOwner);
        this.secondaryInclude.setLifecycleOwner(lifecycleOwner);
        this.thirdDividerInclude.setLifecycleOwner(lifecycleOwner);
        this.secondDividerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock. A change that arrives during the rest
        // of this method sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals, so one pass works on a single set of sources.
        LiveData<ThemeColors> itemState = mItemState;
        LiveData<Boolean> loading = mLoading;
        OfflineCacheViewModel viewModel = mViewModel;

        // These defaults are what the views receive when a source is null; for example, a null
        // ThemeColors leaves every colour at 0.
        ThemeColors itemStateGetValue = null;
        Boolean loadingGetValue = null;
        int itemStateBannerBackgroundColor = 0;
        int itemStateIconTintColor = 0;
        int itemStateBodyTextColor = 0;
        int itemStateLabelTextColor = 0;
        int itemStateAccentColor = 0;
        int itemStateActionTextColor = 0;
        int itemStateShadowColor = 0;
        LiveData<Boolean> viewModelGetCacheAvailable = null;
        Boolean viewModelGetCacheAvailableGetValue = null;
        boolean viewModelCacheAvailable = false;
        String cacheButtonText = null;
        boolean actionRowVisible = false;
        float bottomTextAlpha = 0.0F;
        boolean viewModelAutoUpdate = false;
        float autoUpdateAlpha = 0.0F;
        boolean viewModelDownloadState = false;
        boolean viewModelWifiOnly = false;
        boolean hasPendingItems = false;
        float pendingIconAlpha = 0.0F;
        float pendingTextAlpha = 0.0F;
        String pendingSummaryText = null;
        boolean valueTextDimmed = false;
        float valueTextAlpha = 0.0F;

        // 0x20009 joins the full-rebind bit with bit 0x1 (item state) and bit 0x8 (loading); the
        // switch-theme block below needs both values together.
        if ((dirtyFlags & 0x20009L) != 0) {

                if (itemState != null) {
                    itemStateGetValue = itemState.getValue();
                }

                if (loading != null) {
                    loadingGetValue = loading.getValue();
                }

                // Colours are extracted only for a new item state or a full rebind, not for a
                // loading-only change, and only when the ThemeColors value is non-null.
                if ((dirtyFlags & 0x20001L) != 0 && itemStateGetValue != null) {
                    itemStateBannerBackgroundColor = itemStateGetValue.getBannerBackgroundColor();
                    itemStateIconTintColor = itemStateGetValue.getIconTintColor();
                    itemStateBodyTextColor = itemStateGetValue.getBodyTextColor();
                    itemStateLabelTextColor = itemStateGetValue.getLabelTextColor();
                    itemStateAccentColor = itemStateGetValue.getAccentColor();
                    itemStateActionTextColor = itemStateGetValue.getActionTextColor();
                    itemStateShadowColor = itemStateGetValue.getShadowColor();
                }
        }
        // 0x3da02 is the union of the masks inside: the view model bit 0x10000, the full-rebind
        // bit 0x20000, and bits 0x2, 0x200, 0x800, 0x1000, 0x4000 and 0x8000 of the six view model
        // LiveData slots.
        if ((dirtyFlags & 0x3da02L) != 0) {

            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        viewModelGetCacheAvailable = viewModel.getCacheAvailable();
                    }
                // Registering on each pass moves the slot 1 observer to whatever LiveData the
                // current view model returns, or clears it when that is null.
                updateLiveDataRegistration(1, viewModelGetCacheAvailable);

                    if (viewModelGetCacheAvailable != null) {
                        viewModelGetCacheAvailableGetValue = viewModelGetCacheAvailable.getValue();
                    }

                    // safeUnbox turns null into false, so a missing view model or an unset value
                    // counts as no cache available.
                    viewModelCacheAvailable = ViewDataBinding.safeUnbox(viewModelGetCacheAvailableGetValue);
                dirtyFlags |= viewModelCacheAvailable ? 0x8000000L : 0x4000000L;

                    // Example: cache available true puts common_update_cache on bottomText; false
                    // puts settings_offline_download_cache. Both strings are loaded through
                    // bottomText's resources.
                    cacheButtonText = viewModelCacheAvailable ? bottomText.getResources().getString(R.string.common_update_cache) : bottomText.getResources().getString(com.zennetec.mobilesky.R.string.settings_offline_download_cache);
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                LiveData<Boolean> viewModelGetOfflineBlocked = null;

                    if (viewModel != null) {
                        viewModelGetOfflineBlocked = viewModel.getOfflineBlocked();
                    }
                updateLiveDataRegistration(9, viewModelGetOfflineBlocked);

                    boolean viewModelOfflineBlocked = ViewDataBinding.safeUnbox(viewModelGetOfflineBlocked != null ? viewModelGetOfflineBlocked.getValue() : null);
                dirtyFlags |= viewModelOfflineBlocked ? 0x20000000L : 0x10000000L;

                    // Example: offline blocked true gives bottomText alpha 0.25 and a hidden
                    // action row; false or null gives alpha 1 and a visible row.
                    bottomTextAlpha = ((viewModelOfflineBlocked) ? (0.25f) : (1f));

                    actionRowVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelOfflineBlocked));
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                LiveData viewModelGetAutoUpdate = null;

                    if (viewModel != null) {
                        viewModelGetAutoUpdate = viewModel.getAutoUpdate();
                    }
                updateLiveDataRegistration(11, viewModelGetAutoUpdate);

                    // Auto update off, or null, gives alpha 0.25. Further down it also makes
                    // rootLayout non-clickable and disabled and leaves secondarySwitch unchecked.
                    viewModelAutoUpdate = ViewDataBinding.safeUnbox(viewModelGetAutoUpdate != null ? (Boolean) viewModelGetAutoUpdate.getValue() : null);

                    autoUpdateAlpha = ((viewModelAutoUpdate) ? (1f) : (0.25f));
                dirtyFlags |= viewModelAutoUpdate ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x31002L) != 0) {
                LiveData<Boolean> viewModelGetDownloadState = null;

                    if (viewModel != null) {
                        viewModelGetDownloadState = viewModel.getDownloadState();
                    }
                updateLiveDataRegistration(12, viewModelGetDownloadState);

                    viewModelDownloadState = ViewDataBinding.safeUnbox(viewModelGetDownloadState != null ? viewModelGetDownloadState.getValue() : null);
                // A false download state sets local bit 0x1000000, the only trigger for the cache
                // re-check block below. These extra bits live only in the local copy and are not
                // written back to mDirtyFlags.
                dirtyFlags |= viewModelDownloadState ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x34000L) != 0) {
                LiveData viewModelGetWifiOnly = null;

                    if (viewModel != null) {
                        viewModelGetWifiOnly = viewModel.getWifiOnly();
                    }
                updateLiveDataRegistration(14, viewModelGetWifiOnly);

                    // Only feeds enabledSwitch's checked state; null counts as off.
                    viewModelWifiOnly = ViewDataBinding.safeUnbox(viewModelGetWifiOnly != null ? (Boolean) viewModelGetWifiOnly.getValue() : null);
            }
            if ((dirtyFlags & 0x38000L) != 0) {
                LiveData<Integer> viewModelGetPendingCount = null;

                    if (viewModel != null) {
                        viewModelGetPendingCount = viewModel.getPendingCount();
                    }
                updateLiveDataRegistration(15, viewModelGetPendingCount);

                    // A null count unboxes to 0 and so counts as no pending items. Example: count
                    // 3 gives alpha 1 for the pending views and the waiting-to-be-synced text;
                    // count 0 gives alpha 0.25 and the outbox-empty text.
                    hasPendingItems = ViewDataBinding.safeUnbox(viewModelGetPendingCount != null ? viewModelGetPendingCount.getValue() : null) != 0;
                dirtyFlags |= hasPendingItems ? 0xa80000L : 0x540000L;

                    pendingIconAlpha = hasPendingItems ? 1.0F : 0.25F;
                    pendingTextAlpha = hasPendingItems ? 1.0F : 0.25F;

                    pendingSummaryText = hasPendingItems ? emptyText.getResources().getString(com.zennetec.mobilesky.R.string.offline_items_waiting_to_be_synced) : emptyText.getResources().getString(com.zennetec.mobilesky.R.string.settings_outbox_empty_message);
            }
        }
        // Reached only when this pass found the download state false; in that case no cache is
        // what dims valueText.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // reads the cache state again, falling back to the values read above
            LiveData<Boolean> cacheAvailableData = viewModel != null ? viewModel.getCacheAvailable() : viewModelGetCacheAvailable;
            updateLiveDataRegistration(1, cacheAvailableData);
            viewModelCacheAvailable = ViewDataBinding.safeUnbox(cacheAvailableData != null ? cacheAvailableData.getValue() : viewModelGetCacheAvailableGetValue);
            valueTextDimmed = !viewModelCacheAvailable;
        }
        // Combined rule for valueText: downloading always dims it, otherwise it is dimmed only
        // when no cache is available. Example: download false with cache true gives alpha 1;
        // download true gives 0.25 whatever the cache state.
        if ((dirtyFlags & 0x31002L) != 0) {
            if (viewModelDownloadState) {
                valueTextDimmed = true;
            }
            dirtyFlags |= valueTextDimmed ? 0x200000000L : 0x100000000L;
            valueTextAlpha = valueTextDimmed ? 0.25F : 1.0F;
        }

        // Alpha needs API 11, but clickable and enabled are set on every version, so the row is
        // still disabled where it cannot be dimmed.
        if ((dirtyFlags & 0x30800L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(autoUpdateAlpha);
            }
            this.rootLayout.setClickable(viewModelAutoUpdate);
            this.rootLayout.setEnabled(viewModelAutoUpdate);
            CompoundButtonBindingAdapter.setChecked(this.secondarySwitch, viewModelAutoUpdate);
        }
        if ((dirtyFlags & 0x34000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, viewModelWifiOnly);
        }
        // The three switches are themed from the current colours and the loading flag, and either
        // of these may be null here.
        if ((dirtyFlags & 0x20009L) != 0) {
            ThemeBindingAdapters.bindSwitchTheme(this.enabledSwitch, itemStateGetValue, loadingGetValue);
            ThemeBindingAdapters.bindSwitchTheme(this.secondarySwitch, itemStateGetValue, loadingGetValue);
            ThemeBindingAdapters.bindSwitchTheme(this.tertiarySwitch, itemStateGetValue, loadingGetValue);
        }
        // With a null ThemeColors these calls apply the default colour 0. The includes receive the
        // LiveData itself rather than its current value.
        if ((dirtyFlags & 0x20001L) != 0) {
            this.titleText.setTextColor(itemStateLabelTextColor);
            this.subtitleText.setTextColor(itemStateLabelTextColor);
            this.descriptionText.setTextColor(itemStateBodyTextColor);
            this.valueText.setTextColor(itemStateAccentColor);
            this.actionInclude.setStatusData(itemState);
            this.secondaryText.setTextColor(itemStateBodyTextColor);
            this.secondaryInclude.setStatusData(itemState);
            this.footerInclude.setStatusData(itemState);
            // The banner background is a ColorDrawable built from one colour, and the full
            // ThemeColors value is then applied to the banner on top of it.
            ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(itemStateBannerBackgroundColor));
            ThemeBindingAdapters.bindBannerTheme(this.bannerMessage, itemStateGetValue);
            this.footerText.setTextColor(itemStateLabelTextColor);
            this.hintText.setTextColor(itemStateBodyTextColor);
            this.errorText.setTextColor(itemStateAccentColor);
            TextViewBindingAdapter.setShadowColor(this.tertiarySwitch, itemStateShadowColor);
            this.tertiaryText.setTextColor(itemStateBodyTextColor);
            this.tertiaryValue.setTextColor(itemStateLabelTextColor);
            this.bottomText.setTextColor(itemStateActionTextColor);
            ViewBindingHelper.setIconTint(this.iconImage, itemStateIconTintColor);
            this.emptyText.setTextColor(itemStateBodyTextColor);
            this.summaryText.setTextColor(itemStateBodyTextColor);
            this.firstDividerInclude.setStatusData(itemState);
            this.secondDividerInclude.setStatusData(itemState);
            this.thirdDividerInclude.setStatusData(itemState);
            this.fourthDividerInclude.setStatusData(itemState);
            this.toolbarInclude.setHeaderData(itemState);
            // setIndeterminateTintList exists from API 21, hence the guard; older devices keep the
            // spinner's default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(itemStateAccentColor));
            }
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            ViewBindingHelper.setVisibleState(this.actionRow, actionRowVisible);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.bottomText.setAlpha(bottomTextAlpha);
            }
        }
        // The action row's enabled state and the bottom button text both follow the
        // cache-available value computed above.
        if ((dirtyFlags & 0x30002L) != 0) {
            ThemeBindingAdapters.bindEnabledState(this.actionRow, viewModelCacheAvailable);
            TextViewBindingAdapter.setText(this.bottomText, cacheButtonText);
        }
        if ((dirtyFlags & 0x31002L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.valueText.setAlpha(valueTextAlpha);
        }
        // tertiarySwitch mirrors the download state and, unlike valueText, ignores the cache
        // state.
        if ((dirtyFlags & 0x31000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tertiarySwitch, viewModelDownloadState);
        }
        // Alpha needs API 11, but the visibility, enabled state and summary text below are applied
        // on every version.
        if ((dirtyFlags & 0x38000L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.tertiaryValue.setAlpha(pendingIconAlpha);
                this.iconImage.setAlpha(pendingIconAlpha);
                this.emptyText.setAlpha(pendingTextAlpha);
                this.summaryText.setAlpha(pendingTextAlpha);
            }
            ViewBindingHelper.setVisibleState(this.tertiaryValue, hasPendingItems);
            ThemeBindingAdapters.bindEnabledState(this.progressRow, hasPendingItems);
            ViewBindingHelper.setVisibleState(this.iconImage, hasPendingItems);
            TextViewBindingAdapter.setText(this.emptyText, pendingSummaryText);
            ThemeBindingAdapters.bindEnabledState(this.summaryText, hasPendingItems);
        }
        // Runs the includes' pending bindings now, after their status data was set above, so the
        // whole screen updates in one pass.
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.actionInclude);
        executeBindingsOn(this.firstDividerInclude);
        executeBindingsOn(this.fourthDividerInclude);
        executeBindingsOn(this.footerInclude);
        executeBindingsOn(this.secondaryInclude);
        executeBindingsOn(this.thirdDividerInclude);
        executeBindingsOn(this.secondDividerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
