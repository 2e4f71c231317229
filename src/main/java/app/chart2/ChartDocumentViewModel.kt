/*
 * A view model for a chart document screen. It loads the document through its parent class,
 * fetches the chart report for chart templates, and exposes loading, data, legend and chart-type
 * state as LiveData. Each reload starts in refreshDocument, which stamps lastRefreshTime before
 * the parent reloads. createDocumentSource then chains loadChartForDocument, whose success path
 * stores the report in applyChartReport and derives the data and legend flags. chartReport,
 * categories, the sparkline values and the refresh timestamp are shared across these calls, and
 * the observers registered in init are removed again in onCleared.
 */
package app.chart2

import android.app.Application
import android.content.res.Configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.attachment.DocumentFavoritesViewModel
import app.screenrefresh.ScreenRefreshEvent

import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ZenmeTixRepo
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import talronor.PerformanceTraceReporter
import app.events.EventActionRepository
import app.screens.Logger
import app.resources2.OfflineModeManager
import app.data.ReportBodyBuilder
import refresh.ClientRefreshManager
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider

import java.util.HashMap

import app.offline.OfflineTransitionFeatureConditionHelper

import app.livedata.SingleEventLiveData2

/**
 * Nearly every dependency is forwarded to DocumentFavoritesViewModel; only
 * performanceTraceRepository, zenmeTixPreferences and connectivityHelper are also kept as
 * properties here.
 */
