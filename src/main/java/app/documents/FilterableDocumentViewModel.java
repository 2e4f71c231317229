package app.documents;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.attachment.DocumentFavoritesViewModel;
import app.data.ReportBodyBuilder;
import app.events.EventActionRepository;
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.livedata.BooleanLiveData;
import app.livedata.SingleEventLiveData2;
import app.livedata.TriggerLiveData;
import refresh.ClientRefreshManager;
import app.resources2.OfflineModeManager;
import app.screens.Logger;
import app.ui.list.SgvListAdapter;
import org.apache.commons.collections4.CollectionUtils;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilterController;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import offline.OfflineAccess;

/**
 * ViewModel for report (document) screens.
 */
public abstract class FilterableDocumentViewModel<I extends ListTemplateItem> extends DocumentFavoritesViewModel {

  private final MediatorLiveData<Boolean> emptyState2;
  private final MediatorLiveData<Boolean> offlineIndicator = new MediatorLiveData<>();
  private final MutableLiveData<FilterState> filterModeLiveData;
  protected final BooleanLiveData busyState;
  public final Map<Integer, Boolean> selectedSections = new HashMap<>();
  public Boolean allSelected = false;
  protected final NetworkConnectivityMonitor featureFlags;
  public List<? extends ParamValue<?>> paramValues = new ArrayList<>();
  private final AtomicBoolean pendingItemSet;
  private String pendingItemId;
  private boolean pendingItemResolved;
  private final MutableLiveData<FilterUiState> stateLiveData;
  private final SingleEventLiveData2<I> selectedItem;
  private final TriggerLiveData refreshSignal;
  private String filterId;
  public boolean shouldRequestFilters;
  protected boolean filtersApplied;
  public final List<Section2<I>> sections;
  protected boolean loadingMore;
  protected List<I> items = new ArrayList<>();
  public int currentIndex;
  protected boolean needsRefresh;
  private final LinkedHashMap<String, CellFilter> allFilters;
  private LinkedHashMap<String, FiltersModel> filtersByName;
  private LinkedHashMap<String, ItemSorting> sortingByName;
  private LinkedHashMap<String, Category> categoriesById;
  private final CellFilterController<I> cellFilterController;
  private FilterUiState lastState;

  public FilterableDocumentViewModel(Application application, DocumentRepository documentRepository,
                                     RestClient sdkSessionManager, OfflineModeManager offlineModeManager,
                                     DeepLinkHandler deepLinkHandler, javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker,
                                     ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
                                     javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
                                     ReportBodyBuilder reportBodyBuilder,
                                     javax.inject.Provider<EmptyStateCache> emptyStateRepository,
                                     ClientRefreshManager clientRefreshManager, Logger resourceRepository,
                                     OfflineTransitionFeatureConditionHelper featureConditionHelper,
                                     NetworkConnectivityMonitor featureFlags, EventActionRepository eventActionRepository,
                                     PendingWbaRegistry pendingWbaRegistry) {
    super(application, documentRepository, sdkSessionManager, offlineModeManager, deepLinkHandler, analyticsTracker,
          propertiesProvider, chartReportRepository, favoritesRepository, reportBodyBuilder, emptyStateRepository,
          clientRefreshManager, resourceRepository, featureConditionHelper, eventActionRepository, pendingWbaRegistry,
          featureFlags);

    allFilters = new LinkedHashMap<>();
    sections = new ArrayList<>();
    sortingByName = new LinkedHashMap<>();
    filtersByName = new LinkedHashMap<>();
    categoriesById = new LinkedHashMap<>();
    filterId = "";
    stateLiveData = new MutableLiveData<>();
    selectedItem = new SingleEventLiveData2<>();
    refreshSignal = new TriggerLiveData();
    busyState = new BooleanLiveData();
    needsRefresh = false;
    filtersApplied = false;
    this.featureFlags = featureFlags;
    emptyState2 = new MediatorLiveData<>();
    filterModeLiveData = new MutableLiveData<>();
    pendingItemSet = new AtomicBoolean(false);

    cellFilterController = new CellFilterController<>(application.getApplicationContext());
    // The empty flag depends on both the empty-state model and the filtering flag, so a change in
    // either one recomputes it.
    emptyState2.addSource(getEmptyStateLive(), emptyStateModel -> updateEmptyState());
    emptyState2.addSource(busyState, isBusy -> updateEmptyState());
  }

