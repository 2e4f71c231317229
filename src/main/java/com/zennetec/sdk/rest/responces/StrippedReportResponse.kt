package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

/** A report series loaded for one data configuration: the report with just that data. */
class StrippedReportResponse(
    @SerializedName("report") val report: ChartReportModel? = null,
)
