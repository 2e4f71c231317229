/*
 * Declares the map template screen's views and bindable variables for a subclass, and adds the
 * map-specific views that are not passed in by looking them up by id in the root. The subclass
 * passes its views through the constructor and implements the abstract setters, while the two
 * alias setters route to setPresenter and setViewState. A few plain fields and setters work
 * outside the binding machinery: they store a value or change a view directly, without requesting
 * a rebind. setIsEmpty and setIsMapDisplay share updateDisplay, which recomputes the visibility of
 * the carousel sheet, fit button and list from both flags together.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.model.ThemeColors;

/**
 * Abstract base of the map template binding (fragment_map_template, MainScreenBinding4): the views
 * in the order MainScreenBinding4 passes them (names of the views it tags itself; the id-only views
 * are named after their ids). MapTemplateFragment's map views (carousel and cluster sheets, map
 * controls, watermark holders, search bar, toolbar) are looked up by id in the root
 * (layout map_display_views); tabLayout is the layout's only TabLayout (tabs). The view model is the
 * "presenter" variable (setViewModel is the same) and the theme the "viewState" variable (setTheme
 * is the same).
 */
public abstract class MapDisplayBinding extends ViewDataBinding {
    /**
     * These views follow the order of the constructor's parameters, and each is assigned once
     * there.
     */
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final BannerMessageView banner;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final FrameLayout primaryButton;
    @NonNull
    public final LinearLayout appBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppCompatImageButton closeIcon;
    @NonNull
    public final ConstraintLayout tabBar;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final CoordinatorLayout navContainer;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final ConstraintLayout actionBar;
    @NonNull
    public final ConstraintLayout toolbarContainer;
    @NonNull
    public final ConstraintLayout contentRoot;
    @NonNull
    public final LinearLayout searchView;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final DrawerLayout emptyView;
    @NonNull
    public final ConstraintLayout filterContainer;
    @NonNull
    public final FrameLayout drawer;
    @NonNull
    public final LinearLayout moreView;
    @NonNull
    public final FrameLayout sortIcon;
    @NonNull
    public final FrameLayout toolbarDivider;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ConstraintLayout emptyViewLayout;
    @NonNull
    public final FrameLayout headerView;
    @NonNull
    public final FrameLayout filterButton;
    @NonNull
    public final FrameLayout pinButton;
    @NonNull
    public final AppCompatButton sortButton;
    @NonNull
    public final CoordinatorLayout menuButton;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final AppCompatButton sortContainer;
    @NonNull
    public final AppCompatImageButton fabIcon;
    /**
     * This field holds an included layout's binding rather than a view, and that layout's views
     * are reached through it.
     */
    @NonNull
    public final ContentCardBinding footerBinding;
    @NonNull
    public final AppCompatImageButton loadMoreButton;
    @NonNull
    public final RecyclerView emptyStateView;
    @NonNull
    public final RecyclerView refreshButton;
    @NonNull
    public final RecyclerView menuList;
    @NonNull
    public final RecyclerView retryButton;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayoutCompat headerIcon;
    /**
     * Like footerBinding, this is the binding of an included toolbar layout.
     */
    @NonNull
    public final ToolbarSimpleBinding headerBinding;
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TabLayout tabLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout contentContainer;
    public final FrameLayout headerContainer;
    public final RecyclerView headerRecycler;
    public final RecyclerView listRecycler;
    public final LinearLayout filterBar;
    public final LinearLayout searchBar;
    /**
     * This field uses the platform TextView, unlike the custom TextView fields above.
     */
    public final android.widget.TextView searchText;
    public final AppCompatImageButton searchClearButton;
    public final FrameLayout carouselSheetContainer;
    public final RecyclerView carouselRecycler;
    public final AppCompatButton carouselToggleButton;
    public final AppCompatButton toggleButton;
    public final AppCompatImageButton fitButton;
    public final AppCompatImageButton locateButton;
    public final FrameLayout watermarkHolder;
    public final FrameLayout watermarkCopyHolder;
    public final FrameLayout sheetOverlay;
    public final LinearLayout clusterSheet;
    public final android.widget.TextView clusterTitle;
    public final AppCompatImageButton clusterCloseButton;
    public final RecyclerView clusterList;
    /**
     * These holders group views that are looked up by id in the same root.
     */
    public final ToolbarViews toolbarLayout;
    public final ActionViews actionLayout;

    @Bindable
    protected LiveData<ThemeColors> mViewState;
    @Bindable
    protected LiveData<Boolean> mHasMoreData;
    @Bindable
    protected Boolean mSelectedFlag;
    @Bindable
    protected Boolean mToolbarVisibleFlag;
    @Bindable
    protected Boolean mEditableFlag;
    /**
     * This is a boxed Integer, so it can be null as well as any colour value.
     */
    @Bindable
    protected Integer mColorOverride;
    /**
     * The view model variable, which setViewModel also fills by way of setPresenter.
     */
    @Bindable
    protected MapTemplateViewModel mPresenter;
    @Bindable
    protected Boolean mLoadingFlag;