  public FilterableDocumentViewModel(Application application, DocumentRepository documentRepository,
                                     TabBarRepository tabBarRepository, RestClient sdkSessionManager,
                                     OfflineModeManager offlineModeManager, DeepLinkHandler deepLinkHandler,
                                     javax.inject.Provider<AppseeAnalyticsTracker> analyticsTracker,
                                     ChartReportRepository chartReportRepository,
                                     FavoritesRepository favoritesRepository,
                                     javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
                                     ReportBodyBuilder reportBodyBuilder,
                                     javax.inject.Provider<EmptyStateCache> emptyStateRepository,
                                     ClientRefreshManager clientRefreshManager, Logger resourceRepository,
                                     OfflineTransitionFeatureConditionHelper featureConditionHelper,
                                     NetworkConnectivityMonitor featureFlags, EventActionRepository eventActionRepository,
                                     PendingWbaRegistry pendingWbaRegistry) {
    super(application, documentRepository, sdkSessionManager, offlineModeManager, deepLinkHandler, analyticsTracker,
          propertiesProvider, chartReportRepository, favoritesRepository, reportBodyBuilder, emptyStateRepository,
          clientRefreshManager, resourceRepository, featureConditionHelper, eventActionRepository, pendingWbaRegistry,
          featureFlags);

    allFilters = new LinkedHashMap<>();
    sections = new ArrayList<>();
    sortingByName = new LinkedHashMap<>();
    filtersByName = new LinkedHashMap<>();
    categoriesById = new LinkedHashMap<>();
    filterId = "";
    stateLiveData = new MutableLiveData<>();
    selectedItem = new SingleEventLiveData2<>();
    refreshSignal = new TriggerLiveData();
    busyState = new BooleanLiveData();
    needsRefresh = false;
    filtersApplied = false;
    this.featureFlags = featureFlags;
    emptyState2 = new MediatorLiveData<>();
    filterModeLiveData = new MutableLiveData<>();
    pendingItemSet = new AtomicBoolean(false);

    cellFilterController = new CellFilterController<>(application.getApplicationContext());
    emptyState2.addSource(getEmptyStateLive(), emptyState -> updateEmptyState());
    emptyState2.addSource(busyState, isBusy -> updateEmptyState());
    // Offline is shown only when the tab bar reports offline and the badge count is above 1. A
    // count of exactly 1 posts false.
    offlineIndicator.addSource(tabBarRepository.getBadgeCount(), count -> {
      if (tabBarRepository.isOffline() && count > 1) {
        offlineIndicator.postValue(true);
      } else {
        offlineIndicator.postValue(false);
      }
    });
  }

  /**
   * A pending item counts only while it has an ID and has not yet been matched.
   */
  private boolean hasPendingItem() {
    return !pendingItemResolved && pendingItemId != null;
  }

  /**
   * The screen counts as empty only when an empty-state model exists and no filter is active. An
   * empty result caused by filtering does not show the empty state.
   */
  private void updateEmptyState() {
    EmptyStateModel emptyStateModel = (EmptyStateModel) getEmptyStateLive().getValue();
    emptyState2.postValue((emptyStateModel != null) && !isFilterActive());
  }

  /**
   * A null list drops all categories. Otherwise the map is rebuilt in the order of the new list,
   * and each category keeps its selection from an old entry with the same ID. Categories missing
   * from the new list are dropped.
   */
  private void updateCategories(List<Category> newCategoriesById) {
    if (newCategoriesById == null) {
      categoriesById.clear();
      return;
    }

    LinkedHashMap<String, Category> clonedCategoriesById = new LinkedHashMap<>();
    for (Category newCategory : newCategoriesById) {
      Category oldCategory = categoriesById.get(newCategory.getId());

      if (oldCategory != null) {
        newCategory.setSelected(oldCategory.isSelected());
      }
      clonedCategoriesById.put(newCategory.getId(), newCategory);
    }
    categoriesById = clonedCategoriesById;
  }

  private void setFilterId(String id) {
    filterId = id;
  }

