/*
 * Turns the user's answers to chat controls into response messages and sends them through
 * chatMessagePublisher. Entry points look up the ConversationItem by messageId in chatRepo on the
 * io scheduler and branch on the currentChatState in sessionContextDao. The virtual-agent path
 * writes JSON from the Moshi adapters into the item's responseData and publishes that same item.
 * The live-agent and attachment paths build a new ConversationItem, save it, then publish it. File
 * uploads run mediaUploader.upload and then verifyAttachmentUpload, blocking, and set the shared
 * isMediaUploadInProgress flag around them; other methods validate files, probe the delete API and
 * start, end or refresh sessions.
 */
package com.zennetec.nowchat.ui

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.net.Uri
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.fragment.app.FragmentManager
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.helpers.RandomUUIDProvider
import com.zennetec.nowchat.network.ChatMessagePublisher
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.FileMetadata
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.SystemTopicStarter
import com.zennetec.nowchat.network.handshake.InterruptAndReset
import com.zennetec.nowchat.network.webSearch.WebSearchPublisher
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.repo.ResponseDeliveredStatus
import com.zennetec.nowchat.repo.ResponseType
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl.TextInputStatus
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.topicpicker.TopicPickerDialogFragment
import com.zennetec.nowchat.ui.viewmodeltransformers.TransformerUtils
import com.zennetec.nowchat.utilities.MediaUploader
import com.zennetec.nowchat.utilities.UriUtils
import com.zennetec.nowchat.utilities.acceptsTextInput
import com.zennetec.nowchat.utilities.isMultiSelect
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Most entry points subscribe at once and either return the Disposable or drop it, so callers only
 * need to dispose it to cancel work that is still pending.
 */
