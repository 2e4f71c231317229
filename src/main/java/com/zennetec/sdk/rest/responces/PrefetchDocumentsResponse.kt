package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.general.Redirection

/** The documents the server sends for the prefetch redirections of a document, with those redirections. */
data class PrefetchDocumentsResponse(
    @SerializedName("PrefetchDocumentRedirections") val prefetchDocumentRedirections: List<Redirection>? = null,
    @SerializedName("PrefetchDocuments") val prefetchDocuments: List<FullDocumentNetworkModel?>? = null,
)
