/*
 * Wraps mobile script calls on AlpRepository in RxJava types: it builds request bodies, sends
 * them, and turns each returned MobileScriptResult into JSON, parsed models or completion signals.
 * Most fetch methods pass the result through toJsonResult. That maps Success with data to a value,
 * Success without data or Unchanged to an empty Maybe, and any other code to an error. Calls that
 * take ParamValue lists first convert them with convertParamsForServerAsync, and only then build
 * their bodies from the converted server values. Methods returning Single end with toSingle, so an
 * empty result becomes an error there, except in postProcessDocument, which returns its input on
 * any failure.
 */
package com.zennetec.sdk.scripts

import app.data.ReportBodyBuilder
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.offline.OfflineAttachment
import com.zennetec.sdk.offline.toOfflineAttachmentMetadataV2
import com.zennetec.sdk.rest.bodies.OfflineDailyCountersRequestBody
import com.zennetec.sdk.rest.bodies.OfflineGetGroupBody
import com.zennetec.sdk.rest.bodies.PostDocumentBody
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody
import com.zennetec.sdk.rest.bodies.PostItemBody
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse
import com.zennetec.sdk.rest.responces.ItemResponse
import com.zennetec.sdk.rest.responces.ListResponse
import com.zennetec.sdk.rest.responces.SGFilterResponse
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.rules.RuleTarget
import com.zennetec.sdk.rules.UIRulesParameterScreenResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import logging.RxErrorLogger

/**
 * Serves as a data source for executing mobile script operations through the
 * {@link AlpRepository}.
 */
