/*
 * Runs offline actions and attachment uploads through the scripts behind AlpRepository and records
 * each attempted write-back action in an outbox table. prepareOfflineDocument sends attachment
 * metadata along with the document and emits the returned data as a string, or completes empty
 * when the script reports an error or no change. executeWriteBack blocks to get the request body,
 * calls performAction, and maps the result code to an alert or an error. It then saves the action
 * as NOT_SYNCED, whether the script succeeded or failed. A failed save surfaces as
 * OutboxSaveException.
 */
package com.zennetec.sdk.offline

import com.google.gson.Gson
import com.zennetec.sdk.ApiVersion
import com.zennetec.sdk.rest.bodies.OfflinePostWriteBackActionBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.scripts.AlpRepository
import com.zennetec.sdk.scripts.MobileScriptResult
import com.zennetec.sdk.scripts.ScriptExecutionError
import com.zennetec.sdk.scripts.ScriptResultCode
import io.reactivex.rxjava3.schedulers.Schedulers
import persistence.OfflineWriteBackActionsDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity
import javax.inject.Inject
import java.util.Date

internal class OfflineWriteBackRepository @Inject constructor(
    private val mobileScriptApi: AlpRepository,
    private val offlineWriteBackActionsDao: OfflineWriteBackActionsDao,
    private val gson: Gson,
    private val apiVersion: ApiVersion
) : OfflineDocumentPreparer {

    /**
     * Marker type that executeOfflineAction's error handler recognises, so that a failed save is
     * not followed by a second save attempt.
     */
    internal class OutboxSaveException(string: String) : Throwable(string)

    private fun sendAttachments(
        list: List<OfflineAttachment>,
        documentJson: String,
        documentContext: String
    ): Maybe<String> {
        val metaData =
            list.map { webAttachment ->
                webAttachment.toOfflineAttachmentMetadataV2()
            }
        return mobileScriptApi.addAttachments2(
            documentJson,
            documentContext,
            metaData
        ).flatMapMaybe { result ->
            when (result.mobileScriptResultCode) {
                // Success with null data counts as an error rather than as an empty result.
                ScriptResultCode.Success -> {
                    result.data?.let {
                        Maybe.just(it.toString())
                    } ?: Maybe.error(Throwable("Result shows success but data is null"))
                }
                // Error and Unchanged both complete without a value, so the caller gets no updated
                // document JSON.
                ScriptResultCode.Error -> {
                    Maybe.empty()
                }
                ScriptResultCode.Unchanged -> {
                    Maybe.empty()
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * With no usable data, an empty AlertResponse is emitted. Otherwise the script's
     * actionResultContext is written onto the body before that body is queued, and its alert
     * replaces the empty default when present.
     */
    private fun parseScriptResult(
        scriptResult: MobileScriptResult,
        postWriteBackActionBody: PostWriteBackActionBody
    ): Maybe<AlertResponse> {
        var alertResponse = AlertResponse()
        if (scriptResult.data != null && !scriptResult.data.isJsonNull) {
            val offlinePerformActionResponse =
                gson.fromJson(
                    scriptResult.data,
                    OfflinePerformActionResponse::class.java
                )
            postWriteBackActionBody.actionResultContext =
                offlinePerformActionResponse.actionResultContext
            offlinePerformActionResponse.alertResponse?.let { alertResponse = it }
        }

        return Maybe.just(alertResponse)
    }

    /**
     * Returns the first error whose type is one of the three offline-unavailable kinds. For
     * example, errors of type General followed by RecordUnavailableOfflineError yield the second
     * one, while a list with none of those kinds, or no list at all, yields a fresh General error.
     */
    private fun findOfflineError(scriptResult: MobileScriptResult): ScriptExecutionError {
        scriptResult.errors?.scriptExecutionErrors?.forEach { error ->
            when (error.type) {
                ScriptExecutionError.ScriptErrorType.ActionUnavailableOffline,
                ScriptExecutionError.ScriptErrorType.DocumentUnavailableOfflineError,
                ScriptExecutionError.ScriptErrorType.RecordUnavailableOfflineError -> return error
                else -> {
                }
            }
        }
        // General catch all error
        return ScriptExecutionError("Script Error", ScriptExecutionError.ScriptErrorType.General)
    }

    private fun enqueueWriteBackAction(
        body: PostWriteBackActionBody,
        actionName: String?,
        actionParamValues: List<ParamValue<*>>?,
        redirection: Redirection?,
        parameterMetaData: FullDocumentNetworkModel?
    ): Completable {
        // The action is stored with the current time and NOT_SYNCED, along with the metadata
        // needed to replay it later.
        val offlineWriteBackAction = OfflineWriteBackActionEntity.create(
            body,
            Date(),
            SyncStatus.NOT_SYNCED,
            actionName,
            actionParamValues,
            redirection,
            parameterMetaData
        )
        return offlineWriteBackActionsDao.insert(offlineWriteBackAction)
            .onErrorResumeNext {
                return@onErrorResumeNext Completable.error(
                    OutboxSaveException(
                        "Error saving offline writeback action to outbox"
                    )
                )
            }
    }

    private fun executeOfflineAction(
        postWriteBackActionBodySingle: Single<OfflinePostWriteBackActionBody>,
        actionMetadataModel: ActionMetadataModel,
        actionParamValues: List<ParamValue<*>>?,
        redirection: Redirection?,
        parameterMetaData: FullDocumentNetworkModel?
    ): Maybe<AlertResponse> {
        // The body is fetched when the deferred Maybe is subscribed, on the subscribing thread,
        // before the io scheduler below applies.
        val body = postWriteBackActionBodySingle.blockingGet()
        return mobileScriptApi.performAction(body)
            .flatMapMaybe { result ->
                when (result.mobileScriptResultCode) {
                    // Both Success and Unchanged go on to the flatMap below, which queues the
                    // action and then emits the parsed alert.
                    ScriptResultCode.Success, ScriptResultCode.Unchanged -> {
                        parseScriptResult(result, body)
                    }
                    ScriptResultCode.Error -> {
                        // Only supported API versions get the typed offline error; older ones get
                        // a plain Throwable carrying the script messages, or an empty string when
                        // there are none.
                        val nestedMaybe = if (apiVersion.isSupported()) {
                            Maybe.error<AlertResponse>(findOfflineError(result))
                        } else {
                            Maybe.error<AlertResponse>(
                                Throwable(
                                    "Error returned from scripts. " +
                                        "Errors: ${result.errors?.messages ?: ""}"
                                )
                            )
                        }
                        nestedMaybe
                    }
                }.flatMap { alertResponse: AlertResponse ->
                    enqueueWriteBackAction(
                        body,
                        actionMetadataModel.name,
                        actionParamValues,
                        redirection,
                        parameterMetaData
                    ).andThen(
                        Maybe.just(alertResponse)
                    )
                }.onErrorResumeNext { error ->
                    if (error is OutboxSaveException) {
                        // A failed save is passed on as it is, because queueing again here would
                        // only repeat the failing insert.
                        return@onErrorResumeNext Maybe.error<AlertResponse>(error)
                    }
                    // Script errors still queue the action, and the original error is then
                    // re-emitted. If this save also fails, OutboxSaveException replaces the
                    // original error. Errors raised by performAction itself, before any result
                    // arrives, never reach this handler, so nothing is queued for them.
                    enqueueWriteBackAction(
                        body,
                        actionMetadataModel.name,
                        actionParamValues,
                        redirection,
                        parameterMetaData
                    ).andThen(Maybe.error(error))
                }
            }.subscribeOn(Schedulers.io())
    }

    override fun prepareOfflineDocument(
        actionMetadataModel: ActionMetadataModel,
        documentJson: String,
        offlineAttachmentMetadata: List<OfflineAttachment>,
        documentContext: String
    ): Maybe<String> {
        // defer postpones the attachment request until subscription, so building the Maybe sends
        // nothing.
        return Maybe.defer {
            sendAttachments(offlineAttachmentMetadata, documentJson, documentContext)
        }
    }

    fun executeWriteBack(
        actionMetadataModel: ActionMetadataModel,
        actionParamValues: List<ParamValue<*>>?,
        redirection: Redirection?,
        parameterMetadata: FullDocumentNetworkModel?,
        postWriteBackActionBodySingle: Single<OfflinePostWriteBackActionBody>
    ): Maybe<AlertResponse> {
        // defer keeps the blocking body fetch and the script call from running until a subscriber
        // arrives.
        return Maybe.defer {
            executeOfflineAction(
                postWriteBackActionBodySingle,
                actionMetadataModel,
                actionParamValues,
                redirection,
                parameterMetadata
            )
        }
    }
}
