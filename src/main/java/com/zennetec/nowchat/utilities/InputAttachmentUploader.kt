/*
 * Uploads chat input attachments one at a time and mirrors each upload's progress into the shared
 * input UI state. After init stores a scope, it watches attachment changes from the state repo. In
 * legacy mode, Initial attachments are only relabeled for upload on send. Otherwise they are
 * queued, and processUploadQueue works through the queue serially, reporting each step through
 * updateAttachmentState, which rewrites matching attachments by file URI. init must run before
 * anything is queued, because coroutineScope is lateinit.
 */
package com.zennetec.nowchat.utilities

import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider
import com.zennetec.nowchat.chatStates.InputAttachment
import com.zennetec.nowchat.chatStates.InputAttachmentUploadState
import com.zennetec.nowchat.chatStates.InputAttachments
import com.zennetec.nowchat.ui.UIInteractionHandler
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class InputAttachmentUploader
@Inject
constructor(
    private val chatSessionStateProvider: ChatSessionStateProvider,
    internal val interactionHandler: UIInteractionHandler,
) {
    private lateinit var coroutineScope: CoroutineScope
    // Keeps uploads serial: while it is true, processUploadQueue returns without launching another
    // upload.
    private var isUploading = false
    
    private val inputUiStateRepo = chatSessionStateProvider.inputUiState
    private val inputAttachmentsChanges = inputUiStateRepo.observeState.map { it.inputAttachments }
    private val uploadQueue = ConcurrentLinkedQueue<InputAttachment>()
    // Starts true, so attachments observed before the API check answers take the legacy path.
    var isLegacyUpload = true

    private fun processUploadQueue() {
        if (isUploading || uploadQueue.isEmpty()) {
            return
        }
        isUploading = true
        // Only the head item is started here; the next one starts after this item's final state is
        // written.
        val attachment = uploadQueue.poll() ?: return
        coroutineScope.launch {
            updateAttachmentState(attachment, InputAttachmentUploadState.Uploading)
            runCatching {
                    withContext(Dispatchers.IO) {
                        // Sends a one-element list, and only the first returned result is read.
                        interactionHandler.handleImmediateInputAttachmentsUpload(listOf(attachment.fileMetadata))
                    }
                }
                .also { result ->
                    result.onSuccess { uploadResults ->
                        val uploadResult = uploadResults.firstOrNull()
                        val mediaId = uploadResult?.mediaId
                        // A missing result or a null mediaId counts as failure. For example, an
                        // empty result list marks the attachment Failed.
                        if (uploadResult != null && mediaId != null) {
                            updateAttachmentState(
                                attachment,
                                InputAttachmentUploadState.Success(
                                    mediaId = mediaId,
                                    mediaUri = uploadResult.fileUri,
                                    fileUploadMode = uploadResult.fileUploadMode,
                                ),
                            )
                        } else {
                            updateAttachmentState(attachment, InputAttachmentUploadState.Failed)
                        }
                    }
                    // Exceptions caught by runCatching, such as upload errors, also mark the
                    // attachment Failed.
                    if (result.isFailure) {
                        updateAttachmentState(
                            attachment,
                            InputAttachmentUploadState.Failed,
                        )
                    }
                }
                .also {
                    // Clearing the flag before the recursive call lets the guard pass, so the next
                    // queued item starts; the chain stops once the queue is empty.
                    isUploading = false
                    processUploadQueue()
                }
        }
    }

    // Every attachment whose fileUri equals the given one gets the new state. If the current state
    // has no attachment list, nothing is written.
    private fun updateAttachmentState(
        attachment: InputAttachment,
        newState: InputAttachmentUploadState,
    ) {
        val updatedAttachment =
            inputUiStateRepo.currentValue.inputAttachments?.attachments?.map {
                if (it.fileMetadata.fileUri == attachment.fileMetadata.fileUri) {
                    // Only a Success state also copies the returned mediaId and upload mode into
                    // the metadata.
                    val newFileMetaData = if (newState is InputAttachmentUploadState.Success) it.fileMetadata.copy(
                            mediaId = newState.mediaId,
                            fileUploadMode = newState.fileUploadMode,
                        ) else it.fileMetadata
                    it.copy(uploadState = newState, fileMetadata = newFileMetaData,)
                } else {
                    it
                }
            } ?: return
        // Replaces the whole input state with a copy. Its emission reaches
        // processNewInputAttachments again, which skips attachments that are no longer Initial.
        inputUiStateRepo.updateState(
            inputUiStateRepo.currentValue.copy(
                inputAttachments =
                    inputUiStateRepo.currentValue.inputAttachments?.copy(
                        attachments = updatedAttachment,
                    ),
            ),
        )
    }

    // Drops pending uploads only; an upload already launched still finishes and writes its state.
    fun cleanUp() {
        uploadQueue.clear()
        isUploading = false
    }
    

    fun init(viewModelScope: CoroutineScope) {
        this.coroutineScope = viewModelScope

        // Each non-null attachment value from the repo's state is handed to
        // processNewInputAttachments in the given scope.
        inputAttachmentsChanges
            .onEach {
                if (it != null) {
                    processNewInputAttachments(inputAttachments = it)
                }
            }
        .launchIn(viewModelScope)

        // The API check runs on the IO dispatcher; its callback sets isLegacyUpload, and if the
        // check throws, legacy mode stays on.
        coroutineScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                // Immediate uploads are only used when the delete-attachment API is available
                interactionHandler.checkDeleteInputAttachmentApiExists { apiExists ->
                    isLegacyUpload = !apiExists
                    NowChatLog.d("InputAttachmentUploader isLegacyUpload: $isLegacyUpload")
                }
            }
                    }
                    }

    }

    
    fun processNewInputAttachments(inputAttachments: InputAttachments) {

        // In legacy mode nothing is queued; Initial attachments are marked to be uploaded when the
        // text is sent.
        if(isLegacyUpload) {
            val updatedInputAttachments = inputAttachments.attachments.map {
                if(it.uploadState == InputAttachmentUploadState.Initial) it.copy(uploadState = InputAttachmentUploadState.LegacyToBeUploadedOnSendText) else it
            }
            inputUiStateRepo.updateState(
                inputUiStateRepo.currentValue.copy(
                    inputAttachments = inputUiStateRepo.currentValue.inputAttachments?.copy(
                        attachments = updatedInputAttachments,
                    ),
                ),
            )
            return
        }


        // Only Initial attachments not already waiting in uploadQueue are queued; once marked
        // Uploading, later state emissions skip them, so each is queued once.
        val newAttachments =
            inputAttachments.attachments.filter {
                it.uploadState == InputAttachmentUploadState.Initial &&
                    uploadQueue.none { queued -> queued.fileMetadata.fileUri == it.fileMetadata.fileUri }
            }

        // Queues the whole batch, then starts processing; processUploadQueue returns at once if an
        // upload is already running.
        if (newAttachments.isNotEmpty()) {
            uploadQueue.addAll(newAttachments)
            processUploadQueue()
        }
    }
}
