/*
 * Runs a data-visualization document page on top of the base document view model. Each time the
 * base document source is subscribed, the chart state resets to Initial and the visualization id
 * is read from template metadata. That visualization is then loaded from the repository and posted
 * to a live data kept for that id; without an id or the right template, the chart is marked Idle.
 * UI actions become ChartLoadState values on a StateFlow, while chart categories and the selected
 * point live in a chart state the repository holds for the same id. Legend entries are rebuilt
 * from the selected point and filtered by the checked categories. Refresh requests of three kinds
 * go out through a subject, and clearing the view model drops the per-id state.
 */
package com.zennetec.mobilesky.ui.now_data_visualization

import com.github.mikephil.charting.highlight.Highlight
import io.reactivex.rxjava3.functions.Action
import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chart.ChartColumnConfig
import app.chart.UiChartHeaderModel as ChartHeaderModel
import app.chart.ChartMessages
import app.chart.ChartViewModel
import app.chart.LegendEntry
import app.chart.VisualizationUtils
import com.github.mikephil.charting.data.Entry
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.repository.VisualizationRepository
import com.zennetec.mobilesky.utils.DeepLinkHandler
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.PendingWbaRegistry
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.properties.ZenmeTixRepo
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization.DataVisualizationTemplateModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.utils.NetworkConnectivityMonitor
import app.attachment.DocumentFavoritesViewModel
import app.data.ReportBodyBuilder
import app.events.EventActionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import metadata.MetadataRepository
import app.resources2.OfflineModeManager
import app.offline.OfflineTransitionFeatureConditionHelper
import talronor.PerformanceTraceReporter
import refresh.ClientRefreshManager
import app.screenrefresh.ScreenRefreshEvent
import app.screens.Logger
import kotlin.streams.toList
import timber.log.Timber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * ViewModel for the Data Visualization page.
 */
