/*
 * Backs a list template screen. The list template model's groups become sections with one tab
 * title each. Each section's items are loaded through DocumentRepository.refreshSgvGroup, or
 * through TemplateService on a screen refresh, and refreshItems filters the selected section into
 * a ListContent for the view. onTemplateSet must run before group loading can do anything, because
 * applyFilters and reloadSelectedGroup return early while no sections exist. Paging progress lives
 * in hasMore, nextPageToken and pagingState, which refreshDocument resets and every
 * TemplateService result overwrites. The embedded flag changes auto-load, hides filters and skips
 * visited-URL clearing for a list shown inside another screen.
 */
package com.zennetec.mobilesky.ui.documents.templates.list;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.lang.R;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRefreshState;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import app.analytics.EventFactory;
import app.data.RequestResult;
import app.data.ReportBodyBuilder;
import app.documents.FilterableDocumentViewModel;
import app.events.EventActionRepository;
import app.offline.OfflineTransitionFeatureConditionHelper;
import app.livedata.BooleanLiveData;
import app.livedata.SingleEventLiveData2;
import app.livedata.TriggerLiveData;
import app.resources2.OfflineModeManager;
import refresh.ClientRefreshManager;
import app.screenrefresh.ScreenRefreshEvent;
import app.screens.Logger;

import talronor.PerformanceTraceReporter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import templates.TemplateService;

import paging.PageResult;

