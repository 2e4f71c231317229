/*
 * Fetches chart reports through the REST client's sync service, keeps them in an in-memory cache
 * keyed by report id, and pushes cached lists to LiveData listeners registered for specific id
 * lists. Batch loads decode the base64 bodies of a batch response into models. Single fetches
 * merge into a cached model of the same type and run a follow-up data request for latest-score
 * reports. Every store path ends in notifyListeners, so a listener must be registered through
 * getReportLiveData before data arrives to receive it. All cache and listener access runs under
 * the instance monitor, and non-200 statuses become a localized error message on the model.
 */
package com.zennetec.mobilesky.repository

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.analytics.EventFactory
import app.analytics.PerformanceTrace2
import app.analytics.ScreenLoadTrace
import com.zennetec.lang.R
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.bodies.BatchResponseElement
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataConfigurationType
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.responces.ReportResponse
import talronor.PerformanceTraceReporter
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import logging.RxErrorLogger
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.schedulers.Schedulers

class ChartReportRepository @Inject constructor(
    private val serviceNow: RestClient,
    resources: Resources,
    private val performanceTraceRepository: PerformanceTraceReporter,
) {

    /**
     * Insertion-ordered cache of reports by id; storeReports overwrites entries, while storeReport
     * may update an existing instance in place.
     */
    private val reportCache = linkedMapOf<String, ChartReportModel>()
    /**
     * Keys are whole id lists, so callers asking for the same ids in the same order share one
     * LiveData, while a different order creates a separate entry.
     */
    private val listenersByReportIds = linkedMapOf<List<String>, MutableLiveData<List<ChartReportModel>>>()

    /**
     * Read once at construction; used for 403 statuses, while every other non-200 status gets
     * errorMessage.
     */
    private val noPermissionMessage: String = resources.getString(R.string.common_no_permission_error)
    private val errorMessage: String = resources.getString(R.string.common_err_cannot_be_displayed)

    val documentIdLiveData = MutableLiveData<String>()

    /**
     * Also drops listeners, so LiveData handed out earlier receives no further updates unless it
     * is requested again through getReportLiveData.
     */
    @Synchronized
    fun clearCaches() {
        reportCache.clear()
        listenersByReportIds.clear()
    }

    fun loadReportsForMetadata(chartMetadataList: List<ChartMetadata>) {
        // Each metadata contributes the one id chosen by getRelevantIdPerApiType, and the load
        // goes through the batch path.
        loadReports(chartMetadataList.map { it.getRelevantIdPerApiType() })
    }

    fun setDocumentId(documentId: String) {
        documentIdLiveData.postValue(documentId)
    }

    /**
     * Fetches a single chart report, stores it in the cache and loads the latest score
     * for [LatestScoreModel] reports.
     */
    fun fetchReport(chartReportId: String): Single<ChartReportModel> {
        // The model is stored and listeners notified before the latest-score request runs; the
        // trace metadata is reported on subscription, work runs on the IO scheduler, and doFinally
        // ends the traces on success, error or dispose; without a sync service the Single errors.
        return serviceNow.getSyncService()?.fetchChartReport(chartReportId)
            ?.map { chartReportResponse -> toChartReportModel(chartReportResponse) }
            ?.doOnSuccess { chartReport -> storeReport(chartReport) }
            ?.doOnSubscribe { performanceTraceRepository.reportTraceMetadataBundle(EventFactory.chartReportEvent(chartReportId)) }
            ?.flatMap { chartReportModel -> fetchLatestScore(chartReportModel) }
            ?.subscribeOn(Schedulers.io())
            ?.doFinally { endReportTrace() }
            ?: Single.error(IllegalStateException("REST client is not available"))
    }

    @Synchronized
    fun getReportLiveData(chartReportIds: List<String>): MutableLiveData<List<ChartReportModel>> {
        // An equal id list returns the same LiveData; a new one is not filled from the cache, so
        // it first emits on the next store touching one of its ids.
        return listenersByReportIds.getOrPut(chartReportIds) { MutableLiveData() }
    }

    /**
     * Batched fetching of chart report data. Issues a single REST call and distributes
     * parsed responses by [ChartReportModel.chartReportId].
     */
    private fun fetchBatchReports(chartReportIds: List<String>): Single<List<ChartReportModel>> {
        // Without a sync service this emits an empty list instead of an error, so nothing is
        // stored or notified.
        return serviceNow.getSyncService()?.fetchChartReports(chartReportIds)
            ?.map(::parseBatchElements)
            ?.doOnSuccess(::storeReports)
            ?.doOnSubscribe {
                performanceTraceRepository.reportTraceMetadataBundle(
                    EventFactory.chartReportIdsEvent(chartReportIds)
                )
            }
            ?.subscribeOn(Schedulers.io())
            ?.doFinally(::endBatchTrace)
            ?: Single.just(emptyList())
    }

    @SuppressLint("CheckResult")
    fun loadReports(chartReportIds: List<String>) {
        // An empty id list skips the request entirely.
        if (chartReportIds.isNotEmpty()) {
            // Results reach callers only through storeReports and the LiveData listeners; errors
            // are just logged, and the subscription is not kept, so it cannot be cancelled.
            fetchBatchReports(chartReportIds).subscribe(Functions.emptyConsumer()) { throwable ->
                RxErrorLogger.logError(throwable)
            }
        }
    }

    private fun parseBatchElements(elements: List<BatchResponseElement>): List<ChartReportModel> {
        val models = mutableListOf<ChartReportModel>()
        // Elements with a null base64Body are dropped, so the result can be shorter than the
        // requested id list.
        elements.forEach { element ->
            element.base64Body?.let { body ->
                val chartReport = runCatching {
                    // Decodes the base64 body to UTF-8 JSON and parses a ReportResponse; a parse
                    // failure or null report falls back to an empty model, so the id still gets a
                    // cache entry.
                    RestClient.getInstance().gson.fromJson(String(Base64.decode(body, Base64.DEFAULT), Charsets.UTF_8), ReportResponse::class.java)
                }.getOrNull()?.report ?: ChartReportModel()
                // A missing element id becomes an empty-string key.
                val chartReportId = element.id ?: ""
                chartReport.chartReportId = chartReportId

                val status = element.statusCode
                // For example, 403 sets the permission message and 500 the generic one.
                if (status != 200) {
                    chartReport.chartErrorMessage = when (status) {
                        403 -> noPermissionMessage
                        else -> errorMessage
                    }
                }
                models.add(chartReport)
            }
        }
        return models
    }

    @Synchronized
    private fun storeReports(chartReports: List<ChartReportModel>) {
        chartReports.forEach { chartReport ->
            reportCache[chartReport.getChartReportId()] = chartReport
        }
        notifyListeners(chartReports.map { it.getChartReportId() })
    }

    @Synchronized
    private fun storeReport(chartReport: ChartReportModel) {
        val existing = reportCache[chartReport.getChartReportId()]
        // With the same id and report type, update merges into the cached instance, so lists
        // already posted see the change; a different type replaces the entry.
        if (existing != null && existing.getReportType() == chartReport.getReportType()) {
            existing.update(chartReport)
        } else {
            reportCache[chartReport.getChartReportId()] = chartReport
        }
        notifyListeners(listOf(chartReport.getChartReportId()))
    }

    // Posts the cached reports to every listener whose ids contain one of the updated ids.
    private fun notifyListeners(chartReportIds: List<String>) {
        // For each listener holding any updated id, posts all its cached reports in the listener's
        // order, skipping uncached ids; the break posts once per listener. Example: listener
        // [a,b,c], update [b], cache holds a and b, posts [a,b].
        listenersByReportIds.forEach { (reportIds, liveData) ->
            if (reportIds.isEmpty()) {
                return@forEach
            }
            for (reportId in reportIds) {
                if (chartReportIds.contains(reportId)) {
                    val updatedReports = mutableListOf<ChartReportModel>()
                    for (id in reportIds) {
                        reportCache[id]?.let { updatedReports.add(it) }
                    }
                    liveData.postValue(updatedReports)
                    break
                }
            }
        }
    }

    private fun fetchLatestScore(chartReportModel: ChartReportModel): Single<ChartReportModel> {
        // Only LatestScoreModel reports get the extra request; others pass through unchanged.
        return if (chartReportModel is LatestScoreModel) {
            // Requests time-based data for the report's first data configuration source; the
            // result goes through storeReport, which merges into the cached entry when types
            // match.
            serviceNow.getSyncService()?.fetchChartReportData(
                chartReportModel.chartReportId,
                ChartDataConfiguration(
                    DataConfigurationType.Time.value,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    chartReportModel.firstDataConfiguration?.sourceId,
                    true,
                    false,
                    false,
                    true,
                )
            )?.doOnSuccess { chartReport ->
                storeReport(chartReport)
            }?.map {
                // Emits the cached model under the original id, falling back to the fetched model
                // when that entry is absent, for example after clearCaches.
                synchronized(this) { reportCache[chartReportModel.chartReportId] } ?: it
            } ?: Single.just(chartReportModel)
        } else {
            Single.just(chartReportModel)
        }
    }

    private fun toChartReportModel(reportResponse: ReportResponse): ChartReportModel {
        // A null report becomes an empty model so the id and error message can still be attached.
        return (reportResponse.report ?: ChartReportModel()).apply {
            chartReportId = reportResponse.reportId
            if (reportResponse.statusCode != 200) {
                chartErrorMessage = when (reportResponse.statusCode) {
                    403 -> noPermissionMessage
                    else -> errorMessage
                }
            }
        }
    }

    /**
     * Ends the three screen-load traces together after a single report fetch.
     */
    private fun endReportTrace() {
        performanceTraceRepository.reportPerformanceTrace(PerformanceTrace2.LoadChartTrace)
        performanceTraceRepository.reportPerformanceTrace(PerformanceTrace2.TelemScreenLoadTrace)
        performanceTraceRepository.reportPerformanceTrace(ScreenLoadTrace.ChartScreenLoadTrace)
    }

    private fun endBatchTrace() {
        performanceTraceRepository.reportPerformanceTrace(PerformanceTrace2.LoadChartsForAlpTrace)
    }
}
