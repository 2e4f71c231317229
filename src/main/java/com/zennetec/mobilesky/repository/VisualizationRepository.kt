/*
 * Loads visualizations in two network stages and publishes the results through LiveData, keyed
 * either by a single id or by a list of ids. loadVisualizations chains fetchMetadata and then
 * fetchVisualizations. The first stage caches per-visualization colors and metadata; the second
 * sorts metadata into errored and usable entries, fetches data for the usable ones and builds
 * Visualization objects that carry a message id whenever a chart can't be shown.
 * dispatchVisualizations then sends results to the id-keyed or list-keyed LiveData, depending on
 * the target display type. Color state is replaced by every metadata response, so colors built
 * later reflect the most recent response. The class also keeps per-id chart view models and a
 * single shared chart header.
 */
package com.zennetec.mobilesky.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventFactory
import app.analytics.PerformanceTrace2 as PerformanceTrace
import app.chart.UiChartHeaderModel as ChartHeaderModel
import app.chart.ChartViewModel
import app.model.ThemeColors
import com.google.gson.Gson
import com.zennetec.lang.R
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.bodies.BatchResponseElement
import com.zennetec.sdk.rest.models.visualization.DefaultColor
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.GetVisualizationDataResponse
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.TargetDisplayType
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationColors
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.rest.models.visualization.VisualizationsMetadataResponse
import talronor.PerformanceTraceReporter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Provider

