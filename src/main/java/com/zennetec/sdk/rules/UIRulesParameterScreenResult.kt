package com.zennetec.sdk.rules

import app.veldavex.ClientScriptEntity
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

/**
 * Only the document model is required. The script batch, script entities and delay stay null when
 * absent. The document model is also read as [document].
 */
data class UIRulesParameterScreenResult(
    val fullDocumentNetworkModel: FullDocumentNetworkModel,
    val asyncBatchRequest: JsonElement? = null,
    val clientsScriptEntities: List<ClientScriptEntity>? = null,
    val batchDelay: Long? = null
) {
    val document: FullDocumentNetworkModel
        get() = fullDocumentNetworkModel
}
