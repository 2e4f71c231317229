package com.zennetec.sdk.rest.responces

import ca.c

import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem

/**
 * Result of one write-back action; attachments are keyed by string.
 */
data class OfflineWriteBackExecutionResultV2(
    @c("ActionId")
    val actionId: String,
    @c("Alert")
    val alerts: List<AlertModel>,
    @c("Attachments")
    val attachments: Map<String, AlertResponse.AttachmentResponse>,
    @c("RefreshedItem")
    val refreshedItem: RefreshedItem
)