    /**
     * Plain state outside data binding: nothing observes these fields, and their setters never
     * request a rebind.
     */
    protected LiveData<Boolean> mHighlightEnabled;
    /**
     * A colour int stored by setBrandColor; nothing in this class reads it.
     */
    protected int mBrandColor;
    /**
     * These two flags are the inputs of updateDisplay. Both start false, so until either setter
     * runs, the three views keep the visibility the layout declares.
     */
    protected boolean mIsEmpty;
    protected boolean mIsMapDisplay;
    protected boolean mOffline;

    /** The map screen's toolbar: the toolbar and its title text. */
    public static final class ToolbarViews {
        public final Toolbar toolbar;
        public final android.widget.TextView title;

        /**
         * Both views are looked up from the screen's root, so this holder must be given the same
         * root as the binding.
         */
        ToolbarViews(View root) {
            this.toolbar = root.findViewById(R.id.map_toolbar);
            this.title = root.findViewById(R.id.map_toolbar_title);
        }
    }

    /** The map screen's action bar at the bottom: its action button. */
    public static final class ActionViews {
        public final AppCompatButton actionButton;

        /**
         * The button is looked up in the screen's root, like the toolbar views.
         */
        ActionViews(View root) {
            this.actionButton = root.findViewById(R.id.map_action_button);
        }
    }

