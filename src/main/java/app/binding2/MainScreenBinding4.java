/*
 * Binds a screen's views to a theme LiveData, a presenter and several Boolean and Integer inputs,
 * and pushes derived colors, visibility, text and clickability into those views. Setters and
 * observed LiveData each set a bit in mDirtyFlags and schedule a rebind. executeBindings takes and
 * clears those bits, recomputes only the values whose input masks intersect them, and writes only
 * the matching views. Bits 0 to 21 mark inputs and bit 22 marks a full invalidation; bits above 22
 * are added during a pass to record which side of each boolean branch was taken. The two included
 * bindings get their inputs, lifecycle owner and execution from this class.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import com.zennetec.mobilesky.R;
import app.adapters.ThemeBindingAdapters;
import app.livedata.BooleanLiveData;
import app.model.ThemeColors;
import app.ui.util.ColorUtils2;
import app.ui.util.ViewBindingHelper;

/**
 * Extends MapDisplayBinding, whose constructor receives the looked-up views; the fields used
 * below, such as actionButton, footerBinding and headerBinding, are read from that superclass.
 */
public class MainScreenBinding4 extends MapDisplayBinding  {

    /**
     * For each parent slot that contains an include, holds the include tag name, the bindings
     * index where the child binding is stored, and the child's layout resource.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots, so mapBindings can also place views it finds by id rather
     * than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewIds;

    static {
        // The size 47 must match the count passed to mapBindings in the public constructor and
        // must cover every index used below, 0 through 46.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // The toolbar_simple include sits inside the view at slot 1, and its binding lands at
        // bindings[32], which the private constructor casts to ToolbarSimpleBinding.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_simple"},
            new int[] {32},
            new int[] {R.layout.toolbar_simple});
        // The include inside the view at slot 30 lands at bindings[33], which the private
        // constructor casts to ContentCardBinding.
        sIncludes.setIncludes(30, 
            new String[] {"layout_new_update_message"},
            new int[] {33},
            new int[] {R.layout.layout_new_update_message});
        // Id lookups fill slots 34 to 46, the upper end of the 47-element array.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.content_root, 34);
        sViewIds.put(R.id.menuButton, 35);
        sViewIds.put(R.id.toolbar_divider, 36);
        sViewIds.put(R.id.emptyView, 37);
        sViewIds.put(R.id.appBar, 38);
        sViewIds.put(R.id.footerContainer, 39);
        sViewIds.put(R.id.navContainer, 40);
        sViewIds.put(R.id.tabBar, 41);
        sViewIds.put(R.id.sortIcon, 42);
        sViewIds.put(R.id.headerIcon, 43);
        sViewIds.put(R.id.refreshButton, 44);
        sViewIds.put(R.id.actionBar, 45);
        sViewIds.put(R.id.drawer, 46);
    }
    /**
     * This view is kept by this class rather than the superclass: it is the slot 17 view, and
     * executeBindings sets its background from the translucent dialog background color.
     */
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * This is the slot 26 text view; executeBindings sets its text color to lowerAltC and its text
     * to primaryText.
     */
    @NonNull
    private final TextView titleText;
    /**
     * This is the slot 30 view, the one that holds the second include; the constructor only clears
     * its tag.
     */
    @NonNull
    private final FrameLayout bottomBar;