class NowDataVisualizationViewModel @javax.inject.Inject constructor(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: RestClient,
    offlineModeTracker: OfflineModeManager,
    linkManager: DeepLinkHandler,
    appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalyticsTracker>,
    serverPropertiesRepo: javax.inject.Provider<ServerPropertiesPreferences>,
    private val performanceTraceRepository: PerformanceTraceReporter,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesRepository,
    private val zenmeTixPreferences: javax.inject.Provider<ZenmeTixRepo>,
    documentRequestUtils: ReportBodyBuilder,
    emptyStateRepositoryProvider: javax.inject.Provider<EmptyStateCache>,
    clientRefreshManager: ClientRefreshManager,
    refreshCurrentScreenOmissionAdmission: Logger,
    offlineTransitionFeatureConditionHelper: OfflineTransitionFeatureConditionHelper,
    private val connectivityHelper: NetworkConnectivityMonitor,
    private val dataVisualizationRepository: VisualizationRepository,
    private val metadataRepository: MetadataRepository,
    eventsRepository: EventActionRepository,
    private val dataVisualizationStringProvider: ChartMessages,
    wbaCoordinator: PendingWbaRegistry,
) : DocumentFavoritesViewModel(
    application, documentRepository, serviceNow, offlineModeTracker, linkManager, appseeAnalyticsTracker,
    serverPropertiesRepo, chartReportRepository, favoritesRepository,
    documentRequestUtils, emptyStateRepositoryProvider, clientRefreshManager, refreshCurrentScreenOmissionAdmission,
    offlineTransitionFeatureConditionHelper, eventsRepository, wbaCoordinator, connectivityHelper
) {

    // Kinds of refresh published on refreshEvents, so subscribers can tell a pull-to-refresh, a
    // client refresh and a write-back refresh apart.
    enum class RefreshEvent {
        PTR, // Pull to Refresh
        CLIENT_REFRESH,
        WRITE_BACK_REFRESH
    }

    // Receives the exception raised when dispatching an action is blocked; exposed to the UI
    // through getErrorEvents.
    private val errorEvents = SingleEventLiveData<Exception>()
    // Set only by loadVisualizationId; while it is null every per-id getter below (chart state,
    // visualization live data, point data) returns null.
    private var visualizationId: String? = null
    private val isLoading = MutableLiveData(false)
    // Passed as the completion callback of dispatched actions; it emits a write-back refresh only
    // when the client refresh manager is not already refreshing, so an ongoing refresh is not
    // doubled.
    private val refreshCallback = Action {
        if (!clientRefreshManager.isRefreshing()) {
            emitWriteBackRefresh()
        }
    }
    // Holds the latest chart load state; starts as Initial and is reset to Initial on each
    // subscription to the document source.
    private val actionFlow = MutableStateFlow<ChartLoadState>(ChartLoadState.Initial)

    @SuppressLint("CheckResult")
    private fun loadVisualizations(visualizationId: String): Single<List<Visualization>> {
        // Requests just this one id for screen display; on success the first result is pushed to
        // the per-id live data, and doFinally clears the loading flag after success or error.
        return dataVisualizationRepository.loadVisualizations(listOf(visualizationId), TargetDisplayType.SCREEN)
            .doOnSuccess { onVisualizationLoaded(it[0]) }
            .doFinally {
                loading.postValue(false)
            }
    }

    private fun onVisualizationLoaded(visualization: Visualization) {
        // postValue lets this run on whatever thread delivered the Rx result.
        dataVisualizationRepository.getOrCreateVisualizationLiveData(visualization.visualizationId).postValue(visualization)
    }

    // Maps a UI action onto actionFlow; suspends only while emitting.
    private suspend fun handleAction(action: DataVisualizationState) {
        when (action) {
            is DataVisualizationState.CheckForDataVisualizationErrors -> {
                // The backend error is a string resource; resolved to text, it is compared with
                // each provider message and the matching not-ready state is emitted, while text
                // matching none of them emits nothing.
                val errorMessage = action.visualization.beErrorMessage?.let {
                    getApplication<Application>().resources.getString(it)
                } ?: ""
                if (errorMessage.isNotEmpty()) {
                    when (errorMessage) {
                        dataVisualizationStringProvider.getNotConfiguredMessage() ->
                            actionFlow.emit(ChartLoadState.NotReadyState.NotConfigured)
                        dataVisualizationStringProvider.getNoDataMessage() ->
                            actionFlow.emit(ChartLoadState.NotReadyState.NoData)
                        dataVisualizationStringProvider.getIdleMessage() ->
                            actionFlow.emit(ChartLoadState.NotReadyState.Idle)
                        dataVisualizationStringProvider.getPermissionRequiredMessage() ->
                            actionFlow.emit(ChartLoadState.NotReadyState.NoPermission)
                        dataVisualizationStringProvider.getContentErrorMessage() ->
                            actionFlow.emit(ChartLoadState.NotReadyState.Error)
                    }
                }
            }
            is DataVisualizationState.DataReady -> {
                // Loaded is emitted only when chart data exists and the visualization carries no
                // backend error, so an errored visualization never yields Loaded.
                if (action.nowChartData == null || action.visualization.beErrorMessage != null) {
                    return
                }
                actionFlow.emit(ChartLoadState.Loaded(action.visualization, action.nowChartData!!))
            }
        }
    }

    /**
     * Returns the chart header button's action. When it redirects to a document, its param is filled
     * from [visualization] and [entryInfo].
     *
     * @param visualization   [Visualization] object
     * @return the header [ActionModel], or null when the template has no header button
     */
    fun buildChartHeaderAction(visualization: Visualization?, entryInfo: ChartColumnConfig?): ActionModel? {
        // Casts without a check, so it only works while the base class holds a data-visualization
        // template.
        val templateModel = templateModel as DataVisualizationTemplateModel
        val actionModel = templateModel.chartHeaderButton?.actionModel
        // Only a redirection to a document gets a param; any other action is returned untouched.
        if (actionModel != null && actionModel is RedirectionActionModel) {
            val redirection: Redirection = actionModel.redirection
            if (redirection.type == Redirection.RedirectionType.TO_DOCUMENT) {
                val destinationId: String? = redirection.getDestinationDocumentId()
                val documentMetadata = documentRepository.getDocumentMetadata(destinationId)
                if (documentMetadata != null) {
                    // The param is set only when the destination's metadata is known and has a
                    // relative URL field; it is written onto the template's own redirection
                    // object, so it stays there for later clicks.
                    val relativeUrlFieldId = VisualizationUtils.findRelativeUrlFieldId(documentMetadata.getParamFields())
                    if (relativeUrlFieldId != null) {
                        redirection.setParam(VisualizationUtils.createUrlParamValue(relativeUrlFieldId, visualization, entryInfo))
                    }
                }
            }
        }
        return actionModel
    }

    private fun emitWriteBackRefresh() {
        refreshEvents.onNext(RefreshEvent.WRITE_BACK_REFRESH)
    }

    // A plain click takes the same path with no prefilled params.
    override fun onActionClicked(actionModel: ActionModel?) {
        onActionClickedWithParams(actionModel, null)
    }

    fun onActionClickedWithParams(actionModel: ActionModel?, prefilledParam: List<ParamValue<*>>?) {
        try {
            dispatchAction(
                actionModel, null, overrideTitle, subtitle, refreshCallback,
                null, prefilledParam, null, false, null, null
            )
        } catch (exp: IntentFactory.MAMBlockedException) {
            // The blocked-action exception goes to errorEvents instead of propagating out of the
            // click handler.
            errorEvents.postValue(exp)
        }
    }

    private fun createDocumentRequest(model: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> {
        // Re-reads the id on every document load; a non-data-visualization template or a missing
        // id goes to handleInvalidTemplate.
        loadVisualizationId()
        return if (model.content?.template is DataVisualizationTemplateModel && this.visualizationId != null) {
            // map keeps the document as the result; the visualization itself reaches observers
            // through the per-id live data.
            loadVisualizations(visualizationId = this.visualizationId!!).map { model }
        } else {
            handleInvalidTemplate(model)
        }
    }

    // Looked up, or created, in the repository by visualization id; null before an id is known.
    private val chartViewModel: ChartViewModel?
        get() = visualizationId?.let(dataVisualizationRepository::getOrCreateChartState)

    private val categories: List<ChartCategory>?
        get() = chartViewModel?.getCategoriesLiveData()?.value

    // The visualization's metadata label; null when the id, the loaded visualization or its
    // metadata is missing.
    val dataVisualizationName: String?
        get() = visualizationId?.let {
            visualizationLiveData?.value?.metadata?.label
        }

    // False when the template is not a data-visualization template.
    val isShowLatest: Boolean
        get() = (templateModel as? DataVisualizationTemplateModel)?.showLatest ?: false

    fun getOfflineTracker(): OfflineModeManager = offlineModeManager

    fun getActionFlow(): StateFlow<ChartLoadState> = actionFlow

    fun getVisualizationId(): String? {
        return visualizationId
    }

    // The same per-id live data that onVisualizationLoaded posts to.
    val visualizationLiveData: MutableLiveData<Visualization>?
        get() = visualizationId?.let(dataVisualizationRepository::getOrCreateVisualizationLiveData)

    /**
     * Logs the unexpected template, marks the chart as idle and passes the document through unchanged.
     *
     * @param fullDocumentNetworkModel [FullDocumentNetworkModel] object
     */
    fun handleInvalidTemplate(fullDocumentNetworkModel: FullDocumentNetworkModel): Single<FullDocumentNetworkModel> {
        Timber.e("DataVisualization received wrong template or null from server")
        // Launched on viewModelScope because this function does not suspend; the document is still
        // returned so the page itself can render.
        viewModelScope.launch {
            actionFlow.emit(ChartLoadState.NotReadyState.Idle)
        }
        return Single.just(fullDocumentNetworkModel)
    }

    // Reads the visualization id of this document from the stored template metadata.
    fun loadVisualizationId() {
        // Reads the VisualizationId field of this document's Templates metadata; if the element,
        // the field or its string is missing, visualizationId keeps its previous value.
        val element = metadataRepository.getMetadataElement("Templates", documentId)
        val visualizationIdElement = element?.asJsonObject?.get("VisualizationId")
        visualizationIdElement?.asString?.let {
            visualizationId = it
        }
    }

    fun onAction(action: DataVisualizationState) {
        viewModelScope.launch {
            handleAction(action)
        }
    }

    fun setCategoryChecked(newState: Boolean, category: ChartCategory) {
        // Matches on dataSetIndex, title and resultIndex together and mutates every matching
        // category object in place.
        categories?.filter {
            it.dataSetIndex == category.dataSetIndex &&
                    it.title == category.title &&
                    it.resultIndex == category.resultIndex
        }.orEmpty().forEach {
            it.checked = newState
        }
        // Writing the list back through setCategories is what publishes the change to category
        // observers.
        chartViewModel?.setCategories(getChartCategories())
    }

    override fun onRefreshRequested(refreshScreenEvent: ScreenRefreshEvent): Unit {
        handleRefreshScreenEvent(refreshScreenEvent = refreshScreenEvent)
    }

    fun requestPullToRefresh() {
        refreshEvents.onNext(RefreshEvent.PTR)
    }

    fun checkConnectionAndRefresh(showConnectionAlert: () -> Unit) {
        val hasInternet = connectivityHelper.hasInternet()
        // The alert is shown only when not in offline mode and without internet, and the loading
        // flag is cleared first; in offline mode, or with internet, the document is refreshed.
        if ((!offlineModeManager.isOffline) && hasInternet.not()) {
            loading.value = false
            showConnectionAlert.invoke()
        } else {
            refreshDocument()
        }
    }

    fun handleRefreshScreenEvent(refreshScreenEvent: ScreenRefreshEvent?) {
        // A null event skips the base handling but still publishes CLIENT_REFRESH.
        refreshScreenEvent?.let { super.onRefreshRequested(it) }
        refreshEvents.onNext(RefreshEvent.CLIENT_REFRESH)
    }

    override fun createDocumentSource(): Single<FullDocumentNetworkModel> {
        // Chains the visualization load after the base document, and on subscribe resets the chart
        // state to Initial before any new result arrives.
        return super.createDocumentSource()
            .flatMap(::createDocumentRequest)
            .doOnSubscribe {
                viewModelScope.launch {
                    actionFlow.emit(ChartLoadState.Initial)
                }
            }
    }

    fun resetCategories() {
        // With an empty list passesFilter lets every entry through.
        chartViewModel?.setCategories(emptyList())
    }

    override fun onCleared() {
        super.onCleared()
        // Cleanup runs only when an id was loaded; the chart header is cleared as well, since the
        // repository keeps a single header rather than one per id.
        visualizationId?.let { id ->
            getPointData()?.let {
                chartItems.removeSource(it)
            }
            dataVisualizationRepository.removeChartState(id)
            dataVisualizationRepository.removeVisualizationLiveData(id)
            dataVisualizationRepository.setChartHeader(null)
        }
    }

    fun clearChartData() {
        visualizationId?.let { id ->
            val chartState = dataVisualizationRepository.getOrCreateChartState(id)
            chartState.clear()
        }
    }

    fun getErrorEvents(): SingleEventLiveData<Exception> {
        return errorEvents
    }

    fun getChartCategories(): List<ChartCategory> {
        return categories.orEmpty()
    }

    /**
     * Return the live data to retrieve category checked status from the chart store.
     * @return live data of categories of the chart.
     */
    fun getChartCategoriesLiveData(): LiveData<List<ChartCategory>>? {
        return visualizationId?.let { visualizationId ->
            dataVisualizationRepository.getOrCreateChartState(visualizationId).getCategoriesLiveData()
        }
    }

    /**
     * Return the Boolean value whether the category is checked or not.
     * @param category [ChartCategory]
     *
     * @return checked [Boolean], or null when the category is not in the store.
     */
    fun getCategoryChecked(category: ChartCategory): Boolean? {
        // Same three-field match as setCategoryChecked; the first match decides, and null means no
        // stored category matched.
        return categories?.firstOrNull {
            it.dataSetIndex == category.dataSetIndex &&
                    it.title == category.title &&
                    it.resultIndex == category.resultIndex
        }?.checked
    }

    fun getChartCheckedCategories(): List<ChartCategory> {
        return categories.orEmpty().filter { category -> category.checked }
    }

    fun getAccessibilityFlag(): MutableLiveData<Boolean>? {
        return zenmeTixPreferences.get()?.accessibilityLiveData
    }

    // This page sends no param values.
    override val paramValues: List<ParamValue<*>>
        get() = emptyList()

    // Subscribers see only events emitted after they subscribe; getRefreshEvents exposes it as a
    // read-only Observable through hide.
    private val refreshEvents: PublishSubject<RefreshEvent> = PublishSubject.create()

    fun getRefreshEvents(): Observable<RefreshEvent> = refreshEvents.hide()

    fun getChartStateLiveData(): LiveData<ChartHeaderModel> = dataVisualizationRepository.getChartHeaderLiveData()

    // The selected chart entry and its highlight, held in the per-id chart state.
    fun getPointData(): LiveData<Pair<Entry?, Highlight?>>? = visualizationId?.let { dataVisualizationRepository.getOrCreateChartState(it).getPointLiveData() }

    // Filled from point data once attachChartSource has run; the UI reads it through
    // chartEntriesLiveData.
    private val chartItems = MediatorLiveData<List<LegendEntry>>()

    val chartEntriesLiveData: LiveData<List<LegendEntry>>
        get() = chartItems

    fun attachChartSource() {
        getPointData()?.let {
            // The template comes again on each refresh: the source is attached once.
            chartItems.removeSource(it)
            chartItems.addSource(it) { item ->
                buildChartItems(it, item)
            }
        }
    }

    // Rebuilds legend entries from the selected point's entry data, which is used only when it is
    // a mutable list of column configs; any other data gives an empty list.
    private fun buildChartItems(data: LiveData<Pair<Entry?, Highlight?>>, point: Pair<Entry?, Highlight?>) {
        val newItems = mutableListOf<LegendEntry>()
        // Treated as a pie chart when the header hides x-axis labels; a missing header counts as
        // not pie.
        val isPie = getChartStateLiveData().value?.showXAxisLabel == false

        val entryData = data.value?.first?.data
        val items = if (entryData is MutableList<*>) {
            with(VisualizationUtils) { (entryData as List<ChartColumnConfig>).toChartEntries(visualizationLiveData?.value) }
        } else null
        if (!items.isNullOrEmpty()) {
            // Non-pie entries pass through passesFilter; pie entries skip filtering and instead
            // get their description rewritten.
            val entries = items.stream().let { stream ->
                if (!isPie) stream.filter(::passesFilter) else stream
            }
                .map { updateItemIfNeeded(isPie, it) }
            newItems.addAll(entries.toList())
        }
        // Assigned with value, which requires the main thread, where mediator callbacks are
        // delivered.
        chartItems.value = newItems
    }

    private fun passesFilter(item: LegendEntry): Boolean {
        // Keeps an entry when there are no categories, none is checked, or a checked category has
        // the entry's title and a dataSetIndex equal to its height; with A checked at index 0 and
        // B unchecked at index 1, an entry titled B with height 1 is dropped and one titled A with
        // height 0 is kept.
        return categories.isNullOrEmpty() || getChartCheckedCategories().isEmpty() ||
                categories.orEmpty().any {
                    it.checked &&
                            it.title == item.entryInfo.title &&
                            it.dataSetIndex == item.entryInfo.height
                }
    }
    private fun updateItemIfNeeded(isPie: Boolean, item: LegendEntry): LegendEntry {
        // Pie entries show their title as the description; the item is changed in place and
        // returned.
        if (isPie) {
            item.entryInfo.description = item.entryInfo.title
        }
        return item
    }
}
