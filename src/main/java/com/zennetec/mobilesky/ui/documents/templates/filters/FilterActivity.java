/*
 * Runs a filter-editing screen: a top-level backend filter fragment plus sub-screens for value
 * lists, sort lists, reference searches and date or duration pickers, all opened through the
 * FilterActions callbacks. The applied filters and categories live in a Bundle that
 * getFilterBundle fetches from app settings by a cache key; loadCellFilters and loadCategories
 * rebuild maps from it, and onFilterSelected and setCategory write the updated lists back and push
 * them to the BackendFilterFragment found by tag. FilterViewModel records which FragmentType is
 * showing, and that state decides whether back is intercepted. Back, up and submitParams all go
 * through apply, which returns a sub-screen to the top level or, at the top level, calls
 * clearEvent. Server responses to actions are passed back to the caller through
 * setResultAndFinish.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.alerts.AlertBodyFormatter;
import app.filters.callbacks.FilterActions;
import app.filters.callbacks.FragmentType;
import app.resources2.LayoutIds;
import app.resources2.OfflineModeManager;
import app.resources2.ViewIds;
import app.binding2.BaseFrameBinding;
import app.model.ThemeColors;
import app.model.ThemedActivityHelper;
import app.barcode.di.ViewModelFactory2;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.params.FilterViewModel;
import com.zennetec.mobilesky.ui.params.ParamNavigationHost;
import com.zennetec.mobilesky.ui.params.input.list.FilterInputSearchListFragment;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.BundleExtensionsKtKt;
import com.zennetec.mobilesky.utils.CustomSnackbar;
import com.zennetec.mobilesky.utils.SnackbarHelper;
import com.zennetec.sdk.DeviceCapabilities;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.actions.AlertModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.utils.parcelable.Pair;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

/**
 * Activity to show reference list values of a filter an allow the user to choose
 * from a list of options.
 */

