/*
 * Binds a calendar screen's layout to a theme-colors LiveData and a filterable document view
 * model. It recolors the banner, header, footer, toolbar, progress bar and action button, and
 * shows or hides the toolbar container. Setters and LiveData callbacks only OR bits into
 * dirtyFlags under the object lock and request a rebind. executeBindings later copies and clears
 * those bits and runs only the blocks whose masks match: bit 1 is theme state, 2 the filter
 * LiveData, 4 a change on local field 2, 8 the view model and 16 a full invalidate. The included
 * toolbar binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import app.model.ThemeColors;
import app.model.ThemeColorsLiveData;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;
import ui.calendarpicker.Calendar2ViewModel;

public class CalendarScreenBinding2 extends MainScreenBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, so nothing counts as clean until the constructor's invalidateAll
     * replaces it with the single full-invalidate bit 16.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout footerLayout;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // mapBindings fills a 16-slot array. Slot 8, the footer ConstraintLayout, holds one
        // include whose binding lands in slot 12, and the ids below place three views found by id
        // in slots 13 to 15.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(8, new String[]{"row_calendar_date_title"}, new int[]{12}, new int[]{ResourceIds.row_calendar_date_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.compose_view, 13);
        viewIdMap.put(ViewIds.content_compose_view, 14);
        viewIdMap.put(ViewIds.calendar_recycler_view, 15);
    }

    public CalendarScreenBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Every bound view and include is resolved into one Object array here, and the private
        // constructor then casts its slots into typed fields.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, includedLayouts, viewIdMap));
    }

    private CalendarScreenBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 is the number of observable slots, matching field ids 0 to 2 in onFieldChange. The
        // null arguments leave those superclass view fields null for this layout.
        super(dataBindingComponent, view, 3, (BannerMessageView) objArr[2], (TextView) objArr[4], (TextView) objArr[5], (LinearLayout) objArr[7], null, null, (ComposeView) objArr[14], (View) objArr[9], (ProgressBar) objArr[11], (FloatingActionButton) objArr[10], (LinearLayout) objArr[6], null, null, (RecyclerView) objArr[15], (LinearLayout) objArr[3], (CalendarHeaderState) objArr[12], (ThemedToolbar) objArr[1], (ComposeView) objArr[13], null);
        // Each mapped view's tag is cleared once the array has been built, since the views are now
        // held directly in fields.
        this.bannerMessage.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.header.setTag(null);
        this.divider.setTag(null);
        this.progressBar.setTag(null);
        this.fab.setTag(null);
        this.footer.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (ConstraintLayout) objArr[8];
        this.footerLayout.setTag(null);
        this.toolbarContainer.setTag(null);
        // Links the included toolbar binding before invalidateAll, which also invalidates that
        // child.
        setContainedBinding(this.toolbarBinding);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Only a whole-object change (property id 0) marks bit 4. Any other property id returns false,
     * so this binding reports no change.
     */
    private boolean onSummaryChanged(CalendarHeaderState calendarHeaderState, int i) {
        boolean changed;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
            changed = true;
        }
        return changed;
    }

    /**
     * Reached through slot 0 when the theme LiveData emits. Bit 1 lies inside mask 0x11, so the
     * theme block reruns.
     */
    private boolean onViewModelChanged(ThemeColorsLiveData themeColorsLiveData, int i) {
        boolean changed;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            changed = true;
        }
        return changed;
    }

    /**
     * Slot 1 is the filter-state LiveData registered in executeBindings. Bit 2 lies inside mask
     * 0x1a, so a new filter value recomputes the container's visibility.
     */
    private boolean onPagerChanged(BooleanLiveData booleanLiveData, int i) {
        boolean changed;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            changed = true;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData themeColorsLiveData = this.mState;
        FilterableDocumentViewModel viewModel = this.mViewModel;
        ThemeColors themeColors;
        int secondaryBackgroundColor;
        int bannerBackgroundColor;
        int screenHeaderTextColor;
        int highlightColor;
        int backgroundColor;
        int textColor;
        int toolbarColor;
        int secondaryTextColor;
        int actionButtonColor;
        // When the theme block runs and a ThemeColors value exists, break skips the zeroing. A
        // missing LiveData or a null value falls through to color 0, and those zeros are applied
        // because mask 0x11 matched.
        themeValues:
        {
            if ((dirtyFlags & 0x11L) != 0L) {
                if (themeColorsLiveData != null) {
                    themeColors = (ThemeColors) themeColorsLiveData.getValue();
                } else {
                    themeColors = null;
                }
                if (themeColors != null) {
                    secondaryBackgroundColor = themeColors.getSecondaryBackgroundColor();
                    bannerBackgroundColor = themeColors.getBannerBackgroundColor();
                    screenHeaderTextColor = themeColors.getScreenHeaderTextColor();
                    highlightColor = themeColors.getHighlightColor();
                    backgroundColor = themeColors.getBackgroundColor();
                    textColor = themeColors.getTextColor();
                    toolbarColor = themeColors.getToolbarColor();
                    secondaryTextColor = themeColors.getSecondaryTextColor();
                    actionButtonColor = themeColors.getActionButtonColor();
                    break themeValues;
                }
            } else {
                themeColors = null;
            }
            textColor = 0;
            toolbarColor = 0;
            secondaryTextColor = 0;
            actionButtonColor = 0;
            secondaryBackgroundColor = 0;
            bannerBackgroundColor = 0;
            screenHeaderTextColor = 0;
            highlightColor = 0;
            backgroundColor = 0;
        }
        // Mask 0x1a is bits 2, 8 and 16: the filter LiveData fired, a new view model was set, or
        // everything was invalidated.
        long filterDirty = dirtyFlags & 0x1aL;
        boolean filterActive;
        if (filterDirty != 0L) {
            LiveData filterState;
            if (viewModel != null) {
                filterState = viewModel.getFilterState();
            } else {
                filterState = null;
            }
            // Re-points slot 1 at the current view model's filter LiveData, so its later emissions
            // arrive as onPagerChanged; a null view model registers null.
            updateLiveDataRegistration(1, filterState);
            // safeUnbox turns a missing LiveData or a null value into false.
            filterActive = ViewDataBinding.safeUnbox(filterState != null ? (Boolean) filterState.getValue() : null);
            if (filterDirty != 0L) {
                if (filterActive) {
                    // Bit 0x100 exists only in this local copy and gates the isEmptyListing query
                    // below, so emptiness is asked only while the filter is on.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            filterActive = false;
        }
        boolean showToolbarContainer;
        if ((dirtyFlags & 0x100L) != 0L) {
            // Example: with the filter on, isEmptyListing false gives true and an empty listing
            // gives false.
            showToolbarContainer = !(viewModel != null ? viewModel.isEmptyListing() : false);
        } else {
            showToolbarContainer = false;
        }
        // The container is shown only while the filter is active and the listing is not empty.
        long visibilityDirty = dirtyFlags & 0x1aL;
        int toolbarContainerVisibility;
        if (visibilityDirty != 0L) {
            if (!filterActive) {
                showToolbarContainer = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= showToolbarContainer ? 64L : 32L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so with the filter off the result is always 8.
            if (!showToolbarContainer) {
                toolbarContainerVisibility = 8;
            } else {
                toolbarContainerVisibility = 0;
            }
        } else {
            toolbarContainerVisibility = 0;
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewBindingAdapter.setBackground(this.bannerMessage, Converters.convertColorToDrawable(bannerBackgroundColor));
            ThemeBindingAdapters.bindBannerTheme(this.bannerMessage, themeColors);
            this.title.setTextColor(textColor);
            this.subtitle.setTextColor(secondaryTextColor);
            ViewBindingAdapter.setBackground(this.header, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(secondaryBackgroundColor));
            ViewBindingAdapter.setBackground(this.footer, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(this.toolbarContainer, Converters.convertColorToDrawable(highlightColor));
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarColor));
            this.toolbar.setTitleTextColor(screenHeaderTextColor);
            // Below API 21 these tint-list calls are skipped, so those three views keep their
            // existing tints while the other colors still apply.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(backgroundColor));
                this.fab.setBackgroundTintList(Converters.convertColorToColorStateList(actionButtonColor));
                this.fab.setImageTintList(Converters.convertColorToColorStateList(backgroundColor));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.toolbarContainer.setVisibility(toolbarContainerVisibility);
        }
        // Runs the included toolbar binding's pending work on every pass, even when none of this
        // binding's masks matched.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 16 alone satisfies both 0x11 and 0x1a, so every block
            // reruns on the next pass.
            this.dirtyFlags = 16;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setState(@Nullable ThemeColorsLiveData themeColorsLiveData) {
        // Observing the new LiveData in slot 0 routes its emissions to onViewModelChanged. 189 is
        // the variable id that setVariable maps to this setter.
        updateLiveDataRegistration(0, themeColorsLiveData);
        this.mState = themeColorsLiveData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onViewModelChanged((ThemeColorsLiveData) obj, i2);
            case 1:
                return onPagerChanged((BooleanLiveData) obj, i2);
            case 2:
                return onSummaryChanged((CalendarHeaderState) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable Calendar2ViewModel calendar2ViewModel) {
        this.mViewModel = calendar2ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (189 == i) {
            setState((ThemeColorsLiveData) obj);
            return true;
        } else if (203 != i) {
            return false;
        } else {
            setViewModel((Calendar2ViewModel) obj);
            return true;
        }
    }
}
