package app.indoormap.repository

import com.google.gson.JsonElement
import com.zennetec.mobilesky.utils.observeOnMainSingle
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import app.indoormap.dispatch.BarcodeViewAction
import app.indoormap.dispatch.BrushSize
import app.indoormap.model.FloorsResponse
import app.indoormap.model.ReferenceListRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Implementation of [IndoorMapRepository] that fetches data through [RestClient].
 * Results are awaited on [ioDispatcher].
 */
internal class IndoorMapRepositoryImpl(
    private val indoorMapApi: BarcodeViewAction,
    private val restClient: RestClient,
    private val apiCallHandler: BrushSize,
    private val ioDispatcher: CoroutineDispatcher
) : IndoorMapRepository {

    override suspend fun getCustomMapTemplateModel(
        input: Input?,
        buttonId: String?,
        parameterData: ParameterData?,
        contextAsJsonElement: JsonElement?,
        allInputs: List<Input>?
    ): Result<CustomMapTemplateModel> {
        // The sixth property of the prepared data is cleared before it is sent
        val copiedModel = parameterData?.prepareForWritebackAction(allInputs)?.copy(clientData = null)
        // Attributes are copied and stripped of invalid backend entries, so the caller's input is
        // not changed.
        val copiedAttributes = input?.attributes?.copyAndStripInvalidBackendAttributes()
        // The request is built before switching dispatchers; the suspend points below only await
        // its result.
        val call = restClient.fetchDocumentTemplate(copiedAttributes, buttonId, copiedModel, contextAsJsonElement)
        return withContext(ioDispatcher) {
            // Cancelling the caller cancels this wait and disposes the subscription, so a late
            // result does not reach the callbacks.
            suspendCancellableCoroutine { continuation ->
                val disposable = call.observeOnMainSingle()
                    .map { it.template as CustomMapTemplateModel }
                    .subscribe(
                        { model -> continuation.resume(Result.success(model)) },
                        { error -> continuation.resume(Result.failure(error)) }
                    )
                continuation.invokeOnCancellation { disposable.dispose() }
            }
        }
    }

    override suspend fun getFloorsFromReferenceList(
        request: ReferenceListRequest
    ): Result<FloorsResponse> {
        // The request's search terms and context go as the reference list's query; its table and
        // column are the input's, which the instance knows from the context.
        val call = restClient.fetchParameterReferences(
            null,
            null,
            request.query,
            request.searchTerm,
            request.context,
            null, null, null, null, null, null
        )
        return withContext(ioDispatcher) {
            // Unlike the template call, this wait cannot be cancelled; the caller suspends until
            // success or error arrives.
            suspendCoroutine { continuation ->
                call.observeOnMainSingle()
                    .map { FloorsResponse.fromResponse(it) }
                    .subscribe(
                        { response ->
                            continuation.resume(Result.success(response))
                        },
                        { error -> continuation.resume(Result.failure(error)) }
                    )
            }
        }
    }
}