  /**
   * Rebuilds filters in server order, with ordinals starting at 0, so three filters get 0, 1 and
   * 2. Selected values are copied from an old filter with the same ID. A null list clears
   * everything.
   */
  private void updateFilters(List<FiltersModel> newFilterModels) {
    if (newFilterModels == null) {
      filtersByName.clear();
      return;
    }
    LinkedHashMap<String, FiltersModel> clonedFiltersModel = new LinkedHashMap<>();
    int ordinalCounter = 0;
    for (FiltersModel newFiltersModel : newFilterModels) {
      newFiltersModel.setOrdinal(ordinalCounter++);
      FiltersModel oldCellFilterModel = filtersByName.get(newFiltersModel.getId());
      if (oldCellFilterModel != null) {
        newFiltersModel.addValue(oldCellFilterModel.getSelectedValues());
        newFiltersModel.setSelection(oldCellFilterModel.getSelectedValues());
      }
      clonedFiltersModel.put(newFiltersModel.getId(), newFiltersModel);
    }
    filtersByName = clonedFiltersModel;
  }

  /**
   * Works like updateFilters, but ordinals start at -1, so three sortings get -1, 0 and 1.
   */
  private void updateSorting(List<ItemSorting> newItemSorts) {
    if (newItemSorts == null) {
      sortingByName.clear();
      return;
    }
    LinkedHashMap<String, ItemSorting> clonedItemSorts = new LinkedHashMap<>();
    int ordinalCounter = -1;
    for (ItemSorting newItemSort : newItemSorts) {
      newItemSort.setOrdinal(ordinalCounter++);
      ItemSorting oldCellFilterModel = sortingByName.get(newItemSort.getId());
      if (oldCellFilterModel != null) {
        newItemSort.addSortingValue(oldCellFilterModel.getSelectedValues());
        newItemSort.setSelection(oldCellFilterModel.getSelectedValues());
      }
      clonedItemSorts.put(newItemSort.getId(), newItemSort);
    }
    sortingByName = clonedItemSorts;
  }

  /**
   * Caches the state so getState() returns the most recently posted value.
   */
  private void postState(boolean serverFilters) {
    lastState = buildState(serverFilters);
    stateLiveData.postValue(lastState);
  }

  /**
   * Returns the list of server filter categories.
   *
   * @return List of the known categories
   */
  private List<Category> getSelectedCategories() {
    if (categoriesById.isEmpty()) {
      return new ArrayList<>();
    } else {
      return new ArrayList<>(categoriesById.values());
    }
  }

  /**
   * allFilters is never cleared. Entries from earlier calls stay, and entries with the same ID are
   * replaced. Sortings are written last, so they win over a filter with the same ID.
   */
  private List<CellFilter> collectCellFilters() {
    for (FiltersModel filtersModel : filtersByName.values()) {
      allFilters.put(filtersModel.getId(), filtersModel);
    }
    for (ItemSorting itemSorting : sortingByName.values()) {
      allFilters.put(itemSorting.getId(), itemSorting);
    }
    return new ArrayList<>(allFilters.values());
  }

  /**
   * Returns the list of server sorting items.
   *
   * @return List of the known sorting items
   */
  private List<ItemSorting> getSelectedSortings() {
    if (sortingByName.isEmpty()) {
      return new ArrayList<>();
    } else {
      return new ArrayList<>(sortingByName.values());
    }
  }

  /**
   * Looks only at the first value. A null sorting list gives FILTERS and a null filter list gives
   * SORTING before any emptiness check. With both lists present: non-empty sorting and empty
   * filters gives SORTING, both non-empty gives FILTER_AND_SORTING, only filters gives FILTERS,
   * and both empty gives null. A null or empty input also gives null.
   */
  private FilterState resolveState(List<ParamValue<?>> paramValues) {
    if (CollectionUtils.isEmpty(paramValues)) {
      return null;
    }
    List<?> sortingValue = paramValues.get(0).getSortingValue();
    if (sortingValue == null) {
      return FilterState.FILTERS;
    }
    List<?> filterValue = (List<?>) paramValues.get(0).getFilterValue();
    if (filterValue == null) {
      return FilterState.SORTING;
    }

    if (!sortingValue.isEmpty()) {
      return filterValue.isEmpty() ? FilterState.SORTING
              : FilterState.FILTER_AND_SORTING;
    } else if (!filterValue.isEmpty()) {
      return FilterState.FILTERS;
    }
    return null;
  }

