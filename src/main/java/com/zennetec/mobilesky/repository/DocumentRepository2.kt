/*
 * Loads, prepares and tracks parameter documents (FullDocumentNetworkModel) per DocumentKey, and
 * exposes the results and rule failures as LiveData. A document comes from the caller, from raw
 * JSON stored by id, from the prefetched map, or from the REST client. It then runs through an Rx
 * pipeline: parameter data id, input defaults, location permission observation, variable values,
 * OnLoad UI rules, ranking choices and page building. The processed document is posted into a
 * per-key MutableLiveData, which later rule events (async results, timeouts, user actions, lens
 * results, submit) read as the current document and overwrite. Rx subscriptions are grouped per
 * key in CompositeDisposables, and a RestClient session callback drops all cached live data and
 * subscriptions.
 */
package com.zennetec.mobilesky.repository

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.velvirex.AttachmentItem
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.mobilesky.parameter.input.inputActions.InputActionAttachmentCache
import com.zennetec.mobilesky.ui.utils.AppStarter
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterActionAttributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.VariableType
import com.zennetec.sdk.rest.models.application.report.params.values.server.LocationServerParamValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.getRecordIdFromContext
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.rules.UIRulesParameterScreenResult as UiRulesParameterScreenResult
import com.zennetec.sdk.rules.UiRulesProcessor
import com.zennetec.sdk.scripts.UIRulesScriptExecutionException
import com.zennetec.sdk.utils.CurrentTimeMillisProvider as TimeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import app.livedata.SingleEventLiveData
import app.resources2.OfflineModeManager
import app.referencelist.LocationPermissionGate
import app.referencelist.ParameterPageBuilder
import timber.log.Timber
import app.parameter2.ParameterPerformanceTracker

/**
 * All state lives in the maps and LiveData fields below, keyed by DocumentKey or by the
 * ParameterDocumentKey built from it. Nothing is persisted outside this object. The UI rules
 * processor is fetched through the Provider at each rule event rather than held.
 */
