/*
 * Runs global searches through the repository and publishes the outcome as LiveData for the search
 * screen: results, screen state, sources, typo handler, empty state and the separate genius
 * results. A request is built from the current query in performSearch; its response passes through
 * applyRules and then onResultsReceivedFor, which stores or merges searchTemplate, refreshes
 * source filters, rebuilds the view state and may ask for the next page. Genius poll data found in
 * a response is queued and drained either by a coroutine racing a direct fetch against a message
 * stream, or by GeniusResultsPoller, which calls back through the GeniusResultsSubscriber methods.
 * The query, searchTemplate, pollDataQueue and the isPolling, isRegularSearch and
 * isNextPageRequested flags are shared by all these paths. initialize must run first; each public
 * search entry point resets state through search or searchWithFacets before calling performSearch.
 */
package com.zennetec.mobilesky.ui.search

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zennetec.mobilesky.repository.GlobalSearchRepository
import com.zennetec.mobilesky.utils.ActionEventHandler
import com.zennetec.mobilesky.utils.ActionHandlingComposition
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AnalyticsReporter
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AnalyticsKey
import com.zennetec.sdk.analytics.ElapsedTimer
import com.zennetec.sdk.lanvito.LanviToSearchService
import com.zennetec.sdk.rest.bodies.PollData
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.SearchPurview
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.Facet
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.FacetOption
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.SortOption
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.TypoHandler
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rules.UiRulesProcessor
import app.events.EventActionRepository
import app.globalsearch.GeniusResultsPoller
import app.globalsearch.GeniusResultsSubscriber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asCoroutineDispatcher
import kotlinx.coroutines.selects.select
import app.resources2.OfflineModeManager
import talronor.PerformanceTraceReporter
import documents.templates.actions.PopupController2
import app.search.results.SynthesizedResponse
import timber.log.Timber
import app.analytics.EventFactory
import app.analytics.PerformanceTrace2 as PerformanceTrace
import java.util.LinkedList

/**
 * View model that runs global searches and holds their results.
 */