  /**
   * Returns LiveData for observing for the state of the filters.
   *
   * @return the LiveData for the state of the filters
   */
  public LiveData<FilterUiState> getStateLiveData() {
    return stateLiveData;
  }

  /**
   * LiveData for notifying filter state changes.
   */
  public BooleanLiveData getFilterState() {
    return busyState;
  }

  /**
   * Whether the home button shows the instance switch: offline with more than one instance (fed by
   * the tab bar's badge count in the constructor).
   */
  public LiveData<Boolean> getBravoTecVisible() {
    return offlineIndicator;
  }

  public boolean canSwitchInstance() {
    return Boolean.TRUE.equals(offlineIndicator.getValue());
  }

  public TriggerLiveData getRefreshSignal() {
    return refreshSignal;
  }

  /**
   * An index past the end falls back to the last section instead of throwing. An empty list gives
   * null.
   */
  public Section2<I> getCurrentSection() {
    if (sections.isEmpty()) {
      return null;
    }
    if (currentIndex < sections.size()) {
      return sections.get(currentIndex);
    }
    return sections.get(sections.size() - 1);
  }

  /**
   * Returns LiveData for observing the selected item of the template.
   *
   * @return the LiveData for the selected item of the template
   */
  public LiveData<I> getSelectedItemLiveData() {
    return selectedItem;
  }

  /**
   * Sets the ID of the item that should be selected when items are loaded.
   *
   * @param itemId the ID of the item to select, or null to not select any
   */
  public void setPendingItemId(String itemId) {
    pendingItemId = itemId;
    pendingItemResolved = false;
    pendingItemSet.set(true);
  }

  /**
   * Home (up) leaves this screen: an item still waiting to be selected when items load is no
   * longer wanted.
   */
  public void onHomeClicked() {
    setPendingItemId(null);
  }

  /**
   * Indicates if there are no parameter values, or if offline access is not available while offline.
   */
  public boolean isEmptyListing() {
    // Empty when there are no parameter values, or when offline and the offline feature is not
    // enabled.
    boolean offlineAccessAllowed = OfflineAccess.isOfflineFeatureEnabled(offlineModeManager, propertiesProvider.get());
    return paramValues.isEmpty() || (offlineModeManager.isOffline() && !offlineAccessAllowed);
  }

  public boolean isLoadingMore() {
    return loadingMore;
  }

  public boolean isFilterActive() {
    return busyState.isTrue();
  }

  /**
   * Returns true if any cell-based filter is currently active.
   *
   * @return returns true if any active filters exists, false otherwise
   */
  protected boolean isCellFilterActive() {
    return cellFilterController.isActive();
  }

  /**
   * Determines whether the filter button should be visible based on available template and filter data.
   *
   * @param fetchingFromServer indicates whether fetching from server
   * @return true if the filter button should be shown, false otherwise
   */
  protected boolean shouldShowFilters(boolean fetchingFromServer) {
    // For server fetches, the button also needs at least one filter model or sorting, plus one of:
    // active filtering, more than one item, parameter values, or a favorite. For local filtering,
    // more than one item is enough. Both cases need a template that does not hide filters.
    boolean hasMultipleItems = items != null && items.size() > 1;
    if (fetchingFromServer) {
      return (isFilterActive() || hasMultipleItems || paramValues.size() > 0 || (getFavoriteId() != null))
              && !(getFiltersModels().isEmpty() && getSelectedSortings().isEmpty())
              && getTemplateModel() != null && !getTemplateModel().getHideFilters();
    }
    return hasMultipleItems && getTemplateModel() != null && !getTemplateModel().getHideFilters();
  }

  /**
   * Returns true if a pending item ID has been set.
   */
  public boolean isPendingItemSet() {
    return pendingItemSet.get();
  }

  /**
   * Determines if the section at the specified index is filtered based on its content.
   *
   * @param sectionIndex the index of the section to check
   * @return true if the section contains filtered items, false otherwise
   */
  protected boolean isSectionFiltered(int sectionIndex) {
    if (!sections.isEmpty() && sectionIndex < sections.size()) {
      Section2<I> section2 = sections.get(sectionIndex);
      if (section2 != null) {
        List<I> items = section2.group.getItems();
        List<I> filteredItems = filterItems(items);
        // A size difference after applying the current filters means the section is filtered.
        return items.size() != filteredItems.size();
      }
    }
    return false;
  }