class DocumentRepository2 @Inject constructor(
    private val uiRulesRepositoryProvider: Provider<UiRulesProcessor>,
    private val serviceNow: RestClient,
    private val currentTimeProvider: TimeProvider,
    private val locationUtils: AppStarter,
    private val parameterDocumentLocationPermissionHelper: LocationPermissionGate,
    private val fullDocumentNetworkModelJsonDeserializer: FullDocumentNetworkModelJsonDeserializer,
    private val parameterPerformanceTracker: ParameterPerformanceTracker,
    private val quebecParameterTemplateModelTransformer: ParameterPageBuilder,
    private val offlineModeTracker: OfflineModeManager,
    private val inputActionAttachmentCache: InputActionAttachmentCache,
) {
    /**
     * One CompositeDisposable per document key, created lazily by disposablesFor.
     * clearDisposablesFor disposes one key's group and clearAll disposes them all, which stops any
     * in-flight async batch or rule subscription registered for those keys.
     */
    private val disposables = mutableMapOf<DocumentKey, CompositeDisposable>()

    /**
     * Pair of key and OnLoad script failure, posted by doProcess when the OnLoad rules throw
     * UIRulesScriptExecutionException. clearDocumentState and clearClientScriptStatuses reset it
     * to null only when the pair's key matches theirs.
     */
    private val documentResultSource =
        MutableLiveData<Pair<DocumentKey?, UIRulesScriptExecutionException?>?>()
    val documentResult: LiveData<Pair<DocumentKey?, UIRulesScriptExecutionException?>?> =
        documentResultSource

    /**
     * Pair of key and script failure raised while handling an async batch result
     * (handleScriptError). clearDocumentState resets it to null whatever key it holds;
     * clearClientScriptStatuses resets it only for a matching key.
     */
    private val scriptErrorSource =
        MutableLiveData<Pair<DocumentKey?, UIRulesScriptExecutionException?>?>()
    val scriptErrors: LiveData<Pair<DocumentKey?, UIRulesScriptExecutionException?>?> =
        scriptErrorSource

    /**
     * Script failure from the OnAsyncTimeout rules, carried without a key. It is set by
     * onAsyncTimeoutError and is not reset anywhere in this class.
     */
    private val scriptErrorSubject = MutableLiveData<UIRulesScriptExecutionException?>()
    val scriptErrorLiveData: LiveData<UIRulesScriptExecutionException?> = scriptErrorSubject

    /**
     * Posted by onAsyncError when an async batch fails with SocketTimeoutException, before the
     * timeout rules run on the current document.
     */
    private val timeoutSubject = SingleEventLiveData<SocketTimeoutException?>()
    val timeoutLiveData: LiveData<SocketTimeoutException?> = timeoutSubject
    /**
     * Current document per key. getDocumentLiveData creates entries on demand, so reading a key
     * that was never loaded adds an empty MutableLiveData whose value is null. The rule event
     * handlers treat that null value as nothing to act on and return.
     */
    private val documentLiveDataByKey =
        mutableMapOf<ParameterDocumentKey, MutableLiveData<FullDocumentNetworkModel?>>()
    /**
     * Weak reference to an action listener assigned from outside; within this class it is only
     * ever reset to null by clearActionCallbackRef.
     */
    var actionCallbackRef: WeakReference<ActionManager.ActionListener?>? =
        null
    /**
     * Per-key maps of attachment items keyed by string. getBatchCacheFor creates an empty inner
     * map on first access, resetBatchCache and putBatchCache replace it, and clearAll leaves it
     * untouched.
     */
    private val batchCache = ConcurrentHashMap<DocumentKey, ConcurrentHashMap<String, AttachmentItem>>()
    // raw parameter document JSON keyed by document id
    private val rawParameterDocuments: MutableMap<String, JsonElement> = mutableMapOf()
    // raw parameter prefetched documents as Redirections and FullDocumentNetworkModels
    private val prefetchedDocuments: MutableMap<Redirection, FullDocumentNetworkModel> =
        mutableMapOf()
    /**
     * Registered with the RestClient in init. When the callback fires, clearAll drops every cached
     * document live data and disposes every subscription. The raw JSON map, prefetched documents
     * and batch cache are not cleared by it.
     */
    private val bravoTecListener: SessionCallbacks =
        object : SessionCallbacks {
            override fun onBravoTecCompleted(
                environment: ChatSession,
                bravoTecReason: BravoTecReason,
            ) {
                clearAll()
            }
        }

    init {
        // Added once per instance; this class never removes the listener.
        serviceNow.addListener(bravoTecListener)
    }

    /** Processes a document without a document key; defaults the UI rule page to the template's page. */
    fun processDocumentForPage(
        fullDocumentNetworkModel: FullDocumentNetworkModel?,
        activePageIdForUIRule: String?,
    ): Single<FullDocumentNetworkModel> {
        // With a null page id, this falls back to the id of the first page of a
        // ParameterTemplateModel. For any other template type, or an empty page list, the page
        // stays null. The null key passed on means OnLoad script failures are not posted and no
        // async batch runs, because fetchAsyncBatch requires a key.
        var effectivePage = activePageIdForUIRule
        if (effectivePage == null) {
            val template = fullDocumentNetworkModel?.content?.template
            if (template is ParameterTemplateModel) {
                effectivePage = template.pages?.firstOrNull()?.id
            }
        }
        return processDocument(null, fullDocumentNetworkModel, effectivePage)
    }

    fun loadParameterDocument(
        documentKey: DocumentKey,
        parameterData: ParameterData?,
        parameterDocument: FullDocumentNetworkModel?,
        activePageIdForUIRule: String?,
    ): Single<FullDocumentNetworkModel> =
        Single.defer {
            // Wrapped in Single.defer so the resumable check, deserialization and trace start
            // happen at subscription time rather than when the Single is built. Each new
            // subscription repeats them.
            loadParameterDocumentOrFetch(
                documentKey,
                parameterDocument,
                parameterData,
                activePageIdForUIRule,
            )
        }

    /** Stores prefetched documents by their redirection when both lists have the same size. */
    fun storePrefetchedDocuments(
        prefetchDocumentRedirections: List<Redirection>?,
        prefetchDocuments: List<FullDocumentNetworkModel?>?,
    ) {
        // Returns without storing anything when the sizes differ or the redirections list is null;
        // for example, 3 redirections and 2 documents store nothing. Once past this check with
        // equal sizes and a non-null redirection list, the document list is non-null as well.
        if (prefetchDocumentRedirections?.size != prefetchDocuments?.size ||
            prefetchDocumentRedirections == null
        ) {
            return
        }
        for (i in prefetchDocumentRedirections.indices) {
            val document = prefetchDocuments?.get(i)
            // Null documents and documents without an id are skipped. Map.put replaces any
            // document already stored under an equal redirection key.
            if (document?.id != null) {
                prefetchedDocuments.put(prefetchDocumentRedirections.get(i), document)
            }
        }
    }

    fun getDocumentResultLiveData(
        documentKey: DocumentKey
    ): LiveData<FullDocumentNetworkModel?> {
        // Returns the shared live data, creating it when absent. An observer attached before any
        // load sees null until a document is posted.
        val documentKey1 =
            getDocumentLiveData(
                documentKey
            )
        return documentKey1
    }

    /** Stores raw parameter document JSON keyed by document id. */
    fun putRawParameterDocuments(parameterDocuments: Map<String, JsonElement>?) {
        // A null map is ignored. Ids already present are overwritten with the new JSON.
        if (parameterDocuments == null) return
        rawParameterDocuments.putAll(parameterDocuments)
    }

    /** Returns the prefetched document matching the redirection's destination id and request context. */
    fun findPrefetchedDocument(
        parameterDocumentRedirection: Redirection
    ): FullDocumentNetworkModel? {
        // The request context is parsed with Gson into a JsonObject and compared with each
        // candidate template's context. The scan runs over all prefetched values, and the first
        // match in the map's iteration order wins.
        val redirectedId = parameterDocumentRedirection.destinationId
        val jsonObject =
            Gson().fromJson(parameterDocumentRedirection.requestContext, JsonObject::class.java)

        for (model in prefetchedDocuments.values) {
            if (model.id == redirectedId) {
                // A template that is not a ParameterTemplateModel yields a null context here, so
                // such a document can match only when the parsed request context is also null.
                val templateContext = (model.content?.template as? ParameterTemplateModel)?.context
                if (templateContext == jsonObject) {
                    return model
                }
            }
        }

        return null
    }

    /** Fetches and processes a document, posting it only if live data already exists for [documentKey]. */
    fun prefetchDocument(
        redirection: Redirection,
        documentKey: DocumentKey,
    ): Completable =
        fetchByRedirection(redirection)
            .flatMap { fullDocumentNetworkModel ->
                processDocument(
                    documentKey,
                    fullDocumentNetworkModel,
                    null,
                )
            }
            .doOnSuccess { processedModel ->
                documentLiveDataByKey[ParameterDocumentKey(documentKey)]?.postValue(processedModel)
            }.ignoreElement()

    /**
     * Removing the entry detaches the live data from the map. Observers that still hold the old
     * instance keep it, and the next getDocumentLiveData call for this key creates a fresh, empty
     * one.
     */
    fun clearDocument(documentKey: DocumentKey) {
        val documentKey1 =
            ParameterDocumentKey(
                documentKey
            )
        documentLiveDataByKey.remove(documentKey1)
    }

    fun resolveRankingPublic(
        fullDocumentNetworkModel: FullDocumentNetworkModel
    ): Single<FullDocumentNetworkModel> =
        Single.fromCallable {
            // Runs resolveRankingChoices when subscribed. It rewrites the given document's
            // parameter data in place and emits the same instance.
            resolveRankingChoices(
                fullDocumentNetworkModel
            )
        }

    fun clearDocumentState(
        documentKey: DocumentKey,
        forceClear: Boolean = false,
    ) {
        // A resumable, modified document survives unless forceClear is set, so reopening the key
        // can return it from loadParameterDocumentOrFetch without reprocessing.
        if (forceClear || !isResumable(documentKey)) {
            clearDocument(documentKey)
        }
        parameterDocumentLocationPermissionHelper.clearPendingRequest()

        // A document whose OnLoad rules failed is dropped even when resumable, and the recorded
        // failure is cleared. setValue requires the main thread.
        val pair = documentResult.value
        if (pair != null && pair.first == documentKey && pair.second != null) {
            clearDocument(documentKey)
            documentResultSource.value = null
        }

        // The async script error is reset on every call, whichever key it belonged to.
        scriptErrorSource.value = null
    }

    /**
     * Clears the client-script (UI rule) failures recorded for [documentKey]: the OnLoad result and
     * the async-result error, when they belong to this key. Main thread (LiveData.setValue).
     */
    fun clearClientScriptStatuses(documentKey: DocumentKey) {
        if (documentResult.value?.first == documentKey) {
            documentResultSource.value = null
        }
        if (scriptErrors.value?.first == documentKey) {
            scriptErrorSource.value = null
        }
    }

    /** Clears cached documents, resets the permission helper and disposes all subscriptions. */
    fun clearAll() {
        // Only the document live data, the pending permission request and the subscriptions are
        // cleared. Raw JSON, prefetched documents, the batch cache and the error LiveData keep
        // their contents.
        documentLiveDataByKey.clear()
        parameterDocumentLocationPermissionHelper.clearPendingRequest()
        clearDisposables()
    }

    fun clearActionCallbackRef() {
        actionCallbackRef = null
    }

    private fun disposablesFor(
        documentKey: DocumentKey
    ): CompositeDisposable {
        // Get-or-create. Because clearDisposablesFor removes a group before disposing it, a later
        // call always gets a group that is not disposed, and additions to it take effect.
        var compositeDisposable: CompositeDisposable? =
            disposables[documentKey]
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
            disposables.put(documentKey, compositeDisposable)
        }

        return compositeDisposable
    }

    /** Converts stored ranking values into [Choice] lists. */
    private fun resolveRankingChoices(fullDocumentNetworkModel: FullDocumentNetworkModel): FullDocumentNetworkModel {
        // Values are collected into a ParameterDataValueMap built from the stored input values (or
        // an empty one) and written back at the end. Only RANKING inputs that already have a
        // stored value are touched.
        val parameterData = getParameterData(fullDocumentNetworkModel)
        val inputValues = parameterData?.inputValues
        val values =
            if (inputValues != null) {
                ParameterDataValueMap(inputValues)
            } else {
                ParameterDataValueMap()
            }
        val template = fullDocumentNetworkModel.content?.template
        if (template is ParameterTemplateModel) {
            val inputList = template.allInputs
            if (inputList != null) {
                for (input in inputList) {
                    val inputName = input.name
                    if (inputName == null || !values.containsKey(inputName) || input.type != InputType.RANKING) {
                        continue
                    }

                    // A stored value that is not a list is treated as an empty list, so it is
                    // replaced by an empty choice list.
                    val list = values.get(inputName) as? List<*> ?: emptyList<Any?>()
                    val typedChoices: MutableList<Choice> = ArrayList<Choice>()
                    for (item in list) {
                        if (item is Choice) {
                            typedChoices.add(item)
                        }
                    }

                    // When every item is already a Choice, the sizes match and the list is stored
                    // unchanged as a Choice list.
                    var result: MutableList<Choice> = typedChoices
                    val typedPartialChoices: MutableList<Map<*, *>> = ArrayList<Map<*, *>>()
                    for (item in list) {
                        if (item is Map<*, *>) {
                            typedPartialChoices.add(item)
                        }
                    }
                    // Mixed lists are handled in place. For example, with [Choice b, "a"] only one
                    // item is a Choice and no item is a Map, so the else branch looks up "a" among
                    // the input's choices and appends it, giving [b, a].
                    if (result.size != list.size) {
                        if (typedPartialChoices.size == list.size) {
                            // every item is a serialized choice: round-trip it through JSON
                            result =
                                list
                                    .map {
                                        // Each map is turned into a JSON tree and read back as a
                                        // Choice with the shared ParameterData.gson, so the map
                                        // keys must match Choice's field names.
                                        ParameterData.gson.fromJson(
                                            ParameterData.gson
                                                .toJsonTree(
                                                    it
                                                ).asJsonObject
                                                .toString(),
                                            Choice::class.java,
                                        )
                                    }.toMutableList()
                        } else {
                            // plain values are looked up among the input's choices
                            for (item in list) {
                                if (item is String) {
                                    // Strings with no choice of equal value are dropped, as are
                                    // items that are neither Choice, Map nor String.
                                    val choice = input.choices?.find { it?.value == item }
                                    choice?.let { result.add(it) }
                                }
                            }
                        }
                    }

                    values.put(inputName, result)
                }
            }
        }

        // Without parameter data the computed values are discarded and the document is returned
        // unchanged.
        parameterData?.inputValues = values
        return fullDocumentNetworkModel
    }

    /** Builds a document from the stored raw JSON for the parameter data's id. */
    fun deserializeDocument(parameterData: ParameterData?): FullDocumentNetworkModel? {
        // A missing id or an id with no stored JSON returns null, after a debug log, instead of
        // failing.
        val rawParameterDocument =
            parameterData?.id?.let { rawParameterDocuments.get(it) }
        if (rawParameterDocument == null) {
            Timber.d("Unable to get the document. Document missing from raw parameter documents map.")
            return null
        }

        val fullDocumentNetworkModel = fullDocumentNetworkModelJsonDeserializer.deserialize(rawParameterDocument)
        if (fullDocumentNetworkModel == null) {
            Timber.d("Unable to get the document. Deserializing failed.")
            return null
        }

        // The caller's parameter data is attached to the rebuilt template, replacing whatever
        // parameter data the stored JSON carried. Other template types are returned without it.
        if (parameterData != null) {
            val template = fullDocumentNetworkModel.content?.template
            if (template is ParameterTemplateModel) {
                template.parameterData = parameterData
            }
        }

        return fullDocumentNetworkModel
    }

    private fun processDocument(
        documentKey: DocumentKey?,
        fullDocumentNetworkModel: FullDocumentNetworkModel?,
        activePageIdForUIRule: String?,
    ): Single<FullDocumentNetworkModel> =
        Single.defer {
            // Deferred so the null check and the trace start in processDocumentPipeline run at
            // subscription time.
            processDocumentPipeline(
                fullDocumentNetworkModel,
                documentKey,
                activePageIdForUIRule,
            )
        }

    /**
     * Keeps the document as its rules left it, as the raw JSON under its parameter data id (the
     * document id when that is missing): the entry deserializeDocument rebuilds a document from.
     * A document without either id is not kept.
     */
    fun saveDocument(fullDocumentNetworkModel: FullDocumentNetworkModel): Completable =
        Completable.fromAction {
            // Serialized with a new default Gson instance, not ParameterData.gson. The entry is
            // later read back through the injected deserializer in deserializeDocument.
            val id = getParameterData(fullDocumentNetworkModel)?.id ?: fullDocumentNetworkModel.id
            if (id != null) {
                rawParameterDocuments[id] = Gson().toJsonTree(fullDocumentNetworkModel)
            }
        }

    fun postDocumentResult(
        documentKey: DocumentKey,
        fullDocumentNetworkModel: FullDocumentNetworkModel,
    ) {
        // postValue delivers on the main thread later. If several posts arrive before delivery,
        // observers see only the last one.
        getDocumentLiveData(documentKey).postValue(fullDocumentNetworkModel)
    }

    /** Runs the OnLoad UI rules; falls back to the unprocessed document when they fail or emit nothing. */
    private fun doProcess(
        documentKey: DocumentKey?,
        fullDocumentNetworkModel: FullDocumentNetworkModel,
        activePageIdForUIRule: String?,
    ): Single<FullDocumentNetworkModel> {
        // The map step starts fetchAsyncBatch as a separate subscription and emits the rules'
        // document at once, so the OnLoad result does not wait for the batch.
        val uiRulesProcessor = uiRulesRepositoryProvider.get()
        return uiRulesProcessor
            ?.processRules(
                fullDocumentNetworkModel = fullDocumentNetworkModel,
                uiRuleEvent = ClientRuleEvent.OnLoad,
                activePageIdForUIRule = activePageIdForUIRule,
            )
            ?.map { resultItems ->
                fetchAsyncBatch(
                    documentKey,
                    resultItems.asyncBatchRequest,
                    resultItems.batchDelay,
                    activePageIdForUIRule = activePageIdForUIRule,
                )
                resultItems.document
            }
            ?.doOnSuccess {
                Timber.i("UI Rules processed %s", fullDocumentNetworkModel.id)
            }
            ?.onErrorResumeNext { error ->
                val executionException = error as? UIRulesScriptExecutionException
                // Script failures are recorded only when a key is present. Every error, recorded
                // or not, is replaced by the unprocessed document, so this step never fails the
                // pipeline.
                if (executionException != null && documentKey != null) {
                    documentResultSource.postValue(Pair(documentKey, executionException))
                }
                Maybe.just(fullDocumentNetworkModel)
            }
            ?.defaultIfEmpty(fullDocumentNetworkModel)
            ?: Single.just(fullDocumentNetworkModel)
    }

    private fun quebecTransformSingle(
        fullDocumentNetworkModel: FullDocumentNetworkModel
    ): Single<FullDocumentNetworkModel> =
        Single.fromCallable {
            quebecTransform(
                fullDocumentNetworkModel
            )
        }

    private fun quebecTransform(
        fullDocumentNetworkModel: FullDocumentNetworkModel
    ): FullDocumentNetworkModel {
        // Only a ParameterTemplateModel with hasQuebecModels goes through the page builder; every
        // other document passes through unchanged.
        if (fullDocumentNetworkModel.content?.template !is ParameterTemplateModel ||
            !(fullDocumentNetworkModel.content?.template as ParameterTemplateModel).hasQuebecModels
        ) {
            return fullDocumentNetworkModel
        } else {
            return quebecParameterTemplateModelTransformer.buildParameterPages(fullDocumentNetworkModel)
        }
    }

    private fun processDocumentPipeline(
        fullDocumentNetworkModel: FullDocumentNetworkModel?,
        documentKey: DocumentKey?,
        activePageIdForUIRule: String?,
    ): Single<FullDocumentNetworkModel> {
        // A null document fails the Single at once, before any trace starts.
        if (fullDocumentNetworkModel == null) {
            return Single.error(
                Throwable("Attempting to process null parameter document")
            )
        }
        // The trace is keyed by the document id, or by an empty string when the id is null.
        parameterPerformanceTracker.startTrace(fullDocumentNetworkModel.id ?: "")
        // Order matters. The id comes first so saveDocument and later lookups have a key. Inputs
        // are coerced and variables filled before the OnLoad rules so the rules see typed values.
        // Ranking resolution follows the rules so that ranking values left by them become Choice
        // lists. The fromCallable steps run on an IO thread because of subscribeOn.
        return Single.just(fullDocumentNetworkModel)
            .subscribeOn(Schedulers.io())
            .flatMap { assignParameterDataId(it) }
            .flatMap { populateInputValues(it) }
            .flatMap { parameterDocumentLocationPermissionHelper.observeDocument(it) }
            .flatMap { applyVariables(it) }
            .flatMap { doProcess(documentKey, it, activePageIdForUIRule) }
            .flatMap { resolveRankingPublic(it) }
            .flatMap { quebecTransformSingle(it) }
    }

    /** Gives the parameter data the document's id when it has none. */
    private fun assignParameterDataId(
        fullDocumentNetworkModel: FullDocumentNetworkModel
    ): Single<FullDocumentNetworkModel> =
        Single.fromCallable {
            // Only fills a missing id. When there is no parameter data at all, nothing is set.
            if (getParameterData(fullDocumentNetworkModel)?.id == null) {
                getParameterData(fullDocumentNetworkModel)?.id = fullDocumentNetworkModel.id
            }
            fullDocumentNetworkModel
        }

    fun populateInputValues(
        fullDocumentNetworkModel: FullDocumentNetworkModel
    ): Single<FullDocumentNetworkModel> =
        Single.fromCallable {
            // Runs populateInputDefaults when subscribed and emits the same, now mutated,
            // document.
            populateInputDefaults(
                fullDocumentNetworkModel
            )
        }

    fun applyVariables(
        fullDocumentNetworkModel: FullDocumentNetworkModel
    ): Single<FullDocumentNetworkModel> =
        Single.fromCallable {
            // Runs populateVariableValues when subscribed and emits the same, now mutated,
            // document.
            populateVariableValues(
                fullDocumentNetworkModel
            )
        }

    /** Runs the async batch request and feeds its result into the OnAsyncResult UI rules. */
    fun fetchAsyncBatch(
        documentKey: DocumentKey?,
        asyncBatchRequest: JsonElement?,
        batchDelay: Long? = null,
        ignoreResult: Boolean = false,
        activePageIdForUIRule: String?,
    ) {
        // Does nothing when there is no request or key, in offline mode, or when the REST client
        // is unavailable.
        if (asyncBatchRequest != null && documentKey != null && !offlineModeTracker.isOfflineMode) {
            val restClient = serviceNow.restClient
            if (restClient != null) {
                // The batchDelay wait, in milliseconds with null meaning 0, is applied after the
                // batch response arrives and before the rules run. Rules run on the main thread
                // because of observeOn, and the subscription joins the key's group so
                // clearDisposablesFor cancels it.
                restClient
                    .executeAsyncBatch(asyncBatchRequest)
                    .delay(batchDelay ?: 0L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapMaybe { asyncBatchResult ->
                        if (ignoreResult) {
                            // With ignoreResult (the lens and submit paths) the batch is still
                            // sent, but no OnAsyncResult rules run and onSuccess is never called.
                            return@flatMapMaybe Maybe.empty<UiRulesParameterScreenResult>()
                        }

                        // Uses the document current when the response arrives, not the one at
                        // request time. If the key has no document, the flow completes empty.
                        val currentDocument =
                            getDocumentResultLiveData(documentKey).value
                                ?: return@flatMapMaybe Maybe.empty<UiRulesParameterScreenResult>()

                        val uiRulesProcessor = uiRulesRepositoryProvider.get()
                        val asyncRuleFlow =
                            uiRulesProcessor
                                ?.processRules(
                                    fullDocumentNetworkModel = currentDocument,
                                    uiRuleEvent = ClientRuleEvent.OnAsyncResult,
                                    uiRuleAsyncResult = asyncBatchResult,
                                    activePageIdForUIRule = activePageIdForUIRule,
                                )
                        // Without a rules processor the flow completes empty and nothing is
                        // posted.
                        asyncRuleFlow ?: Maybe.empty()
                    }
                    .subscribeBy(
                        onError = { onAsyncError(documentKey, activePageIdForUIRule, it) },
                        onComplete = {},
                        onSuccess = { onAsyncResult(documentKey, activePageIdForUIRule, it) },
                    )
                    .addTo(disposablesFor(documentKey))
            }
        }
    }

    /** True when the cached document is resumable and has been modified. */
    fun isResumable(documentKey: DocumentKey): Boolean {
        // Reads the map directly instead of calling getDocumentLiveData, so checking a key does
        // not create an entry for it.
        val existingLiveData =
            documentLiveDataByKey[ParameterDocumentKey(
                documentKey,
            )]
        val cachedDocument = existingLiveData?.value
        if (cachedDocument != null) {
            val cachedTemplate = cachedDocument.template
            if (cachedTemplate is ParameterTemplateModel) {
                // Both conditions are needed: for example, a template with resume true that is not
                // modified gives false and will be reprocessed.
                if (cachedTemplate.resume == true && cachedTemplate.isModified) {
                    return true
                }
            }
        }

        return false
    }

    private fun populateInputDefaults(fullDocumentNetworkModel: FullDocumentNetworkModel): FullDocumentNetworkModel {
        // Works like resolveRankingChoices: values are collected in a ParameterDataValueMap and
        // written back to the parameter data, or discarded when there is none.
        val parameterData = getParameterData(fullDocumentNetworkModel)
        val inputValues = parameterData?.inputValues
        val values =
            if (inputValues != null) {
                ParameterDataValueMap(inputValues)
            } else {
                ParameterDataValueMap()
            }
        val template = fullDocumentNetworkModel.content?.template
        if (template is ParameterTemplateModel) {
            val inputList = template.allInputs
            if (inputList != null) {
                for (input in inputList) {
                    val inputName = input.name
                    if (inputName == null) {
                        continue
                    }

                    // Stored values of every type except SIGNATURE are coerced into the form their
                    // input type expects.
                    if (values.containsKey(inputName) && input.type != InputType.SIGNATURE) {
                        values.put(inputName, coerceInputValue(input, values.get(inputName)))
                        if (input.type == InputType.NUMBER) {
                            // A slider number left empty or null after coercion takes the
                            // attribute default when there is one. For example, a stored "" with
                            // default 5 becomes 5.
                            if (input.attributes?.renderType == RenderType.SLIDER &&
                                (values.get(inputName) == "" || values.get(inputName) == null)
                            ) {
                                if (input.attributes?.defaultValue != null) {
                                    values.put(inputName, input.attributes?.defaultValue)
                                }
                            }
                        }
                    } else {
                        // inputs without a stored value get a type-specific default
                        var defaultValue: Any? = ""
                        when (input.type) {
                            InputType.BOOLEAN -> defaultValue = false
                            InputType.NUMBER ->
                                if (input.attributes?.renderType == RenderType.SLIDER) {
                                    input.attributes?.defaultValue?.let { defaultValue = it }
                                }

                            InputType.RANKING -> defaultValue = input.getOrderedChoices()
                            InputType.STRING,
                            InputType.DATE_TIME,
                            InputType.CHOICE,
                            InputType.REFERENCE,
                            InputType.SCREEN,
                            InputType.ATTACHMENT,
                            InputType.SIGNATURE,
                            InputType.CUSTOM_MAP,
                            InputType.BARCODE,
                            ->  Unit
                            else -> defaultValue = null
                        }

                        values.put(inputName, defaultValue)
                    }
                }
            }
        }

        parameterData?.inputValues = values
        return fullDocumentNetworkModel
    }

    /** Converts a stored value into the form its input type expects. */
    private fun coerceInputValue(
        input: Input,
        value: Any?,
    ): Any? {
        // Unmatched branches fall through to returning the value unchanged.
        when (input.type) {
            InputType.BOOLEAN ->
                if (value is String) {
                    // Kotlin's toBoolean is true only for "true" in any letter case. For example,
                    // "TRUE" gives true, while "yes" and "1" give false.
                    return value.toBoolean()
                }

            InputType.CHOICE ->
                if (value is String && input.attributes?.multiSelect == true) {
                    // multi-select choices may be stored as a comma-separated string
                    if (value.trim().isEmpty()) {
                        return emptyList<String>()
                    }
                    // For example, "a, b ,c" gives [a, b, c], while "a,,b" keeps an empty middle
                    // entry: [a, "", b].
                    return value.split(",").map { it.trim() }
                }

            InputType.REFERENCE,
            InputType.SCREEN,
            -> {
                // A single selection is wrapped in a one-item list for multi-select inputs. A
                // plain string s becomes a selection built with s for both constructor arguments.
                if (input.attributes?.multiSelect == true && value is ReferenceListSelection) {
                    return listOf(value)
                }
                if (input.attributes?.multiSelect == true && value is String) {
                    return listOf(ReferenceListSelection(value, value))
                }
            }

            else -> Unit
        }

        return value
    }

    private fun onAsyncError(
        documentKey: DocumentKey,
        activePageIdForUIRule: String?,
        throwable: Throwable,
    ) {
        // On a timeout, the timeout is posted and then the OnAsyncTimeout rules run on the current
        // document. Their result or failure is posted through the two timeout helpers, and nothing
        // runs when the key has no document or no processor.
        if (throwable is SocketTimeoutException) {
            timeoutSubject.postValue(throwable)
            val fallbackDocument = getDocumentResultLiveData(documentKey).value
            if (fallbackDocument != null) {
                val uiRulesProcessor = uiRulesRepositoryProvider.get()
                if (uiRulesProcessor != null) {
                    uiRulesProcessor
                        .processRules(
                            fullDocumentNetworkModel = fallbackDocument,
                            uiRuleEvent = ClientRuleEvent.OnAsyncTimeout,
                            activePageIdForUIRule = activePageIdForUIRule,
                        )
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = { onAsyncTimeoutError(documentKey, it) },
                            onSuccess = { onAsyncTimeoutResult(documentKey, it) },
                        )
                        .addTo(disposablesFor(documentKey))
                }
            }
        } else if (throwable is UIRulesScriptExecutionException) {
            // A script failure from the async result rules posts the failed document and the keyed
            // error.
            handleScriptError(throwable, documentKey)
        } else {
            // All other errors are only logged. The document and the error LiveData stay as they
            // were.
            Timber.e(throwable)
        }
    }

    private fun onAsyncTimeoutError(documentKey: DocumentKey, asyncTimeoutThrowable: Throwable) {
        // Only script exceptions are handled; any other failure of the timeout rules is ignored.
        // The document carried by the exception, when present, is posted before the keyless error.
        val executionException = asyncTimeoutThrowable as? UIRulesScriptExecutionException
        if (executionException != null) {
            val base = executionException.document
            if (base != null) {
                postDocumentResult(documentKey, base)
            }

            scriptErrorSubject.postValue(executionException)
        }
    }

    private fun onAsyncTimeoutResult(
        documentKey: DocumentKey,
        asyncTimeoutResult: UiRulesParameterScreenResult,
    ) {
        postDocumentResult(documentKey, asyncTimeoutResult.document)
    }

    private fun handleScriptError(scriptThrowable: Throwable, documentKey: DocumentKey) {
        // Same as the timeout path, except the error is published with its key in
        // scriptErrorSource, where clearDocumentState and clearClientScriptStatuses can clear it.
        val executionException = scriptThrowable as? UIRulesScriptExecutionException
        if (executionException != null) {
            val failedDocument = executionException.document
            if (failedDocument != null) {
                postDocumentResult(documentKey, failedDocument)
            }

            scriptErrorSource.postValue(Pair(documentKey, executionException))
        }
    }

    /** Posts the rules result and runs any follow-up async batch it requests. */
    private fun onAsyncResult(
        documentKey: DocumentKey,
        activePageIdForUIRule: String?,
        asyncResult: UiRulesParameterScreenResult,
    ) {
        // Each result may request another batch, so batches chain until a result arrives without a
        // request. Every link is tracked in the key's disposable group.
        postDocumentResult(documentKey, asyncResult.document)
        if (asyncResult.asyncBatchRequest != null) {
            fetchAsyncBatch(
                documentKey,
                asyncResult.asyncBatchRequest,
                asyncResult.batchDelay,
                activePageIdForUIRule = activePageIdForUIRule,
            )
        }
    }

    fun triggerUserAction(
        documentKey: DocumentKey,
        parameterActionAttributes: ParameterActionAttributes,
        activePageIdForUIRule: String?,
    ) {
        // Nothing happens when the key has no current document.
        val currentDocument = getDocumentResultLiveData(documentKey).value
        if (currentDocument != null) {
            val uiRulesProcessor = uiRulesRepositoryProvider.get()
            // An empty rules result falls back to the current document, which is then posted
            // again. In onSuccess the fire-and-forget ranking subscription runs synchronously,
            // because fromCallable is subscribed without a scheduler, so the posted document
            // already holds Choice lists. Errors are only logged.
            uiRulesProcessor
                ?.processRules(
                    fullDocumentNetworkModel = currentDocument,
                    uiRuleEvent = ClientRuleEvent.OnUserAction,
                    uiRulesParameterActionAttributes = parameterActionAttributes,
                    activePageIdForUIRule = activePageIdForUIRule,
                )
                ?.subscribeOn(AndroidSchedulers.mainThread())
                ?.defaultIfEmpty(UiRulesParameterScreenResult(currentDocument))
                ?.map { actionRuleResult ->
                    fetchAsyncBatch(
                        documentKey,
                        actionRuleResult.asyncBatchRequest,
                        actionRuleResult.batchDelay,
                        activePageIdForUIRule = activePageIdForUIRule,
                    )
                    actionRuleResult.document
                }
                ?.subscribeBy(
                    onError = Timber.Forest::e,
                    onSuccess = { result ->
                        resolveRankingPublic(result).ignoreElement().subscribe()
                        postDocumentResult(documentKey, result)
                    },
                )
                ?.addTo(disposablesFor(documentKey))
        }
    }

    private fun getDocumentLiveData(documentKey: DocumentKey): MutableLiveData<FullDocumentNetworkModel?> {
        // Get-or-create keyed by ParameterDocumentKey, so every caller for the same key shares one
        // live data until clearDocument or clearAll removes it.
        return documentLiveDataByKey.getOrPut(
            ParameterDocumentKey(
                documentKey,
            ),
        ) { MutableLiveData<FullDocumentNetworkModel?>() }
    }

    fun fetchByDocumentId(
        parameterDocumentId: String?,
        redirection: Redirection,
    ): Single<FullDocumentNetworkModel> =
        Single.defer {
            // Deferred so the null id check happens at subscription time.
            fetchDocumentById(
                parameterDocumentId,
                redirection,
            )
        }

    /** Returns the cached document when resumable; otherwise builds and processes a fresh one. */
    private fun loadParameterDocumentOrFetch(
        documentKey: DocumentKey,
        parameterDocument: FullDocumentNetworkModel?,
        parameterData: ParameterData?,
        activePageIdForUIRule: String?,
    ): Single<FullDocumentNetworkModel> {
        // Keyed by the document key's id, while processDocumentPipeline starts another trace keyed
        // by the document's own id.
        parameterPerformanceTracker.startTrace(documentKey.documentId)
        // A resumable, modified cached document is returned as it is, skipping the pipeline and
        // the OnLoad rules.
        if (isResumable(documentKey)) {
            val liveData =
                documentLiveDataByKey[
                    ParameterDocumentKey(
                        documentKey,
                    )]
            val cachedDocument = liveData?.value
            if (cachedDocument != null) {
                return Single.just(cachedDocument)
            }
        }

        // A document supplied by the caller takes precedence over rebuilding one from stored JSON.
        val fullDocumentNetworkModel: FullDocumentNetworkModel?
        if (parameterDocument != null) {
            fullDocumentNetworkModel = parameterDocument
        } else {
            fullDocumentNetworkModel = deserializeDocument(parameterData)
        }

        if (fullDocumentNetworkModel == null) {
            return Single.error(
                Throwable("Unable to initialize null parameter document")
            )
        }

        // The Single emits the processed model itself. The live data instead receives the copy
        // from deepCopy, with ranking choices resolved on that copy.
        return processDocument(
            documentKey,
            fullDocumentNetworkModel,
            activePageIdForUIRule,
        ).doOnSuccess { model ->
            val resolvedDocument = resolveRankingChoices(model.deepCopy())
            getDocumentLiveData(
                documentKey,
            ).postValue(resolvedDocument)
        }
    }

    private fun fetchRedirectedDocument(redirection: Redirection?): Single<FullDocumentNetworkModel> {
        // A null redirection fails the Single instead of reaching the REST client.
        if (redirection == null) {
            return Single.error(
                Throwable("Trying to fetch parameter document with null redirection")
            )
        }

        return fetchDocumentFromServer(redirection)
    }

    /** Fetches the document with the given id, keeping the redirection's raw request context. */
    private fun fetchDocumentById(
        parameterDocumentId: String?,
        redirection: Redirection,
    ): Single<FullDocumentNetworkModel> {
        // A null id fails the Single before any request is built.
        if (parameterDocumentId == null) {
            return Single.error(
                Throwable("Trying to fetch parameter document with null redirection")
            )
        }

        // Only the document id is set in the destination; the other fields are empty strings. The
        // raw request context is carried over so the server call sends the original context.
        val destination =
            Redirection.Destination("", parameterDocumentId, "", "", "")
        val updatedRedirection: Redirection =
            Redirection(
                destination,
                redirection.rawRequestContext,
            )
        return fetchByRedirection(updatedRedirection)
    }

    private fun clearDisposables() {
        // Disposing a composite also disposes every subscription added to it. The map is then
        // emptied, so later calls create new groups.
        for (disposable in disposables.values) {
            disposable.dispose()
        }
        disposables.clear()
    }

    fun resetBatchCache(documentKey: DocumentKey) {
        // Replaces any existing map for the key with an empty one, whether or not an entry
        // existed.
        batchCache.put(documentKey, ConcurrentHashMap<String, AttachmentItem>())
    }

    fun fetchByRedirection(
        redirection: Redirection?
    ): Single<FullDocumentNetworkModel> =
        Single.defer {
            // Deferred so the null redirection check runs at subscription time.
            fetchRedirectedDocument(
                redirection,
            )
        }

    private fun fetchDocumentFromServer(
        redirection: Redirection
    ): Single<FullDocumentNetworkModel> {
        // Fails with an error when the REST client is unavailable instead of throwing.
        val restClient: RestClient =
            serviceNow.restClient
                ?: return Single.error(
                    Throwable("Unable to get rest client")
                )

        // Requests by destination document id, which may be null, together with the request
        // context; the three middle arguments are passed as null.
        return restClient.getDocuments(
            redirection.destination?.documentId,
            null,
            null,
            null,
            redirection.requestContext,
        )
    }

    fun clearDisposablesFor(documentKey: DocumentKey) {
        // Removing before disposing means the next disposablesFor call for this key creates a
        // fresh group.
        val compositeDisposable: CompositeDisposable? = disposables.remove(documentKey)
        if (compositeDisposable != null) {
            compositeDisposable.dispose()
        }
    }

    /** Fills variable values from constants, the current time, the device location and offline mode. */
    private fun populateVariableValues(
        fullDocumentNetworkModel: FullDocumentNetworkModel
    ): FullDocumentNetworkModel {
        // Only ParameterTemplateModel templates with a variable list are touched. Values are
        // written back to the parameter data, or dropped when there is none.
        val template = fullDocumentNetworkModel.content?.template
        if (template is ParameterTemplateModel) {
            val variableList = template.variables
            if (variableList != null) {
                val parameterData = getParameterData(fullDocumentNetworkModel)
                val variableValues = parameterData?.variableValues
                val values =
                    if (variableValues != null) {
                        ParameterDataValueMap(variableValues)
                    } else {
                        ParameterDataValueMap()
                    }
                // Null variables and variables without names are skipped.
                for (variable in variableList.filterNotNull()) {
                    val variableName = variable.name
                    if (variableName == null) {
                        continue
                    }

                    var `object`: Any?
                    val type = variable.type
                    // A constant without attributes or without a value is skipped, which leaves
                    // any value already stored under that name.
                    if (type == VariableType.CONSTANT) {
                        val attributes = variable.attributes
                        if (attributes == null) {
                            continue
                        }
                        `object` = attributes.value
                        if (`object` == null) {
                            continue
                        }
                    } else if (type == VariableType.DATE) {
                        // The date comes from the injected time provider, not directly from the
                        // system clock.
                        `object` = Date(currentTimeProvider.currentTimeMillis())
                    } else if (type == VariableType.GPS) {
                        // Longitude is passed before latitude, both as strings. With no last known
                        // location, null is stored, replacing any earlier value.
                        val location: Location? = locationUtils.getLastKnownLocation()
                        `object` =
                            if (location != null) {
                                LocationServerParamValue.Location(
                                    location.longitude.toString(),
                                    location.latitude.toString(),
                                )
                            } else {
                                null
                            }
                    } else if (type == VariableType.OFFLINE_MODE) {
                        `object` = offlineModeTracker.isOfflineMode
                    } else {
                        // Variables of any other type keep whatever value they already had.
                        continue
                    }
                    values.put(variableName, `object`)
                }

                parameterData?.variableValues = values
            }
        }

        return fullDocumentNetworkModel
    }

    fun getBatchCacheFor(documentKey: DocumentKey): ConcurrentHashMap<String, AttachmentItem>? {
        // Creates an empty inner map on first access, then returns whatever map is stored for the
        // key.
        if (batchCache.get(documentKey) == null) {
            putBatchCache(documentKey, ConcurrentHashMap<String, AttachmentItem>())
        }

        return batchCache.get(documentKey)
    }

    /** Clears the inputs' cached attachments for the record and posts a copy of the document. */
    fun clearInputAttachments(
        documentKey: DocumentKey?,
        parameterDocument: FullDocumentNetworkModel?,
        redirection: Redirection?,
    ) {
        // All three arguments are required; otherwise nothing is cleared or posted.
        if (documentKey != null && parameterDocument != null && redirection != null) {
            val fullDocumentNetworkModel2 = parameterDocument.deepCopy()
            // The record id comes from the raw request context, or an empty string when none is
            // found. The page key is the document key's id, and the inputs are taken from the
            // copy's template (null for other template types).
            val recordId = redirection.rawRequestContext?.getRecordIdFromContext() ?: ""
            val pageKey = documentKey.documentId
            val template = fullDocumentNetworkModel2.content?.template as? ParameterTemplateModel
            inputActionAttachmentCache.removeInputAttachments(
                recordId,
                pageKey,
                template?.allInputs,
            )
            // The copy from deepCopy is posted, not the instance passed in.
            getDocumentLiveData(documentKey).postValue(fullDocumentNetworkModel2)
        }
    }

    fun processLensResult(
        documentKey: DocumentKey,
        responseString: String,
        page: Page,
        shouldIgnoreUiRulesAfterLensUpdate: Boolean,
    ) {
        // Offline mode skips lens handling entirely, as do a missing document or a missing rules
        // processor.
        if (offlineModeTracker.isOfflineMode) {
            return
        }

        val document = getDocumentResultLiveData(documentKey).value ?: return
        val uiRulesProcessor = uiRulesRepositoryProvider.get() ?: return
        // The lens response and the page id are passed to the OnLensResult rules. A requested
        // batch runs with ignoreResult true, so its OnAsyncResult rules are skipped. The result
        // has its ranking values resolved synchronously, is posted, and errors are only logged.
        uiRulesProcessor
            .processRules(
                fullDocumentNetworkModel = document,
                uiRuleEvent = ClientRuleEvent.OnLensResult,
                activePageIdForUIRule = page.id,
                lensInput = responseString,
                shouldIgnoreUiRulesAfterLensUpdate = shouldIgnoreUiRulesAfterLensUpdate,
            )
            ?.subscribeOn(AndroidSchedulers.mainThread())
            ?.defaultIfEmpty(UiRulesParameterScreenResult(document))
            ?.map { asyncResult ->
                fetchAsyncBatch(
                    documentKey,
                    asyncResult.asyncBatchRequest,
                    asyncResult.batchDelay,
                    true,
                    page.id,
                )
                asyncResult.document
            }
            ?.subscribeBy(
                onError = Timber.Forest::e,
                onSuccess = { result ->
                    resolveRankingPublic(result).ignoreElement().subscribe()
                    postDocumentResult(documentKey, result)
                },
            )
            ?.addTo(disposablesFor(documentKey))
    }

    fun putBatchCache(
        documentKey: DocumentKey,
        value: ConcurrentHashMap<String, AttachmentItem>,
    ) {
        // Replaces the key's map outright; references to the previous map held elsewhere are not
        // updated.
        this.batchCache.put(documentKey, value)
    }

    fun processSubmit(documentKey: DocumentKey, page: Page) {
        // Offline mode skips submit rules, as do a missing document or a missing rules processor.
        if (offlineModeTracker.isOfflineMode) {
            return
        }

        val document = getDocumentResultLiveData(documentKey).value ?: return
        val uiRulesProcessor = uiRulesRepositoryProvider.get() ?: return
        // The OnSubmit rules' document is not posted; onSuccess does nothing. A requested batch is
        // sent with ignoreResult true, so its result is discarded, and errors are only logged.
        uiRulesProcessor
            .processRules(
                fullDocumentNetworkModel = document,
                uiRuleEvent = ClientRuleEvent.OnSubmit,
                activePageIdForUIRule = page.id,
            )
            ?.subscribeOn(AndroidSchedulers.mainThread())
            ?.defaultIfEmpty(UiRulesParameterScreenResult(document))
            ?.map { asyncResult ->
                fetchAsyncBatch(
                    documentKey,
                    asyncResult.asyncBatchRequest,
                    asyncResult.batchDelay,
                    true,
                    page.id,
                )
                asyncResult.document
            }
            ?.subscribeBy(
                onError = Timber.Forest::e,
                onSuccess = { },
            )
            ?.addTo(disposablesFor(documentKey))
    }
}
