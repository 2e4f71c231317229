package com.zennetec.sdk.offline

import com.google.gson.JsonElement
import com.zennetec.sdk.DataAdapter
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rules.UiRulesProcessor
import com.zennetec.sdk.scripts.MobileScriptRepository
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import javax.inject.Provider
import app.network2.SyncProtocolVersion

/**
 * Document repository that owns document fetching and deserialization.
 */
internal class OfflineDocumentRepository @Inject constructor(
    private val documentVersionProvider: Provider<SyncProtocolVersion>,
    private val mobileScriptClient: MobileScriptRepository,
    private val offlineRepositoryProvider: Provider<OfflineCacheManager>,
    private val mobileUIRulesRepository: UiRulesProcessor,
    private val dataAdapter: DataAdapter,
) {
    private fun loadDocumentModel(documentString: String): Maybe<FullDocumentNetworkModel> =
        mobileUIRulesRepository.loadDocumentSafely(documentString).toMaybe()

    fun getDocument(documentId: String?): Maybe<FullDocumentNetworkModel> {
        return fetchDocument(documentId)
    }

    /**
     * Fetches a document from the offline cache for V1, otherwise through the
     * mobile script client.
     *
     * @param documentId       Document identifier.
     * @param documentRequestParams List of typed request parameters, if any.
     * @param queryParameters  Query parameters for the request, if any.
     * @param documentRequestContext Request context, if any.
     * @param offlineDataSourceDocumentCacheKey       Cache key of the offline data source document, if any.
     * @return A [Maybe] that emits the network model or errors.
     */
    fun fetchDocument(
        documentId: String? = null,
        documentRequestParams: List<ParamValue<*>>? = null,
        queryParameters: QueryParameters? = null,
        documentRequestContext: String? = null,
        offlineDataSourceDocumentCacheKey: String? = null,
    ): Maybe<FullDocumentNetworkModel> {
        // The protocol version is read on every call, so a change applies to the next fetch.
        return if (documentVersionProvider.get() == SyncProtocolVersion.V1) {
            // A null ID becomes an empty cache key, which the cache lookup receives unchanged.
            getDocumentFromOffline(documentId ?: "")
        } else {
            // The script result is turned back into a string so both paths share
            // loadDocumentModel.
            mobileScriptClient.getDocument(documentId, documentRequestParams, queryParameters, documentRequestContext, offlineDataSourceDocumentCacheKey)
                .map(JsonElement::toString)
                .flatMap { documentString -> loadDocumentModel(documentString) }
        }
    }

    /**
     * Cached JSON is first converted to the V1 document string, then parsed; an empty cache read
     * completes empty without an error.
     */
    fun getDocumentFromOffline(documentKey: String?): Maybe<FullDocumentNetworkModel> {
        return offlineRepositoryProvider.get().readCachedJson(documentKey ?: "")
            .flatMapSingle(dataAdapter::toV1Document)
            .flatMap { documentString -> loadDocumentModel(documentString) }
    }
}
