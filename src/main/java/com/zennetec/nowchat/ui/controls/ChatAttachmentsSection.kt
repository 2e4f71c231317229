/*
 * Renders the chat input's attachment strip from the control's collected input state and turns
 * taps and removals into state changes. A click on an attachment in Initial, Success or
 * LegacyToBeUploadedOnSendText state opens the file preview at that item's position, a click
 * during Uploading does nothing, and a click on a Failed item resets it to Initial. Removal first
 * asks the interaction handler to delete the uploaded media when the upload succeeded, then drops
 * the item. Reads come from _currentChatInputUiState, while writes rebuild
 * chatInputUiStateRepo.currentValue cast to ChatInputUiState.
 */
package com.zennetec.nowchat.ui.controls

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zennetec.nowchat.chatStates.ChatInputUiState
import com.zennetec.nowchat.chatStates.InputAttachmentUploadState

@Composable
internal fun ChatAttachmentsSection(control: AnchoredTextInputControl) {
    val currentChatInputUiState = control._currentChatInputUiState.collectAsStateWithLifecycle()
    val attachments = currentChatInputUiState.value.inputAttachments?.attachments

    ChatAttachments(
        attachments = currentChatInputUiState.value.inputAttachments,
        themingManager = control.themingManager,
        urlUtils = control.urlUtils,
        picasso = control.picasso,
        onAttachmentClick = { attachment ->
            when (attachment.uploadState) {
                InputAttachmentUploadState.Initial,
                is InputAttachmentUploadState.Success,
                InputAttachmentUploadState.LegacyToBeUploadedOnSendText,
                -> {
                    // The index is found by fileMetadata equality within the list captured at
                    // composition, so tapping the third item gives 2. It falls back to 0 only when
                    // that list is null, and indexOf yields -1 when no item matches.
                    val selectedItemIndex =
                        attachments?.map { it.fileMetadata }?.indexOf(attachment.fileMetadata) ?: 0
                    control.openFilePreview(attachments, selectedItemIndex)
                }
                // Nothing to do while the upload is still running
                InputAttachmentUploadState.Uploading -> {}
                InputAttachmentUploadState.Failed -> {
                    // Reset the failed attachment so that it gets uploaded again
                    val currentAttachments = ((control.chatInputUiStateRepo.currentValue) as ChatInputUiState).inputAttachments
                    // Items are matched by fileUri, so every item sharing the failed item's uri is
                    // reset. If there are no attachments, the lambda returns and the state is left
                    // unchanged.
                    val updatedAttachments = currentAttachments?.attachments?.map { item ->
                        if (item.fileMetadata.fileUri == attachment.fileMetadata.fileUri) {
                            item.copy(uploadState = InputAttachmentUploadState.Initial)
                        } else {
                            item
                        }
                    } ?: return@ChatAttachments

                    // The state is read again from the repository so that the other input fields
                    // are kept and only the attachment list is replaced.
                    control.chatInputUiStateRepo.updateState(
                        ((control.chatInputUiStateRepo.currentValue) as ChatInputUiState)
                            .copy(inputAttachments = currentAttachments?.copy(attachments = updatedAttachments)),
                    )
                }
            }
        },
        onAttachmentRemove = { fileMetadata ->
            if (fileMetadata.uploadState is InputAttachmentUploadState.Success) {
                // Only Success carries a mediaId, which the is-check smart-casts. Items in any
                // other state skip this call but are still removed locally below.
                control.uiInteractionHandler.handleDeleteInputAttachment(
                    fileMetadata.uploadState.mediaId,
                )
            }

            control.chatInputUiStateRepo.updateState(
                ((control.chatInputUiStateRepo.currentValue) as ChatInputUiState)
                    .copy(inputAttachments = ((control.chatInputUiStateRepo.currentValue) as ChatInputUiState).inputAttachments?.removeAttachment(fileMetadata)),
            )
        },
    )
}
