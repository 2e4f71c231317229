package com.zennetec.sdk.rest.models.clp.chart

/** The kind of data a report data configuration asks for; [value] is what the request carries. */
enum class DataConfigurationType(val value: String) {
    /** The points of the report over time. */
    Time("time"),
}