class ChartDocumentViewModel @Inject constructor(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: RestClient,
    offlineModeTracker: OfflineModeManager,
    linkManager: DeepLinkHandler,
    appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    val performanceTraceRepository: PerformanceTraceReporter,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesRepository,
    private val zenmeTixPreferences: Provider<ZenmeTixRepo>,
    documentRequestUtils: ReportBodyBuilder,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: Logger,
    offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    private val connectivityHelper: NetworkConnectivityMonitor,
    eventsRepository: EventActionRepository,
    wbaCoordinator: PendingWbaRegistry

) : DocumentFavoritesViewModel(
    application, documentRepository, serviceNow, offlineModeTracker,
    linkManager, appseeAnalyticsTracker, serverPropertiesRepo,
    chartReportRepository, favoritesRepository, documentRequestUtils,
    emptyStateRepositoryProvider, clientRefreshManager, refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper, eventsRepository, wbaCoordinator, connectivityHelper
) {

    /**
     * Sparkline values are written together by setSparkline and cleared together by
     * resetChartState; null means nothing is selected.
     */
    private var sparklineStart: Float? = null
    private var sparklineEnd: Float? = null
    private var sparklineX: Float? = null

    /**
     * Epoch milliseconds of the last markRefreshTime call. It starts at 0, so before any refresh
     * the elapsed time always passes the 1500 ms check.
     */
    private var lastRefreshTime = 0L
    /**
     * The report most recently stored by applyChartReport, or null until one loads; it is readable
     * outside but written only here.
     */
    var chartReport: ChartReportModel? = null
        private set

    /**
     * Filled by updateCategories from time-series reports; each category's checked flag controls
     * whether its line is shown.
     */
    private var categories: List<ChartCategory>? = null

    var pendingRenderer: ChartSelectedPoint? = null
    /**
     * Passed to dispatchAction so an opened action can refresh the chart. It is nulled in
     * onCleared, after which dispatches pass null.
     */
    private var pendingRefreshAction: Action? = Action { refreshChart() }

    /**
     * These flags use postValue throughout, so they can be updated from the Rx callbacks off the
     * main thread.
     */
    val loadingState = MutableLiveData(false)
    val hasDataState = MutableLiveData(false)
    var chartStateLiveData = MutableLiveData<ChartType>(ChartType.Unknown)
        private set
    val legendVisibleState = MutableLiveData(false)

    /**
     * Carries exceptions from opening actions as one-time events.
     */
    val errorEvents = SingleEventLiveData2<Exception>()

    /**
     * The observers are stored in fields so the same instances can be removed in onCleared.
     */
    private lateinit var chartReportObserver: Observer<ChartReportModel>
    private lateinit var refreshIdObserver: Observer<String>
    private val chartReportLiveData: MutableLiveData<ChartReportModel> = MutableLiveData()
    /**
     * Set to true when the repository reports a refresh id equal to the current template id; read
     * through isTemplateRefreshed.
     */
    private val templateRefreshed = MutableLiveData(false)



    /**
     * True only for a loaded, error-free report that is a pie chart or a multi-line time series;
     * updateChartState uses it to decide whether the legend is shown.
     */
    private val isPieOrMultiLine: Boolean
        get() {
            if (chartReport == null || hasChartError()) return false

            return chartReport?.reportType == ReportType.Pie || chartReport is TimeSeriesReportModel &&
                    (chartReport as TimeSeriesReportModel).isMultiLine()
        }

    /**
     * observeForever has no lifecycle owner, so these registrations stay active until removed
     * explicitly.
     */
    init {
        chartReportObserver = Observer { chartReport ->
            chartStateLiveData.postValue(ChartType.fromReport(chartReport))
        }
        // Refresh ids from the repository are matched against the current template id, so
        // refreshes of other documents are ignored.
        refreshIdObserver = Observer { refreshId ->
            if (refreshId == templateModel?.id) {
                templateRefreshed.postValue(true)
            }
        }
        chartReportLiveData.observeForever(chartReportObserver)
        chartReportRepository.documentIdLiveData.observeForever(refreshIdObserver)
    }

    /**
     * Returns null when chartActions is null, and loadChartForDocument then emits the document
     * without a report. The doOnSubscribe step runs before the fetch and doOnSuccess after it.
     */
    private fun loadChartReport(relevantId: String, overrideShowLatest: Boolean): Single<ChartReportModel>? {
        return chartActions?.fetchReport(relevantId)?.doOnSuccess { chart ->
            applyChartReport(chart, overrideShowLatest)
        }?.doOnSubscribe { _ ->
            // The loading indicator is only shown when the last refresh is at least 1.5 s old.
            val shouldLoad = chartReport == null && (System.currentTimeMillis() - lastRefreshTime >= 1500L)
            // Example: on the first load, chartReport is null and lastRefreshTime is 0, so
            // shouldLoad is true, loadingState becomes true and the inherited loading flag false.
            loading.postValue(!shouldLoad)
            setLoading(shouldLoad)
        }
    }

    /**
     * The report is stored before anything else because the LiveData observers and
     * updateChartState both read chartReport.
     */
    private fun applyChartReport(chartReportModel: ChartReportModel, showLatest: Boolean) {
        chartReport = chartReportModel
        // The template's showLatest setting is written onto the report itself.
        chartReportModel.isShowLatest = showLatest
        trackChartOpened(chartReportModel)
        chartReportLiveData.postValue(chartReportModel)
        updateChartState(true)
    }

    /**
     * Only chart templates refresh here; the sparkline and category state is reset first so old
     * selections are not drawn over new data.
     */
    private fun refreshChart() {
        if (templateModel !is ChartTemplateModel) return
        resetChartState()
        refreshDocument()
    }

    /**
     * A failure or a missing report clears both flags. Example: a pie report with data gives
     * hasData and legend true, while a single-line time series with data gives hasData true and
     * legend false.
     */
    private fun updateChartState(success: Boolean) {
        if (success) {
            if (chartReport == null) {
                legendVisibleState.postValue(false)
                hasDataState.postValue(false)
                return
            }

            val hasData = isChartDataAvailable()
            hasDataState.postValue(hasData)
            if (hasData && isPieOrMultiLine) {
                legendVisibleState.postValue(true)
            } else {
                legendVisibleState.postValue(false)
            }
        } else {
            hasDataState.postValue(false)
            legendVisibleState.postValue(false)
        }
    }

    private fun setLoading(loading: Boolean) {
        loadingState.postValue(loading)
    }


    /**
     * The event carries the offline flag, a title (charTitle for time series, name otherwise), the
     * chart type display name and the document name or an empty string.
     */
    private fun trackChartOpened(chartReport: ChartReportModel) {
        val eventData = HashMap<String, Any?>().apply {
            put(AppseeAnalyticsTracker.AnalyticsKey.OFFLINE_MODE.keyString, offlineModeManager.isOfflineMode())
            put(AppseeAnalyticsTracker.AnalyticsKey.CHART_TITLE.keyString, if (chartReport is TimeSeriesReportModel) chartReport.charTitle else chartReport.name)
            put(AppseeAnalyticsTracker.AnalyticsKey.CHART_TYPE.keyString, chartReport.chartTypeDisplayName)
            put(AppseeAnalyticsTracker.AnalyticsKey.APPLET_NAME.keyString, documentName ?: "")
        }
        val analytics = analyticsProvider.get()
        // App scope properties are merged into eventData only when the document metadata has scope
        // info.
        documentMetadata?.appScopeInfo?.let { analytics?.addAppScopeProperties(it, eventData) }
        analytics?.setDocumentContext(documentRepository.getDocumentMetadata(documentId))
        analytics?.setDocumentContext(documentMetadata)
        analytics?.trackEvent(AppseeAnalyticsTracker.AnalyticsEvent.OPEN_CHART_APPLET.eventString, eventData, false)
    }
    fun getSparklineStart(): Float? = sparklineStart
    fun getSparklineX(): Float? = sparklineX
    fun getOfflineTracker(): OfflineModeManager = offlineModeManager

    /**
     * The cast throws when the template is null or not a ChartTemplateModel. The header button is
     * returned, or null if there is none. When it redirects to a document whose metadata has a
     * relative-URL param id, a param built from the current report and the entry is set on the
     * redirection first.
     */
    fun buildHeaderActionButton(entry: DataSeriesEntry?): ActionButtonModel? {
        val template = templateModel as ChartTemplateModel
        val actionButton: ActionButtonModel? = template.chartHeaderButton

        if (actionButton != null) {
            val actionModel: ActionModel? = actionButton.actionModel
            if (actionModel is RedirectionActionModel) {

                val redirection: Redirection = actionModel.redirection

                if (redirection.type === Redirection.RedirectionType.TO_DOCUMENT) {
                    val metadata: DocumentMetadata? =
                        documentRepository.getDocumentMetadata(redirection.destinationDocumentId)

                    if (metadata != null) {
                        val paramName: String? = ChartFormatter.findRelativeUrlParamId(metadata.getParamFields())

                        if (paramName != null) {
                            val value: StringParamValue? =
                                ChartFormatter.buildParamValue(paramName, chartReportLiveData.value, entry)

                            if (value != null) redirection.setParam(value)
                        }
                    }
                }
            }
        }
        return actionButton
    }

    /**
     * Plain clicks open the action with no prefilled params.
     */
    override fun onActionClicked(actionModel: ActionModel?) = openActionWithParams(actionModel, null)

    /**
     * A MAMBlockedException from dispatchAction is posted to errorEvents; any other exception
     * propagates to the caller.
     */
    fun openActionWithParams(actionModel: ActionModel?, prefilledParam: List<ParamValue<*>>?) {
        try {
            // prefilledParam is forwarded; pendingRefreshAction is passed so the chart can
            // refresh after the opened action returns.
            dispatchAction(actionModel, null, overrideTitle, subtitle, pendingRefreshAction, null, prefilledParam, null, false, null, null)
        } catch (e: IntentFactory.MAMBlockedException) {
            errorEvents.postValue(e)
        }
    }

    /**
     * Only a non-empty chartErrorMessage counts as an error; a null report or a null or empty
     * message returns false.
     */
    fun hasChartError(): Boolean {
        return chartReport?.chartErrorMessage?.isNotEmpty() == true
    }

    /**
     * The timestamp is taken before reloading so the 1500 ms checks measure from this call.
     * Example: subscribing 200 ms after the refresh gives 200 < 1500, so no spinner is shown.
     */
    override fun refreshDocument() {
        markRefreshTime()
        super.refreshDocument()
    }

    /**
     * Needs no error, a report type flagged as chart details and a non-empty report; a null report
     * fails the isEmpty == false test.
     */
    fun isChartDataAvailable(): Boolean {
        return !hasChartError() && chartReport?.type?.isChartDetailsType == true && chartReport?.isEmpty == false
    }

    /**
     * Chart documents contribute no parameter values.
     */
    override val paramValues: List<ParamValue<*>>
        get() = emptyList()

    /**
     * Returns false with no template or no header action; otherwise it casts to ChartTemplateModel
     * and checks for a redirection action.
     */
    fun hasHeaderRedirect(): Boolean {
        return (templateModel ?: return false).let { model ->
            (model as ChartTemplateModel).chartHeaderButton?.actionModel
        } is RedirectionActionModel
    }

    val zenmeTixState: MutableLiveData<Boolean>?
        get() = zenmeTixPreferences.get()?.accessibilityLiveData

    /**
     * A chart is never expandable in landscape, with no report or with an error. Example: a time
     * series with one x label returns false and one with two returns true; donuts never expand;
     * report types not listed always do.
     */
    fun isExpandableForOrientation(orientation: Int): Boolean {
        if (chartReport == null || orientation == Configuration.ORIENTATION_LANDSCAPE || hasChartError()) {
            return false
        }
        return when (val report = chartReport) {
            is DonutReportModel -> false
            is TimeSeriesReportModel -> report.getXLabels().size > 1
            is BarReportModel -> report.getXLabels().size > 1
            is LatestScoreModel -> report.data.size > 1
            else -> true
        }
    }

    /**
     * Offline mode counts as usable even without internet. Only online mode without a connection
     * clears loading and shows the alert; otherwise the state is reset, the presenter is marked
     * refreshing and the document reloads.
     */
    fun refreshWithConnectionCheck(presentation: ChartPresenter, onShowAlert: () -> Unit) {
        val isConnected = connectivityHelper.hasInternet()

        if (!offlineModeManager.isOfflineMode() && !isConnected) {
            // Assigning value directly must happen on the main thread, unlike postValue.
            loading.value = false
            onShowAlert.invoke()
        } else {
            resetChartState()
            presentation.setRefreshing(true)
            refreshDocument()
        }
    }


    /**
     * A null event skips the parent's handling but still reloads.
     */
    fun onRefreshScreen(refreshScreenEvent: ScreenRefreshEvent?) {
        refreshScreenEvent?.let { super.onRefreshRequested(it) }
        refreshDocument()
    }

    fun getCategories(): List<ChartCategory>? {
        return categories
    }

    /**
     * Categories are rebuilt only when the report differs from chartReport or none are stored, and
     * only from time series; other report types leave the existing list in place.
     */
    fun updateCategories(report: ChartReportModel) {
        if (chartReport != report || categories == null) {
            if (report is TimeSeriesReportModel) {
                categories = report.getCategories()
            }
        }
    }

    fun setSparkline(start: Float?, end: Float?, x: Float?) {
        sparklineStart = start
        sparklineEnd = end
        sparklineX = x
    }

    fun getChartReportLiveData(): LiveData<ChartReportModel> {
        return chartReportLiveData
    }

    fun markRefreshTime() {
        lastRefreshTime = System.currentTimeMillis()
    }

    /**
     * Parent refresh requests go through onRefreshScreen, which calls the parent implementation
     * via super, so the call does not recurse.
     */
    override fun onRefreshRequested(refreshEvent: ScreenRefreshEvent): Unit {
        onRefreshScreen(refreshEvent)
    }

    /**
     * Besides posting the flag, this updates the empty state for the current document.
     */
    fun setTemplateRefreshed(value: Boolean) {
        templateRefreshed.postValue(value)
        updateEmptyState(documentId)
    }


    /**
     * A LiveData holding null is treated as false.
     */
    fun isTemplateRefreshed(): Boolean {
        return templateRefreshed.value ?: false
    }

    /**
     * Extends the parent source so that the chart report loads after the document. The loading
     * flag is set on subscribe only when at least 1500 ms have passed since the last refresh, and
     * doFinally clears it on success, error or disposal. Without a report, the data and legend
     * flags are cleared up front.
     */
    override fun createDocumentSource(): Single<FullDocumentNetworkModel> {
        return super.createDocumentSource().flatMap { document ->
            loadChartForDocument(document)
        }.doOnSubscribe { _ ->
            setLoading(System.currentTimeMillis() - lastRefreshTime >= 1500L)
            if (chartReport == null) {
                updateChartState(false)
            }
        }.doFinally {
            setLoading(false)
        }
    }

    /**
     * Looks up the matching entry by the line's dataSetIndex and sets its checked flag; nothing
     * changes when categories is null or no entry is found.
     */
    fun setCategoryVisible(line: ChartCategory, isVisible: Boolean) {
        categories?.let { category ->
            val dataSet = category.findLastCategory(
                line.dataSetIndex,
            )
            dataSet?.checked = isVisible
        }

    }

    /**
     * pendingRefreshAction is nulled first, then the observers are removed, before the parent
     * clears its own state.
     */
    override fun onCleared() {
        pendingRefreshAction = null
        chartReportLiveData.removeObserver(chartReportObserver)
        chartActions?.documentIdLiveData?.removeObserver(refreshIdObserver)
        super.onCleared()
    }

    /**
     * Marks every category checked so all lines show again; nothing happens when categories is
     * null.
     */
    fun showAllCategories() {
        categories?.let { categories ->
            for (category in categories) {
                category.checked = true
            }
        }

    }

    /**
     * Called before each refresh so the sparkline, the pending renderer and hidden lines do not
     * carry over.
     */
    fun resetChartState() {
        sparklineStart = null
        sparklineX = null
        sparklineEnd = null
        pendingRenderer = null
        showAllCategories()
    }


    /**
     * Falls back to Single.just(document) for non-chart templates, a missing relevant id or a null
     * report Single, so the document is still emitted.
     */
    private fun loadChartForDocument(document: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> {

        val chartTemplate = document.content?.template as? ChartTemplateModel
        val relevantId = chartTemplate?.relevantIdPerApiType

        val single = if (chartTemplate != null && relevantId != null) {

            val chartReportSingle = loadChartReport(
                relevantId,
                chartTemplate.showLatest
            )

            // The mapping emits the original document; the report has already been applied in
            // doOnSuccess.
            chartReportSingle?.map(ChartDocumentMapper(document))
        } else null

        return single ?: Single.just(document)
    }

    // Maps a loaded chart report back to the document it belongs to.
    private class ChartDocumentMapper(private val document: FullDocumentNetworkModel) : Function<ChartReportModel, FullDocumentNetworkModel> {
        fun map(it: ChartReportModel): FullDocumentNetworkModel {
            return document
        }

        /**
         * RxJava's Function entry point delegates to map.
         */
        override fun apply(it: ChartReportModel): FullDocumentNetworkModel {
            return map(it)
        }
    }
}
