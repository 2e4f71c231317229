package com.zennetec.mobilesky.repository

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

/**
 * A document held by [StorageHelper], with the time (epoch milliseconds) it was stored.
 */
data class DocumentCacheEntry(
    val document: FullDocumentNetworkModel,
    val timestamp: Long = System.currentTimeMillis()
)