import logging.RxErrorLogger;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ListTemplateViewModel extends FilterableDocumentViewModel<ListTemplateItem> {
  /**
   * Content drawn for the selected section, posted by refreshItems and exposed through
   * getLoadingState.
   */
  private final MutableLiveData<FilterableDocumentViewModel.ListContent> state =
      new MutableLiveData<>();

  /**
   * Tab titles, one per section, in section order.
   */
  private final MutableLiveData<List<String>> tabs =
      new MutableLiveData<>();

  private final SingleEventLiveData2<ListTemplateItem> selectedItem =
      new SingleEventLiveData2<>();

  /**
   * Carries ListContent.startsWithData() of the last refreshItems run; getItemsState exposes it.
   */
  private final BooleanLiveData emptyFlag =
      new BooleanLiveData();

  /**
   * Holds the no-matching-results text posted once by the constructor and returned by
   * getEmptyMessage2; getEmptyMessage returns a different string.
   */
  private final MutableLiveData<String> msg =
      new MutableLiveData<>();

  /**
   * Resolved only in shouldRedirect, where its isAvailable() is one of three conditions for
   * skipping group loads.
   */
  private final javax.inject.Provider<ApiVersion> analyticsProvider5;

  private final TemplateService templateService;

  private Parcelable savedState;

  /**
   * Set from the last TemplateService result; publishPageState publishes nextPageToken only while
   * this is true.
   */
  private boolean hasMore = false;

  private String nextPageToken = null;

  /**
   * Item position chosen by selectItem and sent to TemplateService.load. It is separate from the
   * base's currentIndex, which is the selected group and is what getSelectedIndex returns.
   */
  private int selectedIndex = 0;

  /** True while the list is shown inside another screen (loadTemplateWithParams / loadTemplateModel). */
  private boolean embedded;

  /** True while a restored screen takes this view model over; the fragment then skips its setup. */
  public boolean restoring;

  /** Whether this list's document can be shown offline (worked out by the fragment). */
  public boolean offlineSupported;

  /** Document at the bottom of the screen stack this list was opened from. */
  private String rootDocumentId;

  /** Screen load reporter and the offline cache key it reports, handed over by the fragment. */
  private PerformanceTraceReporter screenLoadReporter;
  private String screenLoadCacheKey;

  /** Whether the footer buttons are shown. */
  private final BooleanLiveData footerShown = new BooleanLiveData();

  /** Fires when a refresh (pull to refresh, retry) has finished, with or without data. */
  private final TriggerLiveData refreshFinished = new TriggerLiveData();

  /** True, once per event, whenever an item to select is not loaded yet (the base's refresh signal). */
  private final SingleEventLiveData2<Boolean> reloadRequests = new SingleEventLiveData2<>();

  /**
   * Turns each base refresh signal into a true reload request. It is kept in a field so onCleared
   * can remove the same instance it registered.
   */
  private final Observer<Object> refreshSignalObserver = signal -> reloadRequests.setValue(true);

  /** Whether refreshSignalObserver is registered (on the first getReloadRequests, on the main thread). */
  private boolean reloadRequestsWired;

  /** Paging state of the last load; NOT_LOADED until a page has arrived. */
  private PageResult pagingState = PageResult.NOT_LOADED;
  
  @javax.inject.Inject
  @SuppressLint("BinaryOperationInTimber")
  protected ListTemplateViewModel(final Application app,
      DocumentRepository documentRepository,
      TabBarRepository tabBarRepository,
      RestClient sdkSession,
      OfflineModeManager connectivity,
      DeepLinkHandler deepLinkHandler,
      javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider4, ChartReportRepository chartReportRepository,
      FavoritesRepository favoritesRepository,
      javax.inject.Provider<ServerPropertiesPreferences> serverPropertiesProvider,
      ReportBodyBuilder reportBodyBuilder,
      javax.inject.Provider<EmptyStateCache> emptyStateCacheProvider,
      ClientRefreshManager clientRefreshManager,
      TemplateService templateService,
      NetworkConnectivityMonitor networkConnectivityMonitor,
      Logger logger,
      OfflineTransitionFeatureConditionHelper featureFlags,
      EventActionRepository eventActionRepository,
      javax.inject.Provider<ApiVersion> analyticsProvider5,
      PendingWbaRegistry pendingWbaRegistry) {
    // The base receives every dependency except templateService and analyticsProvider5, which only
    // this class uses.
    super(app, documentRepository, tabBarRepository, sdkSession, connectivity, deepLinkHandler,
        analyticsProvider4, chartReportRepository, favoritesRepository,
  serverPropertiesProvider,
        reportBodyBuilder, emptyStateCacheProvider, clientRefreshManager, logger, featureFlags, networkConnectivityMonitor,
      eventActionRepository, pendingWbaRegistry);
    this.templateService = templateService;
    needsRefresh = true;
    // A list asks for its server filters until its template turns them off (onTemplateModel).
    shouldRequestFilters = true;
    // postValue delivers the text to observers later on the main thread, not at once.
    msg.postValue(getApplication().getString(R.string.common_no_matching_results));
    this.analyticsProvider5 = analyticsProvider5;
  }

  public Parcelable getSavedState() {
    return savedState;
  }

  LiveData<ListTemplateItem> getItems() {
    return selectedItem;
  }

  String getSelectedGroupId() {
    // Null when no groups exist. Otherwise it is the id of the section at currentIndex: with three
    // sections and currentIndex 1, it is the second section's id. currentIndex must stay below
    // sections.size(), or get() throws.
    if (sections.isEmpty()) {
      return null;
    }

    return sections.get(currentIndex).getId();
  }

  String getSelectedGroupTitle() {
    if (sections.isEmpty()) {
      return null;
    }

    return sections.get(currentIndex).getTitle();
  }

  public int getSelectedIndex() {
    return currentIndex;
  }

  protected void onRecordIdChanged(String newRecordId) {
    onNoFilters();
  }

  @Override
  protected boolean acceptsTemplate(TemplateModel templateModel) {
    // Only ListTemplateModel passes; onTemplateSet casts to it without a check, so this test and
    // that cast must stay in line.
    return templateModel instanceof ListTemplateModel;
  }

  public LiveData<List<String>> getGroupTitles() {
    return tabs;
  }

  public ListTemplateModel getListTemplateModel() {
    TemplateModel model = templateModel;
    // Null while no template is set or the template is of another type.
    return model instanceof ListTemplateModel ? (ListTemplateModel) model : null;
  }


  @Override
  protected boolean shouldSkipLoad() {
    // An active filter skips the base's loads; refreshDocument then loads through applyFilters
    // instead.
    if (isFilterActive()) {
      return true;
    }

    return super.shouldSkipLoad();
  }

  @Override
  public void refreshDocument() {
    // Paging is reset before any load starts, so publishPageState cannot send an old
    // nextPageToken. An empty DocumentRefreshState is published first.
    selectedIndex = 0;
    hasMore = false;
    nextPageToken = null;
    pagingState = PageResult.NOT_LOADED;
    stateLive.setValue(new DocumentRefreshState());

    // An embedded list keeps the auto-load value that loadTemplateWithParams set.
    if (!embedded) {
      setAutoLoad(true);
    }

    // A filter or a record id routes the refresh through applyFilters with the current
    // paramValues; only an unfiltered list without a record uses the base refresh.
    if (isFilterActive() || recordSysId != null) {
      applyFilters(paramValues);
    } else {
      super.refreshDocument();
    }
  }

  @Override
  protected boolean shouldShowFilters(final boolean defaultShow) {
    // Filters are never shown while embedded, whatever the base decides.
    return super.shouldShowFilters(defaultShow) && !embedded;
  }

  public void loadTemplateWithParams(final String documentId, final List<ParamValue<?>> params, final ParameterData parameterData, String chartTitle, String calDate, boolean embedded, String overviewDocumentId, List<ParamValue<?>> paramData) {
    // Set first, because setAutoLoad(embedded), the base load call and refreshDocument below all
    // depend on it.
    this.embedded = embedded;
    applyParamValues(paramData);
    setAutoLoad(embedded);
    super.loadDocumentWithFavorite(documentId, params, parameterData, chartTitle, calDate,
      !embedded, getFavoriteId());

    // A non-empty overview document id fetches the document directly; a null or empty id takes the
    // full refresh path.
    if (!TextUtils.isEmpty(overviewDocumentId)) {
      fetchDocument(true);
    } else {
      refreshDocument();
    }
  }

  public void setEmbedded(boolean embedded) {
    this.embedded = embedded;
  }

  public void loadTemplateModel(String title, List<? extends ParamValue<?>> params,
      String calendarDetailsId, String reportNumber, TemplateModel model,
      boolean indexed) {
    // The indexed argument becomes the embedded flag.
    embedded = indexed;
    super.setDocumentWithParams(title, params, calendarDetailsId, reportNumber);
    setTemplateModel(model);
  }

  @Override
  protected void handleDocumentResult(RequestResult<FullDocumentNetworkModel> result) {
    super.handleDocumentResult(result);
    // Fires after the base has applied the result, whatever it was, so the refresh indicator
    // stops. The filters are then reloaded with the current request setting and allSelected false.
    refreshFinished.trigger();

    reloadFiltersWithReset(shouldRequestFilters, false);
  }

  void reloadSelectedGroup() {
    // Nothing is reloaded before sections exist, or while the current section is missing or not
    // ready.
    if (sections.isEmpty()) {
      return;
    }

    FilterableDocumentViewModel.Section2<ListTemplateItem> group = getCurrentSection();
    if (group == null || !group.isReady()) {
      return;
    }

    final String sectionId = group.group.getId();

    // A filtered section is re-evaluated through onSectionChanged; any other section is refreshed
    // from the repository with focusToScroll false.
    if (isSectionFiltered(currentIndex)) {
      onSectionChanged(currentIndex, true);
    } else {
      loadGroupData(sectionId, false);
    }
  }

  protected void applyFilters(final List<? extends ParamValue<?>> params) {
    // Offline without the offline transition feature, only errorHandler fires: nothing loads and
    // params are not stored.
    if (offlineModeManager.isOffline() && !offlineTransitionHelper.isEnabled()) {
      errorHandler.trigger();
    } else {
      // Returns before params are stored, so paramValues keeps its old value until the template
      // has produced sections.
      if (sections.isEmpty()) {
        return;
      }

      setAutoLoad(true);

      // Stored before the load, so loadGroupData sends these values to the repository.
      paramValues = params;

      FilterableDocumentViewModel.Section2<ListTemplateItem> section = getCurrentSection();
      if (section == null) {
        return;
      }

      final String sectionId = section.group.getId();

      if (isSectionFiltered(currentIndex)) {
        // filtered
        onSectionChanged(currentIndex, true);
      } else {
        // load data
        loadGroupData(sectionId, true);
      }
    }
  }

  @Override
  protected void handleFilterResult(RequestResult<SGFilterResponse> result) {
    super.handleFilterResult(result);

    // Filters are requested again while requesting is on, no filter is active and the server has
    // returned no params. While getServerParams() stays null, every later result repeats this
    // request.
    if (shouldRequestFilters && !isFilterActive() && getServerParams() == null) {
      reloadFiltersWithReset(true, false);
    }
  }

  private void loadInitialData() {
    // The service receives reloadTemplate as its reload action. Subscription and results both stay
    // on the main thread; results update paging, and errors stop the refresh indicator.
    disposables.add(templateService.reload(this::reloadTemplate)
      .subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::applyLoadResult, this::onLoadError));
  }

  private void applyLoadResult(PageResult result) {
    // All three paging fields are replaced together from one result.
    pagingState = result;
    hasMore = result.hasMore();
    nextPageToken = result.getNextPageToken();
  }

  private void onLoadError(Throwable error) {
    // The error is only logged; refreshFinished still fires so the refresh indicator stops.
    Timber.e(error);
    refreshFinished.trigger();
  }

  /**
   * Returns Unit so it can be passed as a Kotlin function. Visited URLs are cleared only for a
   * standalone list. Without a record id the whole list refreshes; with one, the document is
   * fetched again.
   */
  private Unit reloadTemplate() {
    if (!embedded) {
      documentRepository.clearVisitedUrls();
    }

    if (recordSysId == null) {
      refreshDocument();
    } else {
      fetchDocument(true);
    }

    return Unit.INSTANCE;
  }

  private boolean shouldRedirect() {
    // A group load is skipped only when the device is online, this document's metadata exists with
    // template type REDIRECTIONS, and the ApiVersion reports isAvailable(). Missing metadata never
    // skips a load.
    DocumentMetadata documentMetadata = documentRepository.getDocumentMetadata(documentId);
    final boolean redirect =
        documentMetadata != null && documentMetadata.getTemplateType() == TemplateType.REDIRECTIONS;

    return !offlineModeManager.isOffline() && redirect && analyticsProvider5.get().isAvailable();
  }

  private void updateCurrentSelection() {
    updateEmptyState(getSelectedGroupId());
  }

  private void populateGroups(ListTemplateModel model) {
    // Sections are rebuilt from scratch, each wrapping the group's clone() and its position. For
    // example, groups A and B give sections (A clone, 0) and (B clone, 1).
    sections.clear();

    List<SGVGroup<ListTemplateItem>> groups = model.getGroups();
    for (int i = 0; i < groups.size(); i++) {
      SGVGroup<ListTemplateItem> group = groups.get(i).clone();
      sections.add(new FilterableDocumentViewModel.Section2<>(group, i));
    }

    // Registered before selection and titles, so the overriding registerSections sets the screen
    // title from the new list.
    registerSections(sections);

    // With allSelected, the section at currentIndex is marked selected again after the rebuild.
    if (allSelected) {
      selectSection(getSelectedIndex());
    }

    List<String> tabs = new ArrayList<>();
    for (FilterableDocumentViewModel.Section2<ListTemplateItem> group : sections) {
      String viewId = group.group.getTitle();
      tabs.add(viewId);
    }

    // postValue delivers the titles to observers later on the main thread.
    this.tabs.postValue(tabs);
  }

  private void loadGroupData(String groupId, Boolean focusToScroll) {
    // do not do anything if need to redirect
    if (shouldRedirect()) {
      return;
    }

    // The refresh runs on the io scheduler. Completion needs no handling here, and errors are only
    // logged.
    disposables.add(documentRepository.refreshSgvGroup(groupId, documentId, params, parameterData, getServerParams(), selectedFilter, paramValues, focusToScroll, recordSysId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> {
          // Do nothing
        }, RxErrorLogger::log));
  }

  private List<ListTemplateItem> collectItems() {
    // Items of all sections are concatenated in section order; onTemplateSet passes them to
    // setItems.
    List<ListTemplateItem> result = new ArrayList<>();
    for (FilterableDocumentViewModel.Section2<ListTemplateItem> it : sections) {
      result.addAll(it.group.getItems());
    }

    return result;
  }

  private List<ItemView> collectItemViews() {
    List<ItemView> result = new ArrayList<>();
    SGVTemplateModel model = getListTemplateModel();
    // Stays empty when the current template is not a list model.
    if (model != null) {
      result.addAll(model.getItemViews());
    }

    return result;
  }

  private void fetchIfNeeded(String message) {
    // Per-group fetching runs only with no parameter values and at least one section; otherwise an
    // offline refresh does nothing.
    if (paramValues.isEmpty() && !sections.isEmpty()) {
      fetchItemsForGroups(message);
    }
  }

  /**
   * Loads the items of every group through the template service.
   */
  private void fetchItemsForGroups(String message) {
    for (FilterableDocumentViewModel.Section2<ListTemplateItem> section : sections) {
      final String sectionId = section.group.getId();
      // One load runs per section, and each result overwrites the paging fields, so the section
      // whose load finishes last decides hasMore and nextPageToken.
      disposables.add(templateService.load(sectionId, documentId, params, parameterData, getServerParams(),
          selectedFilter, paramValues, selectedIndex, message)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::applyLoadResult, this::onLoadError));
    }
  }

  @Override
  public Unit onRefreshRequested(ScreenRefreshEvent event) {
    // Online, the template is reloaded. Offline, each group is fetched, using the prefetch update
    // message when the event carries one and an empty string otherwise.
    if (!offlineModeManager.isOffline()) {
      loadInitialData();
    } else {
      fetchIfNeeded(event instanceof ScreenRefreshEvent.PrefetchRefresh
              ? ((ScreenRefreshEvent.PrefetchRefresh) event).getUpdateMessage()
              : "");
    }
    return Unit.INSTANCE;
  }

  void refreshOnVisible() {
    // The current offline state is passed to reloadFilters, then the selected group is refreshed.
    reloadFilters(offlineModeManager.isOffline());
    reloadSelectedGroup();
  }

  protected boolean retryLoad() {
    // Offline without the transition feature, the error and refresh-finished signals fire, and
    // false tells the caller nothing was retried.
    if (offlineModeManager.isOffline() && !offlineTransitionHelper.isEnabled()) {
      errorHandler.trigger();
      refreshFinished.trigger();
      return false;
    }

    reloadTemplate();

    // True only means the reload has started; the data arrives asynchronously.
    return true;
  }

  @Override
  public void reloadFiltersWithReset(boolean shouldRequestFilters, boolean allSelected) {
    super.reloadFiltersWithReset(shouldRequestFilters, allSelected);

    // After the base reset, the current section is re-evaluated unless shouldSkipLoad reports
    // true, which it always does while a filter is active.
    if (!shouldSkipLoad()) {
      onSectionChanged(currentIndex, false);
    }
  }

  @Override
  public void applyListFilters(List<ListParamFilterValue> values) {
    super.applyListFilters(values);

    clearSectionSelection();
    applyFilters(values);

    // With no action manager, the filters and title are simply not forwarded.
    if (actionManager != null) {
      actionManager.setParamFilters(values);
      actionManager.setScreenTitle(getSelectedGroupId());
    }
  }

  @Override
  public void resetFilters() {
    super.resetFilters();

    if (actionManager != null) {
      // Null clears the action manager's filters.
      actionManager.setParamFilters(null);
    }
  }

  @Override
  public void registerSections(List<FilterableDocumentViewModel.Section2<ListTemplateItem>> sections) {
    super.registerSections(sections);

    if (actionManager != null) {
      // The title follows the selected group of the newly registered sections.
      actionManager.setScreenTitle(getSelectedGroupId());
    }
  }

  @Override
  protected boolean shouldLoadOnStart() {
    if (!isInitialized() && embedded && documentId != null) {
      // we're embedded, not init, documentId was set - then defer data loading
      return false;
    }

    return super.shouldLoadOnStart();
  }

  @Override
  protected List<ListTemplateItem> refreshItems() {
    FilterableDocumentViewModel.Section2<ListTemplateItem> list = getCurrentSection();
    // When there is no current section, filtered stays null and the view gets ListContent.EMPTY.
    List<ListTemplateItem> filtered = null;
    ListContent tableData = ListContent.EMPTY;
    if (list != null) {
      List<ListTemplateItem> items = list.group.getItems();
      filtered = filterItems(items);
      // Differing sizes mean filtering removed items; for example, 10 items filtered down to 4
      // gives dataChanged true.
      boolean dataChanged = filtered.size() != items.size();

      // Because of &&, getListTemplateModel() is only asked when there is exactly one section.
      boolean singleEntry = sections.size() == 1 && getListTemplateModel().shouldShowSingleGroupTitle();
      // A section whose items were filtered is expanded when it is ready, or when the device is
      // online and offline script filters are disabled.
      if (dataChanged && (list.isReady() ||
          (!offlineModeManager.isOffline() && !propertiesProvider.get().isOfflineScriptFiltersEnabled()))) {
        list.updateExpanded(true);
      }

      tableData = new ListContent(filtered, collectItemViews(),
          list.group.isLoading(), list.expanded, singleEntry, list.group.getTitle());
      // Empty content in a ready section calls onSectionChanged for that section's position with
      // true.
      if (tableData.isEmpty3() && list.isReady()) {
        onSectionChanged(list.getPosition(), true);
      }
    }

    state.postValue(tableData);

    // The loading state is shown for empty content or a single-entry list.
    boolean shouldDisplayLoading = tableData.isEmpty3() || tableData.isSingleEntry();
    updateLoadingState(shouldDisplayLoading);

    emptyFlag.postValue(tableData.startsWithData());
    return filtered;
  }

  @Override
  protected FilterUiState buildState(boolean refresh) {
    FilterUiState deferred = super.buildState(refresh);

    // Like reloadFiltersWithReset, the current section is re-evaluated unless loading is skipped.
    if (!shouldSkipLoad()) {
      onSectionChanged(currentIndex, false);
    }

    return deferred;
  }

  @Override
  public void onTemplateSet(TemplateModel model) {
    super.onTemplateSet(model);

    // This cast relies on acceptsTemplate having allowed only ListTemplateModel.
    ListTemplateModel tableModel = (ListTemplateModel) model;

    // populate groups - information about all groups
    populateGroups(tableModel);

    // Must follow populateGroups, which fills the sections that collectItems reads.
    List<ListTemplateItem> allItems = collectItems();
    setItems(allItems);

    onTemplateModel(tableModel);

    updateCurrentSelection();

    // Loading is cleared last, after the sections, items and empty state have been updated.
    loading.setValue(false);
  }

  @Override
  protected void onCleared() {
    // Resets the action manager's filters and title when the view model ends.
    if (actionManager != null) {
      actionManager.setParamFilters(null);
      actionManager.setScreenTitle(null);
    }
    // observeForever keeps the observer until it is removed, so this call is needed. Removing an
    // observer that was never registered does nothing.
    getRefreshSignal().removeObserver(refreshSignalObserver);

    super.onCleared();
  }

  @Override
  protected String getEmptyMessage() {
    return getApplication().getString(com.zennetec.mobilesky.R.string.documents_mdt_empty_state);
  }

  /**
   * Handle navigation to the given group
   *
   * @param index Group index
   */
  boolean changeSelectedIndex(int index) {
    // The same index returns false and does no work.
    if (currentIndex != index) {
      currentIndex = index;
      if (actionManager != null) {
        actionManager.setScreenTitle(getSelectedGroupId());
      }

      // Filters are re-applied when everything is selected or filters are applied and the new
      // group is not yet selected; otherwise the group's existing items are filtered again.
      if ((allSelected || filtersApplied) && !isSectionSelected(getSelectedIndex())) {
        applyFilters(paramValues);
      } else {
        refreshItems();
      }

      updateCurrentSelection();

      return true;
    }

    return false;
  }

  public void notifyGroupChanged(int index) {
    if (actionManager != null) {
      actionManager.setRequestCode(index);
    }
  }

  public void selectItem(ListTemplateItem item) {
    // indexOf gives -1 for an item not in items, and that -1 is passed on to TemplateService.load.
    selectedIndex = items.indexOf(item);
  }

  public void  setSavedState(Parcelable parcelable) {
    savedState = parcelable;
  }

  public void publishPageState(int pos) {
    if (hasMore) {
      // The next page token is published only when the last result reported another page.
      stateLive.setValue(new DocumentRefreshState(nextPageToken, null, null));
    }
  }

  void deliverResult(PerformanceTraceReporter dataReporter, String message) {
    if (dataReporter != null) {
      // With no message the event uses this list's document id; otherwise the message is passed in
      // its place.
      dataReporter.reportTraceMetadataBundle(message == null
          ? EventFactory.INSTANCE.documentEvent(documentId)
          : EventFactory.INSTANCE.documentEvent(message));
    }
  }

  LiveData<ListContent> getLoadingState() {
    return state;
  }

  public void setRootDocumentId(String rootDocumentId) {
    this.rootDocumentId = rootDocumentId;
  }

  public String getRootDocumentId() {
    return rootDocumentId;
  }

  void setScreenLoadReporter(PerformanceTraceReporter reporter, String cacheKey) {
    screenLoadReporter = reporter;
    screenLoadCacheKey = cacheKey;
  }

  public void setFooterShown(boolean shown) {
    footerShown.setValue(shown);
  }

  public BooleanLiveData getFooterShown() {
    return footerShown;
  }

  /**
   * Whether the selected group has a further page that is not being loaded yet.
   */
  private boolean canLoadMore() {
    FilterableDocumentViewModel.Section2<ListTemplateItem> section = getCurrentSection();

    // Returns false with no current section, a group that cannot load more, or a group already
    // loading, which keeps page requests for one group from overlapping.
    return section != null && section.group.isLoadable() && !section.group.isLoading();
  }

  /**
   * Pages the selected group (the repository merges the next page into it); nothing when the
   * group has no further page or is loading.
   */
  void loadMore() {
    // false: the repository's next page (true reloads the group from its first page).
    if (canLoadMore()) {
      loadGroupData(getCurrentSection().group.getId(), false);
    }
  }

  /**
   * Tap on the list's retry row: the next page is asked for again when there is one, otherwise
   * the whole list is reloaded.
   */
  void retry() {
    if (canLoadMore()) {
      loadMore();
    } else {
      retryLoad();
    }
  }

  /**
   * Back/home while a search query narrows the list: the query is cleared and the list reloaded
   * (handled, true). Without a query the screen handles it (false).
   */
  boolean onBackPressed() {
    if (!TextUtils.isEmpty(getQuery())) {
      setQuery("");
      refreshDocument();
      return true;
    }

    return false;
  }

  LiveData<Boolean> getReloadRequests() {
    // Registration happens only once; later calls return the same LiveData without adding a second
    // observer.
    if (!reloadRequestsWired) {
      getRefreshSignal().observeForever(refreshSignalObserver);
      reloadRequestsWired = true;
    }
    return reloadRequests;
  }

  /**
   * An item to select is not in the loaded list: the next page is loaded when there is one,
   * otherwise the template is reloaded (previousDocumentId, the screen the list was opened from,
   * does not change what is reloaded).
   */
  void reload(String previousDocumentId) {
    if (canLoadMore()) {
      loadMore();
    } else {
      reloadTemplate();
    }
  }

  TriggerLiveData getRefreshFinished() {
    return refreshFinished;
  }

  PageResult getPagingState() {
    // Stays NOT_LOADED until a TemplateService result has arrived, and returns to it on every
    // refreshDocument.
    return pagingState;
  }

  public LiveData<String> getEmptyMessage2() {
    return msg;
  }

  public BooleanLiveData getItemsState() {
    return emptyFlag;
  }
}
