/*
 * Describes one offline write-back action's outcome: its id, alerts, attachments keyed by string,
 * and the refreshed item, each mapped from a capitalized JSON key.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem

data class OfflineWriteBackExecutionResultV2(
    @SerializedName("ActionId")
    val actionId: String,
    @SerializedName("Alert")
    val alerts: List<AlertModel>,
    @SerializedName("Attachments")
    val attachments: Map<String, AlertResponse.AttachmentResponse>,
    @SerializedName("RefreshedItem")
    val refreshedItem: RefreshedItem
)
