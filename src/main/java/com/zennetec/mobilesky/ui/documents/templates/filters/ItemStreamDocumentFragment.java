/*
 * Shows a document's items as a list and manages its filters in one of two modes, chosen by the
 * view model's shouldRequestFilters flag. In filter-activity mode the filters and categories are
 * kept in two id-keyed maps, sent to FilterActivity and replaced from its result in
 * onActivityResult. In drawer mode a FiltersFragment is placed in an end-side drawer instead.
 * LiveData from the view model drive the filter button's enabled state, icon, accessibility text
 * and title, and deliver item clicks. A click either pushes a destination screen, for a form
 * redirect or an embedded form, or hands the item's action to the view model. Filter and sorting
 * values passed in the fragment arguments are applied to matching filters when filter data
 * arrives.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.JsonElement;
import com.zennetec.lang.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.documents.FavorableDocumentFragment;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.TemplateFragmentBase;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity;
import com.zennetec.mobilesky.ui.params.ParamFieldUtils;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BooleanFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.OrderOptions;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.utils.AccessibilityUtils;
import com.zennetec.sdk.utils.parcelable.Pair;

import app.documents.DocumentViewModel;
import app.documents.FilterableDocumentViewModel;
import app.documents.TemplateType2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

import app.actions.CacheKeyResolver;
import logging.Logger;

import app.resources2.OfflineModeManager;
import app.resources2.ResourceIdTableTwo;
import app.resources2.AlertDialogFactory;
import app.resources2.ViewIds;

import app.snackbar2.StatusLevel;
import app.model.ThemeColors;
import toolbar.ActionItemButton;
import app.ui.util.ColorUtils2;
import app.ui.util.DialogUtils;

/**
 * Base list fragment for items of type I; subclasses supply the view model through getViewModel
 * and set up their data source in initRepository, which onCreate calls before the view model is
 * initialized.
 */
public abstract class ItemStreamDocumentFragment<I extends ListTemplateItem> extends FavorableDocumentFragment implements PhoneNumberOptionsFragment.PhoneNumberOptionListener {

    /**
     * Request code used to start FilterActivity; onActivityResult handles only results that carry
     * this code.
     */
    private static final int FILTER_ACTIVITY = 200;

    /**
     * Looked up in onViewCreated and null when the layout has no view with that id; every drawer
     * helper checks for null and then does nothing.
     */
    private DrawerLayout drawerLayout;
    /**
     * Filters for filter-activity mode, keyed by filter id. They are saved and restored with the
     * instance state, filled on the first filter data, replaced by the FilterActivity result, and
     * emptied when updateFilterIconState gets fromServer false.
     */
    private HashMap<String, CellFilter> cellFilters = new HashMap<>();
    /**
     * Categories for filter-activity mode, keyed by category id, kept in step with cellFilters
     * through the same save, restore, fill and replace steps.
     */
    private HashMap<String, Category> categories = new HashMap<>();

    /**
     * Read through the provider on each use; callers check the tracker for null before sending
     * events.
     */
    @Inject
    Provider<AppseeAnalyticsTracker> analyticsProvider;

    @Inject
    DocumentRepository documentRepository;

    @Inject
    TabBarRepository tabBarRepository;

    @Inject
    OfflineModeManager offlineModeManager;

    @Inject
    Provider<Boolean> isDarkProvider;

    /**
     * Its current value picks the themed builder used by showResetDialog.
     */
    @Inject
    LiveData<Boolean> isDarkLiveData;

    /**
     * Turns an action and this fragment's offline cache key into the cache key of a redirection
     * destination.
     */
    @Inject
    CacheKeyResolver cacheKeyResolver;

    /**
     * Builds the dial and SMS intents for onOptionSelected; building can throw
     * MAMBlockedException.
     */
    @Inject
    IntentFactory intentFactory;

    /**
     * Returns the filterable view model associated with this fragment.
     */
    @Override
    public abstract FilterableDocumentViewModel<I> getViewModel();

    /**
     * Set once FilterActivity is started and cleared on every FILTER_ACTIVITY result, so repeated
     * taps cannot start a second filter screen while one is pending.
     */
    private boolean filterRequested;
    /**
     * Created in onCreateMenu, so it is null until the menu exists and stays null for documents
     * embedded in a form screen; most users check it first.
     */
    private ActionItemButton filterButton;
    /**
     * Bundle keys for the saved filter and category lists; onSaveInstanceState and restoreFilters
     * must use the same keys.
     */
    private final String serverFilterKey = "server_filter";
    private final String filterCategoryKey = "filter_category";


    /**
     * The view model applies the selection first; the drawer's FiltersFragment, when one is
     * attached, is then told so that its list shows the same choice.
     */
    public void applyCellFilterSelection(CellFilter filter) {
        getViewModel().applyCellFilter(filter);
        notifyFiltersFragment(filter);
    }

    public void setFilterModeSelection(FilterMode filterMode) {
        getViewModel().setFilterMode(filterMode);
    }

    @Override
    protected String getFavoriteId() {
        // Returns null with a warning when there are no arguments; otherwise it returns the
        // FAVORITE_ID string, which is null when that key is absent.
        final Bundle arguments = getSafeArguments();
        if (arguments.isEmpty()) {
            Logger.warn("Fragment without arguments");
            return null;
        }
        return arguments.getString("FAVORITE_ID");
    }

    public void refreshItems() {
        // Reloads with the current mode, so filter-activity mode reloads its server filters and
        // drawer mode does not.
        getViewModel().reloadFilters(isFilterModeActive());
    }