  /**
   * Checks if the section is selected by the user.
   * @param sectionIndex a position of the section to check
   * @return true if section is selected
   */
  public boolean isSectionSelected(Integer sectionIndex) {
    // The index must already be registered through registerSections or selectSection. Unboxing a
    // missing entry throws.
    return selectedSections.get(sectionIndex);
  }

  /**
   * Clears the selection of all sections.
   */
  public void clearSectionSelection() {
    setLoadingMore(true);
    allSelected = true;
    for (Map.Entry<Integer, Boolean> entry : selectedSections.entrySet()) {
      entry.setValue(false);
    }
  }

  @Override
  protected void onServerFilters(ServerFilters info) {
    super.onServerFilters(info);

    // Filter data is ignored unless filters were requested, but the superclass still receives it.
    if (!shouldRequestFilters) {
      return;
    }

    // The maps must be updated before loadServerFilters, because createServerFilters reads them.
    updateFilters(info.getFiltersModel());
    updateSorting(info.getItemSorting());
    updateCategories(info.getCategories());
    setFilterId(info.getId());
    loadServerFilters();

    stateLiveData.postValue(new FilterUiState(collectCellFilters(), getSelectedCategories(),
                                    FilterMode.getDefault(), filtersApplied, shouldShowFilters(shouldRequestFilters),
                                    info.getFiltersModel().size(), cellFilterController.hasAccessControlItem(),
                                    templateModel.shouldShowFavorite()).withArguments());
  }

  /**
   * Registers the sections that are not known yet as not selected.
   *
   * @param newSections - a list of all sections available
   */
  public void registerSections(List<Section2<I>> newSections) {
    for (Section2<I> section : newSections) {
      // Existing entries are kept, so a selection made earlier survives when sections are
      // registered again.
      if (!selectedSections.containsKey(section.index)) {
        selectedSections.put(section.index, false);
      }
    }
  }

  /**
   * Reloads the server-side filters of the document unless the template hides filters.
   *
   * @param templateModel that contains the data
   */
  protected void refreshForServerFilters(TemplateModel templateModel) {
    if (templateModel.getHideFilters()) {
      return;
    }
    needsRefresh = false;
    super.loadFilters(documentId);
  }

  /**
   * Deselects all server filter categories.
   */
  public void clearCategorySelection() {
    for (Category category : cellFilterController.getServerFilterCategoryList()) {
      category.setSelected(false);
    }
  }

  /**
   * Resets all active filters for the current document and reloads it from the backend.
   */
  public void resetFilters() {
    setFavoriteId(null);
    // Local parameters are cleared before reloading so the backend reset does not reuse them.
    paramValues = new ArrayList<>();
    setFiltering(false);
    clearCategorySelection();
    reloadFilters(true);
  }

  /**
   * Clears the selection of all cell filters.
   */
  protected void clearCellFilters() {
    cellFilterController.clearFilterSelection();
  }

  /**
   * Resets the filters and, if requested, notifies the backend.
   */
  public void reloadFilters(boolean backendNeedsUpdate) {
    reloadFiltersWithReset(backendNeedsUpdate, true);
  }

  /**
   * Resets cell filters locally and optionally notifies the backend to update accordingly.
   * <p>
   * When {@code backendNeedsUpdate} is true, the backend is notified as well.
   * When false, only local state is updated without triggering any backend updates.
   *
   * @param backendNeedsUpdate true = perform backend update as well, false = local reset only
   * @param isLocalCall indicator of locally called reset
   */
  public void reloadFiltersWithReset(boolean backendNeedsUpdate, boolean isLocalCall) {
    // Only a local call drops the parameter values. A reset started from outside keeps them.
    if (isLocalCall) {
      paramValues = new ArrayList<>();
    }
    clearCellFilters();
    setFiltering(false);
    filtersApplied = false;
    // State is posted before items refresh and before the backend reset runs.
    postState(backendNeedsUpdate);
    refreshItems();
    if (backendNeedsUpdate) {
      onBackendFiltersReset(isLocalCall);
    }
  }

  /**
   * Selects at most once per pending ID. If the item is not in the list and no load is running, a
   * refresh is triggered so more items can arrive.
   */
  protected void selectPendingItem(List<I> items) {
    if (hasPendingItem()) {
      for (I item : items) {
        if (TextUtils.equals(item.getId(), pendingItemId)) {
          selectedItem.postValue(item);
          pendingItemResolved = true;
          return;
        }
      }
      if (!loading.isTrue()) {
        refreshSignal.trigger();
      }
    }
  }

