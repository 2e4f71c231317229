package com.zennetec.nowchat

/**
 * The data operations the chat asks the host to allow (collecting and uploading files, images and
 * photos) and the host's answer.
 */
interface NowChatDataOperationContract {
    fun requestNowChatOperation(operation: Operation): Dispensation

    enum class Operation { CollectAndUploadFile, CollectAndUploadImage, CaptureAndUploadPhoto }

    enum class Dispensation { Allowed, Blocked }
}
