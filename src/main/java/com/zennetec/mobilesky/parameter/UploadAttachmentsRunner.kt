/*
 * Builds the attachment upload queue and its input-item list for the fragment, then passes both to
 * uploadAttachmentsCoroutine on the main dispatcher. With isUploadAfterCancel both lists come from
 * the replaced attachments; otherwise they come from the given responses, where null counts as an
 * empty map.
 */
package com.zennetec.mobilesky.parameter

import com.zennetec.sdk.rest.responces.AlertResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger as LoggerImpl

/**
 * Coroutine to start file upload.
 */
internal suspend fun uploadAttachmentsRunner(
    fragment: ParameterTemplateFragment,
    isUploadAfterCancel: Boolean,
    attachmentResponses: Map<String, AlertResponse.AttachmentResponse>?
) {
    val uploadQueue =
        if (isUploadAfterCancel)
            fragment.getViewModel().getReplacedAttachmentQueue()
        else
            fragment.getViewModel().buildUploadQueue(attachmentResponses.orEmpty())
    val inputActionQueue =
        if (isUploadAfterCancel)
            ParameterTemplateFragment.getParameterViewModel(fragment)
                .buildReplacedAttachmentList(fragment.getViewModel().getAttachmentResponses())
        else
            ParameterTemplateFragment.getParameterViewModel(fragment)
                .buildAttachmentList(attachmentResponses.orEmpty())
    LoggerImpl.log("#uploadAttachments#uploadQueue = $uploadQueue and inputActionQueue = $inputActionQueue")
    // uploadAttachmentsCoroutine works on the fragment, so it runs on the main thread, and this
    // function suspends until it returns.
    withContext(Dispatchers.Main) {
        uploadAttachmentsCoroutine(uploadQueue, inputActionQueue, fragment)
    }
}