  public void setLoadingMore(boolean loadingMore) {
    this.loadingMore = loadingMore;
  }

  /**
   * Applies selected parameter values for fetching.
   *
   * @param parameterValues - list of received parameter values
   */
  public void applyParamValues(List<ParamValue<?>> parameterValues) {
      // An empty list clears the parameters but leaves the filtering flag and filtersApplied
      // unchanged.
      if (CollectionUtils.isEmpty(parameterValues)) {
        paramValues = new ArrayList<>();
      } else {
        paramValues = parameterValues;
        setFiltering(true);
        filtersApplied = true;
      }
      lastState = buildState(true);
      stateLiveData.postValue(lastState);
  }

  public void updateFilterState(List<ParamValue<?>> paramValues) {
    FilterState state = resolveState(paramValues);
    filterModeLiveData.setValue(state);
  }

  /**
   * Expects a non-empty list, because only the first element is read. Unlike resolveState, null
   * lists are treated the same as empty ones.
   */
  protected void updateFilterStateFromParams(List<ListParamFilterValue> paramValues) {
    List<?> sortingValue = paramValues.get(0).getSortingValue();
    List<?> filterValue = paramValues.get(0).getFilterValue();
    boolean hasSorting = sortingValue != null && !sortingValue.isEmpty();
    boolean hasFilters = filterValue != null && !filterValue.isEmpty();
    FilterState resolved = hasSorting ? (hasFilters ? FilterState.FILTER_AND_SORTING : FilterState.SORTING)
            : (hasFilters ? FilterState.FILTERS : null);
    filterModeLiveData.setValue(resolved);
  }

  /**
  * Sets the filtering state.
  *
  * @param filtering true if filtering is in progress, false otherwise
  */
  public void setFiltering(boolean filtering) {
    busyState.setValue(filtering);
  }

  /**
   * Marks the section at the given position as selected.
   * @param index position of the section that has been selected
   */
  public void selectSection(Integer index) {
    selectedSections.put(index, true);
  }

  /**
   * Updates the state of the section at the given index and refreshes the items if it is the current one.
   */
  protected void onSectionChanged(int newIndex, boolean fromUser) {
    // Items refresh only when the expanded flag actually changed and the section is the current
    // one.
    if (!sections.isEmpty() && newIndex < sections.size() && sections.get(newIndex).updateExpanded(fromUser)) {
      if (newIndex == currentIndex) {
        refreshItems();
      }
    }
  }

  public LiveData<Boolean> getEmptyState() {
    return emptyState2;
  }

  /**
   * Updates the filter state from the given list parameters and posts the new UI state.
   *
   * @param listParams list of {@link ListParamFilterValue} which are being applied
   */
    public void applyListFilters(List<ListParamFilterValue> listParams) {
    updateFilterStateFromParams(listParams);
    // Filters count as applied whenever any filter model exists, whatever was selected.
    filtersApplied = !getFiltersModels().isEmpty();
    lastState = buildState(true);
    stateLiveData.postValue(lastState);
  }

  /**
   * Updates the cell filter.
   *
   * @param value The cell filter.
   */
  protected void updateCellFilter(CellFilter value) {
    cellFilterController.updateCellFilter(value);
  }

  /**
   * Applies the given cell filter.
   *
   * @param value cell filter which are being applied
   */
  public void applyCellFilter(CellFilter value) {
    updateCellFilter(value);
    // Only filter models mark filters as applied. A sorting leaves the flag false and posts a
    // local state.
    filtersApplied = value instanceof FiltersModel;
    postState(filtersApplied);
    refreshItems();
  }

  /**
   * Sets a filter mode.
   *
   * @param filterMode new filter mode
   */
  public void setFilterMode(FilterMode filterMode) {
    cellFilterController.setCellFilterType(filterMode);
    filtersApplied = false;
    postState(filtersApplied);
    refreshItems();
  }

