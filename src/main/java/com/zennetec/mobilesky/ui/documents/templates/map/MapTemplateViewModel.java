/*
 * Holds the map template screen's state on top of the list template view model. Document and
 * filter results pass through the overridden handlers, and the document handlers reset the map
 * loading flags and the map/list choice. refreshItems normalizes the items and publishes them as
 * MapViewData, sorted by ordinal, for the adapter to display. A MediatorLiveData combines the
 * empty and offline states into the map loading flag. applyFilters reloads the first section's
 * group off the main thread and then fires listEvents. Many plain fields hold selection, sheet,
 * camera and paging values that the fragment writes and reads back after its view is recreated.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.analytics.EventFactory;
import app.documents.FilterableDocumentViewModel;
import app.analytics.PerformanceTrace2;
import app.analytics.ScreenLoadTrace;
import app.analytics.TraceMetadataBundle;
import app.cards.render.MarkerItem;
import app.data.ReportBodyBuilder;
import app.data.RequestResult;
import app.events.EventActionRepository;
import app.livedata.BooleanLiveData;
import app.livedata.TriggerLiveData;
import app.resources2.OfflineModeManager;
import app.screenrefresh.ScreenRefreshEvent;
import app.screens.Logger;
import templates.TemplateService;

import com.google.android.gms.maps.model.LatLng;
import com.zennetec.lang.R;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.repository.TabBarRepository;
import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel;
import com.zennetec.mobilesky.utils.DeepLinkHandler;
import com.zennetec.mobilesky.utils.PendingWbaRegistry;
import com.zennetec.sdk.ApiVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;

import org.apache.commons.collections4.CollectionUtils;

import talronor.PerformanceTraceReporter;

import javax.inject.Inject;
import javax.inject.Provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import logging.RxErrorLogger;

import io.reactivex.rxjava3.schedulers.Schedulers;

import refresh.ClientRefreshManager;

import app.offline.OfflineTransitionFeatureConditionHelper;

/**
 * ViewModel of the map template. It extends {@link ListTemplateViewModel} with map-specific state:
 * markers, zoom levels, the map/list view switch, paging values and the related {@link LiveData}.
 */
public class MapTemplateViewModel extends ListTemplateViewModel {
    /**
     * Holds the last result of refreshItems; getCurrentItems and getCurrentItemCount read their
     * items from it.
     */
    private final MutableLiveData<MapViewData> viewData = new MutableLiveData<>();
    /**
     * Null until first set. isMapViewEnabled treats null as true, and refreshMapViewState uses
     * null to fall back to the template's default view.
     */
    private final MutableLiveData<Boolean> mapViewEnabled = new MutableLiveData<>();
    /**
     * Set by setListViewEnabled and read through getListSelections.
     */
    private final BooleanLiveData listSelections = new BooleanLiveData();
    /**
     * Written by setLoadingDone and exposed as carousel visibility through getCarouselVisible and
     * getMapSelections.
     */
    private final BooleanLiveData mapSelections = new BooleanLiveData();
    /**
     * Triggered by toggleMapView after the map/list flag has changed.
     */
    private final TriggerLiveData mapEvents = new TriggerLiveData();
    /**
     * Triggered when the filtered group refresh started by applyFilters completes.
     */
    private final TriggerLiveData listEvents = new TriggerLiveData();
    /**
     * A value of false means the map is loading (see isMapLoading); it is recomputed whenever the
     * empty or offline state changes.
     */
    private final MediatorLiveData<Boolean> loadingLiveData = new MediatorLiveData<>();
    /**
     * Written only with postValue, so a new value is visible only after the main thread runs the
     * post.
     */
    private final MutableLiveData<Collection<MarkerItem>> markersLiveData = new MutableLiveData<>();
    /**
     * Starts at 5; clearSearch resets it to 5 and saveZoomAndZoomIn sets it to 4.
     */
    private final MutableLiveData<Integer> zoomLevel = new MutableLiveData<>(5);
    /**
     * Starts at 3 and is only ever set from an int, so it never holds null and getDefaultZoom can
     * unbox it directly.
     */
    private final MutableLiveData<Integer> defaultZoom = new MutableLiveData<>(3);

