package com.zennetec.nowchat.utilities

import android.content.Context
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import javax.inject.Inject

/**
 * Class used to launch attachments on local filesystem
 */
@NowChatScope
class AttachmentLauncher
    /**
     * The callback supplied to NowChat does the opening; this class only guards the call.
     */
    @Inject
    constructor(
        val nowChat: NowChat,
    ) {
        /**
         * Opens the attachments at [uriStrings] through the NowChat callback, starting at [selectedUriStringIndex]
         */
        fun launch(
            context: Context,
            uriStrings: List<String>,
            selectedUriStringIndex: Int,
        ): Boolean {
            return try {
                // The callback's own Boolean result is passed back unchanged.
                nowChat.nowChatCallback.openLocalAttachments(context, uriStrings, selectedUriStringIndex)
            } catch (e: RuntimeException) {
                // Only RuntimeException is caught; the failure is logged and reported as false.
                NowChatLog.e("AttachmentLauncher: Exception thrown while launching fileuris - Message: ${e.message}")
                return false
            }
        }
    }
