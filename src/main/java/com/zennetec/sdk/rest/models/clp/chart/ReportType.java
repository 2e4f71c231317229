package com.zennetec.sdk.rest.models.clp.chart;

import com.google.gson.annotations.SerializedName;

/** The kind of chart a report is drawn as. */
public enum ReportType {
    @SerializedName("timeSeries")
    TimeSeries,
    @SerializedName("bar")
    Bar,
    @SerializedName("pie")
    Pie,
    @SerializedName("singleScore")
    SingleScore,
    Unknown;

    /** True for the kinds the chart details screen can draw; Unknown is not one of them. */
    public boolean isChartDetailsType() {
        return this != Unknown;
    }
}
