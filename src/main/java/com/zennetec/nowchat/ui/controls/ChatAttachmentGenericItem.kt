/*
 * Turns one input attachment into a composable that shows GenericAttachmentView with the file
 * name, a status line, an icon and click handlers bound to that attachment.
 */
package com.zennetec.nowchat.ui.controls

import androidx.compose.runtime.Composable

import com.zennetec.nowchat.chatStates.InputAttachment
import com.zennetec.nowchat.chatStates.InputAttachmentUploadState

internal class ChatAttachmentGenericItem(
    private val inputAttachment: InputAttachment,
    private val fileSizeHumanReadable: String,
    private val iconRes: Int,
    private val uploadState: InputAttachmentUploadState,
    private val onClick: (InputAttachment) -> Unit,
    private val onClickDelete: (InputAttachment) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val attachment = inputAttachment
        val fileName = attachment.fileMetadata.fileName
        // Joins the upload state's class simple name and the size, e.g. a state class named
        // Uploading with size "2 MB" gives "Uploading 2 MB"; this reads the attachment's own
        // state, not the uploadState property.
        val fileState = "${attachment.uploadState::class.simpleName} $fileSizeHumanReadable"
        // The file name goes in both the first and fourth arguments; the lambdas capture the
        // attachment so the callbacks receive it.
        GenericAttachmentView(
            fileName,
            fileState,
            iconRes,
            fileName,
            uploadState,
            { onClick(attachment) },
            { onClickDelete(attachment) },
        )
    }
}
