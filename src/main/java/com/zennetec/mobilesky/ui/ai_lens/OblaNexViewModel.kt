/*
 * Drives an AI lens screen: it keeps the files attached to each form input, uploads and deletes
 * them through RestClient, posts one generative request built from the form, and reports every
 * outcome to the fragment as an OblaNexEvent on a SharedFlow. Picking files checks the attachment
 * limit and then makes sure an AsyncServiceRequest exists before asking the fragment to upload.
 * That request supplies the upload URL, the capability id and the poll id used later. Each
 * finished upload is parsed back into an AttachedFile stored under the current input's name.
 * recordContext, inputFormScreenId and inputFormScreenInputNames must be assigned before
 * submitLensRequest runs. Rx subscriptions are collected in the inherited disposables, which the
 * stop and clear actions dispose.
 */
package com.zennetec.mobilesky.ui.ai_lens

import com.zennetec.sdk.RestClient
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.zennetec.lang.R
import com.zennetec.mobilesky.ui.velvirex.AttachmentUploadViewModel
import com.zennetec.sdk.rest.UploadAttachmentResponse
import com.zennetec.sdk.rest.bodies.ExecutionRequest
import com.zennetec.sdk.rest.bodies.GenerativeAsyncRequestBody
import com.zennetec.sdk.rest.bodies.Payload
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.responces.AsyncServiceRequest
import com.zennetec.sdk.utils.CurrentTimeMillisProvider
import inlinechoice.InlineChoiceAdapter
import app.choice.InlineChoiceItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.locale.LocaleStringFormatter
import reporting.ErrorReporter
import app.resources2.ResourceIdsMisc
import app.upload.UploadSource2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Constants for Lens operations
 */
object OblaNexConstants {
    /**
     * Fallback limit used when the configuration gives no maxNumberOfAttachments.
     */
    const val MAX_ATTACHMENTS = 10
    /**
     * Values compared with capabilities.<capabilityId>.status in the lens response; any other
     * status counts as a generic failure.
     */
    const val CAPABILITY_STATUS_SUCCESS = "success"
    const val CAPABILITY_STATUS_ERROR = "error"
    /**
     * Only this errorType shows the server's own message; other error types get the generic retry
     * string.
     */
    const val ERROR_TYPE_EXECUTION = "Execution Error"
    /**
     * Capability id sent when no AsyncServiceRequest has been created yet.
     */
    const val EMPTY_ID = ""
}

/**
 * ViewModel for AI Lens functionality
 */
