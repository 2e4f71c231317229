/*
 * Holds the outcome of a document refresh as an optional message, refreshed item and full
 * document.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem

data class DocumentRefreshState(
    val message: String? = null,
    val refreshedItem: RefreshedItem? = null,
    val document: FullDocumentNetworkModel? = null
) {
    /**
     * Prints as the message alone, or an empty string when message is null.
     */
    override fun toString() = message.orEmpty()
}