    /**
     * Paging values stored for the fragment; refreshDocument resets pageCount to 0.
     */
    private int pageStart;
    private boolean mapFilterEnabled;
    private int pageCount;
    private int pageLimit;
    /**
     * Zero until saveZoomAndZoomIn records the default zoom; restoreMapState sets the default zoom
     * back to this value.
     */
    private int savedZoom;
    /**
     * Set only by setLoadingState and read by isLoadingDone; setLoadingDone writes mapSelections,
     * not this field.
     */
    private boolean loadingDone = true;
    // Filters chosen by the user (applyFilters) whose result has not come back yet.
    protected boolean hasPendingFilters;
    /**
     * Backs isFilterBarVisible; handleFilterResult opens it when filters are pending.
     */
    private final BooleanLiveData filterBarVisible = new BooleanLiveData();
    // Whether the template's filters are enabled (the last filter state built).
    public boolean filtersEnabled;

    /**
     * Injected as a field after construction, so the trace methods check it for null.
     */
    @Inject
    PerformanceTraceReporter filterManager;

    @Inject
    public MapTemplateViewModel(@NonNull Application application,
                                @NonNull DocumentRepository documentRepository,
                                @NonNull TabBarRepository tabBarRepository,
                                @NonNull RestClient sdkSessionManager,
                                @NonNull OfflineModeManager offlineModeManager,
                                @NonNull DeepLinkHandler deepLinkHandler,
                                Provider<AppseeAnalyticsTracker> analytics,
                                @NonNull ChartReportRepository chartReportRepository,
                                @NonNull FavoritesRepository favoritesRepository,
                                Provider<ServerPropertiesPreferences> deviceSettingsProvider,
                                @NonNull ReportBodyBuilder reportBodyBuilder,
                                Provider<EmptyStateCache> emptyStateCache,
                                @NonNull ClientRefreshManager appbarMessage,
                                @NonNull TemplateService templateService,
                                @NonNull NetworkConnectivityMonitor connectivityMonitor,
                                @NonNull Logger logger,
                                @NonNull OfflineTransitionFeatureConditionHelper offlineTransitionHelper,
                                @NonNull EventActionRepository eventActionRepository,
                                Provider<ApiVersion> apiVersionProvider,
                                @NonNull PendingWbaRegistry pendingWbaRegistry) {
        super(application, documentRepository, tabBarRepository, sdkSessionManager, offlineModeManager,
                deepLinkHandler, analytics, chartReportRepository, favoritesRepository, deviceSettingsProvider,
                reportBodyBuilder, emptyStateCache, appbarMessage, templateService,
                connectivityMonitor, logger, offlineTransitionHelper, eventActionRepository,
                apiVersionProvider, pendingWbaRegistry);
        needsRefresh = true;
        // Initialize the MediatorLiveData with default value
        loadingLiveData.postValue(true);

        // Recompute the value whenever the empty state or the offline state changes
        loadingLiveData.addSource(getEmptyState(), isLoading -> {
            // Example: if the empty state is true while offline, the result is false, so
            // isMapLoading reports true; every other combination gives true. The offline flag is
            // read from the manager at the moment the source fires.
            boolean loadingResult = !isLoading || !offlineModeManager.isOffline();
            loadingLiveData.postValue(loadingResult);
        });
        loadingLiveData.addSource(getOfflineState(), isOffline -> {
            // The empty state is read through isLoading, which treats a missing value as false, so
            // before any empty state exists the result is true.
            boolean result = !isLoading() || !isOffline;
            loadingLiveData.postValue(result);
        });
    }

    // --------- State Management ---------
    private void refreshMapViewState() {
        // Marks the map as busy: map filtering is turned off, loadingDone is cleared and the
        // carousel flag (mapSelections) is set to false.
        setLoadingState(true);
        setLoadingDone(false);
        // Only map templates are handled; for any other template mapViewEnabled keeps its current
        // value.
        if (getTemplate() != null) {
            // In offline mode the map view is disabled; otherwise the current choice is kept,
            // or the template's default view is used when there is none yet.
            setMapViewEnabled(offlineModeManager.isOffline() ? false : (mapViewEnabled.getValue() != null ? isMapViewEnabled() : getTemplate().isMapDefaultView()));
        }
    }

    public boolean isMapViewEnabled() {
        // Defaults to the map view when nothing has been chosen yet.
        return mapViewEnabled.getValue() != null ? mapViewEnabled.getValue() : true;
    }

    /**
     * Clears the markers and restores the saved default zoom.
     */
    public void restoreMapState() {
        // The clear is posted, so getMarkers can still return the old markers until the main
        // thread runs the post.
        setMarkers(null);
        // If no zoom was ever saved, this sets the default zoom to 0.
        setDefaultZoom(savedZoom);
    }

