package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatDataOperationContract
import javax.inject.Inject

/**
 * A real implementation of [NowChatOperationRepo].
 *
 * Each operation is blocked when the host application's NowChat callback reports that outbound
 * data export, or the matching kind of collection, is blocked.
 */
class NowChatOperationRepoImpl @Inject constructor(
        private val nowChat: NowChat
) : NowChatOperationRepo {

    override fun requestNowChatOperation(operation: NowChatDataOperationContract.Operation)
            : NowChatDataOperationContract.Dispensation {

        // The exhaustive when fails compilation if a new operation is added without a handler
        // here.
        return when(operation) {
            NowChatDataOperationContract.Operation.CollectAndUploadFile -> requestToCollectAndUploadFile()
            NowChatDataOperationContract.Operation.CollectAndUploadImage -> requestToCollectAndUploadImage()
            NowChatDataOperationContract.Operation.CaptureAndUploadPhoto -> requestToCaptureAndUploadPhoto()
        }

    }

    /**
     * Returns allowance or denial for the NowChat client to capture and upload a photo.
     */
    private fun requestToCaptureAndUploadPhoto(): NowChatDataOperationContract.Dispensation {
        // The global export block is checked first, so it denies every operation whatever the
        // per-kind flags say.
        if (nowChat.nowChatCallback.isOutboundDataExportBlocked()) {
            return NowChatDataOperationContract.Dispensation.Blocked
        }
        // Photo capture is gated by its own flag, separate from the file and gallery flags.
        if (nowChat.nowChatCallback.isPhotoCollectionBlocked()) {
            return NowChatDataOperationContract.Dispensation.Blocked
        }

        return NowChatDataOperationContract.Dispensation.Allowed
    }

    /**
     * Returns allowance or denial for the NowChat client to access files.
     */
    private fun requestToCollectAndUploadFile(): NowChatDataOperationContract.Dispensation {
        if (nowChat.nowChatCallback.isOutboundDataExportBlocked()) {
            return NowChatDataOperationContract.Dispensation.Blocked
        }
        // Files are gated by the file collection flag; images use the gallery flag instead.
        if (nowChat.nowChatCallback.isFileCollectionBlocked()) {
            return NowChatDataOperationContract.Dispensation.Blocked
        }

        return NowChatDataOperationContract.Dispensation.Allowed
    }

    /**
     * Returns allowance or denial for the NowChat client to access image and gallery.
     */
    private fun requestToCollectAndUploadImage(): NowChatDataOperationContract.Dispensation {
        if (nowChat.nowChatCallback.isOutboundDataExportBlocked()) {
            return NowChatDataOperationContract.Dispensation.Blocked
        }
        // Image selection is treated as gallery access, not file access.
        if (nowChat.nowChatCallback.isGalleryCollectionBlocked()) {
            return NowChatDataOperationContract.Dispensation.Blocked
        }

        return NowChatDataOperationContract.Dispensation.Allowed
    }

}
