/*
 * Checks the file URIs a user picked or captured and routes them by requestor. DOC_QNA_CHAT adds
 * them as attachments to the chat input state. Other requestors, except INLINE_IMAGE_INPUT, send
 * their file metadata to the interaction handler as a "files" option. INLINE_IMAGE_INPUT passes
 * one file name and URI to the inline view model. Each failure shows an error through
 * fileUploadUIActionRepo and returns at once, so nothing is added or sent for a batch that failed.
 * Both entry points read chatInputUiStateRepo's current value to skip duplicates and to count
 * attachments, and replace it by copy.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.app.Application
import android.net.Uri
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.chatStates.ChatInputUiStateRepo
import com.zennetec.nowchat.chatStates.InputAttachment
import com.zennetec.nowchat.chatStates.InputAttachmentUploadState
import com.zennetec.nowchat.chatStates.InputAttachments
import com.zennetec.nowchat.network.FileMetadata
import com.zennetec.nowchat.repo.FileOperationRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.utilities.PhotoUtils
import javax.inject.Inject
import com.zennetec.nowchat.utilities.isInternalFile

class FileUploadControlFileHandler @Inject
constructor(
    private val application: Application,
    private val fileRepo: FileOperationRepo,
    private val fileUploadUIActionRepo: FileUploadUIActionRepo,
    private val chatInputUiStateRepo: ChatInputUiStateRepo
) {

    // Returns true when the URI is an app-internal file or when the internal-file check throws. A
    // throw is reported as a file-name error. The error is already shown here, so callers only
    // need to return.
    private fun isInvalidUri(
        uri: Uri
    ): Boolean {
        try {
            if (isInternalFile(application, uri)) {
                fileUploadUIActionRepo.showInternalFileError()
                return true
            }
        } catch (e: Exception) {
            NowChatLog.e("File does not exist")
            fileUploadUIActionRepo.showFileNameError()
            return true
        }

        return false
    }

    // Runs in order: empty check, optional internal check, dedupe and validation for DOC_QNA_CHAT,
    // then one of three routes chosen by requestor.
    fun handleFiles(fileList: List<Uri>, requestor: ImageRequestor, checkInternal: Boolean, interactionHandler: UIInteractionHandler, viewModel: SelectOptionViewModel?
    ) {
        // A mutable copy lets already-attached URIs be removed without touching the caller's list.
        var fileUris = fileList.toMutableList()
        if (fileUris.isEmpty()) {
            NowChatLog.e("No Files to upload")
            fileUploadUIActionRepo.showFileNameError()
            return
        }

        for (uri in fileUris) {
            //If any file is internal to the app, do not validate the rest of them
            //and let the user select new files.
            if (checkInternal) {
                // With checkInternal false, no URI is checked here at all.
                if (isInvalidUri(uri!!)) {
                    return
                }
            }
        }

        // Drops each URI whose string equals an existing attachment's fileUri. For example, if
        // a.pdf is already attached, picking a.pdf and b.pdf leaves only b.pdf.
        if (ImageRequestor.DOC_QNA_CHAT == requestor) {
            //Filter URIs
            chatInputUiStateRepo.currentValue.inputAttachments?.attachments?.forEach { attachment ->
                fileUris.removeIf { it.toString() == attachment.fileMetadata.fileUri }
            }

            // Gets the remaining new URIs and the current attachment count, or 0 when there is no
            // attachment container. False stops here with no state change.
            if (!interactionHandler.validateFiles(
                    fileUris, chatInputUiStateRepo.currentValue.inputAttachments?.count() ?: 0
                )
            ) {
                return
            }
        }

        // Every requestor except INLINE_IMAGE_INPUT takes this metadata path and returns at its
        // end.
        if (requestor != ImageRequestor.INLINE_IMAGE_INPUT) {
            // map is inline, so this return leaves handleFiles itself. One URI without a name
            // shows an error and drops the whole batch; nothing partial is kept.
            val fileInfoList = fileUris.map { fileUri -> Pair(fileRepo.requestFileName(fileUri) ?: run {
                fileUploadUIActionRepo.showFileNameError()
                return
                }, fileUri)
            }

            // Size is stored as a string, and the source fields left null are filled with
            // "paper_clip" as the last argument.
            val fileMetadata = fileInfoList.map { (name, uri) ->
                FileMetadata("$name", null, fileRepo.requestFileSize(uri).toString(), uri.toString(), null, "paper_clip")
            }

            if (ImageRequestor.DOC_QNA_CHAT == requestor) {
                //Add the URIs into the image selection UI
                val attachments = fileMetadata.map {
                    InputAttachment(it.fileUri, it, InputAttachmentUploadState.Initial)
                }
                // The snapshot is copied with only inputAttachments replaced, which keeps the
                // other fields of the input state.
                val chatInputUiState = chatInputUiStateRepo.currentValue
                // Creates a new container tagged with the requestor and "files" when none exists;
                // otherwise appends to the existing one.
                val newAttachments = if (chatInputUiStateRepo.currentValue.inputAttachments == null) {
                    InputAttachments(requestor, "files", attachments)
                } else {
                    chatInputUiStateRepo.currentValue.inputAttachments?.addAttachments(attachments)
                }
                chatInputUiStateRepo.updateState(
                    chatInputUiState.copy(
                        inputAttachments = newAttachments
                    )
                )
            } else {
                // The second argument is true only for LIVE_AGENT_CHAT.
                interactionHandler.handleUserAttachmentFileUpload(
                    Option(
                        "files",
                        fileMetadata
                    ),
                    requestor == ImageRequestor.LIVE_AGENT_CHAT
                )
            }
            return
        }

        // Only the first URI is used. A null viewModel, an empty list or a null file name ends the
        // call silently, with no error shown.
        viewModel?.let {
            fileUris.firstOrNull()?.let { fileUri ->
                fileRepo.requestFileName(fileUri)?.let { imageName ->
                    interactionHandler.handleInlineViewModel(
                        it,
                        Option(
                            imageName,
                            fileUri.toString()
                        )
                    )
                }
            }
        }
    }

    // Handles one camera capture. It repeats the internal check of isInvalidUri inline, then
    // routes by requestor like handleFiles.
    fun handleImageCaptureFile(
        captureFileUri: Uri,
        requestor: ImageRequestor,
        checkInternal: Boolean,
        currentPhotoPath: String,
        interactionHandler: UIInteractionHandler,
        viewModel: SelectOptionViewModel?
    ) {
        try {
            // With checkInternal false, short-circuiting skips isInternalFile, so the catch cannot
            // fire.
            if (checkInternal && isInternalFile(application, captureFileUri)) {
                fileUploadUIActionRepo.showInternalFileError()
                return
            }
        } catch (e: Exception) {
            NowChatLog.e("File does not exist")
            fileUploadUIActionRepo.showFileNameError()
            return
        }
        // A missing name stops the call before the photo path is used.
        val fileName = fileRepo.requestFileName(captureFileUri) ?: run {
            fileUploadUIActionRepo.showFileNameError()
            return
        }

        PhotoUtils.getRightAngleImage(currentPhotoPath)
        // These two requestors share the dedupe and validation steps and always return at the end
        // of this block.
        if (requestor == ImageRequestor.LIVE_AGENT_CHAT || requestor == ImageRequestor.DOC_QNA_CHAT) {
            val currentAttachedFiles = chatInputUiStateRepo.currentValue.inputAttachments?.attachments?.map { it.fileMetadata.fileUri }

            // Capturing a URI that is already attached returns silently, without an error.
            if (currentAttachedFiles != null && currentAttachedFiles.contains(captureFileUri.toString())) {
                return
            }

            // When validation fails, nothing is added and the block falls through to its return.
            if (interactionHandler.validateFiles(listOf(captureFileUri), chatInputUiStateRepo.currentValue.inputAttachments?.count() ?: 0)) {
                val newImageMetadata = listOf(
                    FileMetadata("$fileName", null, fileRepo.requestFileSize(captureFileUri).toString(), captureFileUri.toString(), null, "paper_clip")
                )

                if (ImageRequestor.DOC_QNA_CHAT == requestor) {
                    //Add the URIs into the image selection UI
                    val attachments = newImageMetadata.map {
                        InputAttachment(it.fileUri, it, InputAttachmentUploadState.Initial)
                    }

                    val uiState = chatInputUiStateRepo.currentValue
                    // Here the new-container case depends on hasAttachments() rather than on a
                    // null check.
                    val newAttachments = if (!chatInputUiStateRepo.currentValue.hasAttachments()) {
                        InputAttachments(requestor, "files", attachments)
                    } else {
                        chatInputUiStateRepo.currentValue.inputAttachments?.addAttachments(attachments)
                    }

                    chatInputUiStateRepo.updateState(
                        uiState.copy(
                            inputAttachments = newAttachments
                        )
                    )
                } else {
                    // Only LIVE_AGENT_CHAT reaches this branch, so true is passed directly.
                    interactionHandler.handleUserAttachmentFileUpload(
                        Option(
                            "files",
                            newImageMetadata
                        ), true
                    )
                }
            }
            return
        }

        // Any other requestor goes to the inline view model with the file name and the URI string.
        viewModel?.let {
            interactionHandler.handleInlineViewModel(
                it,
                Option(
                    fileName,
                    captureFileUri.toString()
                )
            )
        }
    }
}
