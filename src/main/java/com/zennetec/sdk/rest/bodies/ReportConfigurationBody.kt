package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/** The report configuration body: the report whose series is requested. */
open class ReportConfigurationBody {
    @SerializedName("reportId")
    var reportId: String? = null
}
