/*
 * Picks where a refreshed item comes from. When the API version supports script refresh, the
 * script repository builds it from the context string and the offline data source cache key.
 * Otherwise OfflineRefreshedItemBuilder builds it from the offline document cache, and a null
 * result becomes an IllegalStateException.
 */
package com.zennetec.sdk.offline

import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.scripts.MobileScriptRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider

internal class OfflineRefreshedItemProvider
    @Inject
    constructor(
        private val apiVersionProvider: Provider<ApiVersion>,
        private val mobileScriptClient: MobileScriptRepository,
        private val offlineRefreshedItemBuilder: OfflineRefreshedItemBuilder,
    ) {
        private fun buildRefreshedItemOrThrow(documentContextString: String, redirectedDocumentId: String?): RefreshedItem =
            offlineRefreshedItemBuilder.getRefreshedItem(documentContextString, redirectedDocumentId)
                ?: throw IllegalStateException("Refreshed item is null")

        fun getRefreshedItem(documentContextString: String, redirectedDocumentId: String?, offlineDataSourceDocumentCacheKey: String?): Single<RefreshedItem> =
            if (apiVersionProvider.get().isScriptRefreshSupported()) {
                mobileScriptClient.refreshItem(documentContextString, offlineDataSourceDocumentCacheKey)
            } else {
                // fromCallable defers the blocking cache lookup until subscription, and any
                // exception thrown becomes the Single's error.
                Single.fromCallable {
                    buildRefreshedItemOrThrow(documentContextString, redirectedDocumentId)
                }
            }
    }