class OblaNexViewModel @javax.inject.Inject constructor(
    application: Application,
    private val currentTimeMillisProvider: CurrentTimeMillisProvider
) : AttachmentUploadViewModel(application) {
    val appContext: Context by lazy { application.applicationContext }

    /**
     * Without replay, events emitted while nothing collects are lost; the one-slot buffer lets
     * tryEmit in submitLensRequest hand over an event without suspending.
     */
    private val mutableEvents = MutableSharedFlow<OblaNexEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<OblaNexEvent> = mutableEvents

    // Session and request state
    var oblaNexConfiguration: OblaNexConfiguration? = null
    var sessionToken: String? = null
    /**
     * Created on the first file pick. It supplies the capabilityId that the response parser looks
     * up, the pollId and the upload redirect URL. clearState resets it.
     */
    var asyncServiceRequest: AsyncServiceRequest? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException inside
     * submitLensRequest, as do the next two properties.
     */
    lateinit var inputFormScreenId: String
    lateinit var recordContext: JsonElement
    lateinit var inputFormScreenInputNames: List<String>
    /**
     * Its name is the key into the attachments map; while it or its name is null, adding and
     * removing files do nothing and lookups return an empty list.
     */
    var currentInput: Input? = null

    /**
     * Each change assigns a new map rather than mutating the old one, so observers always receive
     * a fresh value.
     */
    private val mutableAttachments = MutableLiveData<Map<String, List<AttachedFile>>>(emptyMap())
    val attachments: LiveData<Map<String, List<AttachedFile>>> = mutableAttachments

    /**
     * Expects a shape like
     * {"capabilities":{"<id>":{"status":"error","error":{"errorType":"Execution
     * Error","message":"..."}}}}. That example yields OblaNexFailed carrying the server's message.
     */
    private fun handleLensAsyncRequestResponse(response: JsonElement) {
        val capabilityId = asyncServiceRequest?.capabilityId
        if (capabilityId == null) {
            emitGenericError()
            return
        }
        // A response that is not an object, or a nested field of the wrong JSON type, throws here
        // and ends as a generic error instead of crashing.
        try {
            val jsonObject = response.asJsonObject
            val capabilities = jsonObject.getAsJsonObject("capabilities")
            val capabilityObject =
                capabilities?.getAsJsonObject(capabilityId)

            when (capabilityObject?.get("status")?.asString) {
                OblaNexConstants.CAPABILITY_STATUS_SUCCESS -> {
                    // Success passes on the raw JSON text and the sysIds of the current input's
                    // attachments; files without a sysId are dropped from that list.
                    viewModelScope.launch {
                        mutableEvents.emit(
                            OblaNexEvent.OblaNexCompleted(
                                response = response.toString(),
                                lensAttachmentIds = attachmentsForCurrentInput().mapNotNull { it.sysId },
                                ignoreUiRules = oblaNexConfiguration?.ignoreUiRules ?: false
                            )
                        )
                    }
                }

                OblaNexConstants.CAPABILITY_STATUS_ERROR -> {
                    val error =
                        capabilityObject["error"]?.asJsonObject?.get("errorType")
                            ?.asString
                    // An Execution Error with no message falls through to the generic string in
                    // the emit below.
                    val message = when (error) {
                        OblaNexConstants.ERROR_TYPE_EXECUTION ->
                            capabilityObject.getAsJsonObject("error")?.get("message")?.asString

                        else -> appContext.getString(R.string.common_error_server_try_again)
                    }
                    viewModelScope.launch {
                        mutableEvents.emit(
                            OblaNexEvent.OblaNexFailed(
                                message ?: appContext.getString(R.string.common_error_server_try_again)
                            )
                        )
                    }
                }

                else -> emitGenericError()
            }
        } catch (_: Throwable) {
            emitGenericError()
        }
    }

    /**
     * Shared fallback for a missing capability id, an unknown status, malformed JSON and a failed
     * network call.
     */
    private fun emitGenericError() {
        viewModelScope.launch {
            mutableEvents.emit(
                OblaNexEvent.OblaNexFailed(
                    appContext.getString(R.string.common_error_server_try_again)
                )
            )
        }
    }

    /**
     * Checks whether the current input already holds the configured maximum number of attachments,
     * or whether adding the given number of selected files would exceed it.
     *
     * @param selectedItemCount The number of files selected by the user in the current modal.
     */
    fun isAttachmentLimitReached(
        selectedItemCount: Int = 0,
    ): Boolean {
        // Example with a limit of 10: 10 stored files gives true; 7 stored and 4 selected gives 11
        // > 10, true; 7 stored and 3 selected gives false.
        val maxAttachments = oblaNexConfiguration?.attachment?.maxNumberOfAttachments ?: OblaNexConstants.MAX_ATTACHMENTS
        return attachmentsForCurrentInput().size == maxAttachments
                || selectedItemCount + currentInputAttachments().size > maxAttachments
    }

    /**
     * filterNot drops every entry equal to the file, so duplicates are removed together.
     */
    private fun removeAttachmentFromInput(file: AttachedFile) {
        val input = currentInput ?: return
        val inputName = input.name ?: return
        val map = mutableAttachments.value ?: emptyMap()
        val current = map[inputName].orEmpty()
        mutableAttachments.value = map + (inputName to current.filterNot { it == file })
    }

    /**
     * Appends without a duplicate check; the limit is enforced earlier, in
     * onBackFromSelectingFiles.
     */
    fun addAttachmentToInput(attachedFile: AttachedFile) {
        val input = currentInput ?: return
        val inputName = input.name ?: return
        val map = mutableAttachments.value ?: emptyMap()
        val current = map[inputName].orEmpty()
        mutableAttachments.value = map + (inputName to current + attachedFile)
    }

    /**
     * Reads the same LiveData as attachmentsForCurrentInput, so both return the same files.
     */
    private fun currentInputAttachments(): List<AttachedFile> =
        attachments.value?.get(currentInput?.name) ?: arrayListOf()

    fun attachmentsForCurrentInput(): List<AttachedFile> =
        mutableAttachments.value?.get(currentInput?.name) ?: emptyList()

    /**
     * Normalizes hidden_attachment_sources by trimming each entry, removing duplicates,
     * and always including file uploads.
     *
     * @param hiddenAttachmentSources Raw hidden attachment sources from the response, i.e., file,step1, step2 etc
     * @return Normalized, comma-separated hidden attachment sources.
     */
    fun formatHiddenAttachmentSources(hiddenAttachmentSources: String): String {
        // Split the string by comma, normalize each token, and ensure FILES is present
        val normalized =
            hiddenAttachmentSources.takeIf { it.isNotEmpty() }?.split(",")?.map { it.trim() }?.toMutableList()
                ?: mutableListOf()

        // Ensure FILES attachment source is always present
        if (UploadSource2.FILES.type !in normalized) {
            // Example: "a, b,a" trims to [a, b, a], gains the FILES type at the end, and distinct
            // then gives "a,b,<FILES type>". An empty input returns only the FILES type.
            normalized.add(UploadSource2.FILES.type)
        }

        // distinct keeps the first occurrence, so the caller's order survives.
        return normalized.distinct().joinToString(",")
    }

    /**
     * Emits an event to show the attachment modal fragment.
     * The fragment should handle showing itself when it receives this event.
     */
    fun openAttachmentModalFragment() {
        viewModelScope.launch {
            mutableEvents.emit(OblaNexEvent.ShowAttachmentModalFragment)
        }
    }

    /**
     * Emits an attachments' values to be used by the Fragment for uploading attachments.
     *
     * @param requestCode The request code from the file picker result.
     * @param resultCode The result code from the file picker result.
     * @param data The Intent containing the file picker data.
     */
    fun onBackFromSelectingFiles(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
    ) {
        // Only multi-select results fill clipData; a single picked file counts as 0, so only the
        // stored count is checked against the limit.
        val multiItemCount = data.clipData?.itemCount ?: 0
        if (isAttachmentLimitReached(multiItemCount)) {
            val maxAttachments =
                oblaNexConfiguration?.attachment?.maxNumberOfAttachments ?: OblaNexConstants.MAX_ATTACHMENTS
            // Used both to choose the plural form and as the number shown, for example a limit of
            // 10 with 8 stored files reports 2.
            val remaining = maxAttachments - currentInputAttachments().size
            viewModelScope.launch {
                mutableEvents.emit(
                    OblaNexEvent.ShowError(
                        LocaleStringFormatter.getQuantityStringSafe(
                            appContext.resources, ResourceIdsMisc.attachmentLimitReached, remaining, remaining
                        ), isIndefinite = true, isDismissible = true
                    )
                )
            }
            // Nothing is uploaded when the limit would be exceeded.
            return
        }

        // The upload URL comes from the async request, so one must exist before the fragment
        // starts uploading.
        if (asyncServiceRequest != null) {
            viewModelScope.launch {
                mutableEvents.emit(OblaNexEvent.UploadAttachments(requestCode, resultCode, data))
            }
        } else {

            // With no RestClient instance the chain is skipped and no event is emitted.
            RestClient.getInstance()?.createAsyncServiceRequest()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { response ->
                        asyncServiceRequest = response
                        // The request is stored before the event, so buildUploadUrl sees its
                        // redirect URL when the fragment reacts.
                        viewModelScope.launch {
                            mutableEvents.emit(
                                OblaNexEvent.UploadAttachments(
                                    requestCode,
                                    resultCode,
                                    data
                                )
                            )
                        }
                    },
                    {
                        viewModelScope.launch {
                            mutableEvents.emit(
                                OblaNexEvent.ShowError(
                                    appContext.getString(R.string.common_error_server_try_again)
                                )
                            )
                        }
                    }
                )?.let { disposables.add(it) }
        }
    }

    /**
     * Resolve the value of the `customInstructions` parameter.
     *
     * - If the first selected inline choice has a non-empty `label`, return that label.
     * - Otherwise, return the original [customInstructionsCardView] argument.
     */
    fun resolveCustomInstructions(
        inlineChoiceItems: List<InlineChoiceItem>,
        customInstructionsCardView: String,
    ): String {
        // Only the first selected choice is considered. If its label is null or empty, the typed
        // text is returned even when later choices are selected.
        inlineChoiceItems.firstOrNull { it is InlineChoiceItem.ChoiceItem && it.isSelected }
            ?.let { selected ->
                selected as InlineChoiceItem.ChoiceItem
                selected.choice?.label?.takeIf { it.isNotEmpty() }?.let { return it }
            }
        return customInstructionsCardView
    }

    /**
     * Turns the upload endpoint's JSON into an AttachedFile under the current input. A null result
     * adds nothing, a missing size becomes -1 and a parse error is only logged.
     */
    override fun onUploadCompleted(responseText: String) {
        try {
            val uploadAttachmentResponse =
                UploadAttachmentResponse.fromJson(responseText)
            uploadAttachmentResponse.result?.let { attachment ->
                val file =
                    AttachedFile(
                        fileName = attachment.fileName.orEmpty(),
                        contentType = attachment.contentType,
                        fileSize = attachment.size?.toLong() ?: -1L,
                        fileKey = attachment.downloadLink.orEmpty(),
                        isUploaded = true,
                        createdOn = parseCreatedOn(attachment.createdOn),
                        sysId = attachment.sysId
                    )
                addAttachmentToInput(file)
            }
        } catch (e: JsonSyntaxException) {
            ErrorReporter.logError(e, "handleAlertMessages: Unable to parse attachment api response.")
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default locale and time zone. Null, empty or unparseable
     * text gives the provider's current time.
     */
    fun parseCreatedOn(createdOn: String?): Long {
        if (createdOn.isNullOrEmpty()) return currentTimeMillisProvider.currentTimeMillis()
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val date = dateFormat.parse(createdOn)
            date?.time ?: System.currentTimeMillis()
        } catch (_: ParseException) {
            currentTimeMillisProvider.currentTimeMillis()
        }
    }

    /**
     * Works only with an authenticated client and a file that has a sysId. The local entry is
     * removed only after the server deletes it, so a failed delete keeps the file listed and shows
     * an error.
     */
    fun removeFile(attachedFile: AttachedFile) {
        if (RestClient.getInstance() != null && (RestClient.getInstance()?.isAuthenticated() == true)) {
            attachedFile.sysId?.let { sysId ->
                RestClient.getInstance()
                    ?.deleteAttachment(sysId)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        { removeAttachmentFromInput(attachedFile) },
                        {
                            viewModelScope.launch {
                                mutableEvents.emit(
                                    OblaNexEvent.ShowError(
                                        appContext.getString(com.zennetec.mobilesky.R.string.ai_lens_delete_attachment_error)
                                    )
                                )
                            }
                        }
                    )?.let { disposables.add(it) }
            }
        }
    }

    /**
     * Clears transient state.
     */
    fun clearState() {
        oblaNexConfiguration = null
        sessionToken = null
        asyncServiceRequest = null
        currentInput = null
        mutableAttachments.value = emptyMap()
        // Disposing pending calls stops their callbacks from writing responses into the state just
        // reset.
        disposables.clear()
    }

    fun buildUploadUrl(fileName: String): UrlModel {
        // Before any async request exists the URL is empty; onBackFromSelectingFiles creates the
        // request before emitting UploadAttachments.
        val baseUrl = asyncServiceRequest?.attachmentUploadUrl?.redirectUrl ?: ""
        return UrlModel(baseUrl)
    }

    fun onStopClicked() {
        // Disposing the in-flight lens request means handleLensAsyncRequestResponse never runs for
        // it, so only OblaNexStopped reaches the UI.
        disposables.clear()
        viewModelScope.launch {
            mutableEvents.emit(OblaNexEvent.OblaNexStopped)
        }
        ErrorReporter.logMessage("AI Lens operation stopped by user")
    }

    /** The attachment field the user tapped last; the attachment modal shows its files. */
    private var selectedAttachmentName: String? = null

    /**
     * Stores the field name that getCurrentSectionId returns ahead of currentInput's name.
     */
    fun selectName(name: String?) {
        selectedAttachmentName = name
    }

    /** Attachments are kept per input name: the tapped field, else the current input. */
    fun getCurrentSectionId(): String? = selectedAttachmentName ?: currentInput?.name

    /** Called by the attachment row's "more" button after selectName: shows the attachment modal. */
    fun closeAttachments() {
        openAttachmentModalFragment()
    }

    /**
     * Only emits the event; state is not cleared here.
     */
    fun onCloseClicked() {
        viewModelScope.launch {
            mutableEvents.emit(OblaNexEvent.OblaNexDismissed)
        }
    }

    /**
     * Submits the Lens asynchronous request to the server.
     *
     * Builds and sends the payload, handles the response, and updates the UI accordingly.
     *
     * @param inlineChoiceItems Inline choice items used to resolve custom instructions.
     * @param customInstructions Text entered by the user in the custom instructions card view.
     */
    fun submitLensRequest(
        inlineChoiceItems: List<InlineChoiceItem>,
        customInstructions: String,
    ) {
        // tryEmit does not suspend, so the progress event is queued before the network call
        // starts.
        mutableEvents.tryEmit(OblaNexEvent.ShowOblaNexProgress)

        val recordContextElement = recordContext
        // Falls back to the empty id when no file was ever picked, so the request still goes out.
        val capabilityId =
            asyncServiceRequest?.capabilityId ?: OblaNexConstants.EMPTY_ID
        // Attachment ids come from the current input's files; files without a sysId are left out.
        val payload = Payload(
            userPrompt = resolveCustomInstructions(
                inlineChoiceItems,
                customInstructions
            ),
            attachmentIds = currentInputAttachments().mapNotNull { it.sysId },
            parameterScreenId = inputFormScreenId,
            inputNames = inputFormScreenInputNames
        )
        // A single execution request is sent; its pollId is empty when no async request exists.
        val executionRequest = ExecutionRequest(
            capabilityId = capabilityId,
            payload = payload,
            mode = "sync",
            pollId = asyncServiceRequest?.pollId ?: ""
        )
        val requestBody =
            GenerativeAsyncRequestBody(
                executionRequests = listOf(executionRequest),
                context = recordContextElement
            )

        // Every outcome, including network failure, arrives as an OblaNexCompleted or
        // OblaNexFailed event; the subscription is kept so stop and clear can dispose it.
        RestClient.getInstance()?.postGenerativeAsyncRequest(requestBody)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { response ->
                    handleLensAsyncRequestResponse(response)
                },
                {
                    emitGenericError()
                }
            )?.let { disposables.add(it) }
    }

    /** The prompt chips as shown; selectInlineChoice replaces the list after each tap. */
    var inlineChoiceItems: List<InlineChoiceItem> = emptyList()

    /** The chips the user has selected. */
    fun getSelectedItems(): List<InlineChoiceItem> =
        inlineChoiceItems.filter { it is InlineChoiceItem.ChoiceItem && it.isSelected }

    /**
     * Makes the tapped chip the only one selected, or deselects it if it was already on. Example:
     * [A selected, B] with a tap on B gives [A off, B on]; a tap on A instead gives all off.
     */
    fun selectInlineChoice(
        input: Input,
        inlineChoiceItem: InlineChoiceItem,
        inlineChoiceItems: List<InlineChoiceItem>?,
        parameterInlineChoiceAdapter: InlineChoiceAdapter,
    ) {
        // indexOf compares by equals, so the tapped item must equal an entry of the passed list,
        // and the first equal entry is used.
        val pos = inlineChoiceItems?.indexOf(inlineChoiceItem)
        if (inlineChoiceItems == null || pos == null || pos == -1) return

        val selected = inlineChoiceItems[pos]
        // Taps on anything other than a choice chip change nothing.
        if (selected !is InlineChoiceItem.ChoiceItem) return

        // Reset selection before applying the new one.
        val resetItems = inlineChoiceItems.map { listItem ->
            when (listItem) {
                is InlineChoiceItem.ChoiceItem ->
                    listItem.copy(isSelected = false)

                is InlineChoiceItem.AttachmentItem ->
                    listItem.copy(isSelected = false)

                else -> listItem
            }
        }.toMutableList()
        // The toggle reads the item's state before the reset, which is what lets a second tap
        // deselect it.
        resetItems[pos] = selected.copy(isSelected = !selected.isSelected)
        this.inlineChoiceItems = resetItems
        // The view model's list and the adapter get the same new list, so getSelectedItems matches
        // what is shown.
        parameterInlineChoiceAdapter.updateItems(input, resetItems)
    }

    /**
     * Events that flow from the ViewModel back to the Fragment via Flow.
     */
    sealed class OblaNexEvent {
        /**
         * isIndefinite and isDismissible are set to true only for the attachment limit message.
         */
        data class ShowError(
            val message: String,
            val isIndefinite: Boolean = false,
            val isDismissible: Boolean = false
        ) : OblaNexEvent()

        /**
         * Carries the raw JSON text, the uploaded attachment sysIds and the configuration's
         * ignoreUiRules flag, which is false when no configuration is set.
         */
        data class OblaNexCompleted(
            val response: String,
            val lensAttachmentIds: List<String>,
            val ignoreUiRules: Boolean
        ) : OblaNexEvent()

        data class OblaNexFailed(val message: String) : OblaNexEvent()

        data object ShowOblaNexProgress : OblaNexEvent()

        data object ShowAttachmentModalFragment : OblaNexEvent()

        /**
         * Passes the picker result through unchanged so the fragment can run the upload.
         */
        data class UploadAttachments(val requestCode: Int, val resultCode: Int, val data: Intent) :
            OblaNexEvent()

        data object OblaNexStopped : OblaNexEvent()

        data object OblaNexDismissed : OblaNexEvent()
    }
}
