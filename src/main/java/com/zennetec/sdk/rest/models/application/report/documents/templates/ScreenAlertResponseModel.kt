package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.google.gson.annotations.SerializedName

/** The instance's answer to a screen alert request (its alert is not read yet). */
class ScreenAlertResponseModel {
    /** The alert the screen shows; null when the instance sends none (read by FormTemplateViewModel). */
    @SerializedName("Alert")
    val alert: ScreenAlertModel? = null
}