    /**
     * Initializes the view model for this document stream.
     */
    protected void initViewModel() {
        // Passes the favorite id and offline cache key to the view model; onCreate decides whether
        // this runs.
        final FilterableDocumentViewModel<I> viewModel = getViewModel();
        viewModel.setFavoriteId(getFavoriteId());
        viewModel.setOfflineCacheKey(getOfflineCacheKey());
    }

    /**
     * Called from onCreate before the view model is initialized.
     */
    protected abstract void initRepository();

    /**
     * Called after the filters have been reset.
     */
    protected void onResetFilters() { }

    /**
     * Saves filter data into the instance state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the map values are written; restoreFilters rebuilds the keys from each entry's id.
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(serverFilterKey, new ArrayList<>(cellFilters.values()));
        outState.putParcelableArrayList(filterCategoryKey, new ArrayList<>(categories.values()));
    }

    /**
     * Restores the filters and categories saved in the instance state, if any.
     */
    private void restoreFilters(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            List<CellFilter> filters = savedInstanceState.getParcelableArrayList(serverFilterKey);

            if (filters != null) {
                for (CellFilter filter : filters) {
                    // Only FiltersModel and ItemSorting entries are put back; other CellFilter
                    // types in the saved list are dropped.
                    if (filter instanceof FiltersModel || filter instanceof ItemSorting) {
                        cellFilters.put(filter.getId(), filter);
                    }
                }
            }

            List<Category> returnCategories = savedInstanceState.getParcelableArrayList(filterCategoryKey);
            if (returnCategories != null) {
                for (Category category : returnCategories) {
                    // A later category with the same id replaces an earlier one.
                    categories.put(category.getId(), category);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Filters are restored before initRepository and the view model setup so that the maps are
        // already filled when filter data first arrives and applyFilterData finds them non-empty.
        restoreFilters(savedInstanceState);
        initRepository();

        final FilterableDocumentViewModel<I> viewModel = getViewModel();
        // An embedded document initializes on first creation only, whatever the view model's
        // state; a standalone one initializes whenever its view model exists and reports it is not
        // yet initialized.
        if (isEmbedded()) {
            // Embedded documents initialize the view model only on first creation.
            if (savedInstanceState == null) {
                initViewModel();
            }
        } else {
            if (viewModel != null && !viewModel.isInitialized()) {
                initViewModel();
            }
        }

    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // Form-embedded documents get no filter menu item.
        if (!(getParentFragment() instanceof FormScreenFragment)) {
            // When the parent is a form screen, the base class menu is skipped as well, so no
            // items are added here at all.
            super.onCreateMenu(menu, inflater);

            // Order value handed to menu.add; the menu sorts its items by these values.
            int order = 19;
            MenuItem item = menu.add(Menu.NONE, ViewIds.filterMenuItem, order, R.string.common_filter);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            // The custom action view sends its clicks through onMenuItemSelected, so a tap takes
            // the same path as a plain menu selection.
            filterButton = new ActionItemButton(item);
            filterButton.setOnClickListener(view -> onMenuItemSelected(item));

            // The current state is applied at once because deliveries that came before the menu
            // existed found filterButton null and changed nothing.
            final FilterableDocumentViewModel.FilterUiState uiState = getViewModel().getState();
            applyFilterUiState(uiState);
            // Prefix the menu item titles with the context name
            for (int i = 0; i < menu.size(); i++) {
                final MenuItem menuItem = menu.getItem(i);
                final CharSequence title = menuItem.getTitle();
                // Every item, including those added by the base class, is prefixed; with document
                // name "Orders" the title "Filter" becomes "Orders, Filter".
                menuItem.setTitle(decorateTitleWithContext(title));
            }
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        final int i = item.getItemId();
        // The filter item goes to onFilterClicked and then on to the base handler.
        if (i== ViewIds.filterMenuItem) {
            onFilterClicked();
        } else if (i== android.R.id.home) {
            // The view model hears of every home tap; the instance switcher opens only for a
            // single-tab root whose view model allows switching, and only inside a TabsActivity.
            getViewModel().onHomeClicked();
            if (isSingleTabRoot() && getViewModel().canSwitchInstance()) {
                // When offline, the offline instance list is shown instead of launching the
                // environment screen; in both handled cases true is returned so the base handler
                // is skipped.
                if (offlineModeManager.isOffline() && getActivity() instanceof TabsActivity) {
                    ((TabsActivity) getActivity()).showOfflineInstanceList();
                    return true;
                } else if (getActivity() instanceof TabsActivity) {
                    ((TabsActivity) getActivity()).getEnvironmentManagementLauncher()
                            .launch(new EnvironmentManagementActivity.EnvironmentManagementType.StandardInstanceList(true));
                    trackLauncherOpen();
                    return true;
                }
            }
        }
        return super.onMenuItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        // The filter icon is tinted from headerState's value, so it is rebuilt whenever that value
        // changes; updateFilterMenuIcon builds no icon while the value is null.
        headerState.observe(getViewLifecycleOwner(), showHome -> updateFilterMenuIcon(getViewModel().isFilterActive()));
        drawerLayout = view.findViewById(ViewIds.drawerLayout);
    }

    /**
     * Observes the view model's state.
     */
    protected void observeViewModel() {
        final FilterableDocumentViewModel<I> viewModel = getViewModel();
        // All observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again with the next view.
        viewModel.getStateLiveData().observe(getViewLifecycleOwner(), this::applyFilterUiState);
        viewModel.getSelectedItemLiveData().observe(getViewLifecycleOwner(), this::onItemClicked);
        // An error trigger from the view model shows the load error snackbar.
        viewModel.getErrorHandler().observeTrigger(getViewLifecycleOwner(), this::showLoadErrorSnackbar);
        viewModel.getFilterState().observe(getViewLifecycleOwner(), this::updateFilterMenuIcon);
        viewModel.getFilterModeLiveData().observe(getViewLifecycleOwner(), this::updateFilterTitle);
        // Only a single-tab root changes the action bar: true shows a tinted home-as-up icon with
        // an instance-change description, false hides the up button; the tap is handled in
        // onMenuItemSelected.
        viewModel.getBravoTecVisible().observe(getViewLifecycleOwner(), showHome -> {
            ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
            if (actionBar != null && isSingleTabRoot()) {
                if (showHome) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setHomeAsUpIndicator(ColorUtils2.tintedDrawable(getContext(), ResourceIdTableTwo.bravoTecIcon, getThemeColorsProvider().get().getScreenHeaderTextColor()));
                    actionBar.setHomeActionContentDescription(R.string.common_cross_instance_change_title);
                } else {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
            }
        });
    }

    /**
     * Shows an error snackbar for a record that failed to load.
     */
    private void showLoadErrorSnackbar() {
        // The snackbar is indefinite, so it stays on screen until its dismiss action is tapped.
        CustomSnackbar.makeIndefiniteFromResId(R.string.common_err_loading_record, StatusLevel.ERROR, (ThemeColors) getThemeColorsProvider().get())
                .setAction(R.string.common_dismiss, BaseTransientBottomBar::dismiss)
              .show(getView());
    }

    /**
     * Checks whether the navigation drawer is currently open.
     */
    private boolean isDrawerOpen() {
        // The filter drawer sits on the END edge; false when no drawer layout was found.
        return (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END));
    }

    /**
     * Returns whether the fragment is currently in filter mode.
     */
    protected boolean isFilterModeActive() {
        // True means filters are edited in FilterActivity from the maps; false means the drawer
        // shows them.
        return getViewModel().shouldRequestFilters;
    }

    /**
     * Handles logic for opening/closing filter drawer or launching full filter activity.
     */
    private void onFilterClicked() {
        AppseeAnalyticsTracker analyticsTracker = getAnalyticsTracker();
        // The analytics event is built and sent only when a tracker is available.
        if (analyticsTracker != null) {
            final Map<String, Object> payload = new HashMap<>();
            addFilterAnalytics(analyticsTracker, payload);
        }

        if (isFilterModeActive()) {
            // filterRequested blocks a second launch until onActivityResult clears it.
            if (!filterRequested) {
                FilterActivity.startFilterActivity(getFilterServerId(), getDocumentId2(), this, cellFilters, categories, FILTER_ACTIVITY, getViewModel().flagLiveData.isTrue());
                filterRequested = true;
            }
        } else {
            // In drawer mode each tap toggles the drawer.
            if (isDrawerOpen()) {
                closeDrawer();
            } else {
                openDrawer();
            }
        }
    }

    /**
     * Returns the filter document id from the view model.
     */
    private String getFilterServerId() {
        return getViewModel().getFilterId();
    }

    /**
     * Adds filter-related information for analytics events.
     */
    private void addFilterAnalytics(AppseeAnalyticsTracker analyticsTracker, Map<String, Object> payload) {
        payload.put(AppseeAnalyticsTracker.AnalyticsKey.APPLICATION_NAME.getKeyString(), analyticsTracker.getAppName());
        // In drawer mode the maps stay empty, so the field count is 0 and categories are reported
        // as not defined.
        payload.put(AppseeAnalyticsTracker.AnalyticsKey.FILTER_FIELDS_COUNT.getKeyString(), cellFilters.size());
        payload.put(AppseeAnalyticsTracker.AnalyticsKey.FILTER_CATEGORIES_DEFINED.getKeyString(), !categories.isEmpty());
        payload.put(AppseeAnalyticsTracker.AnalyticsKey.APPLET_NAME.getKeyString(), analyticsTracker.getScreenName());
        payload.put(AppseeAnalyticsTracker.AnalyticsKey.APPLET_TYPE.getKeyString(), analyticsTracker.getCurrentScreenName());
        analyticsTracker.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.OPEN_FILTERS_DIALOG.getEventString(), payload);
    }

    /**
     * Applies incoming UI state from the ViewModel to either update filter UI or reset from scratch.
     */
    private void applyFilterUiState(final FilterableDocumentViewModel.FilterUiState uiState) {
        // offline becomes true only when the state asks for arguments to be applied, getFilterArgs
        // returns a list and the device is not offline; it then forces the filtered icon, passes
        // the argument values to the view model and makes applyParamFilters run below.
        boolean offline = false;
        if (uiState != null && filterButton != null) {
            final boolean isFiltered = getViewModel().isFilterActive();
            // The button follows the state's filtersEnabled flag on every delivery.
            filterButton.setEnabled(uiState.isFiltersEnabled());
            if (uiState.shouldApplyArguments()) {
                if (getFilterArgs() != null && !offlineModeManager.isOffline()) {
                    offline = true;
                }
            }

            if (offline) {
                updateFilterIconState(true, true);
                getViewModel().applyParamValues(getFilterArgs());
            } else {
                updateFilterIconState(uiState.isCellFilterActive(), isFiltered);
            }

            // With filters disabled the drawer is locked closed and the method returns, so no
            // filter data is applied; in filter-activity mode the drawer is also locked closed,
            // because that mode uses the separate screen, but the data is still applied.
            if (!uiState.isFiltersEnabled()) {
                lockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                return;
            } else if (isFilterModeActive()) {
                lockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            // Filter data is applied only when the state carries cell filters; param filters are
            // computed only in the argument case described above.
            if (uiState.getCellFilters() != null) {
                applyFilterData(uiState.getCellFilters(), uiState.getCategories(), uiState.getFilterMode(), uiState.getFilterCount(), isFilterModeActive(),
                        offline ? applyParamFilters(uiState.getCellFilters()) : null);
            }
        } else if (filterButton != null) {
            // A null state disables the button.
            filterButton.setEnabled(false);
        }
    }


    private void updateFilterTitle(FilterableDocumentViewModel.FilterState filterState) {
        String title;
        // A null state clears the title; otherwise the title is read from the state's string
        // resource.
        if (filterState == null) {
            title = "";
        } else {
            title = getString(filterState.getNameRes());
        }

        setFilterTitle(title);
    }

    /**
     * Hook for subclasses to show the filter title.
     * Default no-op.
     */
    protected void setFilterTitle(String title) {
    }

    /**
     * Shows the filters in the drawer, or keeps them for the filter activity.
     */
    protected void applyFilterData(List<? extends CellFilter> filters,
                                   List<Category> serverCategories,
                                   FilterMode filterMode,
                                   int expectedItemCount,
                                   boolean fromServer,
                                   List<? extends CellFilter> paramFilters) {
        // Drawer mode needs the view and its filter container; without either nothing happens. An
        // existing FiltersFragment found by tag is updated and its is_filtered argument is copied
        // to the view model, otherwise a new one is created.
        if (!isFilterModeActive()) {
            // Drawer handling
            if (getView() == null || getView().findViewById(ViewIds.filterContainer) == null) return;
            FiltersFragment dialog = getChildFragmentManager().findFragmentByTag(FiltersFragment.TAG) instanceof FiltersFragment
                    ? (FiltersFragment) getChildFragmentManager().findFragmentByTag(FiltersFragment.TAG)
                    : null;
            // FiltersFragment takes an ArrayList, so an ArrayList is passed as is and any other
            // list is copied.
            ArrayList<CellFilter> list = filters instanceof ArrayList ? (ArrayList<CellFilter>) filters : new ArrayList<>(filters);
            if (dialog == null) {
                dialog = FiltersFragment.newInstance(list, filterMode, expectedItemCount, fromServer);
            } else {
                dialog.updateFilters(list, filterMode, expectedItemCount, fromServer);
                getViewModel().setFiltering(dialog.getSafeArguments().getBoolean("is_filtered"));
            }
            // commitAllowingStateLoss keeps the replace from throwing when filter data arrives
            // after the state was saved.
            if (!dialog.isAdded()) {
                getChildFragmentManager().beginTransaction()
                        .replace(ViewIds.filterContainer, dialog, FiltersFragment.TAG)
                        .commitAllowingStateLoss();
            }
            if (getView() != null) {
                View drawer = getView().findViewById(ViewIds.filterContainer);
            }
        } else {
            // In filter-activity mode the maps are filled only while empty, so selections restored
            // from the instance state or returned by FilterActivity are not overwritten by later
            // server data.
            if (cellFilters.isEmpty()) {
                for (CellFilter filter : filters) {
                    if (filter instanceof FiltersModel)
                        cellFilters.put(filter.getId(), filter);
                    if (filter instanceof ItemSorting)
                        cellFilters.put(((ItemSorting) filter).getId(), filter);
                }
                // Add the filters set from parameters
                if (paramFilters != null) {
                    // Param filters are put after the server filters, so an argument filter
                    // replaces the server entry with the same id.
                    for (CellFilter filter : paramFilters) {
                        cellFilters.put(filter.getId(), filter);
                        if (filter instanceof ItemSorting)
                            cellFilters.put("", filter);
                    }
                }
            }
            if (categories.isEmpty()) {
                // A lone category is selected only when no argument filters apply;
                // markSelectedCategories can still select categories named in the arguments.
                if (serverCategories.size() == 1) {
                    serverCategories.get(0).setSelected(paramFilters == null);
                }
                // Ordinals follow the server order: three categories get 0, 1 and 2.
                int ordinal = 0;
                for (Category category : serverCategories) {
                    markSelectedCategories(paramFilters, category);
                    category.setOrdinal(ordinal);
                    categories.put(category.getId(), category);
                    ordinal++;
                }
                // Only with more than one category is an "all" entry added, keyed by the id_all
                // resource; it is reused if the server sent one, gets ordinal -1, below every
                // server category, and a new one is selected only without argument filters. Two
                // server categories give three entries.
                if (categories.size() > 1) {
                    Category cat = categories.get(getResources().getString(com.zennetec.mobilesky.R.string.id_all));
                    if (cat == null) {
                        cat = new Category();
                        cat.setTitle(getResources().getString(R.string.common_all));
                        cat.setCategoryId(getResources().getString(com.zennetec.mobilesky.R.string.id_all));
                        cat.setSelected(paramFilters == null);
                    }
                    cat.setOrdinal(-1);
                    categories.put(cat.getId(), cat);
                }
            }
        }
    }

    protected void updateFilterIconState(boolean fromServer, boolean isFiltered) {
        // When filters do not come from the server, the disabled icon is set and both maps are
        // emptied so the next filter data fills them again.
        if (!fromServer) {
            filterButton.setIcon(getResources().getDrawable(ResourceIdTableTwo.filterIconDisabled));
            cellFilters = new HashMap<>();
            categories.clear();
        }
        updateFilterMenuIcon(fromServer && isFiltered);
    }

    protected void updateFilterMenuIcon(boolean isFiltered) {
        // No icon is built while headerState holds no colors, so the button then gets a null icon.
        final ThemeColors themeColors = headerState.getValue();
        Drawable icon = null;
        if (themeColors != null) {
            int icon_id = isFiltered 
                    ? ResourceIdTableTwo.filterIconActive 
                    : ResourceIdTableTwo.filterIcon;
            icon = ColorUtils2.tintedDrawable(getContext(), icon_id, themeColors.getScreenHeaderTextColor());
        }

        // The content description and state description track the filtered flag; with
        // accessibility on, a specific on or off description replaces the generic one.
        boolean accessibilityEnabled = AccessibilityUtils.isAccessibilityEnabled(getContext());
        if (filterButton != null) {
            filterButton.setContentDescription(getString(R.string.common_filters));
            if (isFiltered) {
                filterButton.setStateDescription(getString(R.string.common_switch_on));
                if (accessibilityEnabled) {
                    filterButton.setContentDescription(getString(com.zennetec.mobilesky.R.string.appium_filter_button_content_description_on));
                }
            } else {
                filterButton.setStateDescription(getString(R.string.common_switch_off));
                if (accessibilityEnabled) {
                    filterButton.setContentDescription(getString(com.zennetec.mobilesky.R.string.appium_filter_button_content_description_off));
                }
            }
            filterButton.setClickActionLabel(getString(com.zennetec.mobilesky.R.string.documents_filter_button_click_action));
            filterButton.setIcon(icon);
        }
    }

    protected boolean canNavigateToItem(I item) {
        // Takes the destination document id of a redirection action, or an empty id when the item
        // has none.
        final String documentId= Optional.ofNullable(item.getActionModel())
                .filter(model -> model.getType() == ActionType.REDIRECTION)
                .filter(model -> model instanceof RedirectionActionModel)
                .map(model -> ((RedirectionActionModel) model).getRedirection().getDestinationDocumentId())
                .orElse("");

        DocumentMetadata metadata = documentRepository.getDocumentMetadata(documentId);

        // Navigation is possible to a known form document or to a document without a parameter
        // document, to an embedded full document, or to a non-empty embedded form screen.
        if (metadata != null
                && (TemplateType2.fromLabel(metadata.getType()) == TemplateType2.TEMPLATE_FORM
                    || TextUtils.isEmpty(metadata.getParameterDocumentId()))) {
            return true;
        }
        if (item.getEmbeddedFullDocumentNetworkModel() != null) {
            return true;
        }
        // Without a template model there is no embedded screen, so the result is false.
        BaseTemplateModel model = (BaseTemplateModel) getViewModel().getTemplateModel();
        FormScreenTemplateModel screen =
                model != null ? item.getEmbeddedFormScreen(model.getTitle(), model.getEmbeddedTemplateDocumentMetadata())
                        : null;
        return screen != null && !screen.isEmpty();
    }

    /**
     * Default parent id for the form screen arguments; subclasses can return their own.
     */
    protected String getParentDocumentId() {
        return null;
    }

    protected void onItemClicked(I item) {
        DocumentViewModel viewModel = getViewModel();
        // Item params and the pending item id reach the view model before any navigation or
        // action, so the next screen or action sees them.
        viewModel.applyParams(item.getId(), item.getViewId());
        getViewModel().setPendingItemId(item.getId());
        DestinationScreen destinationScreen = createItemDestination(item);
        // Once a destination exists, the method returns even when no screen stack is available, so
        // the item's action is not also run.
        if (destinationScreen != null) {
            ScreenStackManager state = getDynamicMenuState();
            if (state != null) {
                state.push(destinationScreen);
            }
            return;
        }

        ActionModel actionModel = item.getActionModel();
        // Attachment actions are opened here; any other action, or none, goes to the view model's
        // onActionClicked.
        if (actionModel != null && actionModel.getType() == ActionType.ATTACHMENT) {
            startAttachmentAction((AttachmentActionModel) actionModel);
        } else {
            viewModel.onActionClicked(actionModel);
        }
    }


    protected DestinationScreen createItemDestination(I item) {
        // A redirection destination comes first. Any other action returns null so that
        // onItemClicked runs it; after that an embedded full document or an embedded form screen
        // decides.
        DestinationScreen redirectionDestination = createRedirectionDestination(item);
        if (redirectionDestination != null) {
            return redirectionDestination;
        }
        // If we have an action, then let the ViewModel know to process it.
        if (item.getActionModel() != null) {
            return null;
        }
        TemplateFragmentBase fragmentBase = getViewModel();
        // A template model that is not a BaseTemplateModel, including null, gives no destination.
        if (!(fragmentBase.getTemplateModel() instanceof BaseTemplateModel)) {
            return null;
        }
        BaseTemplateModel model = (BaseTemplateModel) fragmentBase.getTemplateModel();
        if (model == null) {
            return null;
        }

        Bundle fragmentArgs;
        FullDocumentNetworkModel fullDocument = item.getEmbeddedFullDocumentNetworkModel();
        if (fullDocument != null) {
            // With an embedded full document, the form screen gets this document's id, params,
            // parameter data and context, the document, the item id, the parent id and the offline
            // cache key.
            fragmentArgs = FormScreenFragment.createArguments(
                    getDocumentId2(),
                    getDocumentParams(),
                    getParameterData2(),
                    getDocumentContext(),
                    fullDocument,
                    getDocumentId2(),
                    item.getId(),
                    getParentDocumentId(),
                    getDocumentId2(),
                    getOfflineCacheKey());
        } else {
            final FormScreenTemplateModel screen =
                    item.getEmbeddedFormScreen(model.getTitle(), model.getEmbeddedTemplateDocumentMetadata());

            // A missing or empty embedded screen means there is nothing to open.
            if (screen == null || screen.isEmpty()) {
                return null;
            }
            fragmentArgs = FormScreenFragment.createTemplateArguments(
                    getDocumentId2(),
                    getDocumentParams(),
                    getDocumentContext(),
                    screen,
                    getDocumentId2(),
                    item.getId(),
                    getParentDocumentId());
        }
        return DestinationFactory.createStaticDestination(
                DestinationScreen.StaticDestinationScreen.ScreenType.FORM_SCREEN, fragmentArgs);
    }

    private DestinationScreen createRedirectionDestination(I item) {
        final ActionModel actionModel = item.getActionModel();
        // Returns a destination only for a REDIRECTION action of type TO_DOCUMENT whose target
        // metadata is known, is a form template and has no parameter document; any other case
        // returns null and the action goes to the view model.
        if (actionModel == null) {
            return null;
        }
        if (actionModel.getType() != ActionType.REDIRECTION) {
            return null;
        }
        final Redirection redirection = ((RedirectionActionModel) actionModel).getRedirection();
        if (redirection.getType() != Redirection.RedirectionType.TO_DOCUMENT) {
            return null;
        }

        DocumentMetadata documentMetadata =
                documentRepository.getDocumentMetadata(redirection.getDestinationDocumentId());

        if (documentMetadata == null) {
            return null;
        }

        if (TemplateType2.fromLabel(documentMetadata.getType()) == TemplateType2.TEMPLATE_FORM) {
            if (!TextUtils.isEmpty(documentMetadata.getParameterDocumentId())) {
                return null;
            }
            // Redirect params come first and document params follow; 2 redirect params and 3
            // document params give a list of 5 in that order. When either is null the list is left
            // as built.
            List<ParamValue<?>> params = buildRedirectParams(documentMetadata, redirection);
            Collection<? extends ParamValue<?>> documentParams = getViewModel().getParams();
            if (documentParams != null && params != null) {
                params = Stream.concat(params.stream(), documentParams.stream())
                        .collect(Collectors.toList());
            }
            String cacheKey = cacheKeyResolver.resolveCacheKey(actionModel, getOfflineCacheKey());
            return DestinationFactory.createRedirectionDestination(
                    redirection,
                    params,
                    null,
                    getDocumentId2(),
                    cacheKey
            );
        }
        
        return null;
    }

    private List<ParamValue<?>> buildRedirectParams(DocumentMetadata metadata, Redirection redirection) {
        // Null for missing metadata or for a document that takes a parameter document; otherwise
        // values are built from the metadata's param fields and the redirection's params.
        if (metadata == null) return null;
        if (!TextUtils.isEmpty(metadata.getParameterDocumentId())) return null;

        return ParamFieldUtils.buildParamValues(getContext(), metadata.getParamFields(), redirection.getParams(metadata));
    }

    /**
     * Applies the filter and sorting values passed in the fragment arguments
     * to the matching filters.
     *
     * @param filterList The list of existing cell filters.
     * @return The filters that received a value.
     */
    private List<? extends CellFilter> applyParamFilters(List<? extends CellFilter> filterList) {
        // Only ListParamFilterValue arguments are used. For each one the sorting is applied first
        // and then every condition whose key equals a filter id. Output is keyed by filter id, so
        // a filter touched many times is returned once.
        List<ParamValue<?>> argValues = getFilterArgs();
        HashMap<String, CellFilter> outputFilters = new HashMap<>();
        List<Pair> pairs = new ArrayList<>();

        if (argValues != null) {
            for (ParamValue value : argValues) {
                if (value instanceof ListParamFilterValue) {
                    List<ListParamFilterValue.FilterConditions> currentFilters =
                            (List<ListParamFilterValue.FilterConditions>) ((ListParamFilterValue) value).getFilterValue();

                    // Apply sorting
                    String sortId = getSortingId(argValues);
                    if (sortId != null) {
                        for (CellFilter filter : filterList) {
                            if (filter instanceof ItemSorting && filter.getId().equals(sortId)) {
                                List<OrderOptions> options = ((ItemSorting) filter).getItems();
                                for (OrderOptions sortOption : Objects.requireNonNull(options)) {
                                    if (sortOption != null && sortOption.isAscending() == ((ListParamFilterValue.ItemSortings) value.getSortingValue()
                                            .get(0)).isAscending()) {
                                        // Each selection string is the option title, "^", then the
                                        // ascending flag: title "Name", ascending, gives
                                        // "Name^true". pairs is shared by the whole call, so
                                        // setSelection receives every pair collected so far.
                                        pairs.add(new Pair(sortOption.getTitle().concat("^").concat(String.valueOf(sortOption.isAscending())), sortId));
                                        filter.setSelection(pairs);
                                        outputFilters.put(sortId, filter);
                                    }
                                }
                            }
                        }
                    }

                    // Apply filtering
                    for (ListParamFilterValue.FilterConditions filterVal : currentFilters) {
                        for (CellFilter filterField : filterList) {
                            if (filterField.getId().equals(filterVal.getKey())) {
                                for (ListParamFilterValue.Operations ops : filterVal.getOperations()) {
                                    for (int i = 0; i < ops.getValues().size(); i++) {
                                        // Each operation value is a JSON element read as a string.
                                        String paramValue = ((JsonElement) ops.getValues().get(i)).getAsString();

                                        // Text and boolean filters are cleared before each value,
                                        // so with values "a" and "b" only "b" remains; box, date,
                                        // slider and duration filters add and select every value.
                                        if (filterField instanceof TextFilter) {
                                            filterField.clear();
                                            filterField.addValue(paramValue);
                                            filterField.selectValue(paramValue);
                                        }
                                        if (filterField instanceof BoxFilter) {
                                            filterField.addValue(paramValue);
                                            filterField.selectValue(paramValue);
                                        }
                                        // A choice list selects its existing pair whose second
                                        // part equals the value; a reference filter selects a new
                                        // pair with an empty first part. Other list data types are
                                        // left unchanged.
                                        if (filterField instanceof ListFilter) {
                                            DataType dataType = ((ListFilter) filterField).getDataType();
                                            if (dataType == DataType.CHOICE_LIST) {
                                                for (Pair valuePair : filterField.getAllValues()) {
                                                    if (valuePair.getSecond().equals(paramValue)) {
                                                        filterField.selectReferenceValue(valuePair);
                                                    }
                                                }
                                            }
                                            if (dataType == DataType.REFERENCE) {
                                                filterField.selectReferenceValue(new Pair("", paramValue));
                                            }
                                        }
                                        if (filterField instanceof DateFilter) {
                                            filterField.addValue(paramValue);
                                            filterField.selectValue(paramValue);
                                        }
                                        if (filterField instanceof SliderFilter) {
                                            filterField.addValue(paramValue);
                                            filterField.selectValue(paramValue);
                                        }
                                        if (filterField instanceof DurationFilter) {
                                            filterField.addValue(paramValue);
                                            filterField.selectValue(paramValue);
                                        }
                                        if (filterField instanceof BooleanFilter) {
                                            filterField.clear();
                                            filterField.addValue(paramValue);
                                            filterField.selectValue(paramValue);
                                        }
                                    }
                                    // The filter is recorded once per operation, after all of that
                                    // operation's values.
                                    outputFilters.put(filterField.getId(), filterField);
                                }
                            }
                        }
                    }
                }
            }
        }
        return new ArrayList<>(outputFilters.values());
    }


    private void markSelectedCategories(List<? extends CellFilter> paramFilters, Category category) {
        // Runs only with argument filters and a non-empty argument list; a category named in any
        // argument's filter categories is selected. No category is ever deselected here.
        if (paramFilters != null && (getFilterArgs() != null) && (getFilterArgs().size() > 0)) {
            getFilterArgs().forEach(arg -> {
                final List<String> filterCategories = arg.getFilterCategories();
                if (filterCategories != null) {
                    filterCategories.forEach(categoryRow -> {
                        if (category.getId().equals(categoryRow)) {
                            category.setSelected(true);
                        }
                    });
                }
            });
        }
    }

    protected List<ParamValue<?>> getFilterArgs() {
        List<ParamValue<?>> filterArgs = null;
        Bundle arguments = getSafeArguments();
        // Once the view model reports active filtering, the argument filters are ignored and null
        // is returned; missing arguments also give null, with a warning.
        if (!getViewModel().isFilterActive()) {
            if (arguments.isEmpty()) {
                Logger.warn("Fragment without arguments");
            } else {
                filterArgs = (ParamValue.unwrapParcelList(arguments.getParcelable("ARG_DOCUMENT_FILTERS")));
            }
        }
        return filterArgs;
    }

    private String getSortingId(List<ParamValue<?>> paramValues) {
        String sortId = null;
        // Only the first sorting entry of the first param value is read; an empty or null list, or
        // no sorting, gives null.
        if (paramValues != null && (!paramValues.isEmpty())) {
            if (paramValues.get(0) != null) {
                if (paramValues.get(0).getSortingValue() != null && (!paramValues.get(0).getSortingValue().isEmpty())) {
                    sortId = ((ListParamFilterValue.ItemSortings) paramValues.get(0).getSortingValue().get(0)).getId();
                }
            }
        }
        return sortId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The result carries a cache key, and the filter data is read from the bundle
                // stored in the app settings under that key.
                final String cacheKey = data.getStringExtra("filter_activity_bundle_cache_key");
                final Bundle settings = SkyNowApp.getSettings().getBundle(cacheKey);
                Bundle bundle = settings;
                // A missing bundle is replaced by an empty one, whose is_filtered is false, so the
                // filters are reset.
                if (bundle == null) {
                    bundle = new Bundle();
                }
                boolean isFiltered = bundle.getBoolean("is_filtered", false);
                // An unfiltered result resets the filters and reloads, then returns before any map
                // is touched.
                if (!isFiltered) {
                    resetFiltersAndReload();
                    filterRequested = false;
                    return;
                }
                getViewModel().setFiltering(true);
                // A null key is logged as an error, but the method continues with whatever bundle
                // was read.
                if (cacheKey == null) {
                    Logger.error("Must use safe arguments in ItemStreamDocumentFragment!!!");
                }
                List<CellFilter> filters = Parcels.unwrap(bundle.getParcelable("be_filters"));
                List<Category> interactors = Parcels.unwrap(bundle.getParcelable("be_filter_categories"));
                List<ParamValue<?>> paramFilterArgs = Parcels.unwrap(bundle.getParcelable("be_params"));
                if (filters != null) {
                    // Each returned list replaces its map completely; a later entry with the same
                    // id wins. A null list leaves its map as it was.
                    HashMap<String, CellFilter> updated = new HashMap<>();
                    for (CellFilter filter : filters) {
                        updated.put(filter.getId(), filter);
                    }
                    cellFilters = updated;
                }
                if (interactors != null) {
                    HashMap<String, Category> updatedInteractors = new HashMap<>();
                    for (Category category : interactors) {
                        updatedInteractors.put(category.getId(), category);
                    }
                    categories = updatedInteractors;
                }
                filterRequested = false;
                // Param values reach the view model both as plain params and as list filters
                // before it is told that server filters were applied.
                if (paramFilterArgs != null) {
                    getViewModel().applyParamValues(paramFilterArgs);
                    // The filter screen's params are list filter values: the list loads again with them.
                    getViewModel().applyListFilters((List<ListParamFilterValue>) (List<?>) paramFilterArgs);
                }
                getViewModel().onBackendFiltersApplied();
            } else {
                // A cancelled result, or one without data, only clears the flag so the filter
                // screen can be opened again.
                filterRequested = false;
            }
        }
    }

