/*
 * Wraps the REST client's global search calls: event posting, genius result polling, autocomplete,
 * search results and suggestions. Each method passes its arguments on to the client. When the
 * injected client is null, it returns a Completable or Single that fails at once with a Throwable
 * instead of throwing.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.SearchPurview
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GlobalSearchRepository @Inject constructor(private val restClient: RestClient?) {

    /**
     * Returns a Completable, while the other calls return a Single; subscribers see the
     * null-client case through onError.
     */
    fun postSearchEvent(globalSearchId: String, globalSearchTerm: String) =
        restClient?.postGlobalSearchEvent(globalSearchId, globalSearchTerm) ?: Completable.error(Throwable("Rest client is null!"))

    /**
     * The retry count and delay are passed straight to the client, which decides how they are
     * applied.
     */
    fun pollGeniusResults(
        pollId: String,
        retryTimes: Int,
        retryDelayMillis: Long
    ): Single<GeniusResultsTemplateModel> =
        restClient?.pollGeniusResults(pollId, retryTimes, retryDelayMillis) ?: Single.error(Throwable("Rest client is null!"))

    fun autoComplete(globalSearchId: String, globalSearchTerm: String, nassEnabled: Boolean, searchAppConfig: String?) =
        restClient?.getGlobalSearchAutoComplete(globalSearchId, globalSearchTerm, nassEnabled, searchAppConfig)
            ?: Single.error(Throwable("Rest client is null!"))

    /**
     * Source ids are joined with commas, so listOf("news", "docs") is sent as "news,docs". A null
     * iterable is passed on as null rather than joined.
     */
    fun searchResults(
        globalSearchTerm: String,
        globalSearchId: String,
        globalSearchSources: Iterable<String>?,
        pagingToken: String?,
        disableSpellCheck: Boolean,
        globalSearchAppConfigId: String?,
        nassEnabled: Boolean,
        channel: String?,
        evamDefinitionId: String?,
        deploymentChannelId: String?,
        searchPurview: SearchPurview?,
        facets: String?,
        sorting: String?,
        isMultiContentEnabled: Boolean
    ) = restClient?.getGlobalSearchResults(
        globalSearchTerm,
        globalSearchId,
        globalSearchSources?.joinToString(","),
        pagingToken,
        disableSpellCheck,
        globalSearchAppConfigId,
        nassEnabled,
        channel,
        evamDefinitionId,
        deploymentChannelId,
        searchPurview,
        facets,
        sorting,
        isMultiContentEnabled
    ) ?: Single.error(Throwable("Rest client is null!"))


    /**
     * Only the selected source's id is sent, and a null source sends a null id.
     */
    fun getSuggestions(globalSearchTerm: String, globalSearchId: String, selectedGlobalSearchSource: GlobalSearchSource?) =
        restClient?.getGlobalSearchSuggestions(globalSearchTerm, globalSearchId, selectedGlobalSearchSource?.id)
            ?: Single.error(Throwable("Rest client is null!"))

}
