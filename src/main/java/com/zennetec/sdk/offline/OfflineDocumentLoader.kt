/*
 * Chooses where a group document's JSON comes from based on the current API version. Mobile-script
 * versions pass every paging, context, cache-key, query and filter argument to the script
 * repository. Otherwise the offline cache manager is queried with only the document id, group id
 * and pagination context.
 */
package com.zennetec.sdk.offline

import com.google.gson.JsonElement
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.scripts.MobileScriptRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Provider

/**
 * Loads an offline document, either through mobile scripts or from the offline repository.
 */
internal class OfflineDocumentLoader @Inject constructor(
    private val apiVersionProvider: Provider<ApiVersion>,
    private val offlineRepositoryProvider: Provider<OfflineCacheManager>,
    private val mobileScriptClient: MobileScriptRepository
) {

    fun fetchDocument(
        documentId: String,
        groupId: String,
        paginationContext: String?,
        documentContext: String?,
        offlineDataSourceDocumentCacheKey: String?,
        queryParameters : QueryParameters?,
        filterParams: List<ParamValue<*>>?
    ): Single<JsonElement> {
        // Both the API version and the cache manager are read through providers inside the call,
        // so each fetch uses whatever they supply at that moment.
        return if (apiVersionProvider.get().usesMobileScripts()) {
            mobileScriptClient.getGroupDocuments(documentId, groupId, paginationContext, documentContext, offlineDataSourceDocumentCacheKey, queryParameters,filterParams)
        } else {
            offlineRepositoryProvider.get().fetchItemDetails(documentId, groupId, paginationContext)
        }
    }
}
