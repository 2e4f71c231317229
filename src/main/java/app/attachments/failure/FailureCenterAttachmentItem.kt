/*
 * Pairs one attachment's failure metadata with whether it is selected.
 */
package app.attachments.failure

import app.attachments.AttachmentFailureMetadata

data class FailureCenterAttachmentItem(
        val attachmentMetadata: AttachmentFailureMetadata,
        val isSelected: Boolean
)
