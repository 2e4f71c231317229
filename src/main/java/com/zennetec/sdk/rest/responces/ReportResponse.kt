package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

/** A report's data as the reporting API returns it, with the HTTP status of the request. */
data class ReportResponse(
    @SerializedName("reportId") val reportId: String? = null,
    @SerializedName("statusCode") val statusCode: Int = 200,
    @SerializedName("report") val report: ChartReportModel? = null,
)
