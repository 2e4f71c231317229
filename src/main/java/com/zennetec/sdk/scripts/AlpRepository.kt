/*
 * Turns SDK requests into calls on the offline JavaScript layer. Each method builds a script
 * expression by putting Gson-serialized bodies, or raw JSON text, into the call. runScript then
 * evaluates that expression in the mobile client scripts environment and parses the returned
 * string into a MobileScriptResult. Most methods wrap this in Single.defer, so the script is built
 * and run only on subscription, and again on each resubscription; the suspend variants await the
 * Single instead. UI rules go to a separate environment and are parsed through ResultParser into a
 * UIRulesScriptResult.
 */
package com.zennetec.sdk.scripts

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.zennetec.sdk.offline.OfflineAttachmentMetadataV2
import com.zennetec.sdk.rest.bodies.GetGroupBody
import com.zennetec.sdk.rest.bodies.OfflineDailyCountersRequestBody
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody
import com.zennetec.sdk.rest.bodies.PostDocumentBody
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody
import com.zennetec.sdk.rest.bodies.PostItemBody
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.bodies.SGFilterRequest
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rules.ClientRuleEvent
import com.zennetec.sdk.rules.RuleTarget
import com.zennetec.sdk.scripts.ScriptEnvironment2.MOBILE_CLIENT_SCRIPTS
import com.zennetec.sdk.scripts.ScriptEnvironment2.MOBILE_UI_RULES
import com.zennetec.sdk.utils.OfflineImageParamHelper
import kotlinx.coroutines.rx3.await
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

/**
 * Passed as the max_sql_statement_len option when insertRecordSets2 constructs the record
 * insertion script object.
 */
private const val MAX_SQL_STATEMENT_LEN = 80000

/**
 * Execute ALP scripts to obtain network request bodies, response data or processing result.
 *
 * @param scriptRepository execute ALP boot scripts.
 * @param gson serialize Rest request body objects.
 * @param offlineImageParamHelper process bulk action script params for image conversion prior
 * to sending to script environment.
 */