  /**
   * Handles changes to the document template model.
   * Determines if server filters should be requested and triggers actions accordingly.
   */
  protected void onTemplateModel(TemplateModel templateModel) {
    // This can only turn the request flag off, never on.
    shouldRequestFilters = shouldRequestFilters && templateModel.shouldRequestServerFilters();

    if (shouldRequestFilters) {
      loadServerFilters();
    } else {
      restoreFilters();
    }
    // needsRefresh is also cleared inside refreshForServerFilters, except when the template hides
    // filters. Clearing it here covers that case.
    if (shouldRequestFilters && needsRefresh) {
      refreshForServerFilters(templateModel);
      needsRefresh = false;
    }
  }

  protected void restoreFilters() {
    createCellFilters();
    postState(false);
  }

  protected void loadServerFilters() {
    createServerFilters();
    postState(true);
  }

  protected void setItems(List<I> items) {
    // A null list is stored as an empty list, so later code can iterate without checks.
    this.items = items != null ? items : new ArrayList<>();

    // Items refresh before the pending item is looked up.
    refreshItems();
    selectPendingItem(this.items);
  }

  protected FilterUiState buildState(boolean serverFilters) {
    return new FilterUiState(cellFilterController.getCellFiltersList(serverFilters),
            cellFilterController.getServerFilterCategoryList(),
            cellFilterController.getCellFilterType(),
            serverFilters ? filtersApplied : cellFilterController.isActive(),
            shouldShowFilters(serverFilters), filterItems(items).size(),
            cellFilterController.hasAccessControlItem(),
            getTemplateModel() != null && getTemplateModel().shouldShowFavorite());
  }

  protected abstract List<I> refreshItems();

  @Override
  protected void onCleared() {
    super.onCleared();
    filtersByName.clear();
    categoriesById.clear();
  }

  protected void createCellFilters() {
      cellFilterController.createCellFilters(items);
  }

  protected void createServerFilters() {
    cellFilterController.createServerFilters(getFiltersModels(), getSelectedSortings(), getSelectedCategories());
  }

  /**
   * When the filter button is hidden, items pass through unfiltered.
   */
  protected List<I> filterItems(List<I> unfilteredItems) {
      return shouldShowFilters(shouldRequestFilters) ? cellFilterController.filter(unfilteredItems) : unfilteredItems;
  }

  public LiveData<FilterState> getFilterModeLiveData() {
    return filterModeLiveData;
  }

  public String getFilterId() {
    return filterId;
  }

  public List<FiltersModel> getFiltersModels() {
    if (filtersByName.isEmpty()) {
      return new ArrayList<>();
    } else {
      return new ArrayList<>(filtersByName.values());
    }
  }

  /**
   * Returns a list with parameters values to fetch by.
   */
  @Override
  @SuppressWarnings("unchecked")
  public List<ParamValue<?>> getParamValues() {
    return (List<ParamValue<?>>) paramValues;
  }

  public FilterUiState getState() {
    return lastState;
  }

  public enum FilterState {
    FILTERS(R.string.common_filters_state),
    SORTING(R.string.common_sorting_state),
    FILTER_AND_SORTING(R.string.common_filters_sorting_state);

    private final int nameStringRes;

    FilterState(int nameStringRes) {
      this.nameStringRes = nameStringRes;
    }

    public int getNameRes() {
      return nameStringRes;
    }
  }

  /**
   * A class that wraps a group as a section together with its position.
   *
   * @param <T> - base class for an item that stored in a list
   */
  public static class Section2<T extends ListTemplateItem> {
    public boolean expanded;
    public final SGVGroup<T> group;
    public final int index;

    /**
     * The default constructor that takes a group and an index.
     *
     * @param sgvGroup - a group that belongs to the section
     * @param index - position of the group in a list
     */
    public Section2(SGVGroup<T> sgvGroup, int index) {
      group = sgvGroup;
      this.index = index;
    }

    /**
     * Returns section identifier.
     *
     * @return section main identifier
     */
    public String getId() {
      return group.getId();
    }

    /**
     * Returns the title of the section.
     *
     * @return section title
     */
    public String getTitle() {
      return group.getTitle();
    }

    public int getPosition() {
      return index;
    }

    public boolean isReady() {
      return !expanded && group.isLoadable();
    }

    /**
     * Returns true only when the state changes, so repeated calls with the same value do nothing.
     */
    public boolean updateExpanded(boolean fromUser) {
      if (expanded != fromUser) {
        expanded = fromUser;
        return true;
      }
      return false;
    }
  }

