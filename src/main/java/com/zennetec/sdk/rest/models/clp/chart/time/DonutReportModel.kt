package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.ReportType

/** A time series report drawn as a donut (pie) chart: one slice per data point. */
class DonutReportModel : TimeSeriesReportModel {

    constructor() : super() {
        reportType = ReportType.Pie
    }

    constructor(source: Parcel) : super(source)

    override fun getChartTypeDisplayName(): String = DISPLAY_NAME

    companion object CREATOR : Parcelable.Creator<DonutReportModel> {
        const val DISPLAY_NAME: String = "Pie"

        override fun createFromParcel(parcel: Parcel): DonutReportModel = DonutReportModel(parcel)

        override fun newArray(size: Int): Array<DonutReportModel?> = arrayOfNulls(size)
    }
}
