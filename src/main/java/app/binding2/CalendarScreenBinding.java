/*
 * Binds a screen with a toolbar, banner, list, progress bar and action button. It colors these
 * views from a LiveData of theme colors and shows or hides the toolbar container from the view
 * model's filter state. Three observer slots are tracked: the theme LiveData (0), the view model's
 * filter LiveData (1) and the header binding (2), and each sets its own bit in mDirtyFlags.
 * executeBindings snapshots the bits and recolors every view when the theme changes. It recomputes
 * the container visibility when the view model or its filter state changes. The contained toolbar
 * binding receives each invalidate, pending check, lifecycle owner and pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.adapters.ThemeBindingAdapters;
import app.documents.FilterableDocumentViewModel;
import app.livedata.BooleanLiveData;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import ui.calendarpicker.Calendar2ViewModel;

public class CalendarScreenBinding extends MainScreenBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Eighteen slots. The layout included inside slot 7, the date title container, lands in
        // slot 12.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(7, 
            new String[] {"row_calendar_date_title"},
            new int[] {12},
            new int[] {LayoutIds.row_calendar_date_title});
        // Views without binding tags are found by id and placed in slots 13 to 17.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.recycler_view, 13);
        VIEW_IDS.put(ViewIds.top_compose_view, 14);
        VIEW_IDS.put(ViewIds.frame_container, 15);
        VIEW_IDS.put(ViewIds.compose_view, 16);
        VIEW_IDS.put(ViewIds.bottom_compose_view, 17);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Held privately because the parent constructor takes no slot 7. Its background follows the
     * accent color.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout dateTitleContainer;

    public CalendarScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }
    private CalendarScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observer slots. The three null arguments leave those parent fields unset for
        // this layout.
        super(bindingComponent, root, 3
            , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , null
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , null
            , (android.widget.ProgressBar) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , null
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (CalendarHeaderState) bindings[12]
            , (com.zennetec.nowviews.ThemedToolbar) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each view, now that the fields hold
        // them.
        this.bannerMessage.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.coordinator.setTag(null);
        this.progressBar.setTag(null);
        this.fab.setTag(null);
        // The root and the date title container are not passed to the parent, so they are cast and
        // kept here.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.dateTitleContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.dateTitleContainer.setTag(null);
        this.overlay.setTag(null);
        this.toolbarContainer.setTag(null);
        // Registers the toolbar binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.toolbar.setTag(null);
        this.emptyContainer.setTag(null);
        setRootTag(root);
        // Forces the first full bind; until this call mDirtyFlags holds all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both masks used by executeBindings (0x11 and 0x1a), so everything
                // is redone. It replaces any earlier bits.
                mDirtyFlags = 0x10L;
        }
        // The child keeps its own dirty flags, so it is invalidated separately.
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
        // Pending work in the toolbar binding also counts, because it is bound from this pass.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (189 == variableId) {
            // The object is cast to the setter's type; a wrong type throws ClassCastException
            // here.
            setState((app.model.ThemeColorsLiveData) variable);
        }
        else if (203 == variableId) {
            setViewModel((Calendar2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable app.model.ThemeColorsLiveData State) {
        // Moves observer slot 0 to the new theme LiveData and drops the previous one.
        updateLiveDataRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable Calendar2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 hits only mask 0x1a, whose branch also re-registers the new view model's
            // filter LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((app.model.ThemeColorsLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsFiltering((BooleanLiveData) object, fieldId);
            case 2 :
                return onChangeCalendarHeader((CalendarHeaderState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(app.model.ThemeColorsLiveData State, int fieldId) {
        // Only property id 0 marks the theme as dirty; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFiltering(BooleanLiveData ViewModelIsFiltering, int fieldId) {
        // A change in the filter LiveData sets bit 0x2, which falls in mask 0x1a and reruns the
        // visibility logic.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarHeader(CalendarHeaderState CalendarHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding binds under the same lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during the pass mark the next
            // one.
            mDirtyFlags = 0;
        }
        // The field is read as a raw LiveData, and its value is cast to ThemeColors below.
        LiveData state = mState;
        FilterableDocumentViewModel viewModel = mViewModel;
        int stateTextColor = 0;
        int stateToolbarContainerColor = 0;
        int stateCoordinatorColor = 0;
        int stateBannerColor = 0;
        app.model.ThemeColors stateGetValue = null;
        int stateAccentColor = 0;
        int stateToolbarColor = 0;
        int stateScreenHeaderTextColor = 0;
        int stateSubtitleColor = 0;
        boolean viewModelIsFilteringValue = false;
        boolean toolbarContainerShown = false;
        int toolbarContainerVISIBLEGONE = 0;

        if ((dirtyFlags & 0x11L) != 0) {


                if (state != null) {
                    // read state.getValue()
                    stateGetValue = (app.model.ThemeColors) state.getValue();
                }

                // If the state or its value is null, every color stays 0 and bindBannerTheme
                // receives null.
                if (stateGetValue != null) {
                    // read state.getValue().getCoordinatorColor()
                    stateCoordinatorColor = stateGetValue.getCoordinatorColor();
                    // read state.getValue().getBannerColor()
                    stateBannerColor = stateGetValue.getBannerColor();
                    // read state.getValue().getScreenHeaderTextColor()
                    stateScreenHeaderTextColor = stateGetValue.getScreenHeaderTextColor();
                    // read state.getValue().getToolbarContainerColor()
                    stateToolbarContainerColor = stateGetValue.getToolbarContainerColor();
                    // read state.getValue().getAccentColor()
                    stateAccentColor = stateGetValue.getAccentColor();
                    // read state.getValue().getTextColor()
                    stateTextColor = stateGetValue.getTextColor();
                    // read state.getValue().getToolbarColor()
                    stateToolbarColor = stateGetValue.getToolbarColor();
                    // read state.getValue().getSubtitleColor()
                    stateSubtitleColor = stateGetValue.getSubtitleColor();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelIsFiltering = null;
                if (viewModel != null) {
                    // read viewModel.getIsFiltering()
                    viewModelIsFiltering = viewModel.getFilterState();
                }
                // Re-registers slot 1 to the LiveData the current view model returns, null
                // included. A replaced view model's filter state therefore stops marking this
                // binding dirty.
                updateLiveDataRegistration(1, viewModelIsFiltering);
                // A null LiveData or a null value unboxes to false.
                viewModelIsFilteringValue = ViewDataBinding.safeUnbox(viewModelIsFiltering != null ? (Boolean) viewModelIsFiltering.getValue() : null);

                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsFilteringValue) {
                            // Bits 0x100 and 0x80 live only in this local copy and record the
                            // filtering branch.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // read !viewModel.isRefreshing()
                toolbarContainerShown = !(viewModel != null ? viewModel.isEmptyListing() : false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // When not filtering, the container is hidden whatever the listing holds.
                if (!viewModelIsFilteringValue) {
                        toolbarContainerShown = false;
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(toolbarContainerShown) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read isFiltering && !isRefreshing ? View.VISIBLE : View.GONE
                toolbarContainerVISIBLEGONE = (toolbarContainerShown) ? (0) : (8);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(stateBannerColor));
            // Receives the whole theme object, which may be null, alongside the banner's
            // background color.
            ThemeBindingAdapters.bindBannerTheme(this.bannerMessage, stateGetValue);
            this.title.setTextColor(stateTextColor);
            this.subtitle.setTextColor(stateSubtitleColor);
            ViewBindingAdapter.setBackground(this.coordinator, Converters.convertColorToDrawable(stateCoordinatorColor));
            // The accent color also backs the overlay, the empty container, the progress tint and
            // the fab background, while the text color tints the fab icon.
            ViewBindingAdapter.setBackground(this.dateTitleContainer, Converters.convertColorToDrawable(stateAccentColor));
            ViewBindingAdapter.setBackground(this.overlay, Converters.convertColorToDrawable(stateAccentColor));
            ViewBindingAdapter.setBackground(this.toolbarContainer, Converters.convertColorToDrawable(stateToolbarContainerColor));
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(stateToolbarColor));
            this.toolbar.setTitleTextColor(stateScreenHeaderTextColor);
            ViewBindingAdapter.setBackground(this.emptyContainer, Converters.convertColorToDrawable(stateAccentColor));
            // tint lists need API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(stateAccentColor));
                this.fab.setBackgroundTintList(Converters.convertColorToColorStateList(stateAccentColor));
                this.fab.setImageTintList(Converters.convertColorToColorStateList(stateTextColor));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility is applied only on the view model or filter branch, so a theme change
            // alone leaves it as it was.
            this.toolbarContainer.setVisibility(toolbarContainerVISIBLEGONE);
        }
        // Runs the toolbar binding's own pending work at the end of this pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): viewModel.isFiltering
        flag 2 (0x4L): calendarHeader
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isFiltering && !viewModel.isRefreshing() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isFiltering && !viewModel.isRefreshing() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isFiltering ? !viewModel.isRefreshing() : false
        flag 8 (0x100L): viewModel.isFiltering ? !viewModel.isRefreshing() : false
    flag mapping end*/
}