class MobileScriptRepository @Inject constructor(
  private val mobileScriptApi: AlpRepository,
  private val gson: Gson,
  private val documentRequestUtils: ReportBodyBuilder
) {

  /**
   * Sends the attachments, each converted with toOfflineAttachmentMetadataV2, under the given
   * cache key and context. The Completable completes on Success or Unchanged, so callers cannot
   * tell whether anything changed.
   */
  fun addOfflineAttachments(
    offlineDataSourceDocumentCacheKey: String?,
    documentContext: String?,
    offlineAttachmentMetadataList: List<OfflineAttachment>
  ): Completable {
    return mobileScriptApi.addAttachments(
        offlineDataSourceDocumentCacheKey,
        documentContext,
        offlineAttachmentMetadataList.map { it.toOfflineAttachmentMetadataV2() }
      )
      .flatMapCompletable { ResultToCompletable.toCompletable(it) }
  }

  private object ResultToCompletable {
    /**
     * Error becomes a failed Completable with a fixed message, so the script's own error details
     * are not carried along.
     */
    fun toCompletable(mobileScriptResult: MobileScriptResult): Completable {
      return when (mobileScriptResult.mobileScriptResultCode) {
        ScriptResultCode.Error -> Completable.error(Throwable("Error adding offline attachments"))
        ScriptResultCode.Success, ScriptResultCode.Unchanged -> Completable.complete()
      }
    }
  }

  /**
   * Returns the raw MobileScriptResult from completeProcessing without checking its code, so
   * callers must inspect the result themselves.
   */
  suspend fun runScripts(): MobileScriptResult {
    return mobileScriptApi.completeProcessing()
  }

  /**
   * An Unchanged result or a Success with null data ends in a NoSuchElementException from toSingle
   * rather than an empty value.
   */
  fun getDailyItemsCounts(dailyCountersRequestBody: OfflineDailyCountersRequestBody): Single<DailyItemsCountsResponse> {
    return mobileScriptApi.fetchDailyCounters(dailyCountersRequestBody)
      .flatMapMaybe(this::toJsonResult)
      .map {
        gson.fromJson<DailyItemsCountsResponse>(
          it,
          object : TypeToken<DailyItemsCountsResponse>() {}.type
        )
      }
      .toSingle()
  }

  /**
   * Unlike the Single methods, an Unchanged or data-less result here completes empty, so callers
   * must handle value, empty and error.
   */
  fun getDocument(
    documentId: String?,
    documentParams: List<ParamValue<*>>?,
    queryParameters: QueryParameters?,
    requestContext: String?,
    offlineDataSourceDocumentCacheKey: String?
  ): Maybe<JsonElement> {
    // The builder captures the non-param inputs up front, so only the converted server params flow
    // through the chain.
    val documentBodyBuilder = DocumentBodyBuilder(
      queryParameters,
      documentId,
      requestContext,
      offlineDataSourceDocumentCacheKey
    )
    // Params are converted asynchronously first, then packed into a PostDocumentBody, posted
    // through DocumentPoster and unwrapped by toJsonResult.
    return documentRequestUtils.convertParamsForServerAsync(documentParams)
      .map(documentBodyBuilder::buildDocumentBody)
      .flatMap(DocumentPoster(mobileScriptApi)::sendDocument)
      .flatMapMaybe(this::toJsonResult)
  }

  private class DocumentBodyBuilder(
    private val queryParameters: QueryParameters?,
    private val documentId: String?,
    private val requestContext: String?,
    private val offlineDataSourceDocumentCacheKey: String?
  ) {
    /**
     * A null documentId is replaced by an empty id. paramValuesList is always null, so the
     * converted values travel only as serverParamValues.
     */
    fun buildDocumentBody(serverParamValues: List<ServerParamValue<*>>): PostDocumentBody {
      return PostDocumentBody(
        queryParameters,
        documentId ?: "",
        serverParamValues,
        paramValuesList = null,
        requestContext = requestContext,
        offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey
      )
    }
  }

  /**
   * Lets fetchDocument be passed as a method reference inside the getDocument chain.
   */
  private class DocumentPoster(private val mobileScriptApi: AlpRepository) {
    fun sendDocument(documentBody: PostDocumentBody): Single<MobileScriptResult> {
      return mobileScriptApi.fetchDocument(documentBody)
    }
  }

  /**
   * Parses with the plain class rather than a TypeToken, and an empty script result turns into an
   * error through toSingle.
   */
  fun getFilterResponse(documentId: String): Single<SGFilterResponse> {
    return mobileScriptApi.fetchFilter(documentId)
      .flatMapMaybe { mobileScriptResult ->
        toJsonResult(mobileScriptResult)
      }.map { jsonElement ->
        gson.fromJson(
          jsonElement,
          SGFilterResponse::class.java
        )
      }
      .toSingle()
  }

  /**
   * The converted filter params go into params, while parameterData and filterParams in the group
   * body are always null.
   */
  fun getGroupDocuments(
    documentId: String,
    groupId: String,
    paginationContext: String?,
    documentContext: String?,
    offlineDataSourceDocumentCacheKey: String?,
    queryParameters: QueryParameters?,
    filterParams: List<ParamValue<*>>?
  ): Single<JsonElement> {
    // The GroupBodyBuilder is created once when the chain is assembled, and its buildGroupBody
    // runs on the converted list.
    return this.documentRequestUtils.convertParamsForServerAsync(filterParams)
      .map(
        GroupBodyBuilder(
          groupId = groupId,
          paginationContext = paginationContext,
          documentId = documentId,
          documentContext = documentContext,
          queryParameters = queryParameters,
          offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey
        )::buildGroupBody
      )
      .flatMap(this.mobileScriptApi::fetchGroup)
      .flatMapMaybe(this::toJsonResult)
      .toSingle()
  }

  /**
   * Parses the reply as ItemResponse and returns only its refreshedItem. Malformed JSON in the
   * context string makes JsonParser throw here, before any Single is returned, rather than inside
   * the stream.
   */
  fun refreshItem(
    documentContextString: String,
    offlineDataSourceDocumentCacheKey: String?
  ): Single<RefreshedItem> {
    // The context string goes through JsonParser.parseString before being sent. The item body takes that result, not
    // the raw string.
    val offlineItemBody: PostItemBody =
      PostItemBody(JsonParser.parseString(documentContextString), offlineDataSourceDocumentCacheKey)
    return mobileScriptApi
      .fetchItem(offlineItemBody)
      .flatMapMaybe(this::toJsonResult)
      .map {
        gson.fromJson(
          it,
          ItemResponse::class.java
        )
      }
      .map(RefreshedItemMapper::extractRefreshedItem)
      .toSingle()
  }

  /**
   * Posts a filter search for one list page. The search body holds the list and document ids, the
   * search parameter name, the query and pageSize.
   */
  fun searchList(
    listId: String,
    documentId: String,
    params: List<ParamValue<*>>?,
    searchParamName: String,
    searchQuery: String,
    pageSize: Int
  ): Single<ListResponse> {
    // Errors from conversion, the search call or parsing are logged through ErrorLogger and still
    // reach the subscriber, because doOnError does not consume them.
    return documentRequestUtils.convertParamsForServerAsync(params)
      .flatMap {
        // ListResultMapper is an inner class so it can reuse toJsonResult, and ListResponseMapper
        // uses the repository's gson. A new instance of each is created per call.
        mobileScriptApi.fetchFilterList(
          PostFilterSearchListBody(
            listId,
            documentId,
            searchParamName,
            searchQuery,
            pageSize
          )
        ).flatMapMaybe(ListResultMapper()::mapScriptResult)
          .map(ListResponseMapper()::toListResponse)
          .toSingle()
      }.doOnError(ErrorLogger::logError)
  }

  /**
   * The returned result is discarded by ignoreElement, so this completes whatever result code the
   * merge reports.
   */
  fun postDocument(
    documentRequest: PostDocumentBody,
    documentResponse: JsonElement
  ): Completable {
    return mobileScriptApi
      .mergeDocumentResponse(documentRequest, documentResponse)
      .ignoreElement()
  }

  fun postProcessDocument(documentJson: JsonElement?): Single<JsonElement> {
    // A null document fails at once instead of reaching the scripts.
    if (documentJson == null) {
      return Single.error(Throwable("Attempting to post process a null document. Skipping."))
    }

    // Any failure, including an Unchanged or empty result turned into an error by toSingle, is
    // replaced by the original documentJson. This Single therefore fails only for a null input.
    return mobileScriptApi.postProcessDocument(documentJson)
      .flatMapMaybe(this::toJsonResult)
      .toSingle()
      .onErrorReturn { output ->
        fallbackToElement(
          documentJson,
          output
        )
      }
  }

  /**
   * Success yields a result built from the merged model, Unchanged completes empty, and Error
   * fails with UIRulesScriptExecutionException.
   */
  fun runDocumentRules(
    fullDocumentNetworkModel: FullDocumentNetworkModel,
    targetType: RuleTarget,
    trigger: ClientRuleEvent,
    args: String?,
    addOns: Map<String, JsonElement>
  ): Maybe<UIRulesParameterScreenResult> {
    return mobileScriptApi.runUiRules(
      fullDocumentNetworkModel = fullDocumentNetworkModel,
      metadataType = targetType,
      trigger = trigger,
      args = args,
      addOns = addOns,
    ).flatMapMaybe { uiRulesScriptResult ->
      when (uiRulesScriptResult.scriptResultCode) {
        // The data JSON is parsed back into a FullDocumentNetworkModel and returned with
        // asyncBatchRequest, veldaVex and batchDelay taken as they are from the script result.
        UIRulesScriptResult.UIRulesScriptResultCode.Success -> {
          val mergedNetworkModel =
            gson.fromJson(uiRulesScriptResult.data, FullDocumentNetworkModel::class.java)
          Maybe.just(
            UIRulesParameterScreenResult(
              fullDocumentNetworkModel = mergedNetworkModel,
              asyncBatchRequest = uiRulesScriptResult.asyncBatchRequest,
              clientsScriptEntities = uiRulesScriptResult.veldaVex,
              batchDelay = uiRulesScriptResult.batchDelay
            )
          )
        }
        UIRulesScriptResult.UIRulesScriptResultCode.Error -> {
          // Only for OneExtendError is the model parsed from data and attached to the exception,
          // so handlers receive it. A null scriptResultError takes the else branch.
          if (uiRulesScriptResult.scriptResultError?.scriptResultErrorCode == ScriptResultErrorCode.OneExtendError) {
            val mergedNetworkModel =
              gson.fromJson(uiRulesScriptResult.data, FullDocumentNetworkModel::class.java)

            Maybe.error(
              UIRulesScriptExecutionException(
                error = uiRulesScriptResult.scriptResultError,
                fullDocumentNetworkModel = mergedNetworkModel
              )
            )
          } else {
            // Other errors carry only the error object, without a model.
            Maybe.error(UIRulesScriptExecutionException(uiRulesScriptResult.scriptResultError))
          }
        }
        UIRulesScriptResult.UIRulesScriptResultCode.Unchanged -> {
          Maybe.empty()
        }
      }
    }
  }

  /**
   * Completes whatever result code the scripts return. postDocuments behaves the same for document
   * data.
   */
  fun postActivityStream(activitySteam: JsonElement?): Completable {
    return mobileScriptApi
      .storeActivityStreamData(activitySteam)
      .ignoreElement()
  }

  fun postDocuments(documentsData: JsonElement?): Completable {
    return mobileScriptApi
      .storeDocumentData(documentsData)
      .ignoreElement()
  }

  fun writeBackActions(
    request: PostOfflineWriteBackActionsBody,
    response: JsonElement
  ): Completable {
    // Unlike postDocument, the result is unwrapped first, so an Error code fails the Completable
    // while Success and Unchanged both complete.
    return mobileScriptApi.mergeBulkActionResponse(request, response)
      .flatMapMaybe(this::toJsonResult)
      .ignoreElement()
  }

  /**
   * Unwraps a MobileScriptResult and converts any data returned from MobileScripts into a rx2
   * Maybe, which allows us to keep track of success, errors and the absence of interactions when
   * chaining subsequent operations.
   */
  private fun toJsonResult(mobileScriptResult: MobileScriptResult): Maybe<JsonElement> {
    // Deferring makes resolveScriptResult run on each subscription rather than when the chain is
    // built.
    return Maybe.defer { resolveScriptResult(mobileScriptResult) }
  }

  /**
   * For example, Success with data yields that JSON, Success with null data and Unchanged both
   * complete empty, and any other code fails with the error messages in its text.
   */
  private fun resolveScriptResult(mobileScriptResult: MobileScriptResult): Maybe<JsonElement> {
    return when {
      mobileScriptResult.mobileScriptResultCode == ScriptResultCode.Success -> {
        mobileScriptResult.data?.let { Maybe.just(it) } ?: Maybe.empty()
      }
      mobileScriptResult.mobileScriptResultCode == ScriptResultCode.Unchanged -> {
        Maybe.empty()
      }
      else -> {
        Maybe.error(Throwable("Error returned from scripts. Errors: ${mobileScriptResult.errors?.messages?.toString() ?: ""}"))
      }
    }
  }

  /**
   * documentContext defaults to null, but getGroupDocuments always passes it by name.
   */
  private class GroupBodyBuilder(
    private val groupId: String,
    private val paginationContext: String?,
    private val documentId: String,
    private val documentContext: String? = null,
    private val queryParameters: QueryParameters?,
    private val offlineDataSourceDocumentCacheKey: String?
  ) {
    /**
     * toList copies the converted params into a new list before they go into the body.
     */
    fun buildGroupBody(serverParamValues: List<ServerParamValue<*>>): OfflineGetGroupBody {
      return OfflineGetGroupBody(
        groupId,
        paginationContext, documentId,
        params = serverParamValues.toList(),
        parameterData = null,
        documentContext = documentContext,
        filterParams = null,
        queryParameters = queryParameters,
        offlineDataSourceDocumentCacheKey = offlineDataSourceDocumentCacheKey
      )
    }
  }

  /**
   * Keeps only refreshedItem, and the rest of the parsed ItemResponse is dropped.
   */
  private object RefreshedItemMapper {
    internal fun extractRefreshedItem(itemResponse: ItemResponse): RefreshedItem {
      return itemResponse.refreshedItem
    }
  }

  private inner class ListResultMapper() {
    fun mapScriptResult(mobileScriptResult: MobileScriptResult): Maybe<JsonElement> {
      return toJsonResult(mobileScriptResult)
    }
  }

  private inner class ListResponseMapper {
    fun toListResponse(jsonElement: JsonElement): ListResponse {
      return gson.fromJson(
        jsonElement,
        ListResponse::class.java
      )
    }
  }

  /**
   * Lets RxErrorLogger.log be passed as a method reference to doOnError.
   */
  private object ErrorLogger {
    fun logError(throwable: Throwable) {
      RxErrorLogger.log(throwable)
    }
  }

  /**
   * If the MobileScypts operation fails for w/e reason, fall back to the original network response.
   */
  private fun fallbackToElement(
    element: JsonElement,
    throwable: Throwable
  ): JsonElement = element
}
