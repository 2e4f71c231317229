package com.zennetec.sdk.rest.models.clp.chart.bar;

import com.google.gson.annotations.SerializedName;

/** How the series of a bar report are placed: side by side or on top of each other. */
public enum BarType {
    @SerializedName("grouped")
    Grouped,
    @SerializedName("stacked")
    Stacked
}
