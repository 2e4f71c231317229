package com.zennetec.nowchat.chatStates

/**
 * Upload status attached to each [InputAttachment] element of the [InputAttachments] state.
 *
 * This state is kept separately from the overall send (input) state and the chat thread state.
 */
sealed class InputAttachmentUploadState {

    /** Represents when the upload status is not yet known or set. */
    data object Initial : InputAttachmentUploadState()

    /** Represents while it is uploading. */
    data object Uploading : InputAttachmentUploadState()

    /** Represents when it is successfully uploaded. */
    data class Success(
        val mediaId: String,
        val mediaUri: String,
        val fileUploadMode: String
    ) : InputAttachmentUploadState()

    /** Represents when the upload failed. */
    data object Failed : InputAttachmentUploadState()

    /**
     *  Indicates the [InputAttachment] is to be uploaded when sending the full chat input
     *  (text + attachments).
     */
    data object LegacyToBeUploadedOnSendText : InputAttachmentUploadState()

}