    public void toggleMapView() {
        setMapViewEnabled(!isMapViewEnabled());
        // The flag is set before the trigger so that observers of the event read the new view
        // choice.
        mapEvents.trigger();
    }

    public void saveZoomAndZoomIn() {
        // Saves the default zoom, not the current zoom level, then sets the zoom level to 4;
        // restoreMapState later restores the default zoom.
        savedZoom = getDefaultZoom();
        setZoomLevel(4);
    }

    public boolean isSearchVisible() {
        // The search counts as visible for any query that is neither null nor empty.
        return !android.text.TextUtils.isEmpty(getQuery());
    }

    public boolean isListEnabled() {
        // Turned on by onItemsDisplayed and turned off by setLoadingState(true).
        return mapFilterEnabled;
    }

    @Override
    protected boolean acceptsTemplate(TemplateModel model) {
        return model instanceof MapTemplateModel;
    }

    @Override
    protected void handleDocumentResult(RequestResult<FullDocumentNetworkModel> result) {
        super.handleDocumentResult(result);
        // Runs after the base handler has processed the result, resetting the loading flags and
        // the map/list choice.
        refreshMapViewState();
    }

    @Override
    public void onDocumentLoaded(FullDocumentNetworkModel model) {
        super.onDocumentLoaded(model);
        refreshMapViewState();
    }

    @Override
    protected void handleFilterResult(RequestResult<SGFilterResponse> result) {
        super.handleFilterResult(result);
        // Opens the filter bar when results arrive for a non-empty filter set.
        // setFilterBarVisible(true) then clears hasPendingFilters, so later results do not reopen
        // it.
        if (hasPendingFilters && !isFilterBarVisible()) {
            setFilterBarVisible(true);
        }
    }

    public void clearSearch() {
        // Resets the zoom to its starting value of 5 and marks the map as loading before the query
        // is cleared.
        setZoomLevel(5);
        setLoadingState(true);
        setQuery(null);
    }