  public static class FilterUiState {
    private final List<? extends CellFilter> cellFilters;
    private final List<Category> categories;
    private final boolean cellFilterActive;
    private final boolean filtersEnabled;
    private final int filterCount;
    private final boolean hasAccessControl;
    private final boolean favoritesEnabled;
    private FilterMode filterMode;
    /** Set only on the state posted when the server filters arrive (see withArguments). */
    private boolean applyArguments;

    public FilterUiState(
        List<? extends CellFilter> cellFilters,
        List<Category> categories,
        FilterMode filterMode,
        boolean cellFilterActive,
        boolean filtersEnabled,
        int filterCount,
        boolean hasAccessControl,
        boolean favoritesEnabled) {
      // This default is immediately replaced by the argument.
      this.filterMode = FilterMode.getDefault();
      this.cellFilters = cellFilters;
      this.filterMode = filterMode;
      this.filtersEnabled = filtersEnabled;
      this.cellFilterActive = cellFilterActive;
      this.filterCount = filterCount;
      this.hasAccessControl = hasAccessControl;
      this.categories = sortCategories(categories);
      this.favoritesEnabled = favoritesEnabled;
    }

    /**
     * Sorts the given list in place by ascending ordinal and keeps it. A null list stays null.
     */
    private List<Category> sortCategories(List<Category> categories) {
      if (categories != null) {
        Collections.sort(categories, (m1, m2) -> m1.getOrdinal() - m2.getOrdinal());
      }
      return categories;
    }

    public List<? extends CellFilter> getCellFilters() {
      return cellFilters;
    }

    public List<Category> getCategories() {
      return categories;
    }

    public FilterMode getFilterMode() {
      return filterMode;
    }

    public int getFilterCount() {
      return filterCount;
    }

    public boolean isFavoritesEnabled() {
      return favoritesEnabled;
    }

    public boolean isCellFilterActive() {
      return cellFilterActive;
    }

    public boolean isFiltersEnabled() {
      return filtersEnabled;
    }

    /**
     * Marks the state of freshly arrived server filters: the screen then maps its argument filters
     * onto them once (later states, built after those are applied, do not ask again).
     */
    public FilterUiState withArguments() {
      applyArguments = true;
      return this;
    }

    public boolean shouldApplyArguments() {
      return applyArguments;
    }

    public boolean hasNoAccessControl() {
      return !hasAccessControl;
    }
  }

  public static class ListContent {
    public static final ListContent EMPTY = new ListContent();
    public List<SgvListAdapter.ListRow> items;
    public List<ItemView> itemViews;

    public ListContent() {
      items = new ArrayList<>();
      itemViews = new ArrayList<>();
    }

    /**
     * Rows are built in this order: an optional header (an empty title when the name is null), one
     * row per item, then either a pagination lock or a loader. The lock wins when both are
     * requested.
     */
    public ListContent(List<ListTemplateItem> items, List<ItemView> itemViews,
                       boolean loadableTail, boolean showLock, boolean withHeader, String itemSourceName) {
      this.itemViews = new ArrayList<>(itemViews);
      this.items = new ArrayList<>();
      if (withHeader) {
        this.items.add(SgvListAdapter.ListRow.header(itemSourceName != null ? itemSourceName : ""));
      }
      for (ListTemplateItem it : items) {
        this.items.add(SgvListAdapter.ListRow.sgvRow(it));
      }
      if (showLock) {
        this.items.add(SgvListAdapter.ListRow.paginationLock());
      } else if (loadableTail) {
        this.items.add(SgvListAdapter.ListRow.loader());
      }
    }

    /**
     * False when empty, or when the first row is the loader.
     */
    public boolean startsWithData() {
      if (items.isEmpty()) {
        return false;
      }
      return !(items.get(0) instanceof SgvListAdapter.LoaderRow);
    }

    /**
     * True only when the single row is the pagination lock.
     */
    public boolean isSingleEntry() {
      if (items.isEmpty()) {
        return false;
      }
      if (items.size() > 1) {
        return false;
      }
      return items.get(0) instanceof SgvListAdapter.PaginationLockRow;
    }

    public List<ItemView> getItemViews() {
      return itemViews;
    }

    public List<SgvListAdapter.ListRow> getItems() {
      return items;
    }

    public boolean isEmpty3() {
      return items.isEmpty();
    }
  }
}
