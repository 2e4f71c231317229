package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** Where a form screen asks for its screen alert: posted as is to the alert endpoint, with the record's context. */
class ScreenAlertRedirectionModel {
    @SerializedName("Context")
    val context: JsonElement? = null

    override fun equals(other: Any?) = other is ScreenAlertRedirectionModel && context == other.context

    override fun hashCode() = context?.hashCode() ?: 0
}
