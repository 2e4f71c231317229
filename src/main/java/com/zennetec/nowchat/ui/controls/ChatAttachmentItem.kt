/*
 * Turns one input attachment into a composable that shows ImageAttachmentView with the file's URI
 * and name, the given upload state, and tap and delete handlers.
 */
package com.zennetec.nowchat.ui.controls

import androidx.compose.runtime.Composable

import com.zennetec.nowchat.chatStates.InputAttachment
import com.zennetec.nowchat.chatStates.InputAttachmentUploadState

internal class ChatAttachmentItem(
    private val inputAttachment: InputAttachment,
    private val onClick: (InputAttachment) -> Unit,
    private val onClickDelete: (InputAttachment) -> Unit,
    private val uploadState: InputAttachmentUploadState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val attachment = inputAttachment
        val imageUri = attachment.fileMetadata.fileUri
        val name = attachment.fileMetadata.fileName
        // The parameterless lambdas close over the attachment, so the view needs no attachment to
        // call the handlers that take one.
        ImageAttachmentView(
            imageUri,
            name,
            { onClick(attachment) },
            { onClickDelete(attachment) },
            uploadState,
        )
    }
}