class GlobalSearchResultsViewModel @Inject constructor(
    private val globalSearchRepository: GlobalSearchRepository,
    private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    private val stopwatchProvider: Provider<ElapsedTimer>,
    private val performanceTraceRepository: PerformanceTraceReporter,
    private val analyticsTrackingHelper: AnalyticsReporter?,
    private val uiRulesRepository: UiRulesProcessor?,
    private val offlineModeTracker: OfflineModeManager,
    private val eventsRepository: EventActionRepository,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val serviceNow: RestClient,
    private val geniusResultsPoller: GeniusResultsPoller,
    private val lanviToSearchService: LanviToSearchService?
) : ViewModel(), ActionEventHandler, GeniusResultsSubscriber {
    /**
     * Holds every search subscription. search with a genius reset and onReleaseResources only
     * clear it, so it stays usable; releaseResources disposes it, after which RxJava disposes any
     * newly added subscription immediately. It is also handed out through getCompositeDisposable.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set with setValue from main-thread paths and with postValue from polling callbacks; null
     * means no results are shown.
     */
    private val _resultsLiveData = MutableLiveData<GlobalSearchResultsState>()
    fun getResults(): LiveData<GlobalSearchResultsState> = _resultsLiveData
    /**
     * Hands out the mutable holder, so callers outside the view model can also write results.
     */
    fun getMutableResults(): MutableLiveData<GlobalSearchResultsState> = _resultsLiveData

    /**
     * LOADING at creation and on every search reset, ERROR on a failed request, NO_RESULTS from
     * showEmptyState, and one of the two SHOW states from updateResults.
     */
    private val _screenStateLiveData = MutableLiveData(SearchScreenState.LOADING)
    private val screenStateLiveData: LiveData<SearchScreenState> = _screenStateLiveData
    fun getScreenState(): LiveData<SearchScreenState> = screenStateLiveData
    fun getScreenStateLiveData(): LiveData<SearchScreenState> = _screenStateLiveData

    private val _sourcesLiveData = MutableLiveData<List<GlobalSearchSource>>()
    fun getSources(): LiveData<List<GlobalSearchSource>> = _sourcesLiveData

    /**
     * Starts true and is recomputed by updateSourceFilters after each response, unless filters are
     * hidden.
     */
    private val _hasResultsLiveData = MutableLiveData(true)

    private val _typoHandlerLiveData = MutableLiveData<TypoHandler>()
    fun getTypoHandler(): LiveData<TypoHandler> = _typoHandlerLiveData

    private val emptyStateLiveData = MutableLiveData<EmptyStateModel>()
    fun getEmptyState(): LiveData<EmptyStateModel> = emptyStateLiveData

    /**
     * updateResults picks SHOW_GROUPED_RESULTS only when two or more groups have items, and
     * SHOW_NON_GROUPED_RESULTS otherwise.
     */
    enum class SearchScreenState {
        LOADING,
        NO_RESULTS,
        SHOW_GROUPED_RESULTS,
        SHOW_NON_GROUPED_RESULTS,
        ERROR
    }

    /**
     * Set once by initialize; the query setter copies its current value into the analytics
     * components.
     */
    private var contextAppId: String? = null
    /**
     * Used by hasValidSearchId and by isLanviToActive to look up the channel configuration; set
     * once by initialize.
     */
    private var searchId: String? = null

    /**
     * Snapshot of what the results list draws; it is replaced through copy, and only
     * hasGeniusResultPollingData can change in place.
     */
    data class GlobalSearchResultsState(
        val groupWrapper: List<GlobalSearchResultsGroupWrapper>,
        val isGrouped: Boolean,
        val itemViews: List<ItemView>,
        val geniusResults: GeniusResultsTemplateModel?,
        var hasGeniusResultPollingData: Boolean
    ) {
        /** The result groups, as the results list reads them. */
        val groupWrappers: List<GlobalSearchResultsGroupWrapper> get() = groupWrapper
    }

    /**
     * Replaced through copy by every search entry point. A non-null pagingToken marks a next-page
     * request, selectedGlobalSearchSource holds comma-separated source ids, and facets is passed
     * through to the repository unchanged.
     */
    data class GlobalSearchResultsQuery(
        val globalSearchTerm: String?,
        val selectedGlobalSearchSource: String?,
        val allGlobalSearchSources: List<GlobalSearchSource>?,
        val globalSearchId: String?,
        val pagingToken: String?,
        val globalSearchAppConfigId: String?,
        val evamId: String?,
        val deploymentChannelId: String?,
        val isMultiContentEnabled: Boolean,
        var disableSpellCheck: Boolean = false,
        val facets: String? = null
    )

    /**
     * Search term and context app id handed to analytics through getAnalyticsTrackingComponents.
     */
    data class SearchAnalyticsComponents(
        val searchTerm: String?,
        val contextApplicationId: String?
    )

    /**
     * Every assignment, including each copy made by the search methods, rebuilds the analytics
     * components from the new term and the contextAppId held at that moment.
     */
    var query: GlobalSearchResultsQuery? = null
        set(value) {
            field = value
            _analyticsComponents = SearchAnalyticsComponents(
                value?.globalSearchTerm,
                contextAppId
            )
        }
    /**
     * Must be set through assignActionManager before getActionService runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionManager: ActionManager

    /**
     * Same requirement as actionManager, set through assignPopupsManager.
     */
    lateinit var popupsManager: PopupController2
    private var _analyticsComponents: SearchAnalyticsComponents? = null
    /**
     * Makes initialize take effect once per view model; later calls return at once.
     */
    private var isInitialized = false
    /**
     * When true, updateSourceFilters returns at once, leaving sources, hasResults and the query's
     * source fields untouched.
     */
    private var shouldHideFilters = false

    /**
     * To hide/show the sources section in the filter list
     */
    private var hasAllSourcesList = false
    /**
     * Added to the properties of every event sent through trackEvent.
     */
    var searchType: String? = null
        private set
    /**
     * Latest full template: replaced by a first-page response, merged into by a next-page
     * response, and null before the first result and after a genius reset.
     */
    var searchTemplate: GlobalSearchResultsTemplateModel? = null

    /**
     * False until startPollingForGeniusResults first runs, then true. While true, performSearch
     * asks for SearchPurview.REGULAR instead of ALL and startPollingForGeniusResults returns
     * early; only onReleaseResources sets it back.
     */
    private var isRegularSearch = false

    /**
     * Its id, when not empty, is sent as the sort model; selectSort stores it before searching.
     */
    var sortOption: SortOption? = null

    fun getHasResults(): LiveData<Boolean> = _hasResultsLiveData

    private val _filtersVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getFiltersVisible(): MutableLiveData<Boolean> = _filtersVisibleLiveData
    fun getOfflineTracker() = offlineModeTracker
    /**
     * Splits the CSV selection, trims and drops blanks; for example "a, b,," gives [a, b], and a
     * null selection gives an empty list.
     */
    fun getSelectedSources(): List<String> {
        return query?.selectedGlobalSearchSource
            ?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?: emptyList()
    }

    fun getAnalyticsTrackingComponents() = _analyticsComponents
    /**
     * True while GeniusResultsPoller is polling; onPollingComplete sets it back to false.
     */
    private var _pollingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    fun getPollingLiveData() = _pollingLiveData

    /**
     * Clears rather than disposes the subscriptions, so the view model can search again
     * afterwards. Resetting isRegularSearch lets the next search use SearchPurview.ALL and lets
     * genius polling start again.
     */
    fun onReleaseResources() {
        compositeDisposable.clear()
        _resultsLiveData.value = null
        _geniusResultLiveData.value = null
        lanviToSearchService?.streamingMessageRepo?.reset()
        _geniusLoadingLiveData.postValue(false)
        stopPollingForGeniusResults()
        isPolling = false
        isRegularSearch = false
    }

    fun setPolling(polling: Boolean) {
        isPolling = polling
    }

    fun setNextPageRequested(nextPageRequested: Boolean) {
        isNextPageRequested = nextPageRequested
    }

    /**
     * With app properties present, only their genius flag decides. Without them hasValidSearchId
     * is false, because its safe call yields null, so the result reduces to isMultiContentEnabled.
     */
    fun isGeniusEnabled(): Boolean {
        val properties = serviceNow.appProperties
        return (properties != null && !properties.isGeniusResultsDisabled()) ||
                (properties == null && isMultiContentEnabled && !hasValidSearchId())
    }

    /**
     * Builds the first query with a null paging token and starts the first search; isInitialized
     * is set only after performSearch has been called.
     */
    fun initialize(
        globalSearchTerm: String?,
        globalSearchSourceId: String?,
        allGlobalSearchSources: List<GlobalSearchSource>?,
        globalSearchId: String?,
        globalSearchStoreAppId: String?,
        shouldHideFilters: Boolean,
        serverSearchType: String?,
        globalSearchAppConfigId: String?,
        evamId: String?,
        deploymentChannelId: String?,
        isMultiContentEnabled: Boolean
    ) {
        if (isInitialized) return
        query = GlobalSearchResultsQuery(
            globalSearchTerm,
            globalSearchSourceId,
            allGlobalSearchSources,
            globalSearchId,
            null,
            globalSearchAppConfigId,
            evamId,
            deploymentChannelId,
            isMultiContentEnabled
        )
        // True whenever a list was passed, even an empty one; updateSourceFilters then always
        // treats a source choice as available.
        hasAllSourcesList = allGlobalSearchSources != null
        contextAppId = globalSearchStoreAppId
        searchId = globalSearchId
        this.shouldHideFilters = shouldHideFilters
        searchType = serverSearchType
        // Must be set before performSearch, because isLanviToActive reads it while the request is
        // built.
        this.isMultiContentEnabled = isMultiContentEnabled
        appseeAnalyticsTracker.get().setSearchType(serverSearchType)
        performSearch()
        isInitialized = true
    }

    /**
     * Does nothing without a query. A non-null paging token first redraws the current results with
     * isLoadingNextPage set, so the rows can show loading before the new page arrives.
     */
    fun performSearch() {
        val currentQuery: GlobalSearchResultsQuery = query ?: return
        if (currentQuery.pagingToken != null) {
            updateResults(true)
        }
        val sourceCsv = currentQuery.selectedGlobalSearchSource
        // Null when no source is selected; a selection of only separators such as " , " gives an
        // empty set instead.
        val sourceIds = sourceCsv?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?.toSet()
        val globalSearchTerm = currentQuery.globalSearchTerm
        val searchId = currentQuery.globalSearchId
        val beforeSearchedItem  = currentQuery.pagingToken
        val disableSpellCheck = currentQuery.disableSpellCheck
        val appConfigId = currentQuery.globalSearchAppConfigId

        // The poll id, evamId and deploymentChannelId are sent only while LanviTo is active;
        // otherwise all three are null.
        val isLanviToActive = isLanviToActive()
        val pollId = if (isLanviToActive) lanviToSearchService?.aisChannelProvider?.get() else null
        val evamId = currentQuery.evamId.takeIf { isLanviToActive }
        val deploymentChannelId = currentQuery.deploymentChannelId.takeIf { isLanviToActive }
        // Stays ALL until genius polling has started once, after which every search is REGULAR.
        val searchPurview = if (isRegularSearch) SearchPurview.REGULAR else SearchPurview.ALL
        val isMultiContent = currentQuery.isMultiContentEnabled
        val hasValidSearchId = hasValidSearchId()

        // Without both a term and a search id, no request is sent and searchTemplate is cleared.
        if (globalSearchTerm != null && searchId != null) {
            val stopwatch: ElapsedTimer = stopwatchProvider.get()
            // The request runs on the io scheduler. Analytics and trace events fire at subscribe,
            // completion analytics on success or error, and the performance trace in doFinally.
            // After observeOn the main thread clears isNextPageRequested on success, error or
            // dispose, so loadNextPage can send again; applyRules then runs on each template.
            val modelObservable = sortOption
                ?.id
                ?.takeUnless { it.isEmpty() }
                .let { sortModel ->
                    globalSearchRepository.searchResults(
                        globalSearchTerm,
                        searchId,
                        sourceIds,
                        beforeSearchedItem,
                        disableSpellCheck,
                        appConfigId,
                        hasValidSearchId,
                        pollId,
                        evamId,
                        deploymentChannelId,
                        searchPurview,
                        query?.facets,
                        sortModel,
                        isMultiContent
                    )
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Provider.get is called here, and the stopwatch starts only when a tracker is
                    // returned; trackSearchComplete still reads it either way.
                    if (appseeAnalyticsTracker.get() != null) {
                        trackSearchStart(globalSearchTerm)
                        stopwatch.markStart()
                    }
                    // A null paging token means a first-page search, and a token means a next
                    // page; recordSearchResult makes the same split for the matching performance
                    // trace.
                    if (beforeSearchedItem == null) {
                        performanceTraceRepository.reportTraceBundle(
                            EventFactory.searchEvent(globalSearchTerm)
                        )
                    } else {
                        performanceTraceRepository.reportTraceBundle(
                            EventFactory.showNextPageSearchResultsEvent(globalSearchTerm)
                        )
                    }
                }
                .doOnSuccess { trackSearchComplete(stopwatch) }
                .doOnError { trackSearchComplete(stopwatch) }
                .doFinally { recordSearchResult(beforeSearchedItem, this) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent { _, _ -> isNextPageRequested = false }
                .doOnDispose { isNextPageRequested = false }
                .flatMap { newSearchResultsTemplate -> applyRules(newSearchResultsTemplate) }

            // Success stores the response against the query captured at the start of
            // performSearch, not the query at the time it returns.
            val model = modelObservable.subscribe(
                {
                    Timber.v("Global search suggestion globalSearchTerm success. Query: %s", globalSearchTerm)
                    onResultsReceivedFor(
                        it,
                        currentQuery
                    )
                },
                { e ->
                    Timber.e(e)
                    // Only the screen state changes on failure; results already shown stay in the
                    // results LiveData.
                    _screenStateLiveData.setValue(SearchScreenState.ERROR)
                }
            )

            // Registering the subscription lets clear or dispose cancel a request still in flight
            // when a new search resets state.
            compositeDisposable.add(model)
        } else {
            searchTemplate = null
            Timber.d("Missing required parameters in global search API request.")
        }
    }

    /**
     * Merges only when the response has groups and a template is already held; otherwise the page
     * is dropped. The first group's next token replaces the saved first group's token before the
     * items are merged.
     */
    private fun mergeTemplate(searchResultsTemplateModel: GlobalSearchResultsTemplateModel?) {
        if (searchResultsTemplateModel?.groups != null && searchTemplate != null) {
            val savedModel: GlobalSearchResultsTemplateModel = searchTemplate ?: return
            searchResultsTemplateModel.groups.firstOrNull()?.nextPageToken?.let { nextPageToken ->
                setNextPageToken(
                    savedModel.groups,
                    nextPageToken
                )
            }
            savedModel.mergeItems(searchResultsTemplateModel.groups)
        }
    }

    /**
     * An empty group list leaves everything unchanged.
     */
    private fun setNextPageToken(groups: List<SearchGroup<ListTemplateItem>>, nextPageToken: String) {
        val group: SearchGroup<ListTemplateItem>? = groups.firstOrNull()
        group?.nextPageToken = nextPageToken
    }

    /**
     * Receives the view model explicitly and records the first-page or next-page performance trace
     * from the paging token.
     */
    private fun recordSearchResult(beforeSearchedItem: String?, globalSearchResultsViewModel: GlobalSearchResultsViewModel) {
        if (beforeSearchedItem == null) {
            globalSearchResultsViewModel.performanceTraceRepository.reportPerformanceTrace(
                PerformanceTrace.LoadSearchSuggestionTrace
            )
        } else {
            globalSearchResultsViewModel.performanceTraceRepository.reportPerformanceTrace(
                PerformanceTrace.ShowNextPageSearchResultsTrace
            )
        }
    }

    /**
     * Stops polling, clears the results and disposes running requests. Runs from [onCleared].
     */
    fun releaseResources() {
        stopPollingForGeniusResults()
        _resultsLiveData.setValue(null)
        _geniusResultLiveData.setValue(null)
        _geniusLoadingLiveData.postValue(false)
        // After this call the composite cannot be reused, so any later performSearch subscription
        // is disposed as soon as it is added.
        compositeDisposable.dispose()
        pollingJob?.cancel()
        pollingJob = null
    }

    override fun onCleared() {
        releaseResources()
    }

    /**
     * Uses setValue, so it must run on the main thread; checkEmptyState posts it to the main
     * looper for that reason. It also clears the genius result.
     */
    private fun showEmptyState() {
        _resultsLiveData.value = null
        _screenStateLiveData.value = SearchScreenState.NO_RESULTS
        _typoHandlerLiveData.value = null
        emptyStateLiveData.postValue(searchTemplate?.emptyState)
        _geniusResultLiveData.value = null
    }

    /**
     * Drops sources without an id and, when counts are shown, sources with a count of 0. With
     * facets present, the selection is rebuilt from the server's selected flags; for example ids a
     * and c selected give "a, c", and none selected gives null. hasSourceChoice is true with a
     * passed-in list, with no filters, or with at least two visible sources.
     */
    private fun updateSourceFilters() {
        if (shouldHideFilters) return
        var filters: List<GlobalSearchSource>? = searchTemplate?.filters
        if (filters != null) {
            val sourcesWithId = filters.filter { it.id != null }
            val visibleSources = if (searchTemplate?.showResultCount == true) {
                sourcesWithId.filter { it.count != 0 }
            } else {
                sourcesWithId
            }
            if (searchTemplate?.facets != null) {
                val selectedSources = visibleSources
                    .filter { it.selected == true }
                    .mapNotNull { it.id }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(", ")
                query = query?.copy(
                    selectedGlobalSearchSource = selectedSources,
                    allGlobalSearchSources = visibleSources
                )
            } else {
                query = query?.copy(allGlobalSearchSources = visibleSources)
            }
            filters = visibleSources
        }
        val hasSourceChoice = hasAllSourcesList || filters.isNullOrEmpty() || filters.size > 1
        // Sources are published only once, so later narrowing updates the query but not the
        // visible source list.
        if (_sourcesLiveData.value == null) {
            _sourcesLiveData.postValue(query?.allGlobalSearchSources)
        }
        val noSourceSelected = query?.selectedGlobalSearchSource == null
        val isTemplateEmpty = searchTemplate?.isEmpty() ?: true
        // Hidden when nothing is selected and nothing was found, or when there is only one source to pick
        _hasResultsLiveData.postValue(!(noSourceSelected && isTemplateEmpty || !hasSourceChoice))
    }

    /**
     * Shows the empty state when there is no template, or when normal results and genius groups
     * are both empty and LanviTo is inactive. Otherwise it queues genius poll data, may start
     * polling, and wraps each non-empty group. A single group shows all its items with no title;
     * several groups show up to 3 each, so groups of 5 and 2 items show 3 and 2.
     */
    private fun updateResults(isLoadingNextPage: Boolean) {
        val searchModel = searchTemplate
        if (searchModel == null) {
            showEmptyState()
            return
        }
        val searchModelGroups = searchModel.groups
        val searchModelItemViews = searchModel.itemViews
        // Null groups count as empty, and all on an empty list is true.
        val searchModelGroupsIsEmpty = searchModelGroups?.all { it.items.isEmpty() } ?: true

        val searchModelGenius = searchModel.geniusResults
        val searchModelGeniusGroups = searchModelGenius?.groups
        val searchModelGeniusGroupsIsEmpty =
            searchModelGenius?.groups?.all { it.items.isEmpty() && it.pollData == null } ?: true
        if (searchModelGroups == null || searchModelItemViews == null || searchModelGroupsIsEmpty) {
            if ((searchModelGeniusGroups.isNullOrEmpty() || searchModelGeniusGroupsIsEmpty) && !isLanviToActive()) {
                showEmptyState()
                return
            }
        }

        // Every group's poll data is appended; the queue is emptied only by the polling paths.
        if (searchModelGenius != null) {
            for (group in searchModelGenius.groups) {
                group.pollData?.let { pollDataQueue.add(it) }
            }
        }
        // Stored as hasGeniusResultPollingData, so the state records whether this call started
        // polling.
        var pollingInitiated = false
        if (pollDataQueue.isNotEmpty() && !isPolling) {
            startPollingForGeniusResults()
            pollingInitiated = true
        }
        val searchResults = searchTemplate
        val groups = searchResults?.groups
        val groupsNotEmpty = groups?.filter { group ->
            !group.items.isNullOrEmpty()
        }
        val groupWrapper = mutableListOf<GlobalSearchResultsGroupWrapper>()
        if (groupsNotEmpty != null) {
            for (group in groupsNotEmpty) {
                val hideTitle: Boolean
                val numVisibleItems: Int
                if (groupsNotEmpty.size == 1) {
                    hideTitle = true
                    numVisibleItems = group.items.size
                } else {
                    hideTitle = false
                    numVisibleItems = if (group.items.size > 3) {
                        3
                    } else {
                        group.items.size
                    }
                }
                groupWrapper.add(
                    GlobalSearchResultsGroupWrapper(
                        group.id,
                        group.clone(),
                        hideTitle,
                        numVisibleItems,
                        isLoadingNextPage
                    )
                )
            }
        }
        // A genius model alone is enough to show results even when no normal group has items.
        if (groupWrapper.isEmpty() && searchModelGenius == null) {
            showEmptyState()
            return
        }

        // Exactly one non-empty group gives the non-grouped layout; zero groups with a genius
        // model do too.
        val hasGroup = groupWrapper.size > 1
        val currentItemViews = searchModelItemViews ?: emptyList()
        val viewState = GlobalSearchResultsState(
            groupWrapper,
            hasGroup,
            currentItemViews,
            searchModelGenius,
            pollingInitiated
        )

        // setValue requires the main thread; this runs from the main-thread subscriber or from
        // performSearch's caller.
        _resultsLiveData.value = viewState
        _screenStateLiveData.value =
            if (hasGroup) SearchScreenState.SHOW_GROUPED_RESULTS else SearchScreenState.SHOW_NON_GROUPED_RESULTS
        _typoHandlerLiveData.value = searchTemplate?.typoHandler
    }
    /**
     * Reads the held template after onResultsReceivedFor has stored or merged the response. For
     * example, a first page of 8 items gives counts 8 and 8; 8 lies in 1..10 and 8 < 20, so
     * another page is requested.
     */
    private fun checkLoadMore(newSearchModel: GlobalSearchResultsTemplateModel?) {
        val currentLoadedCount =
            newSearchModel?.groups?.firstOrNull()?.items?.size ?: 0
        val prevLoadedCount =
            searchTemplate?.groups?.firstOrNull()?.items?.size ?:0
        if (currentLoadedCount in 1..10 && prevLoadedCount < 20) {
            loadNextPage()
        }
    }

    /**
     * The order matters: the template is stored first, then the filters, which may rewrite the
     * query's source fields, then the view state, then the load-more check.
     */
    private fun onResultsReceivedFor(
        searchResultsTemplateModel: GlobalSearchResultsTemplateModel,
        sourceQuery: GlobalSearchResultsQuery
    ) {
        if (sourceQuery.pagingToken != null) {
            mergeTemplate(searchResultsTemplateModel)
        } else {
            searchTemplate = searchResultsTemplateModel
        }
        updateSourceFilters()
        updateResults(false)
        checkLoadMore(searchResultsTemplateModel)
    }

    fun assignPopupsManager(popupsManager: PopupController2) {
        this.popupsManager = popupsManager
    }
    /**
     * Plain LinkedList: updateResults fills it on the main thread, and the LanviTo coroutine
     * drains it on the io dispatcher or it is handed to GeniusResultsPoller.
     */
    private val pollDataQueue = LinkedList<PollData>()
    /**
     * Stops updateResults from starting a second poll while one runs; it is cleared when polling
     * stops or the LanviTo job finishes.
     */
    private var isPolling = false


    /**
     * Clears the shown results and updates the query with the given term and source
     *
     * @param globalSearchTerm - The new query from a search view
     * @param globalSearchSourceId - The new source ID to update the query results with
     */
    fun search(globalSearchTerm: String?, globalSearchSourceId: String?, disableSpellCheck: Boolean, resetGeniusResults: Boolean) {
        // Only resets state and updates the query; every caller runs performSearch afterwards.
        // Genius state, disposables and the held template are reset only when resetGeniusResults
        // is true.
        _screenStateLiveData.value = SearchScreenState.LOADING
        val value = _resultsLiveData.value
        // Keeps the genius results and polling flag but empties groups and item views; a null
        // state stays null.
        _resultsLiveData.value = value?.copy(groupWrapper = emptyList(), itemViews = emptyList())
        query = query?.copy(globalSearchTerm = globalSearchTerm, selectedGlobalSearchSource = globalSearchSourceId, pagingToken = null, disableSpellCheck = disableSpellCheck)

        if (resetGeniusResults) {
            compositeDisposable.clear()
            searchTemplate = null
            _geniusResultLiveData.value = null
            lanviToSearchService?.streamingMessageRepo?.reset()
            _geniusLoadingLiveData.postValue(false)
            stopPollingForGeniusResults()
            isPolling = false

        }
    }

    /**
     * Like search but also stores the encoded facets, and never resets genius state or in-flight
     * requests.
     */
    fun searchWithFacets(globalSearchTerm: String?, globalSearchSourceId: String?, disableSpellCheck: Boolean, facets : String?) {
        _screenStateLiveData.value = SearchScreenState.LOADING
        val value = _resultsLiveData.value
        _resultsLiveData.value = value?.copy(groupWrapper = emptyList(), itemViews = emptyList())
        query = query?.copy(globalSearchTerm = globalSearchTerm, selectedGlobalSearchSource = globalSearchSourceId, pagingToken=null, disableSpellCheck = disableSpellCheck, facets= facets)

    }

    /**
     * A new term resets everything, including the genius state and any selected source, and clears
     * the empty state before searching.
     */
    fun searchWithTerm(globalSearchQueryTerm: String, disableSpellCheck: Boolean) {
        search(globalSearchQueryTerm, null, disableSpellCheck, true)
        emptyStateLiveData.postValue(null)
        performSearch()
    }

    /**
     * Keeps the term and genius state; the refinement is reported only when a context app id is
     * known.
     */
    fun selectSource(globalSearchSourceId: String?) {
        val globalSearchTerm = query?.globalSearchTerm
        search(globalSearchTerm, globalSearchSourceId, false, false)
        contextAppId?.let {
            analyticsTrackingHelper?.trackSearchRefined(
                it,
                searchId,
                globalSearchTerm
            )
        }
        _typoHandlerLiveData.value = null
        performSearch()
    }
    fun selectFacets(globalSearchSourceId: String?, encodedFacets: String?) {
        searchWithFacets(query?.globalSearchTerm, globalSearchSourceId, false, encodedFacets)
        performSearch()
    }
    /**
     * Keeps the term, source and spell-check flag, so only the new sort changes the next request.
     */
    fun selectSort(sortOption: SortOption) {
        this.sortOption = sortOption
        Timber.d("Sort option selected: ${sortOption.label} (${sortOption.id})")
        val searchTerm = query?.globalSearchTerm
        val selectedSource = query?.selectedGlobalSearchSource
        search(searchTerm, selectedSource, query?.disableSpellCheck ?: false, false)
        performSearch()
    }

    fun assignActionManager(actionManager: ActionManager) {
        this.actionManager = actionManager
    }
    companion object
    /**
     * Returns without tracking when the item has no clicked signal; any signal event other than
     * the two handled strings sends nothing. Missing signal fields are sent as empty strings.
     */
    fun trackResultClick(position: Int, searchTerm: String, item: SGVItem, actionModel: ActionModel?, isLanviToGeniusResult: Boolean) {
        var clickedObjectSysId = ""
        var clickedAction = ""
        var clickedObjectTitle = ""
        var dataSourceName = ""
        var signalEvent = ""

        val clickedSignal: ClickedSignal = item.clickedSignal ?: return

        clickedObjectSysId = clickedSignal.sysId ?: ""
        clickedObjectTitle = clickedSignal.description ?: ""
        dataSourceName = clickedSignal.table ?: ""
        signalEvent = clickedSignal.signalEvent ?: ""

        if(signalEvent == "SEARCH_RESULT_EVENT") {
            trackEvent(
                AnalyticsEvent.SEARCH_RESULT_CLICK.eventString, mutableMapOf(
                    AnalyticsKey.CLICK_POSITION.keyString to position,
                    AnalyticsKey.DOCUMENT_ID.keyString to clickedObjectSysId,
                    AnalyticsKey.DOCUMENT_TITLE.keyString to clickedObjectTitle,
                    AnalyticsKey.DATA_SOURCE_NAME.keyString to dataSourceName,
                    AnalyticsKey.SEARCH_QUERY.keyString to searchTerm,
                    AnalyticsKey.NOW_ASSIST.keyString to isLanviToGeniusResult
                )
            )
        } else if (signalEvent == "GENIUS_RESULT_EVENT"){
            // The action label is the title of the first button whose actionModel equals the given
            // one, so a null actionModel matches buttons with a null actionModel.
            val clickedCardType = clickedSignal.cardType ?: ""

            val clickedVisibleButtons: List<ActionButtonModel> = item.buttons.orEmpty()

            val matchedVisibleButtons: List<ActionButtonModel> =
                clickedVisibleButtons.filter { action -> action.actionModel == actionModel }
            if (matchedVisibleButtons.isNotEmpty()) {
                val firstMatchAction = matchedVisibleButtons[0]
                clickedAction = firstMatchAction.title ?: ""
            }
            trackEvent(
                AnalyticsEvent.GENIUS_RESULT_CLICK.eventString, mutableMapOf(
                    AnalyticsKey.GENIUS_TYPE.keyString to clickedCardType,
                    AnalyticsKey.GENIUS_RESULT_DOCUMENT_ID.keyString to clickedObjectSysId,
                    AnalyticsKey.GENIUS_RESULT_TITLE.keyString to clickedObjectTitle,
                    AnalyticsKey.SEARCH_QUERY.keyString to searchTerm,
                    AnalyticsKey.CLICKED_ACTION_LABEL.keyString to clickedAction,
                    AnalyticsKey.NOW_ASSIST.keyString to isLanviToGeniusResult
                )
            )
        }
    }

    private fun trackSearchStart(searchTerm: String) {
        trackEvent(
            AnalyticsEvent.SEARCH_START.eventString, mutableMapOf(
                AnalyticsKey.SEARCH_QUERY.keyString to searchTerm
            )
        )
    }

    private fun trackSearchComplete(stopwatch: ElapsedTimer) {
        // The elapsed time is sent as a string under the response-time key.
        val searchResponseTimeMs = stopwatch.elapsedMillis()
        Timber.d("Search network call took %dms", searchResponseTimeMs)
        trackEvent(
            AnalyticsEvent.SEARCH_COMPLETE.eventString, mutableMapOf(
                AnalyticsKey.RESPONSE_TIME.keyString to searchResponseTimeMs.toString()
            )
        )
    }

    fun trackEvent(eventName: String, propertyMap: MutableMap<String, Any?>) {
        // Writes into the caller's map, so callers pass a new mutable map each time.
        searchType?.let { propertyMap[AnalyticsKey.SEARCH_TYPE.keyString] = it }

        appseeAnalyticsTracker.get()?.trackEvent(eventName, propertyMap, false)
    }

    /**
     * A result group together with how it is shown in the list
     */
    data class GlobalSearchResultsGroupWrapper(
        val id: String?,
        val globalSearchResultsGroup: SearchGroup<ListTemplateItem>,
        val shouldHideTitle: Boolean,
        val numVisibleItems: Int,
        val isLoadingNextPage: Boolean
    ) {
        /** The wrapped group, as the result rows read it. */
        val group: SearchGroup<ListTemplateItem> get() = globalSearchResultsGroup
        val isLoadingNextPageFlag: Boolean get() = isLoadingNextPage
    }

    /**
     * Adds the source facet first by mutating the model. A response without item views, such as a
     * next page, falls back to the held template's item views for the rules, and the model's
     * groups are replaced by the rule output.
     */
    private fun applyRules(newModel: GlobalSearchResultsTemplateModel): Single<GlobalSearchResultsTemplateModel> {
        addSourceFacet(newModel)

        if (uiRulesRepository == null) {
            return Single.just(newModel)
        }
        val itemViews = if (newModel.itemViews == null || newModel.itemViews.isEmpty()) {
            searchTemplate?.itemViews ?: emptyList()
        } else {
            newModel.itemViews
        }
        return uiRulesRepository.applyUiRules(itemViews, newModel.groups)
            .map { groupsWithRulesApplied ->
                newModel.groups = groupsWithRulesApplied
                newModel
            }
    }

    /**
     * Does nothing without filters or without existing app facets. Each source with an id becomes
     * an option, selected if the server marked it or the current query selects it.
     */
    private fun addSourceFacet(newModel: GlobalSearchResultsTemplateModel) {
        // The source facet is built from 'newModel.filters' and placed ahead of the existing facets
        newModel.filters?.takeIf { it.isNotEmpty() }?.let { filters ->
            val appFacets = newModel.facets ?: emptyList()
            if (appFacets.isEmpty()) {
                return
            }
            val sourceFacetOptions = filters
                .mapNotNull {
                    it.id?.let { id ->
                        val isSelected = it.selected == true || isSourceSelected(it.id)
                        FacetOption(it.name, id, it.count, isSelected)
                    }
                }
            val sourceFacet = Facet(
                "__SOURCE__",
                "sn_source",
                -1,
                sourceFacetOptions,
                sourceFacetOptions.size
            )
            newModel.facets =
                listOf(sourceFacet).plus(appFacets)
        }
    }

    /**
     * Exact match against the trimmed ids from getSelectedSources.
     */
    fun isSourceSelected(sourceId: String?): Boolean {
        return sourceId?.let { getSelectedSources().contains(it) } ?: false
    }

    /**
     * Posted from the polling coroutine on the io dispatcher, so it is written with postValue.
     */
    private val _geniusResultLiveData = MutableLiveData<SynthesizedResponse?>()
    fun getGeniusResultLiveData(): MutableLiveData<SynthesizedResponse?> = _geniusResultLiveData

    private var _geniusLoadingLiveData = MutableLiveData<Boolean>()
    fun getGeniusLoadingLiveData(): MutableLiveData<Boolean> = _geniusLoadingLiveData


    /**
     * Cancelled and replaced on each LanviTo polling start, and cancelled by releaseResources.
     */
    private var pollingJob: Job? = null

    /**
     * Returns early once isRegularSearch is set, so polling starts once between resets. On the
     * LanviTo path a coroutine on a dispatcher built from ioScheduler resets the service, keeps
     * only the most recently queued poll id and clears the queue; otherwise the whole queue goes
     * to GeniusResultsPoller.
     */
    fun startPollingForGeniusResults() {
        if (isRegularSearch) return
        isPolling = true
        if (isLanviToActive()) {
            _geniusLoadingLiveData.postValue(true)
            pollingJob?.cancel()
            pollingJob = viewModelScope.launch(ioScheduler.asCoroutineDispatcher()) {
                lanviToSearchService?.forceCancel()
                lanviToSearchService?.lanviToAnalyticsService?.clearLastResult()
                val pollId = pollDataQueue.pollLast()?.pollId
                pollDataQueue.clear()
                Timber.v("searchId: $pollId")
                // Both run at once as children of pollingJob; select ends on the first to finish,
                // while the other keeps running until it completes or the job is cancelled.
                val geniusJob = async {
                    fetchGeniusResult(pollId)
                }
                val streamJob = async {
                    streamResult()
                }
                // Whichever of the two finishes first ends the loading state
                select<Any?> {
                    streamJob.onAwait {
                        _geniusLoadingLiveData.postValue(false)
                        it
                    }
                    geniusJob.onAwait {
                        _geniusLoadingLiveData.postValue(false)
                        it
                    }
                }
                // checkEmptyState returns at once here, because this path runs only while LanviTo
                // is active.
                onPollingComplete()
                setPolling(false)
                val value = _resultsLiveData.value
                _resultsLiveData.postValue(value?.copy(hasGeniusResultPollingData = false))
            }
        }else{
            _pollingLiveData.postValue(true)
            geniusResultsPoller.startPolling(pollDataQueue, this)
        }
        // Set on both paths, so later searches use REGULAR purview until onReleaseResources.
        isRegularSearch = true
    }
    /**
     * Also clears isPolling, so the next response with poll data can start polling again.
     */
    private fun stopPollingForGeniusResults() {
        geniusResultsPoller.stopPolling()
        isPolling = false
        _geniusLoadingLiveData.postValue(false)
        // The cancel calls are suspending, so they run on viewModelScope's default main
        // dispatcher, outside its job so that they still run once the scope is cancelled.
        viewModelScope.launch(NonCancellable) {
            lanviToSearchService?.forceCancel()
            lanviToSearchService?.lanviToAnalyticsService?.clearLastResult()
        }
    }

    /**
     * A null poll id posts null and returns null; a result is posted even if the stream wins the
     * race.
     */
    private suspend fun fetchGeniusResult(pollId: String?): SynthesizedResponse? {
        val result =  pollId?.let { lanviToSearchService?.observeSearchResult(it) }
        _geniusResultLiveData.postValue(result)
        return result
    }

    /**
     * Waits 100 ms, then suspends until the flow holds a non-empty string, so the cast is to a
     * non-null value. With the fallback flow it never completes, and the fetch wins the select.
     */
    private suspend fun streamResult(): String {
        delay(100)
        return getStreamFlow().first { it.isNullOrEmpty().not() } as String
    }

    /**
     * Without a LanviTo service each call returns a new flow holding null.
     */
    fun getStreamFlow(): StateFlow<String?> =
        lanviToSearchService?.messageFlow ?: MutableStateFlow(null)


    override fun getCompositeDisposable(): CompositeDisposable {
        return compositeDisposable
    }

    /**
     * Appends new item views and groups in place to the genius model already held in the state,
     * then posts a copy so observers get a new value. With no state the post is null; with no
     * genius model the copy keeps it null.
     */
    override fun onResultsReceived(geniusResultsTemplateModel: GeniusResultsTemplateModel) {
        geniusResultsTemplateModel ?: return
        val current = _resultsLiveData.value
        current?.geniusResults?.let {
            if (it.itemViews == null) { it.itemViews= ArrayList() }
            if (it.groups == null) { it.groups= ArrayList() }
            geniusResultsTemplateModel.itemViews?.let { newItemViews -> it.itemViews?.addAll(newItemViews) }
            geniusResultsTemplateModel.groups?.let { newGroups ->it.groups?.addAll(newGroups) }
        }
        _resultsLiveData.postValue(_resultsLiveData.value?.copy(geniusResults = current?.geniusResults))
    }

    /**
     * Called by GeniusResultsPoller when it finishes and also by the LanviTo coroutine.
     */
    override fun onPollingComplete() {
        _pollingLiveData.postValue(false)
        checkEmptyState()
    }

    /**
     * Reads both lateinit fields, so both assign methods must have run first.
     */
    override fun getActionService(): ActionHandlingComposition {
        return ActionHandlingComposition(
            actionManager,
            eventsRepository,
            popupsManager,
            ioScheduler,
            mainScheduler,
            offlineModeTracker,
            serviceNow,
        )
    }

    /**
     * Skipped while LanviTo is active. Results stay when the genius model has at least one group
     * with items and non-empty item views, or the normal state has likewise; otherwise the empty
     * state is posted to the main looper, because this may run off the main thread.
     */
    fun checkEmptyState() {
        if (isLanviToActive()) return
        val resultsState = _resultsLiveData.value
        val geniusModel = resultsState?.geniusResults
        val itemViews = geniusModel?.itemViews
        val groups = geniusModel?.groups
        val groupsItemsIsEmpty = groups?.all { group -> group.items.isEmpty() }?:true

        val groupWrapper = resultsState?.groupWrapper
        val groupWrapperModelEmpty = groupWrapper?.all { group -> group.globalSearchResultsGroup.items.isEmpty() }?:true

        val itemViewsNew = resultsState?.itemViews

        if (geniusModel != null && !groups.isNullOrEmpty() && !groupsItemsIsEmpty && !itemViews.isNullOrEmpty()) {
            return
        }
        if (resultsState != null && !groupWrapper.isNullOrEmpty() && !groupWrapperModelEmpty && !itemViewsNew.isNullOrEmpty()) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            showEmptyState()
        }
    }

    /**
     * True when a valid chat-channel search id has the "self_service_dialog" experience, or
     * whenever multi-content is enabled, whatever the id.
     */
    fun isLanviToActive(): Boolean {
        val configuration = serviceNow.appProperties?.getChannelConfiguration(searchId)
        val isLanviToActive = configuration?.experience == "self_service_dialog"
        return (hasValidSearchId() && isLanviToActive) || isMultiContentEnabled
    }

    /**
     * False when searchId or app properties are null, or when the channel is not enabled for it.
     */
    fun hasValidSearchId(): Boolean {
        return searchId != null && serviceNow.appProperties?.isChatChannelEnabled(searchId) == true
    }
    /**
     * Copied from initialize; read by isLanviToActive and isGeniusEnabled.
     */
    private var isMultiContentEnabled = false
    private var isNextPageRequested = false

    /**
     * Requests a page only with exactly one non-empty group that is not the last page and whose
     * next token differs from the query's current paging token, so the same page is not fetched
     * twice.
     */
    fun loadNextPage() {
        // Only one next-page request can be in flight. The flag is cleared on the main thread when
        // the request of performSearch ends.
        if(!isNextPageRequested) {
            isNextPageRequested = true
            val modelGroups = searchTemplate?.groups
            val displayedGroups = modelGroups?.filter { group ->
                (!group.items.isNullOrEmpty())
            }
            if (displayedGroups != null && displayedGroups.size == 1) {
                val group = displayedGroups.firstOrNull()
                if (group != null && !group.isLast) {
                    if (query?.pagingToken != group.nextPageToken) {
                        query =
                            query?.copy(pagingToken = group.nextPageToken)
                        performSearch()
                    }
                }
            }
        }
    }
}
