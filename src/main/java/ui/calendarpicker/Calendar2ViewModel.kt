/*
 * Drives a calendar screen that pairs a date picker with an agenda list of events, loading per-day
 * event counts and event groups for the dates the user reaches. Selection, scrolling and month
 * changes feed two paths: loadCountersAroundMonth fetches counts for the pivot month and its
 * neighbours, and loadEventsIfNeeded asks the range logic which dates still need events. The first
 * load goes through the inherited document fetch, and later loads go through a debounced relay
 * into loadMore. Results go to a Calendar2ListItemsManager, whose items flow and counters LiveData
 * are mirrored into groupsLive and uiStateLive, while fetchedMonthsCache and fetchingDates track
 * in-flight months and days so overlapping calls skip or shrink their ranges. initLoadable starts
 * loading, and onCleared disposes the subscription and removes the forever observers.
 */
package ui.calendarpicker

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.livedata.CollectionLiveData as PageWithData
import refresh.ClientRefreshManager
import com.google.gson.JsonParser
import com.zennetec.mobilesky.repository.CalendarV2Repository
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.DocumentRefreshState
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.repository.TabBarRepository
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.bodies.TimeSpanCondition
import com.zennetec.sdk.rest.bodies.endLocalDate
import com.zennetec.sdk.rest.bodies.startLocalDate
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.CalendarV2TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import com.zennetec.sdk.utils.AccessibilityUtils
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import com.zennetec.sdk.utils.forEachDate
import com.zennetec.sdk.utils.isMonthInRange
import com.zennetec.sdk.utils.toEndOfDayMillis
import com.zennetec.sdk.utils.toFirstDayOfMonth
import com.zennetec.sdk.utils.toStartOfDayMillis
import app.resources2.AppDispatchers
import app.resources2.OfflineModeManager as OfflineModeTracker
import com.zennetec.mobilesky.R
import app.documents.FilterableDocumentViewModel
import logging.RxErrorLogger
import app.events.EventActionRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.calendar.list.CalendarListItem
import app.calendar.list.CalendarViewMode
import app.calendar.list.Calendar2ListItemsManager
import app.calendar.range.EventsFetchingRangeLogic
import app.offline.OfflineTransitionFeatureConditionHelper
import app.screens.Logger as ScreenRefreshOmissionAdmission
import talronor.PerformanceTraceReporter
import app.calendar.range.DateRangeLoadState
import app.data.ReportBodyBuilder
import app.data.RequestResult
import app.screenrefresh.ScreenRefreshEvent
import app.status.ErrorStatus
import app.model.ThemeColorsLiveData
import app.livedata.BooleanLiveData
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue
import timber.log.Timber
import app.analytics.EventFactory
import app.analytics.ItemCategory
import app.analytics.PerformanceTrace2 as PerformanceTrace
import app.analytics.TraceMetadataBundle as PerformanceTraceEvent
import app.analytics.ScreenLoadTrace
import app.update.flow.UpdateMessage
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.HashMap
import java.util.TreeSet
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Extends the filterable document view model and passes most dependencies straight to it; only the
 * ones kept as private properties are used for calendar fetching, theming, dispatching, tracing
 * and the date range.
 */
