package com.zennetec.sdk.rest.responces

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

/**
 * The document a universal link resolves to, with the context the document is opened in (null
 * when the link carries none).
 */
data class UniversalLinkDocumentResponse(
    @SerializedName("Document") val fullDocumentNetworkModel: FullDocumentNetworkModel? = null,
    @SerializedName("Context") val context: JsonElement? = null,
)