    @Override
    protected void applyFilters(List<? extends ParamValue<?>> params) {
        // While offline with the offline transition feature off, only the error event fires and no
        // request is made.
        if (!offlineTransitionHelper.isEnabled() && offlineModeManager.isOffline()) {
            errorHandler.trigger();
            return;
        }
        // With no sections there is no group to refresh, and the loading state is left unchanged.
        if (sections.isEmpty()) {
            return;
        }
        updateLoadingState(true);
        // Only the first section's group is refreshed.
        String sourceId = sections.get(0).group.getId();
        paramValues = params;
        // A null or empty filter list clears the pending flag, so the filter bar is not forced
        // open afterwards.
        hasPendingFilters = params != null && !params.isEmpty();
        // this.params holds the document parameters, while params holds the new filter values. The
        // request runs on the IO scheduler and completes on the main thread.
        documentRepository.refreshSgvGroup(sourceId, documentId, this.params, parameterData, getServerParams(), selectedFilter, params,
                        true, recordSysId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // On success the loading flags are set and the list reset event fires; a
                    // failure is only logged, and no flag is reset here.
                    setLoadingState(true);
                    listEvents.trigger();
                }, RxErrorLogger::logError);
    }

    @Override
    protected List<ListTemplateItem> refreshItems() {
        List<ListTemplateItem> items = super.refreshItems();
        // Falls back to the current items when the base class returns null.
        if (items == null) {
            items = this.items;
        }
        boolean hasDefault = false;
        for (ListTemplateItem item : items) {
            // Each item without a location or coordinates gets an empty Location in place, so
            // every item has a location object.
            if (item.getLocation() == null || item.getLocation().getCoordinates() == null) {
                item.setLocation(new Location());
            }
            if (item.isDefault()) {
                hasDefault = true;
            }
        }
        // Without a default item the first one becomes the default
        if (!items.isEmpty() && !hasDefault) {
            // items.get(0) is the first item of the unsorted list, and MapViewData then sorts by
            // ordinal. With ordinals 3, 1, 2, the new default item ends up at position 2.
            items.get(0).setDefault(true);
        }
        // Without a map template both values are null, and the adapter's populateItemViews then
        // adds no views.
        MapTemplateModel.ViewMappings mappings = getTemplate() != null ? getTemplate().getViewMappings() : null;
        List<ItemView> itemViews = getTemplate() != null ? getTemplate().getItemViews() : null;
        MapViewData data = new MapViewData(items, mappings, itemViews);
        // setValue has to be called on the main thread, so refreshItems must run there.
        viewData.setValue(data);
        return items;
    }

    // --------- Setter Methods ---------
    public void setMarkers(Collection<MarkerItem> markersList) {
        markersLiveData.postValue(markersList);
    }

    public void setZoomLevel(int zoomLevelValue) {
        zoomLevel.setValue(zoomLevelValue);
    }

    public void setMapFilterEnabled(boolean enabled) {
        this.mapFilterEnabled = enabled;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    @Override
    public void refreshDocument() {
        // Paging restarts from zero and loading is shown before the base class starts the reload.
        setPageCount(0);
        updateLoadingState(true);
        super.refreshDocument();
    }

    public void setDefaultZoom(int defaultZoom) {
        this.defaultZoom.setValue(defaultZoom);
    }

    public void setLoadingDone(boolean loadingDone) {
        // Writes mapSelections, the carousel visibility flag; the loadingDone field is left as it
        // is.
        this.mapSelections.setValue(loadingDone);
    }

    public void setMapViewEnabled(boolean enabled) {
        this.mapViewEnabled.setValue(enabled);
    }

    public void setListViewEnabled(boolean enabled) {
        this.listSelections.setValue(enabled);
    }

    public void setLoadingState(boolean loading) {
        if (loading) {
            // Starting a load turns map filtering off; ending one leaves map filtering as it is.
            setMapFilterEnabled(false);
        }
        this.loadingDone = !loading;
    }

    // --------- Getter Methods ---------
    public boolean isMapLoading() {
        // True only when the mediator holds false; a null value counts as not loading.
        return loadingLiveData.getValue() != null && !loadingLiveData.getValue();
    }

    public Collection<MarkerItem> getMarkers() {
        return markersLiveData.getValue();
    }

    public LiveData<Collection<MarkerItem>> getMarkersLiveData() {
        return markersLiveData;
    }

    public LiveData<Integer> getZoomLevel() {
        return zoomLevel;
    }

    public int getPageStart() {
        return pageStart;
    }

    public String getNoResultsMessage() {
        return getApplication().getString(R.string.common_no_matching_results);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getDefaultZoom() {
        return defaultZoom.getValue();
    }

    public LiveData<Integer> getDefaultZoomLiveData() {
        return defaultZoom;
    }

    public boolean isLoadingDone() {
        return loadingDone;
    }

    public BooleanLiveData getMapSelections() {
        return mapSelections;
    }

    public LiveData<Boolean> getMapViewEnabledLiveData() {
        return mapViewEnabled;
    }

    public BooleanLiveData getListSelections() {
        return listSelections;
    }

    public List<ListTemplateItem> getCurrentItems() {
        // Returns the sorted copy held in MapViewData, or null before refreshItems has run.
        return viewData.getValue() != null ? viewData.getValue().items : null;
    }

    public int getCurrentItemCount() {
        List<ListTemplateItem> currentItems = getCurrentItems();
        return currentItems != null ? currentItems.size() : 0;
    }

    public LiveData<MapViewData> getViewDataLiveData() {
        return viewData;
    }

    public TriggerLiveData getListEvents() {
        return listEvents;
    }

    public TriggerLiveData getMapEvents() {
        return mapEvents;
    }

    private boolean isLoading() {
        return getEmptyState().getValue() != null
                ? getEmptyState().getValue()
                : false;
    }

    public LatLng getSelectedClusterPosition() {
        Collection<MarkerItem> markerList = getMarkers();
        // Returns the position of the first marker in the collection's iteration order, or null
        // for a null or empty collection.
        return CollectionUtils.isEmpty(markerList) ? null : markerList.stream().findFirst().get().getPosition();
    }

    void applyDocumentFilters() {
        if (filterManager != null) {
            // Reports a document event for the current document id; this is skipped when no
            // reporter was injected.
            TraceMetadataBundle bundle = EventFactory.INSTANCE.documentEvent(documentId);
            filterManager.reportTraceMetadataBundle(bundle);
        }
    }

    void applyMapFilters() {
        if (filterManager != null) {
            // Reports three screen-load traces in sequence; nothing is reported without the
            // reporter.
            filterManager.reportPerformanceTrace(PerformanceTrace2.LoadMapTrace.INSTANCE);
            filterManager.reportPerformanceTrace(PerformanceTrace2.TelemScreenLoadTrace.INSTANCE);
            filterManager.reportPerformanceTrace(ScreenLoadTrace.MapScreenLoadTrace.INSTANCE);
        }
    }

    /**
     * Map screen state kept across view recreation: the list and carousel bottom sheet states, the
     * selected item and marker, and the list / camera flags the fragment sets while scrolling.
     */
    private final MutableLiveData<Integer> listSheetState = new MutableLiveData<>(BottomSheetBehavior.STATE_HIDDEN);
    /**
     * Starts as null, unlike the list sheet state, which starts hidden.
     */
    private final MutableLiveData<Integer> carouselSheetState = new MutableLiveData<>();
    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;
    private int selectedMarkerPosition = -1;
    /**
     * Cleared when a carousel card is tapped (onCarouselPositionChanged).
     */
    private boolean autoFitEnabled = true;
    private boolean restoreListPosition = true;
    private boolean cameraMoved;
    /**
     * Only stored here; the fragment reads it back through isRequestsEnabled.
     */
    private boolean requestsEnabled = true;

    public LiveData<Integer> getListSheetState() {
        return listSheetState;
    }

    public void setListSheetState(int state) {
        listSheetState.setValue(state);
    }

    public LiveData<Integer> getCarouselSheetState() {
        return carouselSheetState;
    }

    public void setCarouselSheetState(int state) {
        carouselSheetState.setValue(state);
    }

    /** The carousel sheet stays where it is while the list sheet is shown. */
    public boolean isCarouselSheetLocked() {
        Integer listState = listSheetState.getValue();
        // Example: a collapsed or expanded list sheet locks the carousel, while a hidden or null
        // state does not.
        return listState != null && listState != BottomSheetBehavior.STATE_HIDDEN;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** The list is restored to the selected item. */
    public int getListScrollPosition() {
        return selectedPosition;
    }

    public int getSelectedMarkerPosition() {
        return selectedMarkerPosition;
    }

    public void setSelectedMarkerPosition(int position) {
        selectedMarkerPosition = position;
    }

    public boolean isAutoFitEnabled() {
        return autoFitEnabled;
    }

    public void setAutoFitEnabled(boolean enabled) {
        autoFitEnabled = enabled;
    }

    public boolean shouldRestoreListPosition() {
        return restoreListPosition;
    }

    public void setRestoreListPosition(boolean restore) {
        restoreListPosition = restore;
    }

    public boolean isCameraMoved() {
        return cameraMoved;
    }

    public void setCameraMoved(boolean moved) {
        cameraMoved = moved;
    }

    public boolean isRequestsEnabled() {
        return requestsEnabled;
    }

    public void setRequestsEnabled(boolean enabled) {
        requestsEnabled = enabled;
    }

    public LiveData<Boolean> getMapLoadingLiveData() {
        return loadingLiveData;
    }

    public MapTemplateModel getTemplate() {
        // Null when no template is loaded or the loaded template is not a map template.
        return templateModel instanceof MapTemplateModel ? (MapTemplateModel) templateModel : null;
    }

    @Override
    public Unit onRefreshRequested(@NonNull ScreenRefreshEvent screenRefreshEvent) {
        // A screen refresh request goes through refreshDocument, so paging and the loading state
        // are reset as well.
        refreshDocument();
        return Unit.INSTANCE;
    }

    public boolean isFilterBarVisible() {
        return filterBarVisible.isTrue();
    }

    public void setFilterBarVisible(boolean visible) {
        filterBarVisible.setValue(visible);
        // Showing the bar consumes the pending-filters flag; hiding it leaves the flag unchanged.
        if (visible) {
            hasPendingFilters = false;
        }
    }

    public BooleanLiveData getFilterBarVisible() {
        return filterBarVisible;
    }

    @Override
    protected FilterableDocumentViewModel.FilterUiState buildState(boolean refresh) {
        FilterableDocumentViewModel.FilterUiState state = super.buildState(refresh);
        // A null state counts as filters disabled.
        filtersEnabled = state != null && state.isFiltersEnabled();
        return state;
    }

    /** True when the document has filters. */
    public boolean hasFilters() {
        return !getFiltersModels().isEmpty();
    }

    /** True while a search query is set (same as isSearchVisible). */
    public boolean isSearching() {
        return isSearchVisible();
    }

    public int getItemCount() {
        return getCurrentItemCount();
    }

    @Override
    public MapTemplateModel getTemplateModel() {
        return getTemplate();
    }

    /**
     * Pull-to-refresh: reloads the document. Returns whether the loading state is already shown,
     * so the swipe indicator is not shown next to it.
     */
    public boolean refresh() {
        refreshDocument();
        // Read after refreshDocument has already called updateLoadingState(true).
        return loading.isTrue();
    }

    /** Marks the map as loading until the items are displayed (the carousel stays hidden). */
    public void startLoading() {
        // onItemsDisplayed undoes each of these three steps.
        setLoadingState(true);
        setLoadingDone(false);
        mapDataReady = false;
    }

    /** The items are shown: map filtering is available again and the carousel is shown. */
    public void onItemsDisplayed() {
        // Re-enables the map filtering that setLoadingState(true) turned off.
        setMapFilterEnabled(true);
        setLoadingDone(true);
        mapDataReady = true;
    }

    /** A carousel card was tapped: it becomes the selection and the map stops auto-fitting. */
    public void onCarouselPositionChanged(int position) {
        // Auto-fit stays off until setAutoFitEnabled(true) is called again.
        setAutoFitEnabled(false);
        setSelectedPosition(position);
    }

    /** Whether the carousel is shown: once loading is done (see startLoading/onItemsDisplayed). */
    public BooleanLiveData getCarouselVisible() {
        return mapSelections;
    }

    /** Fires when the display is toggled between map and list (toggleMapView). */
    public DisplayEvent getDisplayToggled() {
        // Builds a new wrapper on each call, and every observeEvent call adds another observer to
        // mapEvents.
        return new DisplayEvent(mapEvents);
    }

    /** Fires when the list was reloaded with new filters (applyFilters). */
    public LiveData<Unit> getDisplayReset() {
        return listEvents;
    }

    /** A one-shot event of this view model, observed without its value. */
    public static final class DisplayEvent {
        private final LiveData<?> source;

        DisplayEvent(LiveData<?> source) {
            this.source = source;
        }

        public void observeEvent(LifecycleOwner owner, Runnable action) {
            // The event's value is ignored; the action runs on each emission while the owner is at
            // least started.
            source.observe(owner, value -> action.run());
        }
    }

    // MainScreenBinding4 (the map layout's binding) reads these as the "presenter".
    /** Set when the items are displayed (onItemsDisplayed), cleared by startLoading. */
    public boolean mapDataReady;

    /** The document's refresh state (the header's data). */
    public LiveData<com.zennetec.mobilesky.repository.DocumentRefreshState> getHeaderLive() {
        return getStateLive();
    }

    /** Pull-to-refresh enabled: the network-source-and-online state. */
    public LiveData<Boolean> getRefreshEnabledLive() {
        return getOfflineState();
    }

    /** The empty state is shown. */
    public LiveData<Boolean> getEmptyLive() {
        return getEmptyFlag();
    }

    /** A document request is pending (the repository is busy). */
    public LiveData<Boolean> getPendingLive() {
        return getNetworkState();
    }

    /** Filter state changes (filters selected). */
    public LiveData<Boolean> getFilterSelectionLive() {
        return getFilterState();
    }

    /** The footer row is shown (footer buttons exist; while loading, once paging has loaded). */
    public LiveData<Boolean> getRefreshLive() {
        return getFooterShown();
    }

    public static class MapViewData {
        private final List<ListTemplateItem> items;
        private final MapTemplateModel.ViewMappings mappings;
        private final List<ItemView> itemViews;

        public MapViewData(List<ListTemplateItem> items,
                           MapTemplateModel.ViewMappings mappings,
                           List<ItemView> itemViews) {
            // Copies the items so sorting leaves the caller's list in its original order;
            // itemViews is stored as the same reference it was given.
            this.items = new ArrayList<>(items);
            this.mappings = mappings;
            this.itemViews = itemViews;
            // List.sort is stable, so items with equal ordinals keep their input order; for
            // example, ordinals 2, 1, 2 become 1, 2, 2.
            this.items.sort(Comparator.comparingInt(SGVItem::getOrdinal));
        }

        public List<ListTemplateItem> getItems() {
            return items;
        }

        public List<ItemView> getItemViews2() {
            return itemViews;
        }

        public MapTemplateModel.ViewMappings getViewMappings2() {
            return mappings;
        }
    }
}
