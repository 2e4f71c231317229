package com.zennetec.mobilesky.parameter

import android.app.Activity
import app.velvirex.AttachmentItem
import app.alertinput.AlertInputItem
import java.util.Queue

/**
 * Coroutine to handle file uploads.
 */
internal suspend fun uploadAttachmentsCoroutine(
    uploadQueue: Queue<AttachmentItem>,
    inputActionQueue: List<AlertInputItem>,
    fragment: ParameterTemplateFragment
) {
    // Both queues empty means every upload and input action is done, so uploads finish before the
    // pending redirect runs.
    if (uploadQueue.isEmpty() && inputActionQueue.isEmpty()) {
        // Uploads are finished first so the redirect runs only after that state is settled.
        ParameterTemplateFragment.finishUploads(fragment)
        // Execute the pending redirect.
        fragment.getViewModel().executePendingRedirect()
    } else {

        /* Add dummy request code and result code
         * args :- request code, result code, data (intent), attachment item list ,
         * isReUpload, inputItem List (attachments and comments)
         */
        fragment.handleAttachmentResult(
            104, Activity.RESULT_OK, null, uploadQueue, false, inputActionQueue
        )
    }
}