class VisualizationRepository @Inject constructor(
    private val serviceNow: RestClient,
    private val gson: Gson,
    private val themeColors: Provider<ThemeColors>,
    private val performanceTraceRepository: PerformanceTraceReporter

) {
    /**
     * Filled only for the ALP display type. notifyListsForIds reads it to build the values it
     * posts to list observers.
     */
    private val visualizationsById = ConcurrentHashMap<String, Visualization>()
    /**
     * Keyed by the whole id list, so it uses list equality: [a, b] and [b, a] are separate
     * entries, each with its own LiveData.
     */
    private val visualizationListLiveData =
        ConcurrentHashMap<List<String>, MutableLiveData<List<Visualization>>>()
    private val visualizationLiveData =
        ConcurrentHashMap<String, MutableLiveData<Visualization>>()
    /**
     * Entries from each metadata response are merged in or overwritten. clearCaches never empties
     * this map.
     */
    private val resolvedColorsById = ConcurrentHashMap<String, Map<String, ResolvedColor>>()
    /**
     * fixedColors and defaultColors are replaced as a whole only when a response includes them.
     * Otherwise the values from earlier responses stay.
     */
    private var fixedColors: List<FixedColor> = mutableListOf()
    private var defaultColors: List<DefaultColor> = mutableListOf()
    private val metadataById = ConcurrentHashMap<String, VisualizationMetadata>()
    private val permissionRequiredMessageId = R.string.common_permission_required_message
    private val contentErrorMessageId = R.string.common_err_content_couldnt_be_displayed
    private val noDataMessageId = R.string.common_no_data_found
    private val multipleYValuesMessageId = R.string.common_err_multiple_y_values
    private val unsupportedTypeMessageId =
        com.zennetec.mobilesky.R.string.push_notification_err_unsupported_type

    /**
     * Callers asking for the same id share one instance. Results for display types other than ALP
     * are posted only to entries that already exist, so this must be called before loading or the
     * result is dropped.
     */
    fun getOrCreateVisualizationLiveData(visualizationId: String): MutableLiveData<Visualization> {
        return visualizationLiveData.getOrPut(visualizationId) { MutableLiveData() }
    }

    fun getOrCreateVisualizationListLiveData(visualizationIds: List<String>): MutableLiveData<List<Visualization>> {
        return visualizationListLiveData.getOrPut(visualizationIds) { MutableLiveData() }
    }

    /**
     * Leaves the color state and chart view models untouched. Observers of the removed LiveData
     * instances receive nothing afterwards, because later results go to new instances.
     */
    fun clearCaches() {
        metadataById.clear()
        visualizationLiveData.clear()
        visualizationsById.clear()
        visualizationListLiveData.clear()
    }

    /**
     * Failures in either stage turn into placeholder or error visualizations, not stream errors.
     * If no sync service is available, the result is an empty list.
     */
    fun loadVisualizations(
        visualizationIds: List<String>,
        targetDisplayType: TargetDisplayType
    ): Single<List<Visualization>> {
        return fetchMetadata(visualizationIds)
            .flatMap { responses -> fetchVisualizations(responses, targetDisplayType) }
    }

    /**
     * With no sync service, this returns an empty list without clearing cached entries or
     * reporting any trace.
     */
    private fun fetchMetadata(visualizationIds: List<String>): Single<List<VisualizationMetadata>> {
        return serviceNow.getSyncService()?.run {
            // Drop cached entries for these ids before they are fetched again
            Completable.fromAction {
                visualizationIds.forEach {
                    metadataById.remove(it)
                    visualizationsById.remove(it)
                }
            }
                .andThen(getVisualizationsMetadata(visualizationIds))
                .map { extractMetadata(it) }
                .doOnSuccess { metadata -> metadata.forEach { putMetadata(it.visualizationId, it) } }
                .onErrorReturn {
                    Logger.e(it, "Failed to fetch visualizations metadata")
                    // Every requested id gets placeholder metadata carrying a failure message, so
                    // each id still reaches fetchVisualizations.
                    visualizationIds.map { vi ->
                        VisualizationMetadata(
                            "",
                            vi,
                            null,
                            null,
                            "Failed to fetch metadata"
                        )
                    }
                }
                .doOnSubscribe {
                    // Runs at subscription time, before the metadata request goes out.
                    performanceTraceRepository.reportTraceMetadataBundle(
                        EventFactory.instance.visualizationIdsEvent(
                            visualizationIds
                        )
                    )
                }
                .subscribeOn(Schedulers.io())
                .doFinally {
                    // Runs once the stream ends with a value or is disposed.
                    performanceTraceRepository.reportPerformanceTrace(
                        PerformanceTrace.LoadVisualizationsForAlpTrace
                    )
                }
        } ?: Single.just(listOf())
    }
    /**
     * Appends the data-backed visualizations to the shared result list, which already holds the
     * error entries. It then dispatches the combined list, and the following map returns that same
     * list.
     */
    private class VisualizationsConsumer(
        private var result: MutableList<Visualization>,
        private var repository: VisualizationRepository,
        private var targetDisplayType: TargetDisplayType
    ) : Consumer<List<Visualization>> {

        override fun accept(visualizations: List<Visualization>) {
            result.addAll(visualizations)
            repository.dispatchVisualizations(result, targetDisplayType)
        }
    }

    private fun fetchVisualizations(
        metadataResponses: List<VisualizationMetadata>,
        targetDisplayType: TargetDisplayType
    ): Single<List<Visualization>> {
        // Nothing is dispatched for an empty metadata list.
        if (metadataResponses.isEmpty()) return Single.just(listOf())

        val result = mutableListOf<Visualization>()

        // Keyed by id, so a duplicated id keeps its last metadata. The data request sends values
        // in sorted id order, and buildVisualizations matches response elements back by element
        // id.
        val successfulMetadataResponses = TreeMap<String, VisualizationMetadata>()
        metadataResponses.forEach { metadata ->
            if (metadata.errorCode == null) {
                successfulMetadataResponses[metadata.visualizationId] = metadata
            } else {
                // For example, the error code "NO_READ_PERMISSION" selects the permission message.
                // Any other non-null code, such as "Properties object is null", selects the
                // generic content error.
                val errorMessageId =
                    if (metadata.errorCode == "NO_READ_PERMISSION") permissionRequiredMessageId else contentErrorMessageId
                val colors = buildVisualizationColors(metadata.visualizationId)
                result.add(
                    Visualization(
                        metadata.visualizationId,
                        metadata,
                        null,
                        visualizationColors = colors,
                        errorMessageId = errorMessageId
                    )
                )
            }
        }

        // When every entry failed, the data request is skipped and the error entries are
        // dispatched straight away.
        if (successfulMetadataResponses.isEmpty()) {
            dispatchVisualizations(result, targetDisplayType)
            return Single.just(result)
        }

        // If the sync service is missing at this point, the error entries already collected in
        // result are neither returned nor dispatched.
        return serviceNow.getSyncService()?.getVisualizationData(
            successfulMetadataResponses.values.toList(),
            targetDisplayType
        )
            ?.map { buildVisualizations(it, successfulMetadataResponses) }
            ?.doOnSuccess(VisualizationsConsumer(result, this, targetDisplayType))
            ?.map { result.toList() }
            ?.onErrorReturn {
                Logger.e(it, "Failed to fetch visualizations data")
                // When the data fetch fails, each id with usable metadata becomes a no-data entry,
                // added after the earlier error entries.
                result.addAll(
                    createNoDataVisualizations(
                        successfulMetadataResponses.values.toList()
                    )
                )
                dispatchVisualizations(result, targetDisplayType)
                result
            }
            ?.subscribeOn(Schedulers.io())
        ?: Single.just(emptyList())
    }

    /**
     * Uses postValue because it runs on the io scheduler. For ALP, the list notification repeats
     * once per visualization with the full id list: three visualizations give three notification
     * passes, and only the last pass sees all three stored.
     */
    private fun dispatchVisualizations(visualizations: List<Visualization>,
                                       targetDisplayType: TargetDisplayType){
        if(visualizations.isNotEmpty()) {
            visualizations.forEach { viz ->
                when (targetDisplayType) {
                    TargetDisplayType.ALP -> {
                        visualizationsById[viz.visualizationId] = viz
                        notifyListsForIds(visualizations.map { it.visualizationId })
                    }
                    else -> visualizationLiveData[viz.visualizationId]?.postValue(viz)
                }
            }
        }
    }
    /**
     * Keeps the metadata but attaches no data response, so observers can still read each
     * visualization's properties while the no-data message is shown.
     */
    private fun createNoDataVisualizations(metadataResponses: List<VisualizationMetadata>): List<Visualization> {
        return metadataResponses.map {
            Visualization(
                it.visualizationId,
                it,
                null,
                visualizationColors = buildVisualizationColors(it.visualizationId),
                errorMessageId = noDataMessageId
            )
        }
    }

    /**
     * Has side effects: it updates the color state before mapping entries, so
     * buildVisualizationColors sees these colors. An entry without visualizationId becomes error
     * metadata keyed by its map key. An entry without properties becomes error metadata with a
     * message. Any other entry is used as received.
     */
    private fun extractMetadata(response: VisualizationsMetadataResponse): List<VisualizationMetadata> {
        val result = mutableListOf<VisualizationMetadata>()

        response.visualizationColors?.resolvedColors?.entries?.forEach {
            resolvedColorsById[it.key] = it.value
        }
        response.visualizationColors?.fixedColors?.let {
            fixedColors = it
        }
        response.visualizationColors?.defaultColors?.let {
            defaultColors = it
        }

        val metadata = response.visualizations.map { entry ->
            when (entry.value.visualizationId) {
                null -> VisualizationMetadata(entry.key, entry.value.errorCode)
                else -> {
                    if (entry.value.properties == null) {
                        VisualizationMetadata(
                            entry.key,
                            "Properties object is null"
                        )
                    } else {
                        entry.value
                    }
                }
            }
        }

        result.addAll(metadata)
        return result
    }

    /**
     * An element with no body, no id, or no matching usable metadata is skipped, so that id gets
     * no Visualization at all. The status code picks the message: 200 runs the checks below, 403
     * gives the permission message, and any other code, such as 500, gives no-data.
     */
    private fun buildVisualizations(
        elements: List<BatchResponseElement>,
        successfulMetadataResponses: TreeMap<String, VisualizationMetadata>
    ): List<Visualization> {
        val result = ArrayList<Visualization>()

        elements.forEach { element ->
            element.base64Body?.let { body ->
                val dataResponse: GetVisualizationDataResponse? = GetVisualizationDataResponse.fromBase64Json(
                    body, gson
                )

                element.id?.let { id ->
                    successfulMetadataResponses[id]?.let { metadataResponse ->
                        // Message shown in place of the chart, or null when the data can be displayed
                        val errorMessageId: Int? = when {
                            // The checks run in order and the first match wins. For example, a BAR
                            // type with every result's data empty stops at the no-data check and
                            // never reaches the axis check.
                            element.statusCode == 200 -> when {
                                metadataResponse.type == null -> {
                                    contentErrorMessageId
                                }
                                ((dataResponse?.resultList?.firstOrNull()?.response?.metadata)
                                        is SingleScoreDataMetadata) && metadataResponse.type != VisualizationType.SINGLE_SCORE -> {
                                    contentErrorMessageId
                                }
                                // True when every result has null or empty data, and also when
                                // resultList is empty. A null dataResponse or resultList yields
                                // null, so this check is skipped.
                                dataResponse?.resultList?.none { !it.response.data.isNullOrEmpty() } == true -> {
                                    noDataMessageId
                                }
                                hasNonPrimaryAxis(metadataResponse) -> {
                                    multipleYValuesMessageId
                                }
                                metadataResponse.type == VisualizationType.UNKNOWN -> {
                                    unsupportedTypeMessageId
                                }
                                else -> null
                            }
                            element.statusCode == 403 -> permissionRequiredMessageId
                            else -> noDataMessageId
                        }
                        val colors = buildVisualizationColors(id)
                        result.add(
                            Visualization(
                                id,
                                metadataResponse,
                                dataResponse,
                                colors,
                                errorMessageId = errorMessageId
                            )
                        )
                    }
                }
            }
        }

        return result
    }

    /**
     * For example, metrics [{"axisId":"primary"},{"axisId":"secondary"}] give true, [{}] gives
     * false, and null properties or metrics give false.
     */
    private fun hasNonPrimaryAxis(visMetadata: VisualizationMetadata): Boolean {
        // Any JSON object metric whose axisId is not "primary" counts. A metric object without
        // axisId is taken as being on the primary axis.
        return visMetadata.properties?.metrics?.any { it.isJsonObject && ((it.asJsonObject.get("axisId")?.asString ?: "primary") != "primary") } ?: false
    }

    /**
     * Takes the current fixed and default lists, plus this id's resolved colors or an empty map
     * when none were received.
     */
    private fun buildVisualizationColors(visualizationId: String): VisualizationColors {
        return VisualizationColors(
            fixedColors = fixedColors,
            resolvedColors = resolvedColorsById[visualizationId].orEmpty(),
            defaultColors = defaultColors
        )
    }

    private fun putMetadata(visualizationId: String, visualizationResponse: VisualizationMetadata) {
        metadataById[visualizationId] = visualizationResponse
    }

    /**
     * Returns the Provider itself; callers resolve it with get().
     */
    fun getThemeColors() = themeColors

    /**
     * For every registered list that shares at least one updated id, this posts the stored
     * visualizations in the list's own order and skips ids not yet stored. For example, list [a,
     * b, c] with only a and c stored posts [a, c].
     */
    private fun notifyListsForIds(visualizationIds: List<String>) {
        if(visualizationIds.isNotEmpty()) {
            visualizationListLiveData.forEach { (ids, liveData) ->
                if (ids.any { visualizationIds.contains(it) }) {
                    liveData.postValue(ids.mapNotNull { visualizationsById[it] })
                }
            }
        }
    }


    /**
     * Holds one ChartViewModel per id until removeChartState is called; clearCaches does not touch
     * it.
     */
    private val chartStatesById = ConcurrentHashMap<String, ChartViewModel>()

    fun getOrCreateChartState(id: String): ChartViewModel {
        return chartStatesById.getOrPut(id) { ChartViewModel() }
    }

    /**
     * A single header shared by every chart this repository serves.
     */
    private val chartHeaderLiveData: MutableLiveData<ChartHeaderModel> = MutableLiveData()
    fun getChartHeaderLiveData(): LiveData<ChartHeaderModel> {
        return chartHeaderLiveData
    }

    fun removeChartState(id: String) {
        chartStatesById.remove(id)
    }

    /**
     * Afterwards, results for this id with display types other than ALP are dropped until the
     * LiveData is created again.
     */
    fun removeVisualizationLiveData(id: String) {
        visualizationLiveData.remove(id)
    }

    /**
     * Uses setValue, so LiveData requires this to be called on the main thread. Passing null
     * clears the header for observers.
     */
    fun setChartHeader(uiChartHeaderModel: ChartHeaderModel?) {
        chartHeaderLiveData.value = uiChartHeaderModel
    }

    companion object
}