public class FilterActivity extends PinPromptingDaggerActivity implements FilterActions,
        ParamNavigationHost, ActionConfirmationDialog.ActionConfirmationDialogListener, ActionManager.ActionListener {

    /**
     * Used only in onCreate, to set up the status bar for this window.
     */
    @javax.inject.Inject
    DeviceCapabilities statusBarHelper;

    @javax.inject.Inject
    ViewModelFactory2 viewModelFactory;

    @javax.inject.Inject
    ThemedActivityHelper themeHolder;

    @javax.inject.Inject
    DynamicMenuViewModel destinationNavigator;

    @javax.inject.Inject
    ThemeColors themeColors;

    @javax.inject.Inject
    javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;

    /**
     * Used only in showAlertError, to turn the alert list into one message string.
     */
    @javax.inject.Inject
    AlertBodyFormatter sessionManager;

    /**
     * Created in initViewModel from the injected factory and scoped to this activity. It must
     * exist before observeViewModel and switchToState run, since both use it.
     */
    private FilterViewModel viewModel;

    /**
     * Supplies only the offline flag sent with action-confirmation analytics.
     */
    @javax.inject.Inject
    OfflineModeManager deviceIdProvider;

    /**
     * Back press is used to simulate an "Apply" press.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        // Registered with the back dispatcher in onCreate; observeViewModel enables it only while
        // a sub-screen is showing.
        @Override
        public void handleOnBackPressed() {
            apply();
        }
    };

    /**
     * Fills the caller's map in place with the app name, the default sort name string and two
     * screen names, then hands it to the tracker to send now or queue.
     */
    private void sendSortingDialogEvent(AppseeAnalyticsTracker analyticsTracker,
                                        Map<String, Object> eventPropertiesMap) {
        eventPropertiesMap.put(AppseeAnalyticsTracker.AnalyticsKey.APPLICATION_NAME
                .getKeyString(), analyticsTracker.getAppName());
        eventPropertiesMap
                .put(AppseeAnalyticsTracker.AnalyticsKey.FILTER_SORT_NAME.getKeyString(),
                        getString(R.string.common_default));
        eventPropertiesMap.put(AppseeAnalyticsTracker.AnalyticsKey.APPLET_NAME.getKeyString(),
                analyticsTracker.getScreenName());
        eventPropertiesMap.put(AppseeAnalyticsTracker.AnalyticsKey.APPLET_TYPE.getKeyString(),
                analyticsTracker.getCurrentScreenName());

        analyticsTracker.trackOrQueueEvent(AppseeAnalyticsTracker.AnalyticsEvent.OPEN_SORTING_DIALOG
                .getEventString(), eventPropertiesMap);
    }

    /**
     * Create the intent that starts {@link FilterActivity}; its arguments are cached
     * under a bundle cache key.
     */
    public static Intent createIntent(String filterID, String documentID,
                                      Context context, HashMap<String, CellFilter> celfilters,
                                      HashMap<String, Category> categories, boolean hasFilterApiError) {
        // celfilters must not be null because its values are read directly; a null categories map
        // becomes an empty list. Both maps are flattened to lists, so their keys are dropped and
        // the load methods later key the entries by their ids.
        Intent intent = new Intent(context, FilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("filter_id", filterID);
        bundle.putString("documentId", documentID);
        bundle.putParcelable("be_filters",
                Parcels.wrap(new ArrayList<>(celfilters.values())));
        bundle.putParcelable("be_filter_categories",
                Parcels.wrap(categories != null ? new ArrayList<>(categories.values()) : new ArrayList<>()));
        bundle.putBoolean("filter_api_error", hasFilterApiError);

        // getFilterBundle reads this same key name back from the intent extras, so the two
        // literals must stay identical.
        String cacheKey = "filter_activity_bundle_cache_key";
        intent.putExtras(BundleExtensionsKtKt.withCachedString(bundle, cacheKey));
        return intent;
    }

    /**
     * Builds a new map on each call from the parcelled list, keyed by category id; a later
     * duplicate id overwrites an earlier one, and a missing list gives an empty map.
     */
    private HashMap<String, Category> loadCategories() {
        List<Category> be_filters_categories = Parcels
                .unwrap(getFilterBundle().getParcelable("be_filter_categories"));
        if (be_filters_categories == null) {
            return new HashMap<>();
        }

        HashMap<String, Category> categories = new HashMap<>();
        for (Category category : be_filters_categories) {
            categories.put(category.getId(), category);
        }

        return categories;
    }

    /**
     * Like loadCategories: each call builds a new map from the "be_filters" list keyed by filter
     * id, so edits to the returned map reach nothing until they are written back.
     */
    private HashMap<String, CellFilter> loadCellFilters() {
        List<CellFilter> be_filters = Parcels
                .unwrap(getFilterBundle().getParcelable("be_filters"));
        if (be_filters == null) {
            return new HashMap<>();
        }

        HashMap<String, CellFilter> filters = new HashMap<>();
        for (CellFilter filter : be_filters) {
            filters.put(filter.getId(), filter);
        }

        return filters;
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(FilterViewModel.class);
    }

    private void observeViewModel() {
        // The clear event, raised after apply at the top level, closes the screen.
        viewModel.clearEventLiveData.observe(this, aVoid -> {
            this.finish();
        });
        viewModel.filterStateLiveData.observe(this, filterState -> {
            // Back is intercepted only on sub-screens; on the top-level filter screen
            // the default back handling finishes the activity.
            backPressedCallback.setEnabled(filterState != FragmentType.BACKEND_FILTER_STATE_FRAGMENT);
        });
    }

    /**
     * Only the target fragment's view stays visible to accessibility; every other fragment's
     * subtree is hidden from it. The backend fragment replaces the container's contents, and when
     * it is already visible the detach and then attach in a second transaction recreate its view.
     * Every other fragment is added on top, so the backend fragment stays below it; a
     * FilterValueListFragment that is already added and visible is not added again.
     */
    private void showFragment(Fragment fragment, String fragmentTag) {
        getSupportFragmentManager().getFragments().forEach(fr -> {
            if (fr.getView() != null) {
                fr.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        });
        if (fragment.getView() != null) {
            fragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }

        if(fragment instanceof BackendFilterFragment) {
            if (fragment.isVisible()) {
                getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, fragment, fragmentTag).detach(fragment).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().attach(fragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, fragment, fragmentTag).commitAllowingStateLoss();
            }
        } else {
            if(fragment.isAdded() && fragment.isVisible()){
                if(fragment instanceof FilterValueListFragment){
                 return;
                }
            }
            getSupportFragmentManager().beginTransaction().add(ViewIds.fragment_container, fragment, fragmentTag).commitAllowingStateLoss();
        }
    }

    /**
     * Chooses the text and the style separately. An empty alert list, or a formatted body that
     * comes out empty, falls back to the generic action-error string; isDisplayAsMessage picks the
     * message style over the snackbar.
     */
    private void showAlertError(List<AlertModel> alerts
            , boolean isDisplayAsMessage) {
        String errorMsg = "";
        if (alerts.size() != 0) {
            errorMsg = sessionManager.formatAlertBody(alerts);
        }
        CustomSnackbar snackbar = null;
        // Only an empty alert body falls back to the generic error
        if (TextUtils.isEmpty(errorMsg)) {
            if (isDisplayAsMessage) {
                snackbar = SnackbarHelper.createErrorMessage(
                        getString(com.zennetec.mobilesky.R.string.parameter_screen_err_making_action), themeColors);
            } else {
                snackbar = SnackbarHelper.createErrorSnackbar(
                        getString(com.zennetec.mobilesky.R.string.parameter_screen_err_making_action), themeColors);
            }
        } else if (isDisplayAsMessage) {
            snackbar = SnackbarHelper.createErrorMessage(errorMsg, themeColors);
        } else {
            snackbar = SnackbarHelper.createErrorSnackbar(errorMsg, themeColors);
        }
        handleMessage(snackbar);

    }

    private void handleMessage(CustomSnackbar snackbar) {
    }

    /**
     * Looks up each screen's fragment by tag, shows it, then stores the new state in the view
     * model, which the back-press observer reacts to. Only the backend case creates its fragment
     * when none is found. The value-filter and sort-list cases both look up the
     * FilterValueListFragment tag.
     */
    private void switchToState(
            FragmentType fragmentType) {
        switch (fragmentType) {
            case BACKEND_FILTER_STATE_FRAGMENT:
                String backend_filter_state_tag = BackendFilterFragment.TAG;
                Fragment backendFilterFragment =
                        getSupportFragmentManager().findFragmentByTag(backend_filter_state_tag);
                if (backendFilterFragment == null) {
                    backendFilterFragment = BackendFilterFragment.newInstance();
                }
                showFragment(backendFilterFragment,backend_filter_state_tag);
                viewModel.setFilterState(FragmentType.BACKEND_FILTER_STATE_FRAGMENT);
                break;
            case REFERENCE_LIST_FRAGMENT:
                String reference_list_tag = FilterInputSearchListFragment.TAG;
                Fragment referenceListFragment =
                        getSupportFragmentManager().findFragmentByTag(reference_list_tag);
                showFragment(referenceListFragment, reference_list_tag);
                viewModel.setFilterState(FragmentType.REFERENCE_LIST_FRAGMENT);
                break;
            case FILTER_VALUE_SORT_LIST:
                String filter_value_sort_list_tag = FilterValueListFragment.TAG;
                Fragment filter_value_sort_list_fragment =
                        getSupportFragmentManager().findFragmentByTag(filter_value_sort_list_tag);
                showFragment(filter_value_sort_list_fragment, filter_value_sort_list_tag);
                viewModel.setFilterState(FragmentType.FILTER_VALUE_SORT_LIST);
                break;
            case VALUE_FILTER_FRAGMENT:
                String value_filter_list_tag = FilterValueListFragment.TAG;
                Fragment valueFilterListFragment =
                        getSupportFragmentManager().findFragmentByTag(value_filter_list_tag);
                showFragment(valueFilterListFragment, value_filter_list_tag);
                viewModel.setFilterState(FragmentType.VALUE_FILTER_FRAGMENT);
                break;
        }
    }

    /**
     * Merge sort filter value selections.
     *
     * There is only ONE sorting parameter, and multiple selections adjust sort priority.
     */
    private void mergeSortFilter(CellFilter incomingItemSorting, HashMap<String, CellFilter> appliedCellFilters) {

        // Use "" key for itemSorting params.
        CellFilter existingItemSorting = appliedCellFilters.get("");
        // The sort filter is kept under the empty-string key of the map passed in, not under its
        // own id.
        if (existingItemSorting == null) {
            // first sort order param? Bail early as there is nothing to merge.
            appliedCellFilters.put("", incomingItemSorting);
            return;
        }

        // Current set of priority sorting values
        List<Pair> existingSelectedSortValues = existingItemSorting.getSelectedValues();

        // New sort info, single-value selection with all other values de-selected.
        List<Pair> incomingSelectedSortValues = incomingItemSorting.getSelectedValues();

        // An incoming sort with nothing selected clears every stored priority.
        if (incomingSelectedSortValues.isEmpty()) {
            //remove all from priorities
            existingItemSorting.clearSelection();
            return;
        }

        List<Pair> sortingRestultList = new ArrayList<>();
        // Compute a single sortValues set
        if (existingSelectedSortValues.isEmpty()) {
            // No priorities yet, take the incoming selection as is
            existingItemSorting.setSelection(incomingSelectedSortValues);
            return;
        }
        // When the incoming column has a value that is already a priority, those values are
        // dropped and the first remaining one is kept. For example, with existing [X-asc, Y-desc]
        // and incoming values {Y-asc, Y-desc} where Y-asc is selected, the result is [X-asc,
        // Y-asc]. Matching uses Pair equality.
        if (org.apache.commons.collections4.CollectionUtils.containsAny(incomingItemSorting.getSortingAllValues(),existingSelectedSortValues)) {
            //just remove the incoming one
            existingSelectedSortValues.removeAll(incomingItemSorting.getSortingAllValues());
            if(!existingSelectedSortValues.isEmpty()){
                sortingRestultList.add(existingSelectedSortValues.get(0));
            }
        } else{
            // The column is new, so only the current top priority is kept. With existing [X-asc,
            // Y-desc] and incoming selection [Z-asc], the result is [X-asc, Z-asc], so this path
            // never yields more than two priorities.
            sortingRestultList.add(existingItemSorting.getSelectedValues().get(0));
        }

        // The incoming selection is expected to hold a single value, so only its first entry
        // becomes the new second priority.
        sortingRestultList.add(incomingItemSorting.getSelectedValues().get(0));

        existingItemSorting.setSelection(sortingRestultList);

    }

    /**
     * Return the alert outcome to the starting activity and finish.
     * @param alertsList alerts from server
     * @param resDestination where to send user
     * @param resRedirection where to send user
     */
    private void setResultAndFinish(List<AlertModel> alertsList, boolean showAsMessage,
                                    DestinationScreen resDestination, Redirection resRedirection,
                                    boolean destroyScreen) {

        // The extra keys must match what the starting activity reads. Note the mapping:
        // showAsMessage is stored under "resultKeyDismissScreen", and destroyScreen is
        // Parcels-wrapped under "resultKeyAlertsRequireDismissal".
        Intent intent = new Intent();
        intent.putExtra("resultKeyAlertsList", Parcels.wrap(alertsList));
        intent.putExtra("resultKeyDismissScreen", showAsMessage);
        intent.putExtra("resultKeyDestinationScreen", Parcels.wrap(resDestination));
        intent.putExtra("resultKeyRedirection", Parcels.wrap(resRedirection));
        intent.putExtra("resultKeyAlertsRequireDismissal", Parcels.wrap(destroyScreen));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Start the {@link FilterActivity} from a {@link Fragment}.
     *
     * @param filterId id of the filter
     * @param documentId id of the document
     * @param callingFragment fragment that is launching the filter activity
     * @param filterList CellFilter list
     * @param requestCode request code from caller
     */
    public static void startFilterActivity(String filterId,
                                           String documentId,
                                           Fragment callingFragment,
                                           HashMap<String, CellFilter> filterList,
                                           HashMap<String, Category> categories,
                                           int requestCode,
                                           boolean hasFilterApiError) {
        // The result comes back to callingFragment's onActivityResult with requestCode. The
        // fragment must be attached, since its context is used to build the intent.
        callingFragment.startActivityForResult(
                FilterActivity.createIntent(
                        filterId,
                        documentId,
                        callingFragment.getContext(),
                        filterList,
                        categories,
                        hasFilterApiError),
                requestCode);
    }

    /**
     * Returns the category list with the given category applied and the "all" entry kept
     * consistent. Choosing any other category stores it, then marks "all" selected only if no
     * entry in the map is selected; for example, deselecting X when nothing else is selected turns
     * "all" on. Choosing "all" stores it and deselects every other category. The list order
     * follows HashMap iteration and is not fixed.
     */
    private ArrayList<Category> updateCategorySelection(Category category) {
        HashMap<String, Category> categoryList = loadCategories();
        String idAll = this.getResources().getString(com.zennetec.mobilesky.R.string.id_all);
        boolean isSelectedAll = category.getId().equals(idAll);
        if (!isSelectedAll) {
            categoryList.put(category.getId(), category);
            boolean isAnyCatSelected = false;
            for(String catId : categoryList.keySet()) {
                Category cat = categoryList.get(catId);
                if (cat != null) {
                    if (cat.isSelected()) {
                        isAnyCatSelected = true;
                        break;
                    }
                }
            }

            Category allCat = categoryList.get(idAll);
            if (allCat != null) {
                allCat.setSelected(!isAnyCatSelected);
            }
        } else {
            for(String catId : categoryList.keySet()) {

                if (catId.equals(category.getId())) {
                    // The key already exists, so this put only replaces a value and does not
                    // disturb the keySet iteration.
                    categoryList.put(category.getId(), category);

                } else {
                    Category cat = categoryList.get(catId);
                    if (cat != null) {
                        cat.setSelected(false);
                    }
                }
            }
        }

        return new ArrayList<>(categoryList.values());
    }

    public void onConfirmationCancelled() { }

    /**
     * Despite its name, this opens the editor for the filter rather than removing anything. A sort
     * filter opens the sort list, a reference-list filter opens a search list tagged by the
     * filter's id, and any other ListFilter opens the shared value list. A filter of any other
     * kind gets no list screen here. Fragments that already exist are reused, and the value-list
     * ones are given the new filter.
     */
    @Override
    public void removeFilter(CellFilter filter) {
        if (filter instanceof ItemSorting) {
            Fragment sortFragment = getSupportFragmentManager().findFragmentByTag("filter_sort_list");
            if (sortFragment == null) {
                sortFragment = FilterValueListFragment.newInstance(filter);
            } else {
                ((FilterValueListFragment)sortFragment).setCellFilter(filter);
            }
            viewModel.setFilterState(FragmentType.FILTER_VALUE_SORT_LIST);
            showFragment(sortFragment, "filter_sort_list");
        }
        if (!(filter instanceof ListFilter)) {
            return;
        }
        ListFilter listFilter = (ListFilter)filter;
        switch (listFilter.getDisplayType()) {
            case REFERENCE_LIST_FILTER:
                String referenceFilterListTag = filter.getId();
                Fragment referenceValueListFragment =
                        getSupportFragmentManager().findFragmentByTag(referenceFilterListTag);
                if (referenceValueListFragment == null) {
                    // The search list's table name comes from the id of the list filter in the
                    // filter's operator.
                    String tableName = ((ListFilter)filter).getOperator().getListFilter().getId();
                    referenceValueListFragment = FilterInputSearchListFragment
                            .newInstance(
                                    filter,
                                    tableName,
                                    getFilterBundle().getString("documentId")
                            );
                }
                viewModel.setFilterState(FragmentType.REFERENCE_LIST_FRAGMENT);
                showFragment(referenceValueListFragment, referenceFilterListTag);
                break;
            default:
                String filterValueListTag = "filter_value_list";
                Fragment filterValueListFragment =
                        getSupportFragmentManager().findFragmentByTag(filterValueListTag);
                if (filterValueListFragment == null) {
                    filterValueListFragment = FilterValueListFragment.newInstance(filter);
                } else {
                    ((FilterValueListFragment)filterValueListFragment).setCellFilter(filter);
                }
                viewModel.setFilterState(FragmentType.VALUE_FILTER_FRAGMENT);
                showFragment(filterValueListFragment, filterValueListTag);
        }
    }

    @Override
    public void onWriteBackConfirmed(ActionManager.WriteBackAction action) {

    }

    /**
     * A reset goes through the same path as a selection: the filter, already cleared by the
     * caller, replaces the stored one, and then the backend list is redrawn.
     */
    @Override
    public void resetFilter(CellFilter filter) {
        //Reset filter is only select none for the selections on this item
        if(filter != null) {
            onFilterSelected(filter);
            Fragment fragment = getSupportFragmentManager()
                    .findFragmentByTag(BackendFilterFragment.TAG);
            if(fragment instanceof BackendFilterFragment) {
                BackendFilterFragment filterFragment = (BackendFilterFragment)fragment;
                filterFragment.refreshFiltersList();
            }
        }
    }

    @Override
    public void onResponseReceived(List<AlertModel> outcome, boolean isErrorResponse,
                                   DestinationScreen resDestination,
                                   Redirection resRedirection, Map<String,
            AlertResponse.AttachmentResponse> attachmentResponses, boolean requrieDismissal) {

        // isErrorResponse becomes showAsMessage and attachmentResponses are not passed on.
        setResultAndFinish(outcome, isErrorResponse, resDestination, resRedirection, requrieDismissal);

    }

    @Override
    public void setCategory(Category category) {
        // Writes the updated categories back into the filter bundle so later loadCategories calls
        // see them, then hands them to the backend fragment if it is present.
        ArrayList<Category> categories = updateCategorySelection(category);
        getFilterBundle().putParcelable("be_filter_categories", Parcels.wrap(categories));

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
        if (fragment instanceof BackendFilterFragment) {
            ((BackendFilterFragment) fragment).saveCategories(categories);
        }
    }

    @Override
    public void clear() {
        // The backend fragment must already be registered under its tag, because the lookup result
        // is used without a null check. It is given the currently stored filters again, and the
        // enable button is hidden.
        BackendFilterFragment fragment = (BackendFilterFragment)getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
        fragment.applyFilters(loadCellFilters());
        viewModel.setShouldShowEnableButton(false);
    }

    /**
     * Every load and write of filter state goes through here. It throws a RuntimeException when
     * the intent carries no cache-key string, so this activity can only be started through
     * createIntent.
     */
    public Bundle getFilterBundle() {
        String bundleCacheKey = getIntent().getStringExtra(
                "filter_activity_bundle_cache_key"
        );
        if (bundleCacheKey == null) {
            Timber.e("No extras provided via a bundle cache key");
            throw new RuntimeException("Must provide a bundle to FilterActivity via safe arguments.");
        }
        return SkyNowApp.getSettings().getBundle(bundleCacheKey);
    }

    /** A parameter input shown in the filter flow was submitted: the filters are applied. */
    @Override
    public void submitParams() {
        apply();
    }

    @Override
    public void apply() {
        // The sorting analytics event is sent only when leaving the sort list while the stored
        // entry under the empty key has no selection.
        if (viewModel.filterStateLiveData.getValue() == FragmentType.FILTER_VALUE_SORT_LIST && analyticsProvider
                .get() != null) {
            if (loadCellFilters().get("") != null && loadCellFilters().get("").getSelectedValues()
                    .isEmpty()) {
                Map<String, Object> eventPropertiesMap = new HashMap<>();
                sendSortingDialogEvent(analyticsProvider.get(), eventPropertiesMap);
            }
        }
        // At the top level, apply ends the flow through the clear event; from any sub-screen it
        // only returns to the top level.
        if (viewModel.filterStateLiveData.getValue() == FragmentType.BACKEND_FILTER_STATE_FRAGMENT) {
            viewModel.clearEvent();
        } else {
            switchToState(FragmentType.BACKEND_FILTER_STATE_FRAGMENT);
        }
    }

    /**
     * If the action is confirmed, send relevant analytics.
     *
     * @param actionSysId
     * @param actionLabel
     * @param usageContextId
     */
    @Override
    public void onActionConfirmed(String actionSysId, String actionLabel, String usageContextId) {
        // Nothing is tracked when the provider yields no tracker.
        AppseeAnalyticsTracker analyticsTracker = analyticsProvider.get();
        if (analyticsTracker != null) {
            analyticsTracker.trackActionConfirmation(
                    actionSysId,
                    actionLabel,
                    usageContextId,
                    deviceIdProvider.isOffline(),
                    AppseeAnalyticsTracker.ScreenType.RECORD
            );
        }
    }

    /**
     * A sort filter is merged into the single sort entry; any other filter replaces the one with
     * the same id. The merged list is written into the filter bundle under "be_filters", the key
     * that loadCellFilters reads, and then given to the backend fragment if it exists.
     */
    @Override
    public void onFilterSelected(CellFilter appliedFilter) {
        // Filters are keyed by id, so a new selection replaces the previous one.
        HashMap<String, CellFilter> afilters = loadCellFilters();
        if(appliedFilter instanceof ItemSorting) {
            mergeSortFilter(appliedFilter,afilters);
        }else {
            afilters.put(appliedFilter.getId(),appliedFilter);
        }

        getFilterBundle().putParcelable("be_filters", Parcels
                .wrap(new ArrayList<>(afilters.values())));
        // Passes true on to both the view model's enable-button flag and the backend fragment's
        // filters-enabled flag.
        setLoading(true);

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
        if (fragment instanceof BackendFilterFragment) {
            ((BackendFilterFragment) fragment).saveFilters(new ArrayList<>(afilters.values()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before the view model is made, and the observers are attached
        // before the first state switch so the back callback sees the initial state.
        super.onCreate(savedInstanceState);
        statusBarHelper.setupStatusBar(getWindow());
        BaseFrameBinding binding =
                DataBindingUtil.setContentView(this, LayoutIds.activity_filter);
        initViewModel();
        observeViewModel();
        // After a recreation the fragment manager restores its fragments, so the first screen is
        // shown only on a fresh start.
        if (savedInstanceState == null) {
            switchToState(FragmentType.BACKEND_FILTER_STATE_FRAGMENT);
        }
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // the home (up) button acts like a back press
        if (item.getItemId() == android.R.id.home) {
            apply();
        }
        // The menu event still goes to super, and super's result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void editFilter(CellFilter filter) {
        if (filter != null) {
            onFilterSelected(filter);
            Fragment fragment = getSupportFragmentManager()
                    .findFragmentByTag(BackendFilterFragment.TAG);
            if(fragment instanceof BackendFilterFragment) {
                BackendFilterFragment filterFragment = (BackendFilterFragment)fragment;
                filterFragment.refreshFiltersList();
            }
        }
    }

    @Override
    public void updateFilter(CellFilter filter, boolean isStartSelected, boolean isEndSelected) {
        // The filter must be a DateFilter. The picker gets a clone, so its edits do not touch the
        // stored filter directly.
        MaterialTimePickerFragment.Companion.newInstance((DateFilter) filter.clone(), isStartSelected, isEndSelected)
                .show(getSupportFragmentManager(), MaterialTimePickerFragment.class.getSimpleName());
    }

    @Override
    public void setSelectAll(boolean isSelectAll) {
        // The select-all state decides only whether the backend fragment's apply control is
        // enabled.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
        if (fragment instanceof BackendFilterFragment) {
            ((BackendFilterFragment) fragment).setApplyEnabled(isSelectAll);
        }
    }

    public void setLoading(boolean loading) {
        viewModel.setShouldShowEnableButton(loading);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(BackendFilterFragment.TAG);
        if (fragment instanceof BackendFilterFragment) {
            ((BackendFilterFragment) fragment).setFiltersEnabled(loading);
        }
    }

    @Override
    public void setEnabled(CellFilter filter, boolean isChecked) {
        // The filter must be a DurationFilter. Unlike the date picker, this one is given the
        // filter itself, not a clone.
        DurationPickerFragment.Companion.newInstance((DurationFilter) filter, isChecked)
                .show(getSupportFragmentManager(), DurationPickerFragment.class.getSimpleName());
    }

    @Override
    public void onAlertsShown(List<AlertModel> outcome, boolean isErrorResponse,
                              boolean requiresDismissal) {
        // Sets RESULT_CANCELED but does not finish, so the screen stays open after the error is
        // shown.
        showAlertError(outcome, isErrorResponse);
        setResult(RESULT_CANCELED, null);
    }
}