class Calendar2ViewModel @Inject constructor(
    application: Application,
    documentRepository: DocumentRepository,
    mainRepository: TabBarRepository?,
    serviceNow: RestClient?,
    tracker: OfflineModeTracker,
    linkManager: DeepLinkHandler?,
    serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>?,
    chartReportRepository: ChartReportRepository?,
    favoritesRepository: FavoritesRepository?,
    appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>?,
    documentRequestUtils: ReportBodyBuilder?,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: ScreenRefreshOmissionAdmission,
    offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    private val calendarRepository: CalendarV2Repository,
    private val themeColorsLiveData: ThemeColorsLiveData,
    private val coroutineDispatchers: AppDispatchers,
    private val performanceTraceRepository: PerformanceTraceReporter?,
    connectivityHelper: NetworkConnectivityMonitor,
    eventsRepository: EventActionRepository,
    private val nowLocalDateProvider: Provider<LocalDate>,
    private val eventsFetchingRangeLogicFactory: EventsFetchingRangeLogic.Factory,
    calendar2ListItemsManagerFactory: Calendar2ListItemsManager.Factory,
    wbaCoordinator: PendingWbaRegistry,
) : FilterableDocumentViewModel<Calendar2ListItem>(
    application,
    documentRepository,
    mainRepository,
    serviceNow,
    tracker,
    linkManager,
    appseeAnalyticsTracker,
    chartReportRepository,
    favoritesRepository,
    serverPropertiesRepoProvider,
    documentRequestUtils,
    emptyStateRepositoryProvider,
    clientRefreshManager,
    refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper,
    connectivityHelper,
    eventsRepository,
    wbaCoordinator
) {
    // Holds only the debounced range subscription made in init; loadMore adds its requests to the
    // inherited getCompositeDisposable() instead.
    private val disposables: CompositeDisposable = CompositeDisposable()
    // Months whose counters are currently being requested. They are added before
    // fetchDailyCounters and removed after it returns, so concurrent calls to
    // loadCountersAroundMonth skip them. A full refresh clears the set.
    val fetchedMonthsCache: PageWithData<YearMonth, MutableSet<YearMonth>> =
        PageWithData { mutableSetOf() }
    // Days covered by loadMore requests still in flight. It is synchronized because doFinally
    // removes days on the thread the request ends on, while loadMore adds them from the main
    // thread.
    private val fetchingDates: MutableSet<LocalDate> = Collections.synchronizedSet(mutableSetOf<LocalDate>())

    // Earliest calendar day: the first day of the month three years before today. For example, if
    // today is the 10th of a month, this is the 1st of that month three years earlier.
    private val minDate: LocalDate = YearMonth.from(
        nowLocalDateProvider.get().minusYears(
            3L,
        ),
    ).toFirstDayOfMonth()
    // Latest calendar day: the last day of the month three years after today. Both bounds are
    // fixed at construction and are also passed to the list manager and the range logic.
    val maxDate: LocalDate = YearMonth.from(
        nowLocalDateProvider.get()
            .plusYears(3L),
    )
        .atEndOfMonth()

    // Assigned in initEventsFetchingRange during init, before any scroll or load callback can read
    // it.
    private lateinit var eventsFetchingRangeLogic: EventsFetchingRangeLogic
    // Receives every list emitted by the manager's items flow. groupsLive exposes this same
    // mutable instance.
    private val groupsLiveData: MutableLiveData<List<CalendarListItem>> =
        MutableLiveData<List<CalendarListItem>>(listOf())
    val groupsLive: MutableLiveData<List<CalendarListItem>> = groupsLiveData
    // Starts at today and changes only through updateSelectedDate, which ignores writes of the
    // current value.
    private val selectedDateLiveData = MutableLiveData(nowLocalDateProvider.get())
    val selectedDateLive: LiveData<LocalDate> = selectedDateLiveData

    // Set by the view through setFocusedDate and may hold null; nothing else in this class reads
    // it.
    private val focusedDateLiveData = MutableLiveData(nowLocalDateProvider.get())
    val focusedDateLive: LiveData<LocalDate> = focusedDateLiveData
    // Written only by setLoadingState. It is separate from loadingLiveData, which follows the
    // counters fetch.
    private val loadingMutableState = MutableStateFlow(value = false)
    val loadingState: StateFlow<Boolean> = loadingMutableState.asStateFlow()
    val dateSelectedRelay: PublishSubject<LocalDate> = PublishSubject.create()
    val todaySelectedRelay: PublishSubject<LocalDate> = PublishSubject.create()
    // Emits a category and error for each failed counts, group, document or favorite request.
    val apiErrorRelay: PublishSubject<Pair<ItemCategory, Throwable>> = PublishSubject.create()
    // Carries event ranges from loadEventsIfNeeded. The debounce in init collapses bursts so only
    // the latest range reaches loadMore.
    private val fetchRangeRelay: PublishSubject<Pair<LocalDate, LocalDate>> = PublishSubject.create()
    // On tablets, a change of selected date also makes the list manager refresh its selection.
    val isTablet = AccessibilityUtils.isTablet(application)

    // The manager receives the calendar bounds and the selected-date LiveData, so it can follow
    // the selection without being told each change.
    private val listItemsManager: Calendar2ListItemsManager = calendar2ListItemsManagerFactory.create(
        calendarMinDate = minDate,
        calendarMaxDate = maxDate,
        isTablet = isTablet,
        selectedDate = selectedDateLive,
    )
    // This is a getter, so reading it goes to uiStateLiveData declared below and does not depend
    // on declaration order.
    val uiStateLive: LiveData<DayEventCounts>
        get() = uiStateLiveData
    // Seeded with the manager's counts at construction; after that, countersObserver replaces it
    // with each new counts map.
    private val uiStateLiveData = MutableLiveData(DayEventCounts(listItemsManager.getDayCounts()))
    // Registered with observeForever in init and removed in onCleared, so it lives exactly as long
    // as the view model.
    private val countersObserver = Observer<Map<LocalDate, Int>> {
        uiStateLiveData.value = DayEventCounts(it)
    }
    // Starts in week mode. onExpansionStateChanged writes a new value only when the mode changes,
    // and getExpansionModeLive returns this same object.
    private val expansionModeLiveData = MutableLiveData(CalendarViewMode.WEEK)
    private val expansionMode = expansionModeLiveData

    // Runs in declaration order, so properties declared after this block, such as the observers
    // and loadingLiveData, are not yet set while it runs.
    init {
        // Collected in viewModelScope, whose main dispatcher allows setting groupsLiveData.value
        // directly.
        listItemsManager.itemsFlow
            .onEach { groupsLiveData.value = it }
            .launchIn(viewModelScope)

        // Manager initialization runs on the computation dispatcher so it stays off the main
        // thread.
        viewModelScope.launch(coroutineDispatchers.computationContext) {
            listItemsManager.initialize()
        }
        listItemsManager.getCountersLiveData().observeForever(countersObserver)
        initEventsFetchingRange()
        setAutoLoad(false)

        // The repository's cache max age, in milliseconds, is the quiet window. If it is 500 and
        // three ranges arrive 100 ms apart, one loadMore runs with the last range 500 ms after it.
        // Results are observed on the main thread before loadMore runs.
        fetchRangeRelay
            .debounce(calendarRepository.getCacheMaxAge(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    loadMore(it.first, it.second)
                },
                { Timber.Forest.e(it) },
            )
            .addTo(disposables)
    }

    // When a refreshed item arrives for the document, the selection jumps to today, unless the
    // client refresh manager reports that a refresh is in progress.
    private val refreshObserver = Observer<RefreshedItem> { item ->
        Timber.Forest.d("Calendar V2: got RefreshedItem")
        if (!clientRefreshManager.isRefreshing) {
            onTodaySelected()
        }
    }

    // Jumps to today when the state carries a non-empty message but neither a refreshed item nor a
    // document. A null state has a null message, so nothing happens.
    private val emptyStateObserver = Observer<DocumentRefreshState?> { state ->
        if (!state?.message.isNullOrEmpty() && state?.refreshedItem == null && state?.document == null) {
            onTodaySelected()
        }
    }

    // Uses observeForever, so the observer stays attached until onCleared removes it.
    fun observeRefreshedItems(id: String) {
        documentRepository.getRefreshedItemSubject(id)
            .observeForever(refreshObserver)
    }

    fun trackQuickActionTapped() {
        // Does nothing when there is no analytics provider. Otherwise it sends the screen name
        // only when one exists, along with the document id, calendar screen type and offline flag,
        // and flushes queued events before tracking this one.
        analyticsProvider?.get()?.let { tracker ->
            val data = HashMap<String, Any>()
            val screenName = getScreenName()
            if (screenName != null) {
                data[AppseeAnalyticsTracker.AnalyticsKey.SCREEN_NAME_TRIGGER.keyString] = screenName
            }
            data[AppseeAnalyticsTracker.AnalyticsKey.SCREEN_ID_TRIGGER.keyString] = documentId
            data[AppseeAnalyticsTracker.AnalyticsKey.SCREEN_TYPE_TRIGGER.keyString] =
                AppseeAnalyticsTracker.ScreenType.CALENDAR.value
            data[AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.keyString] =
                offlineModeManager.isOffline
            tracker.sendPendingEvents()
            tracker.trackOrQueueEvent(
                AppseeAnalyticsTracker.AnalyticsEvent.QUICK_ACTION_TAPPED.eventString,
                data,
            )
        }
    }

    // Only calendar v2 templates are accepted; onTemplateSet also reads item data only from that
    // type.
    override fun acceptsTemplate(template: TemplateModel): Boolean = (template is CalendarV2TemplateModel)

    private fun trackInitialEvents() {
        // Records the start-of-render traces when initLoadable begins. trackLoadEvents reports the
        // matching traces once template items reach the manager.
        performanceTraceRepository?.recordTraces(listOf(
            EventFactory.loadCalendarEvent(/* documentName = */
                documentName,
                /* documentId = */
                documentId,
            ),
            PerformanceTraceEvent(ScreenLoadTrace.CalendarScreenLoadTrace)
        ))
    }

    private fun trackLoadEvents() {
        // Skipped entirely when no trace reporter was injected. Otherwise it reports three traces
        // in a fixed order.
        if (performanceTraceRepository != null) {
            performanceTraceRepository.reportPerformanceTrace(PerformanceTrace.LoadCalendarTrace)
            performanceTraceRepository.reportPerformanceTrace(PerformanceTrace.TelemScreenLoadTrace)
            performanceTraceRepository.reportPerformanceTrace(ScreenLoadTrace.CalendarScreenLoadTrace)
        }
    }

    private fun requestRangeFetch(
        startDateToLoad: LocalDate,
        endDateToLoad: LocalDate,
    ) {
        // Only queues the range; the request itself happens after the debounce in init, on the
        // main thread.
        fetchRangeRelay.onNext(startDateToLoad to endDateToLoad)
    }

    private suspend fun fetchDailyCounters(fromDate: LocalDate, toDate: LocalDate) {
        Timber.Forest.d("Calendar V2: fetchDailyCounters was called. fromDate = $fromDate | toDate = $toDate")
        // Sends the document's current filter, parameters and offline cache key for the days from
        // the start of fromDate to the end of toDate, then gives the counts to the manager for
        // exactly that range. On any exception, it publishes a Counts error and marks the range
        // failed in the manager instead.
        try {
            // tryEmit on a MutableStateFlow always succeeds; the true value reaches
            // loadingLiveData through the second init block.
            fetchingCountersState.tryEmit(true)
            // The selected filter is a JSON string parsed into a tree, and a null filter sends
            // null. A malformed string throws here and is handled by the catch.
            val filterExpression = selectedFilter?.let { JsonParser.parseString(it) }
            val filterConditions = getServerParams()
            val parameterData = parameterData
            val parameterValues = paramValues
            val startDate = fromDate.toStartOfDayMillis()
            val endDate = toDate.toEndOfDayMillis()
            val fetchedCounters = calendarRepository.fetchDailyCounts(
                documentId = documentId,
                documentContext = filterExpression,
                uiParams = filterConditions,
                parameterData = parameterData,
                filterParams = parameterValues,
                startDateEpoch = startDate,
                endDateEpoch = endDate,
                offlineDailyCountersRequestBody = offlineCacheKey,
            )
            listItemsManager.updateCounters(fromDate, toDate, fetchedCounters)

            Timber.Forest.d("Calendar V2: fetchDailyCounters fromDate = $fromDate | toDate = $toDate is finished.")
            Timber.Forest.d("Calendar V2: fetchDailyCounters fetchedCounters = $fetchedCounters.")
        } catch (e: Exception) {
            apiErrorRelay.onNext(Pair(ItemCategory.Counts, e))
            listItemsManager.onCountersFailed(fromDate, toDate)
            Timber.Forest.e(e, "Calendar V2: fetchDailyCounters has failed. fromDate = $fromDate | toDate = $toDate")
        }
        // Placed after try/catch so the loading flag clears after both success and failure.
        fetchingCountersState.tryEmit(false)
    }

    /**
     * Queries records for a given date range.
     */
    private fun fetchDocument(shouldLoadFavorite: Boolean, startDate: LocalDate? = null, endDate: LocalDate? = null) {
        // With either bound missing, the load covers only one day, which is enough to get the
        // template and metadata. With both null, from and to are both the selected date; with only
        // a start, to equals that start.
        if (startDate == null || endDate == null) {
            Timber.Forest.i("Calendar V2: fetchDocument: Calling load with current date, just to get the template title and other data")
        }
        val from: LocalDate = startDate ?: selectedDateOrToday
        val to: LocalDate = endDate ?: from

        // Favorites go through the inherited fetchDocument, and other loads go through
        // refreshDocument.
        if (shouldLoadFavorite) loadFavorite(startDate = from, endDate = to)
        else load(startDate = from, endDate = to)
    }

    private fun load(startDate: LocalDate, endDate: LocalDate) {
        Timber.Forest.i("Calendar V2: load was called. startDate = $startDate | endDate = $endDate")
        // The range is set before refreshDocument launches so the request uses it. onTemplateSet
        // and the error handlers later read the same range to know which dates were loaded or
        // failed.
        queryParameters = QueryParameters(TimeSpanCondition(fromDate = startDate, toDate = endDate))
        viewModelScope.launch(coroutineDispatchers.mainContext) {
            refreshDocument()
        }
    }

    // Checks the pivot month and its two neighbours, keeping those with no counts, no request in
    // flight and inside the calendar bounds. The TreeSet keeps them sorted, so first and last
    // bound a single request. For example, if only the previous and next months are missing, one
    // request runs from the 1st of the previous month to the end of the next month, including the
    // pivot month.
    private suspend fun loadCountersAroundMonth(pivotMonth: YearMonth) {
        // prefetch for near months
        val missingCounterMonth = (-1..1).mapNotNullTo(TreeSet<YearMonth>()) { n ->
            val month = pivotMonth.plusMonths(n.toLong())
            // Checks the month against the months of maxDate and minDate, so months past either
            // bound are never requested.
            val isMonthInRange = month.isMonthInRange(YearMonth.from(maxDate), YearMonth.from(minDate))

            // month counter needs to be fetched and it is currently not being fetch and it is in range
            if (!hasCounterForMonth(month) && !fetchedMonthsCache.value.contains(month) && isMonthInRange) {
                month
            } else {
                // returning null is okay here as it will be filtered out
                null
            }
        }

        // When nothing is missing, there is no request and no cache change.
        if (missingCounterMonth.isEmpty()) return
        // Marked before the suspending fetch so other calls made while it runs skip these months.
        fetchedMonthsCache.modifyAndPost {
            addAll(missingCounterMonth)
        }

        val startLoadingMonth: YearMonth
        val endLoadingMonth: YearMonth
        if (missingCounterMonth.size < 1) {
            if (missingCounterMonth.first().isAfter(pivotMonth)) {
                startLoadingMonth = missingCounterMonth.first()
                endLoadingMonth = startLoadingMonth.plusMonths(0)
            } else {
                endLoadingMonth = missingCounterMonth.last()
                startLoadingMonth = endLoadingMonth.minusMonths(0)
            }
        } else {
            // Spans from the earliest to the latest missing month.
            startLoadingMonth = missingCounterMonth.first()
            endLoadingMonth = missingCounterMonth.last()
        }

        fetchDailyCounters(
            fromDate = startLoadingMonth.toFirstDayOfMonth(),
            toDate = endLoadingMonth.atEndOfMonth(),
        )
        // Runs whether the fetch succeeded or not, because fetchDailyCounters catches exceptions.
        // A failed month then has no counts and no in-flight mark, so a later call requests it
        // again.
        fetchedMonthsCache.modifyAndPost {
            removeAll(missingCounterMonth)
        }
    }

    private suspend fun loadEventsAndCounters(isFirstLoad: Boolean, shouldLoadFavorite: Boolean) {
        // unchecked observation here is fine as we only need a snapshot here.
        val selectedDate: LocalDate = selectedDateOrToday
        // Counters are awaited before events, so getEventsRange sees counts that were just fetched
        // for this month.
        val selectedMonth: YearMonth = YearMonth.from(selectedDate)
        loadCountersAroundMonth(selectedMonth)
        loadEventsIfNeeded(isFirstLoad, selectedDate, shouldLoadFavorite)
    }

    /**
     * Load events if they are not already loaded.
     *
     * Should be called when:
     * 1. the calendar screen is loaded and the initial load needs to happen.
     * 2. the user navigates to a given page.
     */
    private fun loadEventsIfNeeded(isFirstLoad: Boolean, date: LocalDate, shouldLoadFavorite: Boolean) {
        // The range logic decides from the current counts and the shown date ranges which dates
        // still need events for this date.
        val range = getEventsRange(date)
        Timber.Forest.v("Calendar V2: loadEventsIfNeeded was called | isFirstLoad? $isFirstLoad | shouldLoadFavorite? $shouldLoadFavorite | range = $range")
        if (range != null) {
            val startDateToLoad = range.startDateToLoad
            val endDateToLoad = range.endDateToLoad
            // A first load always fetches the document, even with null bounds, because
            // fetchDocument falls back to the selected date.
            if (isFirstLoad) {
                // if isFirstLoad we always want to make a call regardless of the range's value
                fetchDocument(shouldLoadFavorite, startDateToLoad, endDateToLoad)
            } else if (startDateToLoad != null && endDateToLoad != null) {
                requestRangeFetch(
                    startDateToLoad = startDateToLoad,
                    endDateToLoad = endDateToLoad,
                )
            } else {
                Timber.Forest.i("Calendar V2: loadEventsIfNeeded - All the events in that range are empty or already fetched. No need for a BE call")
            }
        } else {
            Timber.Forest.i("Calendar V2: loadEventsIfNeeded - missing counters for this month.")
            // With no range, only a first load makes a call, a one-day document fetch around the
            // selected date; later calls do nothing.
            if (isFirstLoad) {
                fetchDocument(shouldLoadFavorite, null, null)
            }
        }
    }

    private fun loadFavorite(startDate: LocalDate, endDate: LocalDate) {
        Timber.Forest.i("Calendar V2: loadFavorite was called. startDate = $startDate | endDate = $endDate")
        // The range is set before the inherited fetch so onTemplateSet and the error handlers read
        // this range.
        queryParameters = QueryParameters(TimeSpanCondition(fromDate = startDate, toDate = endDate))
        super.fetchDocument(false)
    }

    private fun loadMore(startDate: LocalDate, endDate: LocalDate) {
        // When not in offline mode and without internet, this triggers the error handler and
        // requests nothing.
        if (!offlineModeManager.isOffline && !featureFlags.hasInternet()) {
            errorHandler.trigger()
            return
        }
        Timber.Forest.d("Calendar V2: loadMore was called. startDate = $startDate | endDate = $endDate")

        // Group ids are filled when a template sets its groups, so nothing is fetched before the
        // first template arrives.
        if (listItemsManager.getGroupIds().isEmpty()) {
            Timber.Forest.d("Calendar V2: loadMore - listItemsManager.groupIds isEmpty - RETURNING")
            return
        }

        // When both ends are already in flight, the range counts as covered, even if days in the
        // middle are not.
        if (fetchingDates.contains(startDate) && fetchingDates.contains(endDate)) {
            Timber.Forest.i("Calendar V2: loadMore - this range is already being fetched - RETURNING")
            return
        }

        var filteredStartDate = startDate
        var filteredEndDate = endDate
        var isStartDateFetched = fetchingDates.contains(filteredStartDate)
        var isEndDateFetched = fetchingDates.contains(filteredEndDate)

        // shrink the range by the dates that are already being fetched
        while (isStartDateFetched || (isEndDateFetched && filteredStartDate.isBefore(filteredEndDate))) {
            isStartDateFetched = isStartDateFetched && fetchingDates.contains(filteredStartDate)
            if (isStartDateFetched) {
                filteredStartDate = filteredStartDate.plusDays(1)
            }
            isEndDateFetched = isEndDateFetched && fetchingDates.contains(filteredEndDate)
            if (isEndDateFetched) {
                filteredEndDate = filteredEndDate.minusDays(1)
            }
        }
        // Every day in the trimmed range is marked in flight before the request starts, so
        // overlapping calls skip or trim these days.
        fetchingDates.apply {
            filteredStartDate.forEachDate(filteredEndDate) { fetchingDate ->
                add(fetchingDate)
            }
        }

        // The query range is replaced with the trimmed range, and only the first group id is
        // requested.
        queryParameters = QueryParameters(TimeSpanCondition(fromDate = filteredStartDate, toDate = filteredEndDate))
        val group = listItemsManager.getGroupIds()[0]
        val records = calendarRepository
            .getGroup(
                groupId = group,
                documentId = documentId,
                uiParams = getServerParams(),
                parameterData = parameterData,
                queryParameters = queryParameters,
                documentContext = selectedFilter,
                filterParams = paramValues,
                offlineDataSourceDocumentCacheKey = offlineCacheKey,
            )
            .subscribeOn(Schedulers.io())
            .doFinally {
                // Unmarks the same days when the request succeeds, fails or is disposed, so they
                // can be requested again.
                fetchingDates.apply {
                    filteredStartDate.forEachDate(filteredEndDate) { requestResolvedDate ->
                        remove(requestResolvedDate)
                    }
                }
            }
            .map {
                // The single group is wrapped in a list for fetchCalendarGroups, which adds the
                // current item views, and the first result is taken back out.
                listOf(it)
            }
            .flatMap { groups ->
                documentRepository.fetchCalendarGroups(
                    getItemViews(),
                    groups,
                )
            }
            .map {
                it[0]
            }
            .doOnSuccess { group ->
                Timber.Forest.i("Calendar V2: Group was fetched from BE")
                // Runs before observeOn, so it runs on the request's background thread.
                val items = arrayListOf<Calendar2ListItem>()
                group.items.forEach {
                    // Items with a zero start or end timestamp are dropped, the same filter
                    // onTemplateSet applies.
                    if (it.startDate != 0L && it.endDate != 0L) {
                        items.add(it)
                    }
                }
                // The manager is told the untrimmed range as updated, not only the days that were
                // actually requested.
                listItemsManager.updateItems(
                    items = items,
                    updatedItemsTops = null,
                    groupIds = null,
                    updatedDateFrom = startDate,
                    updatedDateTo = endDate
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                {
                    // Errors are logged and published with the trimmed range, so only the days
                    // actually requested are marked failed.
                    RxErrorLogger.log(it)
                    publishFetchError(
                        ItemCategory.Group,
                        it,
                        filteredStartDate,
                        filteredEndDate,
                    )
                },
            )
        // Added to the inherited composite disposable, not to the local one.
        records.addTo(getCompositeDisposable())
    }

    /**
     * Called when the agenda view scrolls and stops at a specific day.
     */
    fun onAgendaScrolledAndStopped(firstVisibleItemPos: Int) {
        // Walks forward from the first visible item, adding each item's row count, until the
        // visible weeks are covered or the list ends. For example, with four visible weeks and
        // items counting 1, 2 and 1, it checks three items. The first item still loading starts
        // one events load for its date, on the IO dispatcher.
        val visibleWeeks = eventsFetchingRangeLogic.getVisibleWeeks()
        var weeksPeeked = 0
        var i = firstVisibleItemPos
        while (true) {
            if (weeksPeeked >= visibleWeeks) return
            if (i >= listItemsManager.itemsFlow.value.size) return
            val adapterItem = listItemsManager.itemsFlow.value[i]
            if (adapterItem.isStillLoading()) {
                viewModelScope.launch(coroutineDispatchers.ioContext) {
                    loadEventsIfNeeded(isFirstLoad = false, adapterItem.date, shouldLoadFavorite = false)
                }
                return
            }
            // get number of weeks from an item
            val rowCountForItem = eventsFetchingRangeLogic.countItems(adapterItem)
            weeksPeeked += rowCountForItem
            i++
        }
    }

    /**
     * Called when the agenda view starts scrolling and may stop at a specific day.
     */
    fun onAgendaScrolling(date: LocalDate) {
        // While scrolling, only the selection and the counters for that date's month are updated;
        // events wait for onAgendaScrolledAndStopped.
        updateSelectedDate(date)
        viewModelScope.launch(coroutineDispatchers.ioContext) {
            loadCountersAroundMonth(YearMonth.from(date))
        }
    }

    /**
     * Called when a date is selected.
     */
    fun onDateSelected(date: LocalDate) {
        // The events check runs on the caller's thread, and the relay emits the date even if it
        // was already selected.
        updateSelectedDate(date)
        loadEventsIfNeeded(isFirstLoad = false, date, shouldLoadFavorite = false)
        dateSelectedRelay.onNext(date)
    }

    /**
     * Called with the visible [YearMonth]. This is useful when the selected date changes and the calendar scrolls.
     * It makes sure to load the counters around that month.
     */
    fun onDatePickerVisibleMonthChange(
        fullyVisibleMonth: YearMonth,
    ) {
        // Repeated callbacks for the same month do not reload counters.
        if (datePickerMonthLive.value != fullyVisibleMonth) {
            datePickerMonthLive.value = fullyVisibleMonth

            viewModelScope.launch(coroutineDispatchers.ioContext) {
                loadCountersAroundMonth(fullyVisibleMonth)
            }
        }
    }

    /**
     * Switches between week and month mode according to the expansion state.
     */
    fun onExpansionStateChanged(expansionState: ExpandableLayoutBehavior.ExpansionState) {
        val newExpansionMode = when (expansionState) {
            ExpandableLayoutBehavior.ExpansionState.Expanded -> CalendarViewMode.MONTH
            ExpandableLayoutBehavior.ExpansionState.Collapsed -> CalendarViewMode.WEEK
        }
        // The LiveData is written only on a real change, so observers are not notified twice.
        if (newExpansionMode != expansionModeLiveData.value) {
            expansionModeLiveData.value = newExpansionMode
        }

    }

    /**
     * Returns true if calendar template has filters model
     */
    override fun shouldShowFilters(isServerFilter: Boolean): Boolean {
        // isServerFilter is ignored. A local copy of the template allows the smart cast for
        // hideFilters.
        val templateModel = templateModel
        return templateModel != null && !templateModel.hideFilters && filtersModels.isNotEmpty()
    }

    fun refreshEntireDocument(fetchEvents: Boolean) {
        // Clears the list on the main thread, rebuilds it and clears both in-flight trackers so
        // every range can be fetched again, then reloads counters and events.
        viewModelScope.launch(coroutineDispatchers.ioContext) {
            withContext(coroutineDispatchers.mainContext) {
                listItemsManager.clear()
            }
            listItemsManager.refreshListItems()
            fetchedMonthsCache.modifyAndPost {
                clear()
            }
            fetchingDates.clear()

            // The reload counts as a first load when events are requested or no group ids exist
            // yet, which forces a document fetch.
            val shouldFetchFavorite: Boolean = fetchEvents || listItemsManager.getGroupIds().isEmpty()
            // A favorite is loaded only when events are requested and a favorite id is set.
            val shouldLoadFavorite = fetchEvents && !TextUtils.isEmpty(favoriteId)

            loadEventsAndCounters(isFirstLoad = shouldFetchFavorite, shouldLoadFavorite = shouldLoadFavorite)
        }
    }

    override fun handleDocumentResult(requestResult: RequestResult<FullDocumentNetworkModel>?) {
        // After base handling, a failed result publishes a Document error for the current query
        // range. The error is wrapped only when the status is an ErrorStatus, and nothing is
        // published without a range.
        super.handleDocumentResult(requestResult)
        if (requestResult?.isError == true) {
            requestResult.status.run {
                val throwable = Throwable((this as? ErrorStatus)?.error)
                val timeSpanCondition = queryParameters.timeSpanCondition
                if (timeSpanCondition != null) {
                    publishFetchError(
                        ItemCategory.Document,
                        throwable,
                        timeSpanCondition.startLocalDate(),
                        timeSpanCondition.endLocalDate(),
                    )
                }
            }
        }
    }

    fun handleViewEvent(event: ScreenRefreshEvent) {
        // Calls the base onRefreshRequested directly, then refreshes fully. Events are refetched
        // only when offline mode is turned on or off.
        super.onRefreshRequested(event)
        if (event is ScreenRefreshEvent.OfflineRefresh) {
            when (event.refreshTrigger) {
                is UpdateMessage.OfflineMode.OfflineModeDisabled,
                is UpdateMessage.OfflineMode.OfflineModeEnabled,
                -> refreshEntireDocument(fetchEvents = true)

                else -> refreshEntireDocument(fetchEvents = false)
            }
        } else {
            refreshEntireDocument(fetchEvents = false)
        }
    }

    // Delegates to handleViewEvent, which calls the base version by super, so there is no
    // recursion.
    override fun onRefreshRequested(event: ScreenRefreshEvent) = handleViewEvent(event)

    fun onTodaySelected() {
        // Today is read from the provider on each call. The relay emits even when today is already
        // selected, because updateSelectedDate returns early but onNext still runs.
        val nowLocalDate = nowLocalDateProvider.get()
        updateSelectedDate(nowLocalDate)
        todaySelectedRelay.onNext(nowLocalDate)
    }

    fun setLoadingState(value: Boolean) {
        loadingMutableState.value = value
    }

    fun setFocusedDate(focusedDate: LocalDate?) {
        focusedDateLiveData.value = focusedDate
    }

    override fun onDocumentLoadError(t: Throwable) {
        // Publishes a Favorite error for the current query range, and nothing when no range is
        // set.
        val timeSpanCondition = queryParameters.timeSpanCondition
        if (timeSpanCondition != null) {
            publishFetchError(
                ItemCategory.Favorite,
                t,
                timeSpanCondition.startLocalDate(),
                timeSpanCondition.endLocalDate(),
            )
        }
    }

    override fun resetFilters() {
        super.resetFilters()
        // After the base reset, the action manager's parameter filters are cleared as well.
        actionManager?.setParamFilters(null)
    }

    override fun onTemplateSet(templateModel: TemplateModel) {
        // After base handling, item processing moves to the computation dispatcher, but
        // onTemplateModel below runs right away without waiting for it.
        super.onTemplateSet(templateModel)
        viewModelScope.launch(coroutineDispatchers.computationContext) {
            val newGroupIds = mutableListOf<String>()
            val newItems = mutableListOf<Calendar2ListItem>()

            // update list items with new data
            (templateModel as? CalendarV2TemplateModel)?.let { model ->
                val newItemTops = model.itemViews ?: mutableListOf()
                // Groups without an id get a placeholder id, and items with a zero start or end
                // timestamp are skipped.
                model.groups?.forEach { group ->
                    newGroupIds.add(group.id ?: "no-group-id")
                    group.items.forEach {
                        if (it.startDate != 0L && it.endDate != 0L) {
                            newItems += it
                        }
                    }
                }
                selectPendingItem(newItems.toList())
                // Items reach the manager only when a query range is set, and that range is
                // reported as the updated dates.
                queryParameters?.timeSpanCondition?.run {
                    listItemsManager.updateItems(
                        items = newItems,
                        updatedItemsTops = newItemTops,
                        groupIds = newGroupIds,
                        updatedDateFrom = startLocalDate(),
                        updatedDateTo = endLocalDate(),
                    )
                }
                // Load traces are reported only for calendar v2 templates.
                trackLoadEvents()
            }
        }
        onTemplateModel(templateModel)
    }

    // region State
    private val datePickerMonthLive = MutableLiveData(selectedDateLive.value?.let { YearMonth.from(it) })
    // Returns the same LiveData as expansionModeLiveData, so callers can also write to it.
    fun getExpansionModeLive(): MutableLiveData<CalendarViewMode> = expansionMode

    // Starts as the month of the selected date at construction. onDatePickerVisibleMonthChange
    // compares against it before loading counters.
    val datePickerMonth: MutableLiveData<YearMonth?> = datePickerMonthLive

    // True only while fetchDailyCounters runs. It must be declared before the init below, which
    // collects it.
    private val fetchingCountersState = MutableStateFlow(false)
    override fun getLoadingLiveData(): BooleanLiveData = loadingLiveData
    private val loadingLiveData = BooleanLiveData(false)

    // Kotlin runs this block after the first init, once the loading properties above exist. It
    // collects in viewModelScope on the main dispatcher, so loadingLiveData follows the counters
    // fetch.
    init {
        fetchingCountersState
            .onEach { loadingLiveData.value = it }
            .launchIn(viewModelScope)
    }

    private fun updateSelectedDate(newDate: LocalDate) {
        // Setting the current date again is ignored, which avoids redundant LiveData updates and
        // selection refreshes on tablets.
        if (newDate == selectedDateLiveData.value) return
        Timber.Forest.v("Calendar V2: updateSelectedDate was called. newDate = $newDate")
        selectedDateLiveData.value = newDate
        if (isTablet) {
            listItemsManager.refreshSelection()
        }
    }

    // endregion

    private fun getEventsRange(selectedDate: LocalDate): DateRangeLoadState? =
        eventsFetchingRangeLogic.getLoadRange(
            counters = listItemsManager.getDayCounts(),
            shownDateRanges = listItemsManager.getCalendarRange(),
            currentDate = selectedDate,
        )

    // A month counts as loaded when the day-count map has an entry for its 15th day.
    private fun hasCounterForMonth(month: YearMonth): Boolean = listItemsManager.getDayCounts()[month.atDay(15)] != null

    // A null date returns false, and a date missing from the counters counts as zero.
    fun hasEvents(date: LocalDate?): Boolean =
        date != null && (listItemsManager.getCountersLiveData().value[date] ?: 0) > 0

    private fun initEventsFetchingRange() {
        val resources = getApplication<Application>().resources
        // Uses the larger of screen height and width as the visible area, so the range logic
        // covers the biggest space in either orientation.
        val screenArea = resources.displayMetrics.heightPixels.coerceAtLeast(resources.displayMetrics.widthPixels)
        val rowHeight = resources.getDimensionPixelSize(R.dimen.calendar_row_height)
        val headerHeight = resources.getDimensionPixelSize(R.dimen.calendar_header_height)
        val monthHeight = resources.getDimensionPixelSize(R.dimen.calendar_month_height)

        eventsFetchingRangeLogic = eventsFetchingRangeLogicFactory.create(
            pageSize = calendarRepository.getPageSize(),
            visibleArea = screenArea,
            rowHeight = rowHeight,
            headerHeight = headerHeight,
            monthHeight = monthHeight,
            calendarMinDate = minDate,
            calendarMaxDate = maxDate,
        )
    }

    // Emits the error and marks the range failed in the manager, so those days stop showing as
    // loading.
    private fun publishFetchError(category: ItemCategory, throwable: Throwable, fromDate: LocalDate, toDate: LocalDate) {
        apiErrorRelay.onNext(category to throwable)
        listItemsManager.onFetchFailed(fromDate, toDate)
    }

    // Falls back to the provider's today when the selected value is null.
    val selectedDateOrToday: LocalDate
        get() = selectedDateLive.value ?: nowLocalDateProvider.get()
    val themeColors: ThemeColorsLiveData
        get() = themeColorsLiveData
    // Read from the repository on each access.
    val firstDayOfWeek: DayOfWeek
        get() = calendarRepository.getFirstDayOfWeek()

    fun getItemViews(): List<ItemView> = listItemsManager.getItemViews()

    // Returns an empty list; the calendar's items come from the list manager instead.
    override fun refreshItems(): List<Calendar2ListItem?> = mutableListOf()

    override fun applyListFilters(paramValues: List<ListParamFilterValue>?) {
        // Stores the new filter values before the full refresh so the refresh requests use them,
        // then passes them to the action manager and sets the screen title from the first group
        // id, if there is one.
        super.applyListFilters(paramValues)
        clearSectionSelection()
        this.paramValues = paramValues
        refreshEntireDocument(fetchEvents = false)
        actionManager?.run {
            setParamFilters(paramValues)
            listItemsManager.getGroupIds().firstOrNull()?.also { setScreenTitle(it) }
        }
    }

    override fun onCleared() {
        // Disposes the debounced range subscription and removes the refreshed-item and empty-state
        // observers registered for the document id, plus the counters observer, before the base
        // cleanup.
        disposables.dispose()
        documentId?.also { dataRecordCode ->
            documentRepository.removeRefreshedItemObserver(dataRecordCode, refreshObserver)
            documentRepository.getRecordLiveData(dataRecordCode).removeObserver(emptyStateObserver)
        }
        listItemsManager.getCountersLiveData().removeObserver(countersObserver)
        super.onCleared()
    }

    fun initLoadable(
        documentId: String?,
        paramValues: List<ParamValue<*>>?,
        filterConditions: List<ParamValue<*>>?,
        parameterData: ParameterData?,
        requestContext: String?,
        favoriteId: String?,
    ) {
        // Filter conditions are applied first, then start traces are recorded and the document
        // load with favorite begins. After that, counters and events load as a first load on the
        // IO dispatcher, with a favorite when its id is set.
        applyParamValues(filterConditions)
        // Track start of document render
        trackInitialEvents()
        loadDocumentWithFavorite(
            documentId = documentId,
            paramValues = paramValues,
            parameterData = parameterData,
            requestContext = requestContext,
            previousDocumentId = overrideTitle,
            isRefreshable = true,
            favoriteId = favoriteId
        )
        viewModelScope.launch(coroutineDispatchers.ioContext) {
            loadEventsAndCounters(isFirstLoad = true, shouldLoadFavorite = !TextUtils.isEmpty(favoriteId))
        }
        // When a record id exists, its LiveData is observed forever for empty states; onCleared
        // removes this observer.
        recordSysId?.apply {
            documentRepository.getRecordLiveData(this)
                .observeForever(emptyStateObserver)
        }
    }

    // Exposes the fixed earliest calendar day.
    val calendarRangeStart: LocalDate
        get() = minDate

    companion object
}
