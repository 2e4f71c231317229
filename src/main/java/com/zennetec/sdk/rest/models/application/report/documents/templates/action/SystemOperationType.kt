package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.annotations.SerializedName

/**
 * System operations an action can ask the app to run.
 */
enum class SystemOperationType {
    @SerializedName("Logout") Logout
}