    /**
     * mapBindings walks root once and fills a 47-element array using the binding tags, the include
     * table and the id table; the private constructor then takes the views out of that array by
     * index.
     */
    public MainScreenBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewIds));
    }
    /**
     * Passes 16 as the number of local observable slots, matching cases 0 to 15 in onFieldChange,
     * followed by views cast from fixed array indexes. If a layout change moves a view to a
     * different slot, its cast fails with ClassCastException.
     */
    private MainScreenBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (TextView) bindings[27]
            , (BannerMessageView) bindings[2]
            , (TextView) bindings[4]
            , (ProgressView) bindings[15]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[38]
            , (TextView) bindings[5]
            , (AppCompatImageButton) bindings[20]
            , (ConstraintLayout) bindings[41]
            , (ImageView) bindings[18]
            , (CoordinatorLayout) bindings[40]
            , (TextView) bindings[19]
            , (ConstraintLayout) bindings[45]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[34]
            , (LinearLayout) bindings[25]
            , (ImageView) bindings[12]
            , (DrawerLayout) bindings[0]
            , (ConstraintLayout) bindings[16]
            , (FrameLayout) bindings[46]
            , (LinearLayout) bindings[28]
            , (FrameLayout) bindings[42]
            , (FrameLayout) bindings[36]
            , (TabLayout) bindings[6]
            , (ConstraintLayout) bindings[37]
            , (FrameLayout) bindings[31]
            , (FrameLayout) bindings[23]
            , (FrameLayout) bindings[24]
            , (AppCompatButton) bindings[29]
            , (CoordinatorLayout) bindings[7]
            , (FrameLayout) bindings[39]
            , (AppCompatButton) bindings[10]
            , (AppCompatImageButton) bindings[9]
            , (ContentCardBinding) bindings[33]
            , (AppCompatImageButton) bindings[8]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[44]
            , (RecyclerView) bindings[35]
            , (RecyclerView) bindings[22]
            , (LinearLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[21]
            , (LinearLayoutCompat) bindings[43]
            , (ToolbarSimpleBinding) bindings[32]
            , (TextView) bindings[14]
            );
        // The layout's binding tags are only needed by mapBindings, so each stored view has its
        // tag cleared.
        this.actionButton.setTag(null);
        this.banner.setTag(null);
        this.subtitleView.setTag(null);
        this.progressView.setTag(null);
        this.primaryButton.setTag(null);
        this.titleView.setTag(null);
        this.closeIcon.setTag(null);
        this.leftIcon.setTag(null);
        this.counterText.setTag(null);
        this.toolbarContainer.setTag(null);
        this.searchView.setTag(null);
        this.searchIcon.setTag(null);
        this.emptyView.setTag(null);
        this.filterContainer.setTag(null);
        this.moreView.setTag(null);
        this.tabs.setTag(null);
        this.headerView.setTag(null);
        this.filterButton.setTag(null);
        this.pinButton.setTag(null);
        this.sortButton.setTag(null);
        this.menuButton.setTag(null);
        this.sortContainer.setTag(null);
        // contentLayout, titleText and bottomBar are not passed to the superclass, so they are
        // cast and stored here.
        this.contentLayout = (LinearLayout) bindings[17];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[26];
        this.titleText.setTag(null);
        this.bottomBar = (FrameLayout) bindings[30];
        this.bottomBar.setTag(null);
        this.fabIcon.setTag(null);
        // Registers the included header binding as a child of this one; it is then invalidated,
        // given the lifecycle owner and executed together with this binding.
        setContainedBinding(this.headerBinding);
        this.loadMoreButton.setTag(null);
        this.emptyStateView.setTag(null);
        this.retryButton.setTag(null);
        this.bottomContainer.setTag(null);
        this.swipeRefresh.setTag(null);
        // Registers the footer binding as a child in the same way.
        setContainedBinding(this.footerBinding);
        this.subtitleText.setTag(null);
        // Tags the root view so this binding can later be found from it.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches footerBinding and
        // headerBinding and requests the first rebind.
        invalidateAll();
    }

    /**
     * Resets mDirtyFlags to bit 22 alone rather than to all ones. Every view-write mask in
     * executeBindings includes 0x400000, so this one bit is enough to recompute each value and
     * write each view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        // The children are invalidated before the rebind is requested, so the pass that follows
        // also finds their work pending.
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either included binding still
     * has pending bindings. The children are checked after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its setter by numeric id; each setter sends the same id through
     * notifyPropertyChanged. Any other id returns false, so a caller can tell the variable was not
     * accepted. A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            setViewState((LiveData<ThemeColors>) variable);
        }
        else if (71 == variableId) {
            setHasMoreData((LiveData<Boolean>) variable);
        }
        else if (89 == variableId) {
            setSelectedFlag((Boolean) variable);
        }
        else if (132 == variableId) {
            setToolbarVisibleFlag((Boolean) variable);
        }
        else if (102 == variableId) {
            setEditableFlag((Boolean) variable);
        }
        else if (113 == variableId) {
            setColorOverride((Integer) variable);
        }
        else if (203 == variableId) {
            setPresenter((com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel) variable);
        }
        else if (68 == variableId) {
            setLoadingFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x200000 and schedules a rebind. In executeBindings this bit is
     * part of mask 0x600000, which controls emptyStateView visibility, and of mask 0x70000a, which
     * controls progress visibility.
     */
    @Override
    public void setLoadingFlag(Boolean loadingFlag) {
        this.mLoadingFlag = loadingFlag;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Registers the new LiveData under local slot 2 before storing it, replacing whatever was in
     * that slot. Later value changes then reach onFieldChange case 2, which sets the same bit 0x4
     * as this setter. That bit feeds mask 0x400005, which covers hasMore and the sortButton tint.
     */
    @Override
    public void setHasMoreData(LiveData<Boolean> hasMoreData) {
        updateLiveDataRegistration(2, hasMoreData);
        this.mHasMoreData = hasMoreData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 is part of mask 0x410000, which only drives menuButton visibility.
     */
    @Override
    public void setSelectedFlag(Boolean selectedFlag) {
        this.mSelectedFlag = selectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    /**
     * Bit 0x40000 is part of mask 0x440001, which chooses the filterContainer background.
     */
    @Override
    public void setEditableFlag(Boolean editableFlag) {
        this.mEditableFlag = editableFlag;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * Bit 0x80000 is part of mask 0x5a4000, which recomputes dimOverride and the sortButton text
     * and drawable color.
     */
    @Override
    public void setColorOverride(Integer colorOverride) {
        this.mColorOverride = colorOverride;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 is also part of mask 0x5a4000. A true value forces the sortButton color into its
     * dimmed form.
     */
    @Override
    public void setToolbarVisibleFlag(Boolean toolbarVisibleFlag) {
        this.mToolbarVisibleFlag = toolbarVisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    /**
     * The theme LiveData takes slot 0, so both this setter and its value changes set bit 0x1. That
     * bit feeds the theme block (0x400001), the filter background (0x440001) and the sort
     * container color (0x504001).
     */
    @Override
    public void setViewState(LiveData<ThemeColors> viewState) {
        updateLiveDataRegistration(0, viewState);
        this.mViewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    /**
     * Only stores the presenter and sets bit 0x100000. Its LiveData are registered in
     * executeBindings, and every presenter-dependent mask there includes this bit.
     */
    @Override
    public void setPresenter(com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    /**
     * Hands the same owner to both included bindings, so their LiveData observation follows the
     * same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object in a local slot changes. The slot number picks the handler,
     * and each handler sets bit 1 << slot and returns true to request a rebind. Slots outside 0 to
     * 15 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewStateData((LiveData<ThemeColors>) object, fieldId);
            case 1 :
                return onChangeSaveEnabledFlag((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVisibleFlag((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSearchItem((BooleanLiveData) object, fieldId);
            case 4 :
                return onChangeHeaderViewModel((ContentCardBinding) object, fieldId);
            case 5 :
                return onChangeLoadingFlag((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeSortItem((BooleanLiveData) object, fieldId);
            case 7 :
                return onChangeNetworkStatus((LiveData<com.zennetec.mobilesky.repository.DocumentRefreshState>) object, fieldId);
            case 8 :
                return onChangeMenuItem((BooleanLiveData) object, fieldId);
            case 9 :
                return onChangeMergedFlag((MediatorLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeRefreshItem((BooleanLiveData) object, fieldId);
            case 11 :
                return onChangeFilterItem((BooleanLiveData) object, fieldId);
            case 12 :
                return onChangeTitleData((LiveData<String>) object, fieldId);
            case 13 :
                return onChangeToolbarViewModel((ToolbarSimpleBinding) object, fieldId);
            case 14 :
                return onChangeEnabledFlag((LiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeEmptyFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 counts. Any other field id returns false and leaves
     * the flags untouched; the handlers below follow the same rule.
     */
    private boolean onChangeViewStateData(LiveData<ThemeColors> ViewStateData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * executeBindings fills slot 1 with presenter.getEmptyLive(). Its bit 0x2 drives searchView
     * and pinButton visibility (mask 0x500002) and the subtitle and progress logic (mask
     * 0x70000a).
     */
    private boolean onChangeSaveEnabledFlag(LiveData<Boolean> SaveEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the LiveData given to setHasMoreData; bit 0x4 is the same bit that setter sets.
     */
    private boolean onChangeVisibleFlag(LiveData<Boolean> VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds presenter.getPendingLive(). Bit 0x8 feeds masks 0x70000a, 0x500008 and
     * 0x508008.
     */
    private boolean onChangeSearchItem(BooleanLiveData SearchItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderViewModel(ContentCardBinding HeaderViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds presenter.getRefreshLive(). Bit 0x20 (mask 0x500020) updates moreView
     * visibility.
     */
    private boolean onChangeLoadingFlag(MutableLiveData<Boolean> LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds presenter.getFilterSelectionLive(). Bit 0x40 feeds mask 0x501040 for the title
     * and subtitle text, and mask 0x500040 for actionButton visibility.
     */
    private boolean onChangeSortItem(BooleanLiveData SortItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds presenter.getHeaderLive(). Bit 0x80 (mask 0x500080) passes the refresh state to
     * footerBinding.
     */
    private boolean onChangeNetworkStatus(LiveData<com.zennetec.mobilesky.repository.DocumentRefreshState> NetworkStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds presenter.getListSelections(). Bit 0x100 toggles loadMoreButton visibility.
     */
    private boolean onChangeMenuItem(BooleanLiveData MenuItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds presenter.getRefreshEnabledLive(). Bit 0x200 is passed through
     * bindRefreshEnabled to swipeRefresh.
     */
    private boolean onChangeMergedFlag(MediatorLiveData<Boolean> MergedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds presenter.getMapSelections(). Bit 0x400 sets headerView visibility.
     */
    private boolean onChangeRefreshItem(BooleanLiveData RefreshItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds the presenter's loading field. Bit 0x800 sets the swipeRefresh refreshing
     * state.
     */
    private boolean onChangeFilterItem(BooleanLiveData FilterItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds presenter.getTitleLive(). Bit 0x1000 is part of mask 0x501040, the mask for
     * the title and subtitle text.
     */
    private boolean onChangeTitleData(LiveData<String> TitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModel(ToolbarSimpleBinding ToolbarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 holds presenter.getLoadingLiveData(). Bit 0x4000 feeds masks 0x504001, 0x504000 and
     * 0x5a4000, which cover the sort colors, sort clickability and filterContainer visibility.
     */
    private boolean onChangeEnabledFlag(LiveData<Boolean> EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds presenter.getMapViewEnabledLiveData(). Bit 0x8000 feeds mask 0x508008, which
     * controls filterButton visibility.
     */
    private boolean onChangeEmptyFlag(LiveData<Boolean> EmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: it computes the derived values, then writes the views, then runs the
     * included bindings. Masks over the input bits decide what to read. Each boolean that is read
     * adds a branch bit, so a later mask computes only the branch that will actually be used.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so the whole pass works from one set of inputs even
        // if a setter runs meanwhile.
        LiveData<ThemeColors> viewState = this.mViewState;
        LiveData<Boolean> hasMoreData = this.mHasMoreData;
        Boolean selectedFlag = this.mSelectedFlag;
        Boolean toolbarVisibleFlag = this.mToolbarVisibleFlag;
        Boolean editableFlag = this.mEditableFlag;
        Integer colorOverride = this.mColorOverride;
        com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel presenter = this.mPresenter;
        Boolean loadingFlag = this.mLoadingFlag;
        // progressVisible falls back to this value when its condition does not hold.
        boolean progressDefault = false;
        int lowerAltL;
        int dialogBackgroundTranslucent;
        int themeColorW;
        int dialogBackgroundColor;
        int lowerX;
        ThemeColors viewStateData;
        int positiveButtonTextColor;
        int dialogTitleColor;
        int lowerAltC;
        int lowerA;
        // Theme block, run when viewState changed or on invalidation. A null LiveData or a null
        // value gives 0 for every color, and that 0 is what reaches the views.
        if ((dirtyFlags & 0x400001L) != 0) {
            if (viewState != null) {
                viewStateData = viewState.getValue();
            } else {
                viewStateData = null;
            }
            if (viewStateData != null) {
                positiveButtonTextColor = viewStateData.getPositiveButtonTextColor();
                themeColorW = viewStateData.getThemeColorW();
                lowerX = viewStateData.getThemeColorLowerX();
                lowerAltL = viewStateData.getThemeColorLowerAltL();
                dialogBackgroundColor = viewStateData.getDialogBackgroundColor();
                dialogTitleColor = viewStateData.getDialogTitleColor();
                lowerAltC = viewStateData.getThemeColorLowerAltC();
                lowerA = viewStateData.getThemeColorLowerA();
            } else {
                dialogBackgroundColor = 0;
                positiveButtonTextColor = 0;
                themeColorW = 0;
                lowerX = 0;
                lowerAltL = 0;
                dialogTitleColor = 0;
                lowerAltC = 0;
                lowerA = 0;
            }
            // Passes dialogBackgroundColor and 0.9f to ColorUtils2.withAlpha. The result tints
            // primaryButton, fills contentLayout's background and, when editable, the
            // filterContainer background.
            dialogBackgroundTranslucent = ColorUtils2.withAlpha(dialogBackgroundColor, 0.9f);
        } else {
            // These are placeholders for when the theme is not dirty. If editable is true, the
            // block at mask 0x400001800000 reloads dialogBackgroundColor and recomputes the
            // translucent value for filterBackground.
            dialogBackgroundColor = 0;
            themeColorW = 0;
            lowerX = 0;
            positiveButtonTextColor = 0;
            lowerAltL = 0;
            dialogTitleColor = 0;
            dialogBackgroundTranslucent = 0;
            lowerAltC = 0;
            lowerA = 0;
            viewStateData = null;
        }
        // A null LiveData or a null value unboxes to false. A true value adds bit 0x1000000 (bit
        // 24), which later loads getThemeColorY; a false value adds 0x800000 (bit 23), which keeps
        // the dialog background color as the tint.
        long hasMoreDataDirty = dirtyFlags & 0x400005L;
        boolean hasMore;
        if (hasMoreDataDirty != 0) {
            hasMore = ViewDataBinding.safeUnbox(hasMoreData != null ? hasMoreData.getValue() : null);
            if (hasMoreDataDirty != 0) {
                if (hasMore) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            hasMore = false;
        }
        boolean selected;
        // A null selectedFlag unboxes to false, which hides menuButton.
        if ((dirtyFlags & 0x410000L) != 0) {
            selected = ViewDataBinding.safeUnbox(selectedFlag);
        } else {
            selected = false;
        }
        // Mask 0x5a4000 covers invalidation, presenter, colorOverride, toolbarVisibleFlag and slot
        // 14. A true value adds bit 40; a false value adds bit 39, which later rereads loadingLive
        // so dimOverride can be set to !loadingLive.
        long toolbarVisibleDirty = dirtyFlags & 0x5a4000L;
        boolean toolbarVisible;
        if (toolbarVisibleDirty != 0) {
            toolbarVisible = ViewDataBinding.safeUnbox(toolbarVisibleFlag);
            if (toolbarVisibleDirty != 0) {
                if (toolbarVisible) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        } else {
            toolbarVisible = false;
        }
        // A true value adds bit 46, which makes a later block recompute the translucent background
        // for filterContainer. A false value lets the filter_background color resource be used
        // instead.
        long editableDirty = dirtyFlags & 0x440001L;
        boolean editable;
        if (editableDirty != 0) {
            editable = ViewDataBinding.safeUnbox(editableFlag);
            if (editableDirty != 0) {
                if (editable) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            editable = false;
        }
        LiveData<Boolean> emptyLive;
        Boolean pendingValue;
        Boolean emptyValue;
        boolean filterSelected;
        boolean mapSelectionsVisible;
        boolean notEmptyUnboxed;
        boolean mapViewDisabled;
        LiveData<Boolean> loadingLiveData;
        LiveData pendingLive;
        boolean refreshVisible;
        Boolean loadingLiveValue;
        boolean notLoadingUnboxed;
        boolean dimOverride;
        boolean pending;
        boolean refreshEnabled;
        boolean loadingLive;
        boolean refreshing;
        boolean listSelectionsVisible;
        boolean empty;
        com.zennetec.mobilesky.repository.DocumentRefreshState refreshState;
        boolean notEmpty;
        boolean notPending;
        // Presenter block. Mask 0x70dfeb combines the presenter, loadingFlag and invalidation bits
        // with every slot bit except 2, 4 and 13. Each inner block fetches one LiveData from the
        // presenter, registers it in its slot and unboxes its value; a null presenter, LiveData or
        // value gives false.
        if ((dirtyFlags & 0x70dfebL) != 0) {
            if ((dirtyFlags & 0x500002L) != 0) {
                if (presenter != null) {
                    emptyLive = presenter.getEmptyLive();
                } else {
                    emptyLive = null;
                }
                // When presenter is null the slot is registered with null, which drops any
                // LiveData observed there before.
                updateLiveDataRegistration(1, emptyLive);
                if (emptyLive != null) {
                    emptyValue = emptyLive.getValue();
                } else {
                    emptyValue = null;
                }
                empty = ViewDataBinding.safeUnbox(emptyValue);
                notEmpty = !empty;
                // Example: if the empty LiveData holds true, then empty is true and notEmpty is
                // false, so searchView is hidden and pinButton is shown.
                notEmptyUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(notEmpty));
            } else {
                empty = false;
                notEmpty = false;
                notEmptyUnboxed = false;
                emptyLive = null;
                emptyValue = null;
            }
            // Mask 0x70000a. A true pending value adds bit 42, which later rereads the empty value
            // for the subtitle rule; a false value adds bit 41.
            long pendingDirty = dirtyFlags & 0x70000aL;
            if (pendingDirty != 0) {
                if (presenter != null) {
                    pendingLive = presenter.getPendingLive();
                } else {
                    pendingLive = null;
                }
                updateLiveDataRegistration(3, pendingLive);
                if (pendingLive != null) {
                    pendingValue = (Boolean) pendingLive.getValue();
                } else {
                    pendingValue = null;
                }
                pending = ViewDataBinding.safeUnbox(pendingValue);
                if (pendingDirty != 0) {
                    if (pending) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // notPending is used only for loadMoreButton clickability and retryButton
                // visibility, whose mask 0x500008 has no loadingFlag bit.
                if ((dirtyFlags & 0x500008L) != 0) {
                    notPending = ViewDataBinding.safeUnbox(Boolean.valueOf(!pending));
                } else {
                    notPending = false;
                }
            } else {
                notPending = false;
                pending = false;
                pendingValue = null;
                pendingLive = null;
            }
            // Its value becomes moreView visibility.
            if ((dirtyFlags & 0x500020L) != 0) {
                LiveData refreshLive;
                if (presenter != null) {
                    refreshLive = presenter.getRefreshLive();
                } else {
                    refreshLive = null;
                }
                updateLiveDataRegistration(5, refreshLive);
                refreshVisible = ViewDataBinding.safeUnbox(refreshLive != null ? (Boolean) refreshLive.getValue() : null);
            } else {
                refreshVisible = false;
            }
            // A true filter selection adds bits 30 and 28; a false one adds bits 29 and 27. Bit 30
            // loads the no-results message, bit 29 loads the title, and bit 27 evaluates
            // isEmptyListing.
            long filterSelectionDirty = dirtyFlags & 0x501040L;
            if (filterSelectionDirty != 0) {
                LiveData filterSelectionLive;
                if (presenter != null) {
                    filterSelectionLive = presenter.getFilterSelectionLive();
                } else {
                    filterSelectionLive = null;
                }
                updateLiveDataRegistration(6, filterSelectionLive);
                filterSelected = ViewDataBinding.safeUnbox(filterSelectionLive != null ? (Boolean) filterSelectionLive.getValue() : null);
                if (filterSelectionDirty != 0) {
                    dirtyFlags |= filterSelected ? 0x50000000L : 0x28000000L;
                }
            } else {
                filterSelected = false;
            }
            // When presenter, the LiveData or its value is null, refreshState stays null and is
            // passed that way to footerBinding.setRepository.
            if ((dirtyFlags & 0x500080L) != 0) {
                LiveData<com.zennetec.mobilesky.repository.DocumentRefreshState> headerLive;
                if (presenter != null) {
                    headerLive = presenter.getHeaderLive();
                } else {
                    headerLive = null;
                }
                updateLiveDataRegistration(7, headerLive);
                if (headerLive != null) {
                    refreshState = headerLive.getValue();
                } else {
                    refreshState = null;
                }
            } else {
                refreshState = null;
            }
            // Its value becomes loadMoreButton visibility.
            if ((dirtyFlags & 0x500100L) != 0) {
                LiveData listSelections;
                if (presenter != null) {
                    listSelections = presenter.getListSelections();
                } else {
                    listSelections = null;
                }
                updateLiveDataRegistration(8, listSelections);
                listSelectionsVisible = ViewDataBinding.safeUnbox(listSelections != null ? (Boolean) listSelections.getValue() : null);
            } else {
                listSelectionsVisible = false;
            }
            // Its value is passed to bindRefreshEnabled for swipeRefresh.
            if ((dirtyFlags & 0x500200L) != 0) {
                LiveData refreshEnabledLive;
                if (presenter != null) {
                    refreshEnabledLive = presenter.getRefreshEnabledLive();
                } else {
                    refreshEnabledLive = null;
                }
                updateLiveDataRegistration(9, refreshEnabledLive);
                refreshEnabled = ViewDataBinding.safeUnbox(refreshEnabledLive != null ? (Boolean) refreshEnabledLive.getValue() : null);
            } else {
                refreshEnabled = false;
            }
            // Its value becomes headerView visibility.
            if ((dirtyFlags & 0x500400L) != 0) {
                LiveData mapSelections;
                if (presenter != null) {
                    mapSelections = presenter.getMapSelections();
                } else {
                    mapSelections = null;
                }
                updateLiveDataRegistration(10, mapSelections);
                mapSelectionsVisible = ViewDataBinding.safeUnbox(mapSelections != null ? (Boolean) mapSelections.getValue() : null);
            } else {
                mapSelectionsVisible = false;
            }
            // Read from the presenter's loading field rather than a getter; its value sets
            // swipeRefresh refreshing.
            if ((dirtyFlags & 0x500800L) != 0) {
                LiveData loading;
                if (presenter != null) {
                    loading = presenter.loading;
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(11, loading);
                refreshing = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            } else {
                refreshing = false;
            }
            // A true value adds bit 38; a false value adds bit 37, which selects the dimmed title
            // color for sortContainer.
            long loadingDirty = dirtyFlags & 0x504001L;
            if (loadingDirty != 0) {
                if (presenter != null) {
                    loadingLiveData = presenter.getLoadingLiveData();
                } else {
                    loadingLiveData = null;
                }
                updateLiveDataRegistration(14, loadingLiveData);
                if (loadingLiveData != null) {
                    loadingLiveValue = loadingLiveData.getValue();
                } else {
                    loadingLiveValue = null;
                }
                loadingLive = ViewDataBinding.safeUnbox(loadingLiveValue);
                if (loadingDirty != 0) {
                    if (loadingLive) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // Mask 0x504000 leaves out the viewState bit. When only the theme is dirty, these
                // not-loading values stay false, and the views that use them (mask 0x504000) are
                // not written in this pass.
                if ((dirtyFlags & 0x504000L) != 0) {
                    dimOverride = !loadingLive;
                    notLoadingUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(dimOverride));
                } else {
                    dimOverride = false;
                    notLoadingUnboxed = false;
                }
            } else {
                dimOverride = false;
                loadingLive = false;
                notLoadingUnboxed = false;
                loadingLiveData = null;
                loadingLiveValue = null;
            }
            // A disabled map view adds bit 44, which rereads pending for filterButton; an enabled
            // map view adds bit 43.
            long mapViewDirty = dirtyFlags & 0x508008L;
            if (mapViewDirty != 0) {
                LiveData<Boolean> mapViewEnabledLive;
                if (presenter != null) {
                    mapViewEnabledLive = presenter.getMapViewEnabledLiveData();
                } else {
                    mapViewEnabledLive = null;
                }
                updateLiveDataRegistration(15, mapViewEnabledLive);
                boolean mapViewEnabled = ViewDataBinding.safeUnbox(mapViewEnabledLive != null ? mapViewEnabledLive.getValue() : null);
                mapViewDisabled = !mapViewEnabled;
                if (mapViewDirty != 0) {
                    dirtyFlags |= !mapViewEnabled ? 0x100000000000L : 0x80000000000L;
                }
            } else {
                mapViewDisabled = false;
            }
        } else {
            // These are placeholders for when neither the presenter, loadingFlag, invalidation nor
            // any presenter slot has changed.
            mapSelectionsVisible = false;
            refreshVisible = false;
            listSelectionsVisible = false;
            refreshing = false;
            refreshEnabled = false;
            notEmptyUnboxed = false;
            notPending = false;
            notLoadingUnboxed = false;
            mapViewDisabled = false;
            empty = false;
            filterSelected = false;
            notEmpty = false;
            pending = false;
            dimOverride = false;
            loadingLive = false;
            refreshState = null;
            emptyLive = null;
            pendingLive = null;
            pendingValue = null;
            emptyValue = null;
            loadingLiveData = null;
            loadingLiveValue = null;
        }
        boolean loadingFlagValue;
        boolean notLoadingFlag;
        // Example: a null loadingFlag unboxes to false, so notLoadingFlag is true and
        // emptyStateView is shown.
        if ((dirtyFlags & 0x600000L) != 0) {
            loadingFlagValue = ViewDataBinding.safeUnbox(loadingFlag);
            notLoadingFlag = ViewDataBinding.safeUnbox(Boolean.valueOf(!loadingFlagValue));
        } else {
            notLoadingFlag = false;
            loadingFlagValue = false;
        }
        int themeColorY;
        int moreDataTint;
        // Mask 0x400001800000 covers bit 46 (editable), bit 24 (hasMore) and bit 23 (not hasMore).
        // viewStateData is reloaded because the theme block above may not have run in this pass.
        if ((dirtyFlags & 0x400001800000L) != 0) {
            if (viewState != null) {
                viewStateData = viewState.getValue();
            }
            // Example: when hasMore is true, bit 24 gives themeColorY, which a later step copies
            // into moreDataTint. When hasMore is false, bit 23 keeps the dialog background color
            // as moreDataTint.
            themeColorY = (dirtyFlags & 0x1000000L) != 0 && viewStateData != null ? viewStateData.getThemeColorY() : 0;
            moreDataTint = (dirtyFlags & 0x800000L) != 0 && viewStateData != null ? viewStateData.getDialogBackgroundColor() : 0;
            if ((dirtyFlags & 0x400000000000L) != 0) {
                if (viewStateData != null) {
                    dialogBackgroundColor = viewStateData.getDialogBackgroundColor();
                }
                dialogBackgroundTranslucent = ColorUtils2.withAlpha(dialogBackgroundColor, 0.9f);
            }
        } else {
            moreDataTint = 0;
            themeColorY = 0;
        }
        boolean useNoResultsMessage;
        String noResultMessage;
        String title;
        LiveData<String> titleLive;
        // Mask 0x108068000000 covers bits 44, 39, 30, 29 and 27, the branches chosen by map view
        // disabled, toolbar hidden, and filter selected or not.
        if ((dirtyFlags & 0x108068000000L) != 0) {
            // When the filter is not selected, useNoResultsMessage is the negation of
            // isEmptyListing; a null presenter makes it true.
            if ((dirtyFlags & 0x8000000L) != 0) {
                useNoResultsMessage = !(presenter != null ? presenter.isEmptyListing() : false);
            } else {
                useNoResultsMessage = false;
            }
            // When the map view is disabled, pending is reread even if its slot was not dirty,
            // because filterButton visibility depends on it. If presenter is null, it falls back
            // to the LiveData and value read earlier.
            if ((dirtyFlags & 0x100000000000L) != 0) {
                LiveData pendingSource = presenter != null ? presenter.getPendingLive() : pendingLive;
                updateLiveDataRegistration(3, pendingSource);
                pending = ViewDataBinding.safeUnbox(pendingSource != null ? (Boolean) pendingSource.getValue() : pendingValue);
                if ((dirtyFlags & 0x70000aL) != 0) {
                    if (pending) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            // The no-results message is only loaded when the filter is selected (bit 30).
            if ((dirtyFlags & 0x40000000L) != 0 && presenter != null) {
                noResultMessage = presenter.getNoResultsMessage();
            } else {
                noResultMessage = null;
            }
            // The title is only loaded when the filter is not selected (bit 29). Registering it in
            // slot 12 keeps later title changes observed.
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (presenter != null) {
                    titleLive = presenter.getTitleLive();
                } else {
                    titleLive = null;
                }
                updateLiveDataRegistration(12, titleLive);
                if (titleLive != null) {
                    title = titleLive.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
                titleLive = null;
            }
            // When the toolbar is hidden, loadingLive is reread and dimOverride becomes
            // !loadingLive. A colorOverride or toolbar change therefore dims from the current
            // loading state.
            if ((dirtyFlags & 0x8000000000L) != 0) {
                LiveData<Boolean> loadingSource = presenter != null ? presenter.getLoadingLiveData() : loadingLiveData;
                updateLiveDataRegistration(14, loadingSource);
                loadingLive = ViewDataBinding.safeUnbox(loadingSource != null ? loadingSource.getValue() : loadingLiveValue);
                if ((dirtyFlags & 0x504001L) != 0) {
                    if (loadingLive) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                dimOverride = !loadingLive;
            }
        } else {
            useNoResultsMessage = false;
            titleLive = null;
            title = null;
            noResultMessage = null;
        }
        // This makes moreDataTint equal to hasMore ? themeColorY : dialogBackgroundColor, for the
        // sortButton tint.
        if ((dirtyFlags & 0x400005L) != 0) {
            if (hasMore) {
                moreDataTint = themeColorY;
            }
        } else {
            moreDataTint = 0;
        }
        String secondaryText;
        // A selected filter forces useNoResultsMessage to true. Example: filter not selected and
        // isEmptyListing false gives useNoResultsMessage true, secondaryText the title, and
        // primaryText the no-results message.
        if ((dirtyFlags & 0x501040L) != 0) {
            if (filterSelected) {
                useNoResultsMessage = true;
            }
            secondaryText = filterSelected ? noResultMessage : title;
            if ((dirtyFlags & 0x500040L) != 0) {
                // Bit 26 (true) later loads mapDataReady for showAction; bit 25 covers the false
                // case.
                dirtyFlags |= useNoResultsMessage ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x501040L) != 0) {
                // Bit 34 later loads the no-results message and bit 33 loads the title, for
                // primaryText.
                dirtyFlags |= useNoResultsMessage ? 0x400000000L : 0x200000000L;
            }
        } else {
            useNoResultsMessage = false;
            secondaryText = null;
        }
        // This makes dimOverride equal to toolbarVisible || dimOverride. Bit 36 then selects the
        // dimmed colorOverride; bit 35 selects it unchanged.
        long toolbarDirty = dirtyFlags & 0x5a4000L;
        if (toolbarDirty != 0) {
            if (toolbarVisible) {
                dimOverride = true;
            }
            if (toolbarDirty != 0) {
                dirtyFlags |= dimOverride ? 0x1000000000L : 0x800000000L;
            }
        } else {
            dimOverride = false;
        }
        boolean mapViewPending;
        // filterButton is shown only when the map view is disabled and pending is true.
        if ((dirtyFlags & 0x508008L) != 0) {
            mapViewPending = mapViewDisabled ? pending : false;
        } else {
            mapViewPending = false;
        }
        int filterBackground;
        // When editable, the translucent dialog background is used; otherwise the
        // filter_background color resource is resolved through filterContainer.
        if ((dirtyFlags & 0x440001L) != 0) {
            if (editable) {
                filterBackground = dialogBackgroundTranslucent;
            } else {
                filterBackground = ViewDataBinding.getColorFromResource(this.filterContainer, R.color.filter_background);
            }
        } else {
            filterBackground = 0;
        }
        int dimmedTitleColor;
        // Bits 38 and 37 both reload dialogTitleColor. Only the not-loading case (bit 37) passes
        // it with 0.25f to ColorUtils2.withAlpha.
        if ((dirtyFlags & 0x6000000000L) != 0) {
            if (viewState != null) {
                viewStateData = viewState.getValue();
            }
            if (viewStateData != null) {
                dialogTitleColor = viewStateData.getDialogTitleColor();
            }
            if ((dirtyFlags & 0x2000000000L) != 0) {
                dimmedTitleColor = ColorUtils2.withAlpha(dialogTitleColor, 0.25f);
            } else {
                dimmedTitleColor = 0;
            }
        } else {
            dimmedTitleColor = 0;
        }
        // When pending is true, the empty value is reread so that notEmpty is current for the
        // subtitle rule below.
        if ((dirtyFlags & 0x40000000000L) != 0) {
            LiveData<Boolean> emptySource = presenter != null ? presenter.getEmptyLive() : emptyLive;
            updateLiveDataRegistration(1, emptySource);
            empty = ViewDataBinding.safeUnbox(emptySource != null ? emptySource.getValue() : emptyValue);
            notEmpty = !empty;
        }
        // Loaded when useNoResultsMessage is true (bit 34); a null presenter keeps the earlier
        // value.
        if ((dirtyFlags & 0x400000000L) != 0 && presenter != null) {
            noResultMessage = presenter.getNoResultsMessage();
        }
        boolean mapDataReady;
        // mapDataReady is read as a plain presenter field and is not observed, so it only updates
        // when another input triggers a rebind.
        if ((dirtyFlags & 0x4000000L) != 0 && presenter != null) {
            mapDataReady = presenter.mapDataReady;
        } else {
            mapDataReady = false;
        }
        // The title for primaryText is loaded when useNoResultsMessage is false (bit 33).
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (presenter != null) {
                titleLive = presenter.getTitleLive();
            }
            updateLiveDataRegistration(12, titleLive);
            if (titleLive != null) {
                title = titleLive.getValue();
            }
        }
        int colorOverrideValue;
        int dimmedColorOverride;
        // A null colorOverride unboxes to 0. The dimmed form passes that value with 0.25f to
        // ColorUtils2.withAlpha.
        if ((dirtyFlags & 0x1800000000L) != 0) {
            colorOverrideValue = ViewDataBinding.safeUnbox(colorOverride);
            if ((dirtyFlags & 0x1000000000L) != 0) {
                dimmedColorOverride = ColorUtils2.withAlpha(colorOverrideValue, 0.25f);
            } else {
                dimmedColorOverride = 0;
            }
        } else {
            colorOverrideValue = 0;
            dimmedColorOverride = 0;
        }
        boolean showAction;
        // The action button shows only when useNoResultsMessage is true and mapDataReady is true.
        if ((dirtyFlags & 0x500040L) != 0) {
            showAction = !useNoResultsMessage ? false : mapDataReady;
        } else {
            showAction = false;
        }
        String primaryText;
        // primaryText is the no-results message or the title, the reverse of how secondaryText
        // chooses by filter selection.
        if ((dirtyFlags & 0x501040L) != 0) {
            primaryText = useNoResultsMessage ? noResultMessage : title;
        } else {
            primaryText = null;
        }
        int sortButtonColor;
        // Example: a true toolbarVisible makes dimOverride true, so sortButton gets
        // dimmedColorOverride instead of the raw override.
        if ((dirtyFlags & 0x5a4000L) != 0) {
            sortButtonColor = !dimOverride ? colorOverrideValue : dimmedColorOverride;
        } else {
            sortButtonColor = 0;
        }
        int sortContainerColor;
        // While loading, sortContainer gets the full dialog title color; otherwise it gets the
        // 0.25f alpha version.
        if ((dirtyFlags & 0x504001L) != 0) {
            sortContainerColor = loadingLive ? dialogTitleColor : dimmedTitleColor;
        } else {
            sortContainerColor = 0;
        }
        // This leaves notEmpty equal to pending && !empty. Example: pending true and empty false
        // gives notEmpty true, so subtitleText is shown and progressView is hidden. notEmpty false
        // adds bit 32.
        long pendingChangeDirty = dirtyFlags & 0x70000aL;
        boolean notShowingSubtitle;
        if (pendingChangeDirty != 0) {
            if (!pending) {
                notEmpty = false;
            }
            notShowingSubtitle = !notEmpty;
            if (pendingChangeDirty != 0) {
                dirtyFlags |= !notEmpty ? 0x100000000L : 0x80000000L;
            }
        } else {
            notShowingSubtitle = false;
            notEmpty = false;
        }
        // With bit 32 set, loadingFlag is unboxed again here; otherwise the value from the earlier
        // loadingFlag block is used.
        boolean loadingFlagVisible = (dirtyFlags & 0x100000000L) != 0 ? ViewDataBinding.safeUnbox(loadingFlag) : loadingFlagValue;
        long progressDirty = dirtyFlags & 0x70000aL;
        // Example: pending false makes notEmpty false and notShowingSubtitle true, so progressView
        // visibility follows loadingFlag. Otherwise it uses progressDefault.
        boolean progressVisible = progressDirty != 0 && notShowingSubtitle ? loadingFlagVisible : progressDefault;

        // From here on, each view write is guarded by the mask of the value it uses, so views
        // whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x500040L) != 0) {
            ViewBindingHelper.setVisible(this.actionButton, showAction);
        }
        if ((dirtyFlags & 0x400001L) != 0) {
            // Background and image tint list setters exist only from API 21, so older devices skip
            // these tints.
            if (getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(Converters.convertColorToColorStateList(positiveButtonTextColor));
                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(dialogBackgroundTranslucent));
                this.closeIcon.setImageTintList(Converters.convertColorToColorStateList(dialogTitleColor));
                this.fabIcon.setBackgroundTintList(Converters.convertColorToColorStateList(dialogBackgroundColor));
                this.fabIcon.setImageTintList(Converters.convertColorToColorStateList(dialogTitleColor));
                this.loadMoreButton.setBackgroundTintList(Converters.convertColorToColorStateList(dialogBackgroundColor));
                this.loadMoreButton.setImageTintList(Converters.convertColorToColorStateList(dialogTitleColor));
            }
            this.actionButton.setTextColor(positiveButtonTextColor);
            ViewBindingAdapter.setBackground(this.banner, Converters.convertColorToDrawable(lowerX));
            ThemeBindingAdapters.bindBannerTheme(this.banner, viewStateData);
            ViewBindingAdapter.setBackground(this.subtitleView, Converters.convertColorToDrawable(lowerAltL));
            this.subtitleView.setTextColor(dialogTitleColor);
            ProgressView.applyTheme(this.progressView, viewStateData);
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(lowerAltL));
            this.titleView.setTextColor(positiveButtonTextColor);
            ViewBindingHelper.setImageTint(this.leftIcon, themeColorW);
            this.counterText.setTextColor(dialogTitleColor);
            ViewBindingHelper.setImageTint(this.searchIcon, themeColorW);
            ThemeBindingAdapters.bindTabLayoutTheme(this.tabs, viewStateData);
            ViewBindingAdapter.setBackground(this.headerView, Converters.convertColorToDrawable(dialogBackgroundColor));
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(dialogBackgroundTranslucent));
            this.titleText.setTextColor(lowerAltC);
            // Both included bindings receive the viewState LiveData object itself rather than its
            // current value.
            this.headerBinding.setHeaderData(viewState);
            ViewBindingAdapter.setBackground(this.bottomContainer, Converters.convertColorToDrawable(lowerAltL));
            this.footerBinding.setLiveTrace(viewState);
            this.subtitleText.setTextColor(lowerAltC);
            // Outline shadow color setters exist only from API 28.
            if (getBuildSdkInt() >= 28) {
                this.sortButton.setOutlineSpotShadowColor(lowerA);
                this.sortButton.setOutlineAmbientShadowColor(lowerA);
                this.sortContainer.setOutlineSpotShadowColor(lowerA);
                this.sortContainer.setOutlineAmbientShadowColor(lowerA);
                this.fabIcon.setOutlineAmbientShadowColor(lowerA);
                this.fabIcon.setOutlineSpotShadowColor(lowerA);
                this.loadMoreButton.setOutlineAmbientShadowColor(lowerA);
                this.loadMoreButton.setOutlineSpotShadowColor(lowerA);
            }
        }
        // Uses the same 0x70000a mask as the pending and empty values that decide it.
        if (progressDirty != 0) {
            ViewBindingHelper.setVisible(this.progressView, progressVisible);
        }
        // searchView and pinButton always get opposite visibility from the same empty value.
        if ((dirtyFlags & 0x500002L) != 0) {
            ViewBindingHelper.setVisible(this.searchView, notEmptyUnboxed);
            ViewBindingHelper.setVisible(this.pinButton, empty);
        }
        if ((dirtyFlags & 0x440001L) != 0) {
            ViewBindingAdapter.setBackground(this.filterContainer, Converters.convertColorToDrawable(filterBackground));
        }
        // filterContainer is shown when not loading, while sortButton and sortContainer are
        // clickable only while loading.
        if ((dirtyFlags & 0x504000L) != 0) {
            ViewBindingHelper.setVisible(this.filterContainer, notLoadingUnboxed);
            this.sortButton.setClickable(loadingLive);
            this.sortContainer.setClickable(loadingLive);
        }
        if ((dirtyFlags & 0x500020L) != 0) {
            ViewBindingHelper.setVisible(this.moreView, refreshVisible);
        }
        if ((dirtyFlags & 0x500400L) != 0) {
            ViewBindingHelper.setVisible(this.headerView, mapSelectionsVisible);
        }
        if ((dirtyFlags & 0x508008L) != 0) {
            ViewBindingHelper.setVisible(this.filterButton, mapViewPending);
        }
        // The tint depends on both hasMoreData and the theme, and is applied only from API 21.
        if ((dirtyFlags & 0x400005L) != 0 && getBuildSdkInt() >= 21) {
            this.sortButton.setBackgroundTintList(Converters.convertColorToColorStateList(moreDataTint));
        }
        if ((dirtyFlags & 0x5a4000L) != 0) {
            this.sortButton.setTextColor(sortButtonColor);
            ThemeBindingAdapters.bindButtonDrawableColor(this.sortButton, sortButtonColor);
        }
        if ((dirtyFlags & 0x410000L) != 0) {
            ViewBindingHelper.setVisible(this.menuButton, selected);
        }
        if ((dirtyFlags & 0x504001L) != 0) {
            this.sortContainer.setTextColor(sortContainerColor);
            ThemeBindingAdapters.bindButtonDrawableColor(this.sortContainer, sortContainerColor);
        }
        // Both texts share mask 0x501040, since both depend on filter selection, the title and the
        // no-results message.
        if ((dirtyFlags & 0x501040L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, primaryText);
            TextViewBindingAdapter.setText(this.subtitleText, secondaryText);
        }
        if ((dirtyFlags & 0x500080L) != 0) {
            this.footerBinding.setRepository(refreshState);
        }
        if ((dirtyFlags & 0x500100L) != 0) {
            ViewBindingHelper.setVisible(this.loadMoreButton, listSelectionsVisible);
        }
        // While pending, loadMoreButton stops taking clicks and retryButton is hidden.
        if ((dirtyFlags & 0x500008L) != 0) {
            this.loadMoreButton.setClickable(notPending);
            ViewBindingHelper.setVisible(this.retryButton, notPending);
        }
        // emptyStateView is shown whenever loadingFlag is false or null.
        if ((dirtyFlags & 0x600000L) != 0) {
            ViewBindingHelper.setVisible(this.emptyStateView, notLoadingFlag);
        }
        if ((dirtyFlags & 0x500800L) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x500200L) != 0) {
            ThemeBindingAdapters.bindRefreshEnabled(this.swipeRefresh, refreshEnabled);
        }
        // Mask 0x50000a has no loadingFlag bit, so subtitle visibility follows only pending and
        // empty.
        if ((dirtyFlags & 0x50000aL) != 0) {
            ViewBindingHelper.setVisible(this.subtitleText, notEmpty);
        }
        // Runs the included bindings after their inputs were set above, so they bind with this
        // pass's values.
        ViewDataBinding.executeBindingsOn(footerBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    // bit set of bindings that still need to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
