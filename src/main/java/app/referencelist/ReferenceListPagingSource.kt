/*
 * Supplies reference-list items to the paging library one forward page at a time, keyed by
 * TitleBinder cursors. loadInitial and loadAfter both go through loadPage, and loadBefore returns
 * nothing. loadPage parses the context string to JSON and fetches the page on the io scheduler. On
 * the main thread it maps the response to items and takes the next key from the first group's
 * paginationContext. For non-legacy APIs it also sends filter, previous-document and group values,
 * and passes the response through the UI rules processor. Errors are then split between two
 * LiveData. Every subscription is added to the shared compositeDisposable, so its owner controls
 * cancellation.
 */
package app.referencelist

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.google.gson.JsonElement
import com.zennetec.mobilesky.repository.AttachmentListItem
import com.zennetec.mobilesky.utils.SgvItemMapper
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.ParameterReferenceSource
import com.zennetec.sdk.TitleBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import com.zennetec.sdk.rules.UiRulesProcessor
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Provider
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * All query inputs are fixed at construction, so a new search text or filter set needs a new
 * instance.
 */
class ReferenceListPagingSource(
    private val searchQueryString: String?,
    private val referenceListDocumentFactory: ParameterReferenceSource,
    private val attributes: Attributes?,
    private val dependentValue: String?,
    private val compositeDisposable: CompositeDisposable,
    private val errorLiveData: MutableLiveData<Throwable>,
    private val uiRuleErrorLivaData: MutableLiveData<UIRulesScriptExecutionException>,
    private val context: String?,
    private val parameterScreenData: ParameterData?,
    private val buttonId: String?,
    private val apiVersion: ApiVersion,
    private val currentValue: String?,
    private val mobileUIRulesRepositoryProvider: Provider<UiRulesProcessor>,
    private val filterValues: List<ParamValue<*>>?,
    private val previousDocumentId: String?,
    private val selectedGroupId: String?,
    private val referenceListItemFactory: SgvItemMapper,
    private val isLoadingLiveData: MutableLiveData<Boolean>
) : PageKeyedDataSource<TitleBinder, AttachmentListItem>() {

    /**
     * The callback gets the mapped items and the next key. A null key tells the paging library
     * there are no more pages.
     */
    fun loadPage(
        referencePagingKey: TitleBinder?,
        callback: (List<AttachmentListItem>, TitleBinder?) -> Unit
    ) {
        var element: JsonElement? = null
        // A context that fails to parse is only logged, and the request then goes out with a null
        // context.
        try {
            element = com.google.gson.JsonParser.parseString(context)
        } catch (e: Exception) {
            Timber.e(e)
        }

        isLoadingLiveData.postValue(true)

        // The legacy path sends no filter values, previous document or selected group, and skips
        // UI rules.
        if (apiVersion.isLegacy()) {
            // Legacy API: no filter values and no UI rules
            val paramListDocument: Single<ParameterReferenceListResponse> =
                referenceListDocumentFactory.fetchParameterReferences(
                    paginationKey = referencePagingKey,
                    attributes = attributes,
                    dependentVariableValue = dependentValue,
                    queryString = searchQueryString,
                    context = element,
                    parameterData = parameterScreenData,
                    buttonId = buttonId,
                    variableValue = currentValue,
                    filterValues = null,
                    previousDocumentId = null,
                    selectedGroupId = null
                )

            // Results are observed on the main thread, which is why isLoadingLiveData.value can be
            // set directly in both handlers.
            paramListDocument
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    { e ->
                        isLoadingLiveData.value = false
                        errorLiveData.postValue(e)
                    },
                    { referenceList ->
                        isLoadingLiveData.value = false
                        // The next cursor is taken from the first group only; a response without
                        // groups gives no next key.
                        val paginationCursor =
                            referenceList.document?.content?.template?.groups?.getOrNull(0)?.paginationContext
                        callback.invoke(
                            referenceListItemFactory.buildItems(referenceList),
                            if (paginationCursor != null) TitleBinder(paginationCursor) else null
                        )
                    }
                ).addTo(
                compositeDisposable
            )
        } else {
            // The non-legacy request sends all filter and navigation values, then chains UI rules
            // on the response.
            val paramListDocument: Single<ParameterReferenceListResponse> = referenceListDocumentFactory.fetchParameterReferences(
                paginationKey = referencePagingKey,
                attributes = attributes,
                dependentVariableValue = dependentValue,
                queryString = searchQueryString,
                context = element,
                parameterData = parameterScreenData,
                buttonId = buttonId,
                variableValue = currentValue,
                filterValues = filterValues,
                previousDocumentId = previousDocumentId,
                selectedGroupId = selectedGroupId
            ).flatMap {
                // An error from the rules processor fails this Single, so no items are delivered
                // for the page.
                runUiRules(it)
            }

            paramListDocument
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    { e ->
                        isLoadingLiveData.value = false
                        // Rule-script failures go to their own LiveData so the screen can treat
                        // them apart from network or parse errors.
                        if (e is UIRulesScriptExecutionException) {
                            uiRuleErrorLivaData.postValue(e)
                        } else {
                            errorLiveData.postValue(e)
                        }
                    },
                    { referenceList ->
                        isLoadingLiveData.value = false
                        val paginationCursor =
                            referenceList.document?.content?.template?.groups?.getOrNull(0)?.paginationContext
                        var groupId: String? = null
                        // The group id rides along in the next key only when the attributes carry
                        // a non-empty screenId; otherwise the key's group is null.
                        if (!attributes?.screenId.isNullOrEmpty()) {
                            groupId = referenceList.document?.content?.template?.groups?.getOrNull(0)?.id
                        }

                        callback.invoke(
                            referenceListItemFactory.buildItems(referenceList),
                            if (paginationCursor != null) TitleBinder(paginationCursor, groupId) else null
                        )
                    }
                ).addTo(
                compositeDisposable
            )
        }
    }

    /**
     * The processor comes from the Provider on each call, so each page asks the Provider for an
     * instance.
     */
    private fun runUiRules(referenceList: ParameterReferenceListResponse): Single<ParameterReferenceListResponse> {

        if (apiVersion.isLegacy()) {
            return Single.just(referenceList)
        } else {
            return mobileUIRulesRepositoryProvider.get().loadParameterReferences(referenceList)
        }

    }

    override fun loadAfter(
        params: LoadParams<TitleBinder>,
        callback: LoadCallback<TitleBinder, AttachmentListItem>
    ) {
        // The key is the cursor built by the previous loadPage call.
        loadPage(params.key) { result, key -> callback.onResult(result, key) }
    }

    override fun loadBefore(
        params: LoadParams<TitleBinder>,
        callback: LoadCallback<TitleBinder, AttachmentListItem>
    ) {
        // Backward paging is not supported: an empty page with a null key stops requests before
        // the first page.
        callback.onResult(emptyList(), null)
    }

    override fun loadInitial(
        params: LoadInitialParams<TitleBinder>,
        callback: LoadInitialCallback<TitleBinder, AttachmentListItem>
    ) {
        // A null key fetches the first page; the previous key is always null and the next key
        // comes from the response.
        loadPage(null) { result, key -> callback.onResult(result, null, key) }
    }
}