    private void resetFiltersAndReload() {
        List<ParamValue<?>> args = getFilterArgs();
        // The view model resets first, then the subclass hook runs; both the filter screen result
        // and the reset dialog use this path.
        getViewModel().resetFilters();
        onResetFilters();
    }

    private void openDrawer() {
        if (drawerLayout != null && !isDrawerOpen()) {
            drawerLayout.openDrawer(Gravity.END);
            // After opening, the drawer is locked open so a swipe cannot close it; onFilterClicked
            // closes it through closeDrawer.
            lockDrawer(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        }
    }

    private void lockDrawer(int mode) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(mode);
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null && isDrawerOpen()) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    public boolean isPinRequired() {
        // A child back stack entry, such as the filter value screen, is popped first; otherwise an
        // open drawer is closed. True means the back step was consumed.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
                return true;
            }
        }
        return false;
    }


    public CharSequence decorateTitleWithContext(CharSequence title) {
        final String appName = getViewModel().getDocumentName();
        // With document name "Orders" and title "Filter" the result is "Orders, Filter"; an empty
        // name leaves the title unchanged.
        if (!TextUtils.isEmpty(appName)) {
            return String.format("%s, %s", appName, title);
        }
        return title;
    }

    /**
     * Sends analytics for the launcher screen opened from the toolbar home button.
     */
    private void trackLauncherOpen() {
        AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
        // The event is sent only when a tracker exists and the badge count LiveData already holds
        // a value.
        final Integer count = tabBarRepository.getBadgeCount().getValue();
        if (analyticsTracker != null && count != null) {
            analyticsTracker.trackInstanceListOpen(AppseeAnalyticsTracker.TriggerType.LAUNCHER_SCREEN, count);
        }
    }

    @Override
    public void onOptionSelected(PhoneNumberOptionsFragment.PhoneNumberOption option, Phone phone) {
        Context context = requireContext();

        Intent intent;
        try {
            // Dialing is tracked before the intent is built; a blocked intent shows a policy toast
            // and stops.
            if (PhoneNumberOptionsFragment.PhoneNumberOption.DIAL_NUMBER == option) {
                trackPhoneCallEvent();
                intent = intentFactory.dialPhoneChecked(phone);
            } else {
                intent = intentFactory.sendSmsIntent(phone);
            }
        } catch (IntentFactory.MAMBlockedException e) {
            Toast.makeText(context, com.zennetec.mobilesky.R.string.alerts_action_blocked_policy, Toast.LENGTH_LONG).show();
            return;
        }

        // A null intent does nothing; an intent no app can handle shows a toast instead of the
        // chooser.
        if (intent == null) return;
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.common_chooser_title_universal)));
        } else {
            Toast.makeText(context, R.string.common_err_no_app_for_action, Toast.LENGTH_LONG).show();
        }
    }

    private void trackPhoneCallEvent() {
        AppseeAnalyticsTracker analyticsTracker = getAnalyticsTracker();

        if (analyticsTracker != null) {
            // The event includes the current offline state and the record screen type.
            analyticsTracker.trackPhoneCall(offlineModeManager.isOffline(),
                    AppseeAnalyticsTracker.ScreenType.RECORD);
        }
    }

    private void notifyFiltersFragment(CellFilter filter) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(FiltersFragment.TAG);

        // Whatever fragment is found under the FiltersFragment tag is cast to FiltersFragment.
        if (fragment != null) {
            ((FiltersFragment) fragment).onFilterSelected(filter);
        }
    }

    public void showFilterValues(CellFilter filter) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        // An attached value screen is updated in place; otherwise a new one is made for the
        // filter.
        Fragment fragment = fragmentManager.findFragmentByTag(FilterValueFragment.TAG);

        if (fragment == null) {
            fragment = FilterValueFragment.newInstance(filter);
        } else {
            ((FilterValueFragment) fragment).updateFilter(filter);
        }

        if (!fragment.isAdded()) {
            // The value screen is added over the filters list and put on the back stack, so
            // isPinRequired pops it to return to the list.
            getChildFragmentManager().beginTransaction()
                    .add(ViewIds.filterContainer, fragment, FilterValueFragment.TAG)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * A new provider lookup happens on every call; the result may be null, and callers check for
     * that.
     */
    protected AppseeAnalyticsTracker getAnalyticsTracker() {
        return analyticsProvider.get();
    }

    protected void showResetDialog() {
        final AlertDialog.Builder builder = new AlertDialogFactory.ThemedAlertDialogBuilder(
                getContext(), isDarkLiveData.getValue());

        builder.setMessage(R.string.common_reset_message)
                .setPositiveButton(R.string.common_yes, (dialogInterface, i) -> {
                    resetFiltersAndReload();
                    AccessibilityUtils.announce((AccessibilityManager) requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE),
                            getResources().getString(com.zennetec.mobilesky.R.string.list_form_accessibility_clear_filters),
                            requireContext().getPackageName());
                })
                .setNegativeButton(R.string.common_no, null);

        AlertDialog dialog = builder.create();
        // Button colors are set when the dialog is shown because AlertDialog creates its buttons
        // only then.
        dialog.setOnShowListener(dialogInterface -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getThemeColorsProvider().get().getAccentColor());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getThemeColorsProvider().get().getAccentColor());
        });
        // The window feature is requested before DialogUtils shows the dialog, since it must be
        // set before the content is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getDecorView().setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
        DialogUtils.show(dialog);
    }

}