class AlpRepository @javax.inject.Inject constructor(
  private val scriptRepository: JavascriptEvaluatorManager,
  private val gson: Gson,
  private val offlineImageParamHelper: OfflineImageParamHelper
) {

  /**
   * This call is not deferred: the script string is built at call time and the coroutine suspends
   * until evaluation ends. Gson.toJson(null) yields the text null, so a null body reaches the
   * script as a null argument.
   */
  suspend fun fetchReferenceList(parameterReferenceListBody: ParameterReferenceListBody?) =
    runScript(
      "new Offline.APIs.ReferenceListAPI().getReferenceList(${
        gson.toJson(parameterReferenceListBody)
      })"
    ).await()

  /**
   * Deferring means the body is serialized at subscription time, so changes made to it before
   * subscribing are included.
   */
  fun fetchDailyCounters(dailyCountersRequestBody: OfflineDailyCountersRequestBody) =
    Single.defer {
      runScript(
        "AggregationService.getDailyItemsCounts(${
          gson.toJson(
            dailyCountersRequestBody
          )
        })"
      )
    }

  fun fetchDocument(documentRequestBody: PostDocumentBody) = Single.defer {
    runScript("Document.getDocument(${gson.toJson(documentRequestBody)})")
  }

  /**
   * Only the id is sent, wrapped as the sysId of an SGFilterRequest.
   */
  fun fetchFilter(documentId: String) = Single.defer {
    runScript(
      "Filter.getFilter(${
        gson.toJson(
          SGFilterRequest(sysId = documentId)
        )
      })"
    )
  }

  fun fetchGroup(groupRequestBody: GetGroupBody) = Single.defer {
    runScript("Group.getGroup(${gson.toJson(groupRequestBody)})")
  }

  fun fetchItem(refreshedItemRequestBody: PostItemBody) = Single.defer {
    runScript("Document.getItem(${gson.toJson(refreshedItemRequestBody)})")
  }

  /**
   * A failed evaluation or an unparsable result comes back as a result with code Error rather than
   * as a thrown exception.
   */
  suspend fun createDatabase(): MobileScriptResult {
    Timber.v("creating database with new Offline.APIs.TableSchemaAPI().createTableSchema()")
    return runScript("new Offline.APIs.TableSchemaAPI().createTableSchema()").await()
  }

  fun mergeActionResponse(
    writeBackActionBody: PostWriteBackActionBody,
    response: JsonElement
  ) = Single.defer {
    // The original request and the server reply are passed as two script arguments, in that order.
    runScript(
      "Action.mergeActionResponse(${
        gson.toJson(
          writeBackActionBody
        )
      }, ${gson.toJson(response)})"
    )
  }

  fun mergeDocumentResponse(
    documentRequest: PostDocumentBody,
    documentResponse: JsonElement
  ) = Single.defer {
    runScript(
      "Action.mergeDocumentResponse(${gson.toJson(documentRequest)}, ${
        gson.toJson(
          documentResponse
        )
      })"
    )
  }

  fun performAction(
    writeBackActionBody: PostWriteBackActionBody
  ) = Single.defer {
    runScript("Action.performAction(${gson.toJson(writeBackActionBody)})")
  }

  /**
   * @param dataModel json data to pass to [DataAccess.RecordInsertionAPI.insertRecordSets].
   */
  suspend fun insertRecordSets2(dataModel: JsonArray?): MobileScriptResult {
    // A null model serializes to the text null and reaches the script as a null argument.
    val data = gson.toJson(dataModel)
    return runScript("new DataAccess.RecordInsertionAPI({max_sql_statement_len: $MAX_SQL_STATEMENT_LEN}).insertRecordSets($data)").await()
  }

  fun postProcessDocument(
    documentJson: JsonElement?
  ) = Single.defer {
    // The element is inserted through its string form, which for a Gson JsonElement is its JSON
    // text; a null element becomes the literal null.
    runScript("Document.postProcessDocument($documentJson)")
  }

  fun runUiRules(
    fullDocumentNetworkModel: FullDocumentNetworkModel,
    metadataType: RuleTarget,
    trigger: ClientRuleEvent,
    args: String?,
    addOns: Map<String, JsonElement>
  ): Single<UIRulesScriptResult> = Single.defer {
    // Unlike runScript, this call has no error fallback, so a failed evaluation or parse reaches
    // the subscriber as an error. metadataType and trigger are quoted as string literals, while
    // args is inserted unquoted and must already be valid script text or null.
    scriptRepository
      .evaluate(
        MOBILE_UI_RULES,
        "runUIRules(${
          gson.toJson(
            fullDocumentNetworkModel
          )
        }, \"${metadataType.asString}\", \"${trigger.asString}\", $args, ${
          gson.toJson(
            addOns
          )
        })"
      )
      .map(ResultParser(this))
  }

  fun fetchFilterList(postFilterSearchListBody: PostFilterSearchListBody) =
    Single.defer {
      runScript("Filter.getFilterList(${gson.toJson(postFilterSearchListBody)})")
    }

  fun storeActivityStreamData(activityStreamsDataJson: JsonElement?) =
    Single.defer { runScript("ActivityStream.storeActivityStreamData($activityStreamsDataJson)") }

  fun storeDocumentData(documentsDataJson: JsonElement?) =
    Single.defer { runScript("Document.storeDocumentData($documentsDataJson)") }

  fun mergeBulkActionResponse(
    request: PostOfflineWriteBackActionsBody,
    response: JsonElement
  ) = Single.defer {
    // This runs before the environment check and before serialization, so whatever it changes in
    // the request is what gets sent. It also runs when the merge is then skipped.
    offlineImageParamHelper.process(request)
    // Without the instance's mobile client scripts no copy is kept by them, so the answers have
    // nothing to merge into (the offline copy is the downloaded documents): unchanged, not failed.
    if (!scriptRepository.hasEnvironment(MOBILE_CLIENT_SCRIPTS)) return@defer Single.just(MobileScriptResult(mobileScriptResultCode = ScriptResultCode.Unchanged))
    runScript("Action.mergeBulkActionResponse(${gson.toJson(request)}, ${gson.toJson(response)})")
  }

  fun addAttachments(
    offlineDataSourceDocumentCacheKey: String?,
    documentContext: String?,
    offlineAttachmentMetadata: List<OfflineAttachmentMetadataV2>
  ) =
    Single.defer {
      // The cache key goes through gson, so it arrives quoted or as null, while documentContext is
      // inserted as raw script text.
      runScript(
        "Action.addAttachments(${gson.toJson(offlineDataSourceDocumentCacheKey)}, $documentContext, ${
          gson.toJson(
            offlineAttachmentMetadata
          )
        })"
      )
    }

  fun addAttachments2(
    documentJson: String,
    documentContext: String,
    offlineAttachmentMetadata: List<OfflineAttachmentMetadataV2>
  ) =
    Single.defer {
      // Both the document and its context must already be valid script text, since they are
      // inserted as they are.
      runScript("Action.addAttachments($documentJson, $documentContext, ${gson.toJson(offlineAttachmentMetadata)})")
    }

  /**
   * The variables string is inserted unquoted; a null becomes the literal null.
   */
  fun applyScriptVariables(scriptVariables: String?) =
    Single.defer { runScript("Offline.ScriptEnvironment.applyScriptVariables($scriptVariables)") }

  /**
   * Lets the script environment perform its final processing steps.
   */
  suspend fun completeProcessing(): MobileScriptResult =
    runScript("Document.completeProcessing()").await()

  /**
   * Any error from the evaluation or from parsing its result becomes a result with code Error, so
   * callers of runScript get failures as a value rather than through onError.
   */
  private fun Single<MobileScriptResult>.parseError() =
    onErrorReturn { MobileScriptResult(mobileScriptResultCode = ScriptResultCode.Error) }

  /**
   * Converts a result from mobile client scripts into [MobileScriptResult].
   */
  private fun runScript(script: String) =
    scriptRepository.evaluate(
      MOBILE_CLIENT_SCRIPTS,
      script
    )
      .map { resultString: String -> gson.fromJson(resultString, MobileScriptResult::class.java) }
      .parseError()

  /**
   * Parses a result string and returns [UIRulesScriptResult].
   */
  private class ResultParser<T : Any, R : Any>(
    private val alpRepository: AlpRepository
  ) : Function<T, R> {

    // The Gson comes from the repository passed in, because a nested class has no access to an
    // outer instance.
    fun parseResult(resultString: String) =
      alpRepository.gson.fromJson(resultString, UIRulesScriptResult::class.java)

    // The upstream value is assumed to be the script's result string. The cast to R is unchecked,
    // so the caller's map must expect a UIRulesScriptResult, as runUiRules does.
    override fun apply(t: T): R = parseResult(t as String) as R
  }
}