class UIInteractionHandler @Inject constructor(
    private val chatRepo: ChatRepo,
    moshi: Moshi,
    private val chatMessagePublisher: ChatMessagePublisher,
    private val sessionContextDao: SessionContextDao,
    private val mediaUploader: MediaUploader,
    private val systemTopicStarter: SystemTopicStarter,
    private val uuidProvider: RandomUUIDProvider,
    private val chatService: ChatService,
    private val fragmentManager: FragmentManager,
    private val listPickerRepo: ListPickerRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo,
    private val contentResolver: ContentResolver,
    private val interruptAndReset: InterruptAndReset,
    private val webSearchPublisher: WebSearchPublisher
) {
    /**
     * Serializes a List of Option values with any value type; it is used only for multi-select
     * list pickers whose answer is not a single Option.
     */
    private val listAdapter = moshi.adapter<List<*>>(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(
                Option::class.java,
                Object::class.java
            )
        )
    )

    /**
     * Serializes a single Option with any value type; nearly every responseData string comes from
     * this adapter.
     */
    private val adapter = moshi.adapter<Option<*>>(
        Types.newParameterizedType(
        Option::class.java,
            Object::class.java
        )
    )

    /**
     * Builds the JSON answer for a control item, stores it on the item and publishes the item. For
     * the control types in the first branch, data must be an Option, or the cast throws and the
     * error reaches the caller's Rx error handler. For example, a boolean control answered with an
     * Option passes through handleFileUpload unchanged and becomes one JSON object.
     */
    private fun <T> fillInResponseDataAsJson(conversationItem: ConversationItem, data: T) {
        val result = when (conversationItem.type) {
            MessageType.BOOLEAN_CONTROL_MESSAGE,
            MessageType.CUSTOM_CONTROL_MESSAGE,
            MessageType.FILE_UPLOAD_CONTROL_MESSAGE,
            MessageType.DATE_PICKER_CONTROL_MESSAGE,
            MessageType.TIME_PICKER_CONTROL_MESSAGE,
            MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE,
            MessageType.INPUT_TEXT_CONTROL_MESSAGE,
            MessageType.TOPIC_PICKER_MESSAGE
            -> {
                // The live-agent flag is false on this path, so a multi-file upload here gets the
                // "paper_clip" upload mode.
                val response = handleFileUpload(conversationItem, data, false)
                adapter.toJson(response as Option<*>)
            }

            MessageType.LIST_PICKER_CONTROL_MESSAGE -> {
                // A multi-select picker may send either one Option or a list; anything that is not
                // a List becomes null through as? before it reaches listAdapter.
                if (conversationItem.isMultiSelect()) {
                    if (data is Option<*>) {
                        val response = handleFileUpload(conversationItem, data, false)
                        adapter.toJson(response as Option<*>)
                    } else {
                        listAdapter.toJson(data as? List<*>)
                    }
                } else {
                    val response = handleFileUpload(conversationItem, data, false)
                    adapter.toJson(response as Option<*>)
                }
            }
            // Multi-part controls always answer with this fixed literal, whatever data holds.
            MessageType.MULTI_PART_CONTROL_MESSAGE -> "done!"
            else -> throw Exception("Nothing to handleInlineViewModel type ${conversationItem.type.javaClass.name}")
        }
        // Both fields are set before publishResponse so the published item carries the answer and
        // a fresh short id for this response.
        conversationItem.responseData = result
        conversationItem.responseDataMessageId = uuidProvider.getShortUUIDString()
        chatMessagePublisher.publishResponse(conversationItem)
    }

    /**
     * Returns data unchanged unless it is an Option on a FILE_UPLOAD item whose style is not
     * "carousel"; in that case it uploads the files and returns the Option with server URLs. The
     * first element of value picks the path. A list that starts with FileMetadata takes the
     * multi-file path; a string value or an empty list takes the single-file path.
     */
    private fun <T> handleFileUpload(conversationItem: ConversationItem, data: T, fromLiveAgentChat: Boolean): T {
        if (data !is Option<*>) return data

        if (conversationItem.type == MessageType.FILE_UPLOAD_CONTROL_MESSAGE) {
            // Every level uses a safe cast, so a missing or non-map richControl or uiMetadata
            // gives null; null is not "carousel", so the upload still happens.
            val uiType =
                conversationItem.data?.get("richControl")?.let { it as? Map<*, *> }
                    ?.get("uiMetadata")?.let { it as? Map<*, *> }
                    ?.get("style") as? String

            if (uiType != "carousel") {
                val files = data.value as? List<*>
                val isMultiFileUpload = files?.firstOrNull() is FileMetadata

                // Session values are read on each call. Without start-session information the
                // token is null and the timeout falls back to 0.
                val startSessionInformation = chatService.startSessionInformation
                val maxAttachmentFileSize = startSessionInformation?.csrfToken
                val snapScanTimeout = startSessionInformation?.snapScanTimeout ?: 0L

                // The casts are unchecked; the result goes back as T and callers cast it to Option
                // before serializing.
                @Suppress("UNCHECKED_CAST")
                return if (isMultiFileUpload) {
                    uploadMultipleFiles(
                        conversationItem,
                        data as Option<List<FileMetadata>>,
                        snapScanTimeout,
                        maxAttachmentFileSize,
                        fromLiveAgentChat
                    ) as T
                } else {
                    uploadSingleFile(
                        conversationItem,
                        data as Option<String>,
                        snapScanTimeout,
                        maxAttachmentFileSize,
                        fromLiveAgentChat
                    ) as T
                }
            }
        }
        return data
    }

    /**
     * Live-agent answers. An item still awaiting a rich-control reply is answered in place, just
     * as on the virtual path. Otherwise only an Option with a String value creates a new
     * text-input item; other data is ignored without error.
     */
    private fun <T> handleLiveAgentInteraction(conversationItem: ConversationItem, data: T) {
        NowChatLog.d("UIInteractionHandler: Handling live agent interaction: $data")

        if (shouldSendSpecialResponse(conversationItem)) {
            fillInResponseDataAsJson(conversationItem, data)
            return
        }

        when (data) {
            is Option<*> -> {
                val tempValue = data.value
                if (tempValue is String) {
                    val shortUUIDString = uuidProvider.getShortUUIDString()
                    // Session fields are read from separate sessionContextDao.get() calls.
                    // localSequence is the answered item's value plus 10, so 40 becomes 50 and the
                    // reply sorts after the control.
                    val responseConversationItem = ConversationItem(
                        conversationId = sessionContextDao.get().currentConversationId,
                        messageId = shortUUIDString,
                        taskId = sessionContextDao.get().currentTaskId,
                        sessionId = sessionContextDao.get().sessionId,
                        data = null,
                        responseType = ResponseType.NORMAL,
                        responseData = adapter.toJson(data),
                        responseDataMessageId = shortUUIDString,
                        date = Date().time,
                        responseDeliveredStatus = ResponseDeliveredStatus.PENDING,
                        type = MessageType.INPUT_TEXT_CONTROL_MESSAGE,
                        sequence = conversationItem.sequence,
                        true,
                        null,
                        null,
                        localSequence = conversationItem.localSequence + 10,
                        null,
                        false,
                        null
                    )

                    // The new item is stored in the repository first and published after that.
                    chatRepo.saveConversationItems(listOf(responseConversationItem))
                    chatMessagePublisher.publishResponse(responseConversationItem)
                }
            }
            else -> {}
        }

    }

    /**
     * Answers only the newest item in the repository, and only if it is not marked
     * UNANSWERED_PAST_ITEM. Taps on older controls are dropped. When the repository is empty, the
     * id comparison is against null and fails.
     */
    private fun <T> handleVirtualAgentInteraction(conversationItem: ConversationItem, data: T) {
        NowChatLog.d("UIInteractionHandler: Handling virtual agent interaction: $data")
        if (conversationItem.responseDeliveredStatus != ResponseDeliveredStatus.UNANSWERED_PAST_ITEM && conversationItem.messageId == chatRepo.getMostRecentConversationItem()?.messageId) {
            fillInResponseDataAsJson(conversationItem, data)
        }
    }

    /**
     * True only when richControl is a map holding a non-null uiType and the item is still
     * AWAITING_USER_RESPONSE.
     */
    private fun shouldSendSpecialResponse(conversationItem: ConversationItem): Boolean {
        val uiType = conversationItem.data?.get("richControl")
            ?.let { it as? MutableMap<*, *> }
            ?.get("uiType")

        return uiType != null && conversationItem.responseDeliveredStatus == ResponseDeliveredStatus.AWAITING_USER_RESPONSE
    }



    /**
     * When TransformerUtils reports the question as not required, it changes the item's own
     * richControl map in place: cantAnswer becomes true and value null, so the flags go out with
     * the next publish of this item.
     */
    private fun updateConversationItemIfSkipQuestionIsNecessary(conversationItem: ConversationItem) {
        val isNecessary = TransformerUtils.isRequired(conversationItem)
        if (!isNecessary) {
            @Suppress("UNCHECKED_CAST")
            val conversationItemControl = conversationItem.data?.get("richControl")
                ?.let {
                    it as? MutableMap<String, Any?>
                }
            conversationItemControl?.set("cantAnswer", true)
            conversationItemControl?.set("value", null)
        }

    }

    /**
     * Common entry for control answers. Work runs on the io scheduler, and a missing item throws
     * into the error callback. The error callback clears isMediaUploadInProgress because an upload
     * inside fillInResponseDataAsJson can set it to true and then throw before it resets it. Chat
     * states other than those listed complete without doing anything.
     */
    fun <T> handle(messageId: String, data: T): Disposable {
       return Completable.create(
            {
                val conversationItem = chatRepo.getConversationItem(messageId)
                    ?: throw Exception("Unable to get conversation item for: $messageId")

                // Voice and agentic chats share the virtual-agent rules, including the newest-item
                // check.
                when (sessionContextDao.get().currentChatState) {
                    ChatState.VIRTUAL_AGENT_CHAT,
                    ChatState.VOICE,
                    ChatState.AGENTIC ->
                    {
                        handleVirtualAgentInteraction(conversationItem, data)
                    }
                    ChatState.LIVE_AGENT_CHAT -> {
                        handleLiveAgentInteraction(conversationItem, data)
                    }

                    else -> {
                        // do nothing
                    }
                }
                // Completable.create never ends by itself, so onComplete must be signalled here; a
                // throw above goes to the error callback instead.
                it.onComplete()
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
            {
                // do nothing
            },
            {
                NowChatLog.e("UIInteractionHandler: Exception in UIInteractionHandler: ${it.message}")
                sessionContextDao.applyUpdate { isMediaUploadInProgress = false }
            }
        )
    }

    /**
     * The Disposable from handle is dropped; an item without messageId is only logged.
     */
    fun <T> handleInlineViewModel(item: InlineViewModel, data: T) {
        item.id.messageId?.let { handle(it, data) }
            ?: NowChatLog.e("UIInteractionHandler: Null messageId when handling interaction")
    }

    /**
     * Opens the topic picker dialog for the given message on the injected FragmentManager.
     */
    fun handleShowAllTopics(messageId: String) =
        TopicPickerDialogFragment.show(fragmentManager, messageId)

    /**
     * Sends a skip answer with the same newest-item check as the virtual path, whatever the chat
     * state. Nothing is uploaded: data is serialized as given and must be an Option for every
     * listed type, list pickers included.
     */
    fun <T> handleSkipQuestion(messageId: String, data: T): Disposable {
        return Completable.fromAction {
            val conversationItem = chatRepo.getConversationItem(messageId)
                ?: throw Exception("Unable to get conversation item for: $messageId")

            if (conversationItem.responseDeliveredStatus != ResponseDeliveredStatus.UNANSWERED_PAST_ITEM &&
                conversationItem.messageId == chatRepo.getMostRecentConversationItem()?.messageId) {
                conversationItem.responseData = when (conversationItem.type) {
                        MessageType.BOOLEAN_CONTROL_MESSAGE,
                        MessageType.CUSTOM_CONTROL_MESSAGE,
                        MessageType.FILE_UPLOAD_CONTROL_MESSAGE,
                        MessageType.DATE_PICKER_CONTROL_MESSAGE,
                        MessageType.TIME_PICKER_CONTROL_MESSAGE,
                        MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE,
                        MessageType.INPUT_TEXT_CONTROL_MESSAGE,
                        MessageType.TOPIC_PICKER_MESSAGE,
                        MessageType.LIST_PICKER_CONTROL_MESSAGE -> {
                            adapter.toJson(data as Option<*>)

                        }

                        MessageType.MULTI_PART_CONTROL_MESSAGE -> "done!"
                        else -> throw Exception("Nothing to handleInlineViewModel type ${conversationItem.type.javaClass.name}")
                }

                // Runs after responseData is set and before publishing, so any cantAnswer and
                // value changes are sent with the answer.
                updateConversationItemIfSkipQuestionIsNecessary(conversationItem)

                // Each skip gets a fresh short id for its response message.
                conversationItem.responseDataMessageId = uuidProvider.getShortUUIDString()
                chatMessagePublisher.publishResponse(conversationItem)
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                // do nothing
            },
                {
                NowChatLog.e("UIInteractionHandler: Exception in UIInteractionHandler: ${it.message}")
            }
            )
    }

    /**
     * Handles free text typed or spoken into the composer. If the target is a web-search marker,
     * the text goes to the newest item that accepts text or is a topic picker instead. The text is
     * wrapped as Option(text, text) and routed to the virtual path or to handle; any other item
     * throws, and the error is only logged.
     */
    fun handleTextInput(messageId: String, text: String, status: TextInputStatus = TextInputStatus.DEFAULT): Disposable {
        return Completable.fromAction {
            val conversationItem = this.chatRepo.getConversationItem(messageId)
                ?: throw Exception("Unable to get conversation item for: $messageId")

            var item = conversationItem
            if (conversationItem.type == MessageType.START_WEB_SEARCH ||
                conversationItem.type == MessageType.END_WEB_SEARCH
            ) {
                // Loads every item and picks the one with the greatest date. When none qualifies,
                // the marker item is kept, and it then normally reaches the final branch.
                item = chatRepo.getAll()
                    .filter { it.acceptsTextInput() || it.type == MessageType.TOPIC_PICKER_MESSAGE }
                    .maxByOrNull { it.date }
                    ?: conversationItem
            }

            when {
                item.acceptsTextInput() ||
                    item.type == MessageType.TOPIC_PICKER_MESSAGE -> {
                    // NLU response type and inputMode are set only on this in-memory item before
                    // it is passed straight to the virtual path.
                    item.responseType = ResponseType.NLU

                    if (status == TextInputStatus.VOICE) {
                        item.inputMode = "voice"

                    } else {
                        item.inputMode = "standard"
                    }

                    // Goes straight to the virtual-agent rules without checking the chat state, so
                    // the newest-item check still decides whether anything is sent.
                    this.handleVirtualAgentInteraction(item, Option(text, text))
                }

                // Reached only when the first branch does not match. handle reloads the item by id
                // from chatRepo and dispatches on the chat state in its own subscription, and its
                // Disposable is not kept.
                item.type == MessageType.INPUT_TEXT_CONTROL_MESSAGE || this.sessionContextDao.get().currentChatState == ChatState.LIVE_AGENT_CHAT -> {
                    this.handle(item.messageId, Option(text, text))
                }

                else -> {
                    throw Exception("Unexpected text input")
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
            {

            },
            {
                NowChatLog.e("UIInteractionHandler: Exception in UIInteractionHandler", it)
            })
    }

    /**
     * Sends a user-picked attachment as a new file-upload item built from the newest item's data.
     * Only an Option whose value is a String, or a List that starts with FileMetadata, is
     * processed; anything else completes at once. Both outcomes clear isMediaUploadInProgress; a
     * failure also shows the server-denied message.
     */
    fun <T> handleUserAttachmentFileUpload(data: T, fromLiveAgentChat: Boolean, additionalText: String? = null): Disposable =
        Completable.create(
            {
                if (data is Option<*> && (data.value is String || (data.value is List<*> && (data.value as List<*>).firstOrNull() is FileMetadata))) {

                    val responseDataMessageId = uuidProvider.getShortUUIDString()
                    val mostRecentConversationItem = chatRepo.getMostRecentConversationItem()

                    // Null when there is no newest item or it has no data. The added taskId may be
                    // null and is dropped later by filterValues.
                    var conversationData = mostRecentConversationItem?.data?.let { originalData ->
                        originalData + ("taskId" to sessionContextDao.get().currentTaskId)
                    }

                    if (!additionalText.isNullOrEmpty()) {
                        // toMutableMap makes a copy, so the newest item's own richControl is left
                        // untouched. If richControl is missing, a null entry is added here and
                        // later filtered out.
                        @Suppress("UNCHECKED_CAST")
                        val conversationItemControl = (mostRecentConversationItem?.data?.get("richControl")
                                as Map<String, Any?>?)?.toMutableMap()
                        conversationItemControl?.set("additionalText", additionalText)
                        conversationData = conversationData?.let { originalData ->
                            originalData + ("richControl" to conversationItemControl)
                        }
                    }

                    // True only when the first FileMetadata has a null or empty mediaId. For
                    // example, listOf(FileMetadata with mediaId null) gives true; a mediaId
                    // already set, or a String value, gives false.
                    val isValueToDeleteFile = data.value is List<*> &&
                            (data.value as List<*>).firstOrNull() is FileMetadata &&
                            (((data.value as List<*>).firstOrNull() as FileMetadata).mediaId.isNullOrEmpty())

                    // sequence is copied from the newest item, and localSequence adds 10 to it, so
                    // with no newest item it is 10.
                    val responseConversationItem = ConversationItem(
                        conversationId = sessionContextDao.get().currentConversationId,
                        messageId = responseDataMessageId,
                        taskId = sessionContextDao.get().currentTaskId,
                        sessionId = sessionContextDao.get().sessionId,
                        data = @Suppress("UNCHECKED_CAST") (conversationData?.filterValues { it != null } as Map<String, Any>?),
                        responseType = ResponseType.NORMAL,
                        responseData = adapter.toJson(data),
                        responseDataMessageId = responseDataMessageId,
                        date = Date().time,
                        responseDeliveredStatus = ResponseDeliveredStatus.PENDING,
                        type = MessageType.FILE_UPLOAD_CONTROL_MESSAGE,
                        sequence = mostRecentConversationItem?.sequence,
                        true,
                        null,
                        null,
                        localSequence = (mostRecentConversationItem?.localSequence ?: 0) + 10,
                        null,
                        false,
                        null
                    )

                    // Only then are the files uploaded. handleFileUpload sees this item's
                    // FILE_UPLOAD type and copied data, and it takes the task id from the "taskId"
                    // entry or from the item.
                    if(isValueToDeleteFile) {
                       responseConversationItem.responseData = adapter.toJson(handleFileUpload(
                            responseConversationItem, data, fromLiveAgentChat) as Option<*>)
                    }

                    // A second short id replaces the one set in the constructor, so the published
                    // responseDataMessageId differs from messageId.
                    responseConversationItem.responseDataMessageId = uuidProvider.getShortUUIDString()
                    chatRepo.saveConversationItems(listOf(responseConversationItem))
                    chatMessagePublisher.publishResponse(responseConversationItem)
                }
                it.onComplete()
            }
        ).subscribeOn(Schedulers.io()).subscribe({
            sessionContextDao.applyUpdate { isMediaUploadInProgress = false }
        }, {
            NowChatLog.e("UIInteractionHandler: Exception in UIInteractionHandler: ${it.message}")
            sessionContextDao.applyUpdate { isMediaUploadInProgress = false }
            fileUploadUIActionRepo.showFileDeniedByServerMessage()
        })

    /**
     * Fire-and-forget delete: the result is only logged on the single scheduler, and the
     * Disposable is dropped.
     */
    fun handleDeleteInputAttachment(mediaId: String) {
        val startSessionInformation = chatService.startSessionInformation
        val maxAttachmentFileSize = startSessionInformation?.csrfToken
        val snapScanTimeout = startSessionInformation?.snapScanTimeout ?: 0L

        mediaUploader.deleteAttachment(mediaId, maxAttachmentFileSize, snapScanTimeout)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe(
                { boolResult ->
                    NowChatLog.d("Attachment  deleted: $boolResult  $mediaId")
                },
                { e ->
                    NowChatLog.e("Error deleting attachment $mediaId", e)
                }
        )
    }

    /**
     * Uploads each file and verifies it synchronously, because blockingGet blocks the calling
     * thread; any upload failure is rethrown to the caller. Without a current task id, every file
     * maps to null and the method throws. It does not touch isMediaUploadInProgress.
     */
    fun handleImmediateInputAttachmentsUpload(fileMetadatas: List<FileMetadata>) : List<InputAttachmentsUploadResult>{
        val startSessionInformation = chatService.startSessionInformation
        val csrfToken = startSessionInformation?.csrfToken
        val snapScanTimeout = startSessionInformation?.snapScanTimeout ?: 0L
        val taskId = sessionContextDao.get().currentTaskId

        val immediateUploadedFiles = fileMetadatas.mapNotNull {
            if (taskId != null) {
                val result = mediaUploader.upload(
                    it.fileUri,
                    it.fileName,
                    taskId, csrfToken
                ).flatMap {
                    mediaUploader.verifyAttachmentUpload(it.mediaUrl, snapScanTimeout)
                }.blockingGet()

                // The verified mediaUrl becomes the new fileUri. For a URL ending in
                // "/files/photo.jpg", fileName becomes "photo.jpg"; when there is no last path
                // segment, the original name is kept.
                val uri = Uri.parse(result.mediaUrl)

                it.copy(
                    fileUri = uri.toString(),
                    fileName = uri.lastPathSegment ?: it.fileName,
                    fileUploadMode = "paper_clip",
                )
            } else {
                null
            }
        }

        if (immediateUploadedFiles.isNotEmpty()) {
            // mediaId is copied unchanged from the input metadata, and null mediaId or mode
            // becomes an empty string.
            return immediateUploadedFiles.map { InputAttachmentsUploadResult(it.fileUri, it.mediaId.orEmpty(), it.fileUploadMode.orEmpty()) }
        } else {
            throw IllegalArgumentException("Error handling multi-file upload - probably invalid input data")
        }
    }

    // Helper methods for file uploading

    private fun uploadMultipleFiles(
        conversationItem: ConversationItem,
        data: Option<List<FileMetadata>>,
        snapScanTimeout: Long = 0L,
        csrfToken: String?,
        fromLiveAgentChat: Boolean
    ): Option<List<FileMetadata>> {

        // Sets the flag before the uploads. If an upload throws, the reset below is skipped and
        // the caller's error handler must clear the flag.
        sessionContextDao.applyUpdate { isMediaUploadInProgress = true }

        // Get task ID from conversation data or conversation item as fallback
        val taskId = conversationItem.data?.get("taskId") as? String
            ?: conversationItem.taskId

        // Files are uploaded one after another, each blocking until it is verified. With no task
        // id, every entry is dropped and the empty check below throws.
        val uploadedFiles = data.value.mapNotNull { file ->
            if (taskId != null) {
                val result = mediaUploader.upload(
                    file.fileUri,
                    file.fileName,
                    taskId, csrfToken
                ).flatMap {
                    mediaUploader.verifyAttachmentUpload(it.mediaUrl, snapScanTimeout)
                }.blockingGet()

                val uri = Uri.parse(result.mediaUrl)

                // Live-agent uploads get an empty upload mode; all others get "paper_clip".
                file.copy(
                    fileUri = uri.toString(),
                    fileName = uri.lastPathSegment ?: file.fileName,
                    fileUploadMode = if(fromLiveAgentChat) "" else "paper_clip"
                )
            } else {
                null
            }
        }

        sessionContextDao.applyUpdate { isMediaUploadInProgress = false }

        if (uploadedFiles.isEmpty()) {
            throw IllegalArgumentException("Error handling multi-file upload - probably invalid input data")
        }

        // Keeps the other Option fields, replaces displayValue with a fixed label and puts the
        // uploaded metadata in value.
        return data.copy(
            displayValue = "multiple files",
            value = uploadedFiles
        )
    }

    /**
     * Treats value as the file URI and displayValue as the file name. A missing task id throws
     * before the progress flag is set. It returns a new Option built from the name, the verified
     * mediaUrl and result.isImage.
     */
    private fun uploadSingleFile(
        conversationItem: ConversationItem,
        data: Option<String>,
        snapScanTimeout: Long = 0L,
        csrfToken: String?,
        fromLiveAgentChat: Boolean
    ): Option<String> {
        val fileUri = data.value
        val fileName = data.displayValue

        // Get task ID from conversation data or conversation item as fallback
        val taskId = conversationItem.data?.get("taskId") as? String
            ?: conversationItem.taskId
            ?: throw IllegalArgumentException("Error handling image upload - probably invalid input data")

        sessionContextDao.applyUpdate { isMediaUploadInProgress = true }
        val result = mediaUploader.upload(fileUri, fileName, taskId, csrfToken).flatMap {
            mediaUploader.verifyAttachmentUpload(it.mediaUrl, snapScanTimeout)
        }.blockingGet()
        sessionContextDao.applyUpdate { isMediaUploadInProgress = false }

        return Option(
            fileName,
            result.mediaUrl,
            result.isImage
        )
    }

    /**
     * Probes the delete endpoint with the id "-1". Success reports false, a 405 error false and a
     * 500 error true. Any other error never calls onResult, and the callback runs on the single
     * scheduler.
     */
    fun checkDeleteInputAttachmentApiExists(
        onResult: (Boolean) -> Unit
    ) {
        val startSessionInformation = chatService.startSessionInformation
        val csrfToken = startSessionInformation?.csrfToken
        val snapScanTimeout = startSessionInformation?.snapScanTimeout ?: 0L

        val deleteCheckDisposable = mediaUploader.deleteAttachment("-1", csrfToken, snapScanTimeout)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.single())
            .subscribe( { _ -> onResult(false) },
            { e ->
                when (e) {
                    is MediaUploader.DeleteApiResource405 -> onResult(false)
                    is MediaUploader.DeleteApiResource500 -> onResult(true)
                    else -> {}
                }
            }
        )
    }

    /**
     * Runs three checks in order: count, size, then extension. The first failure shows its error
     * and returns false, and a limit missing from the session skips its check. The returns inside
     * let leave validateFiles itself, and any exception shows the file-name error and returns
     * false.
     */
    fun validateFiles(
        files: List<Uri>,
        currentFilesCount: Int = 0
    ): Boolean {
        return try {
            val maxAttachmentCount = chatService.startSessionInformation?.maxAttachmentCount?.toInt()
            maxAttachmentCount?.let {
                // For example, with a limit of 5, 3 files already attached and 3 new ones, 6 > 5
                // shows the error with "5".
                if (currentFilesCount + files.size > it) {
                    fileUploadUIActionRepo.showMaxUploadNumberError(it.toString())
                    return false
                }
            }

            val maxAttachmentFileSize = chatService.startSessionInformation?.maxAttachmentFileSize?.toInt()
            // The limit is in megabytes and is turned into bytes, so 10 becomes 10485760.
            val maxFileSize = maxAttachmentFileSize?.let { it * 1024 * 1024 }

            maxFileSize?.let {
                val fileSizes: List<Long> = files.map { UriUtils.getFileSizeFromUri(contentResolver, it) }
                if (fileSizes.isNotEmpty()) {
                    val isViolatingFilterForSizes = fileSizes.any { it > maxFileSize}
                    if (isViolatingFilterForSizes) {
                        fileUploadUIActionRepo.showMaxUploadSizeError("$maxAttachmentFileSize MB")
                        return false
                    }
                }
            }

            val fileTypesFilter = chatService.startSessionInformation?.fileTypesFilter
            fileTypesFilter?.let {
                // The filter "jpg,png" allows "Photo.PNG" because both sides are lowercased. A
                // name without a dot is compared whole.
                val allowedExtension = fileTypesFilter.split(",").map { it.lowercase() }
                val extensions = files.map { UriUtils.getFileNameFromUri(contentResolver, it) }

                if (extensions.isNotEmpty()) {
                    val isViolatingFilterForExtensions = extensions.all { allowedExtension.contains(it.substringAfterLast(".").lowercase()) }.not()
                    if (isViolatingFilterForExtensions) {
                        fileUploadUIActionRepo.showInvalidFileTypeError(fileTypesFilter.uppercase())
                        return false
                    }
                }
            }
            true
        } catch (e: Exception) {
            NowChatLog.e("UIInteractionHandler: Exception in UIInteractionHandler: ${e.message}")
            fileUploadUIActionRepo.showFileNameError()
            false
        }
    }

    /**
     * Sends the interrupt-and-reset request on io; the outcome is only logged.
     */
    fun interruptAndReset() {
        interruptAndReset.interruptAndReset()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { NowChatLog.d("UIInteractionHandler: interruptAndReset successfully sent") },
                { throwable -> NowChatLog.e("UIInteractionHandler: Failed to send interruptAndReset: ${throwable.message}") }
            )
    }

    @SuppressLint("CheckResult")
    fun endConversation() {
        // Clears the list picker state before starting vendor topic selection. With no
        // subscribeOn, the start runs on whatever scheduler the starter uses.
        listPickerRepo.clear()

        systemTopicStarter.startVendorTopicSelection()
            .subscribe(
                {
                    NowChatLog.d("UIInteractionHandler: vendor topic started")
                },
                {
                    NowChatLog.d("UIInteractionHandler: error starting vendor topic: ${it.message}")
                }
            )
    }

    @SuppressLint("CheckResult")
    fun refreshConversation() {
        // andThen starts each step only after the previous one completes, so the session is
        // re-established between disconnect and reconnect. Any failure stops the chain and is
        // logged at debug level.
        chatService.disconnectFromAMB()
            .andThen(chatService.establishUserSession())
            .andThen(chatService.connectToAmb())
            .subscribeOn(Schedulers.io())
            .subscribe(
            {
                NowChatLog.d("UIInteractionHandler: chat session successfully refreshed")
            },
            {
                NowChatLog.d("UIInteractionHandler: failed to refresh \n${it.message}")
            })
    }

    @SuppressLint("CheckResult")
    fun handleWebSearchToggle(enabled: Boolean) : Disposable =
        Completable.fromAction {
                webSearchPublisher.toggleWebSearchEnabled(enabled = enabled, conversationId = sessionContextDao.get().currentConversationId)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            { NowChatLog.e("UIInteractionHandler: Failed to toggle web search: ${it.message}") },
            { }
        )

    @SuppressLint("CheckResult")
    fun startLiveAgentChat() {
        // Starts a live-agent chat and only logs the result; the subscription is not kept.
        systemTopicStarter.startLiveAgentChat()
            .subscribe(
                {
                    NowChatLog.d("UIInteractionHandler: live agent started")
                },
                {
                    NowChatLog.d("UIInteractionHandler: error starting live agent: ${it.message}")
                }
            )
    }

    companion object {
        private const val TAG = "UIInteractionHandler"
        /**
         * A CompositionLocal whose default throws, so reading it without a provider fails at once.
         */
        val LocalUIInteractionHandlerSupplier: ProvidableCompositionLocal<UIInteractionHandler> = compositionLocalOf {
            throw IllegalStateException("No ThemeColorSupplier provided")
        }
    }

    /**
     * Upload result returned to the composer; empty strings stand for a missing mediaId or upload
     * mode.
     */
    data class InputAttachmentsUploadResult(
        val fileUri: String,
        val mediaId: String,
        val fileUploadMode: String
    )
}
