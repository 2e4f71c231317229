/*
 * Builds paged LiveData lists for reference inputs, each backed by a new
 * ReferenceListDataSourceFactory. It keeps the latest list per input id in one of two maps, chosen
 * by whether a current value was given. Every factory shares one CompositeDisposable and reports
 * to the shared errors and scriptErrors events. clearCache empties both maps, disposes pending
 * work and resets the script error.
 */
package com.zennetec.mobilesky.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.zennetec.mobilesky.utils.SgvItemMapper
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.ParameterReferenceSource
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rules.UiRulesProcessor
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import app.livedata.SingleEventLiveData
import javax.inject.Provider
import app.referencelist.ReferenceListDataSourceFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ReferenceListRepository @javax.inject.Inject constructor(
    private val mobileUIRulesRepositoryProvider: Provider<UiRulesProcessor>,
    private val apiVersion: ApiVersion,
    private val referenceListFactoryProvider: Provider<ParameterReferenceSource>,
    private val referenceListItemFactory: SgvItemMapper
) {
    companion object {}

    /**
     * Pages of 20 items without placeholders, so a list's size is the count of items loaded so
     * far.
     */
    private val pagingConfig = PagedList.Config.Builder()
        .setPageSize(20)
        .setEnablePlaceholders(false)
        .build()

    private val disposables = CompositeDisposable()
    /**
     * Lists requested with a null currentValue, keyed by reference input id.
     */
    private val cacheByReferenceInput = LinkedHashMap<String, LiveData<PagedList<AttachmentListItem>>>()
    /**
     * Lists requested with a non-null currentValue are kept apart. A list seeded with a value and
     * one without then don't replace each other for the same input id.
     */
    private val cacheByReferenceInputWithValue = LinkedHashMap<String, LiveData<PagedList<AttachmentListItem>>>()
    private val errorEvent = SingleEventLiveData<Throwable>()
    val errors: LiveData<Throwable> = errorEvent
    private val scriptErrorEvent = SingleEventLiveData<UIRulesScriptExecutionException?>()

    /**
     * Errors emitted by UI rule scripts.
     */
    val scriptErrors: LiveData<UIRulesScriptExecutionException?> = scriptErrorEvent

    /**
     * Clears the caches and pending work, and resets the last script error.
     */
    fun clearCache() {
        cacheByReferenceInput.clear()
        cacheByReferenceInputWithValue.clear()
        // clear() disposes the subscriptions added by data source factories but leaves the
        // container usable for later calls.
        disposables.clear()
        scriptErrorEvent.value = null
    }

    /**
     * Retrieves the data for [referenceInputId] and caches it per input id.
     */
    fun getReferenceListData(
        referenceInputId: String,
        shouldUseCache: Boolean,
        searchQueryString: String?,
        attributes: Attributes?,
        dependentValue: String?,
        context: String?,
        parameterScreenData: ParameterData?,
        buttonId: String?,
        currentValue: String?,
        filterValues: List<ParamValue<*>>?,
        previousDocumentId: String?,
        selectedGroupId: String?,
        isLoadingLiveData: MutableLiveData<Boolean>
    ): LiveData<PagedList<AttachmentListItem>> {
        // A factory is built on every call, even when a cached list is returned below. The cast
        // lets the factory post to the script error event, which is declared with a nullable type.
        val referenceListDataSourceFactory = ReferenceListDataSourceFactory(
            searchQueryString,
            attributes,
            dependentValue,
            disposables,
            errorEvent,
            scriptErrorEvent as MutableLiveData<UIRulesScriptExecutionException>,
            context,
            parameterScreenData,
            buttonId,
            apiVersion,
            currentValue,
            mobileUIRulesRepositoryProvider,
            filterValues,
            previousDocumentId,
            selectedGroupId,
            referenceListFactoryProvider,
            referenceListItemFactory,
            isLoadingLiveData
        )

        // The built list starts loading only once it is observed, so a list discarded by getOrPut
        // below sends no request.
        val items = LivePagedListBuilder(referenceListDataSourceFactory, pagingConfig).build()

        // With caching, an existing entry wins. A second call for input "a" returns the first list
        // and ignores its new search, filter or value arguments.
        return if (shouldUseCache) {
            if (currentValue != null) {
                cacheByReferenceInputWithValue.getOrPut(referenceInputId) { items }
            } else {
                cacheByReferenceInput.getOrPut(referenceInputId) { items }
            }
        } else {
            // Without caching, the new list replaces any stored entry, so later cached calls for
            // the same id return this list.
            if (currentValue != null) {
                cacheByReferenceInputWithValue[referenceInputId] = items
                items
            } else {
                cacheByReferenceInput[referenceInputId] = items
                items
            }
        }
    }
}