    /**
     * The subclass calls this with the views it found, in parameter order. The id lookups below
     * need _root to be the inflated map template layout.
     */
    protected MapDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView actionButton, BannerMessageView banner, TextView subtitleView, ProgressView progressView,
            FrameLayout primaryButton, LinearLayout appBar, TextView titleView, AppCompatImageButton closeIcon,
            ConstraintLayout tabBar, ImageView leftIcon, CoordinatorLayout navContainer, TextView counterText,
            ConstraintLayout actionBar, ConstraintLayout toolbarContainer, ConstraintLayout contentRoot,
            LinearLayout searchView, ImageView searchIcon, DrawerLayout emptyView, ConstraintLayout filterContainer,
            FrameLayout drawer, LinearLayout moreView, FrameLayout sortIcon, FrameLayout toolbarDivider,
            TabLayout tabs, ConstraintLayout emptyViewLayout, FrameLayout headerView, FrameLayout filterButton,
            FrameLayout pinButton, AppCompatButton sortButton, CoordinatorLayout menuButton,
            FrameLayout footerContainer, AppCompatButton sortContainer, AppCompatImageButton fabIcon,
            ContentCardBinding footerBinding, AppCompatImageButton loadMoreButton, RecyclerView emptyStateView,
            RecyclerView refreshButton, RecyclerView menuList, RecyclerView retryButton,
            LinearLayout bottomContainer, SwipeRefreshLayout swipeRefresh, LinearLayoutCompat headerIcon,
            ToolbarSimpleBinding headerBinding, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.banner = banner;
        this.subtitleView = subtitleView;
        this.progressView = progressView;
        this.primaryButton = primaryButton;
        this.appBar = appBar;
        this.titleView = titleView;
        this.closeIcon = closeIcon;
        this.tabBar = tabBar;
        this.leftIcon = leftIcon;
        this.navContainer = navContainer;
        this.counterText = counterText;
        this.actionBar = actionBar;
        this.toolbarContainer = toolbarContainer;
        this.contentRoot = contentRoot;
        this.searchView = searchView;
        this.searchIcon = searchIcon;
        this.emptyView = emptyView;
        this.filterContainer = filterContainer;
        this.drawer = drawer;
        this.moreView = moreView;
        this.sortIcon = sortIcon;
        this.toolbarDivider = toolbarDivider;
        this.tabs = tabs;
        this.emptyViewLayout = emptyViewLayout;
        this.headerView = headerView;
        this.filterButton = filterButton;
        this.pinButton = pinButton;
        this.sortButton = sortButton;
        this.menuButton = menuButton;
        this.footerContainer = footerContainer;
        this.sortContainer = sortContainer;
        this.fabIcon = fabIcon;
        this.footerBinding = footerBinding;
        this.loadMoreButton = loadMoreButton;
        this.emptyStateView = emptyStateView;
        this.refreshButton = refreshButton;
        this.menuList = menuList;
        this.retryButton = retryButton;
        this.bottomContainer = bottomContainer;
        this.swipeRefresh = swipeRefresh;
        this.headerIcon = headerIcon;
        this.headerBinding = headerBinding;
        this.subtitleText = subtitleText;
        // An alias only: after this line both names refer to the same TabLayout.
        this.tabLayout = tabs;
        // These lookups run after super, on the root passed in, and a missing id leaves the field
        // null instead of failing here.
        this.coordinatorLayout = _root.findViewById(R.id.map_coordinator);
        this.contentContainer = _root.findViewById(R.id.map_content_container);
        this.headerContainer = _root.findViewById(R.id.map_header_container);
        this.headerRecycler = _root.findViewById(R.id.map_header_recycler);
        this.listRecycler = _root.findViewById(R.id.map_list_recycler);
        this.filterBar = _root.findViewById(R.id.map_filter_bar);
        this.searchBar = _root.findViewById(R.id.map_search_bar);
        this.searchText = _root.findViewById(R.id.map_search_text);
        this.searchClearButton = _root.findViewById(R.id.map_search_clear_button);
        this.carouselSheetContainer = _root.findViewById(R.id.map_carousel_sheet);
        this.carouselRecycler = _root.findViewById(R.id.map_carousel_recycler);
        this.carouselToggleButton = _root.findViewById(R.id.map_carousel_toggle_button);
        this.toggleButton = _root.findViewById(R.id.map_toggle_button);
        this.fitButton = _root.findViewById(R.id.map_fit_button);
        this.locateButton = _root.findViewById(R.id.map_locate_button);
        this.watermarkHolder = _root.findViewById(R.id.map_watermark_holder);
        this.watermarkCopyHolder = _root.findViewById(R.id.map_watermark_copy_holder);
        this.sheetOverlay = _root.findViewById(R.id.map_sheet_overlay);
        this.clusterSheet = _root.findViewById(R.id.map_cluster_sheet);
        this.clusterTitle = _root.findViewById(R.id.map_cluster_title);
        this.clusterCloseButton = _root.findViewById(R.id.map_cluster_close_button);
        this.clusterList = _root.findViewById(R.id.map_cluster_list);
        // The holders are created last and do their own lookups on the same root.
        this.toolbarLayout = new ToolbarViews(_root);
        this.actionLayout = new ActionViews(_root);
    }

    /**
     * There is one abstract setter per bindable variable, and the subclass stores each value in
     * the matching protected field and decides what rebinds.
     */
    public abstract void setViewState(@Nullable LiveData<ThemeColors> viewState);

    /**
     * hasMoreData is a LiveData, unlike the Boolean flags that follow.
     */
    public abstract void setHasMoreData(@Nullable LiveData<Boolean> hasMoreData);

    public abstract void setSelectedFlag(@Nullable Boolean selectedFlag);

    public abstract void setToolbarVisibleFlag(@Nullable Boolean toolbarVisibleFlag);

    public abstract void setEditableFlag(@Nullable Boolean editableFlag);

    public abstract void setColorOverride(@Nullable Integer colorOverride);

    public abstract void setPresenter(@Nullable MapTemplateViewModel presenter);

    public abstract void setLoadingFlag(@Nullable Boolean loadingFlag);

    /** Same as setPresenter. */
    public void setViewModel(@Nullable MapTemplateViewModel viewModel) {
        // Delegates to setPresenter, so both routes store the view model the same way.
        setPresenter(viewModel);
    }

    /** Same as setViewState. */
    public void setTheme(@Nullable LiveData<ThemeColors> theme) {
        // Delegates to setViewState, so the theme LiveData ends up in mViewState.
        setViewState(theme);
    }

    public void setHighlightEnabled(@Nullable LiveData<Boolean> highlightEnabled) {
        // The value is stored only; nothing here observes it or registers it as a local field.
        this.mHighlightEnabled = highlightEnabled;
    }

    /** The instance's brand colour (a colour int, as ThemeColors.brandColor). */
    public void setBrandColor(int brandColor) {
        this.mBrandColor = brandColor;
    }

    /** Text colour of the map/list toggle button. */
    public void setToggleTextColor(int color) {
        // The colour is applied straight to the view, outside any binding pass, and nothing stores
        // it for reuse.
        this.toggleButton.setTextColor(color);
    }

    /** No items: the carousel sheet and the list are hidden. */
    public void setIsEmpty(boolean isEmpty) {
        this.mIsEmpty = isEmpty;
        // The flag is stored before updateDisplay runs, so the recomputation sees the new value.
        updateDisplay();
    }

    /** Map display: the carousel sheet and the fit button are shown (the fragment shows/hides the list container). */
    public void setIsMapDisplay(boolean isMapDisplay) {
        this.mIsMapDisplay = isMapDisplay;
        // Same order as setIsEmpty: store the flag, then recompute all three visibilities.
        updateDisplay();
    }

    /** The screen's offline flag (the offline mode tracker's state). */
    public void setOffline(boolean offline) {
        // The flag is stored only, and no view changes here.
        this.mOffline = offline;
    }

    /**
     * Worked cases: in map display with items, the carousel, fit button and list all show. In map
     * display with no items, the carousel and list hide but the fit button stays. In list display,
     * the carousel and fit button hide and the list shows unless it is empty.
     */
    private void updateDisplay() {
        // The carousel needs both conditions: map display and at least one item.
        this.carouselSheetContainer.setVisibility(mIsMapDisplay && !mIsEmpty ? View.VISIBLE : View.GONE);
        this.fitButton.setVisibility(mIsMapDisplay ? View.VISIBLE : View.GONE);
        // The list's visibility depends only on emptiness, so switching between map and list
        // display leaves it unchanged.
        this.listRecycler.setVisibility(mIsEmpty ? View.GONE : View.VISIBLE);
    }
}
