package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import com.google.gson.annotations.SerializedName

/**
 * Size steps of a segmented control's segments (height and minimum width); parcels store the name.
 */
enum class SegmentSize {
    @SerializedName("Small") SMALL,
    @SerializedName("Medium") MEDIUM,
    @SerializedName("Large") LARGE
}
