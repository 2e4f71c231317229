/*
 * Lists the upload errors and notices the UI can show. The count, size and type variants carry
 * preformatted strings for their messages, and the other variants carry no data.
 */
package com.zennetec.nowchat.models

sealed class FileUploadUIAction {
    data class SHOW_UPLOAD_MAX_NUMBER_ERROR(val maxCount: String) : FileUploadUIAction()
    data class SHOW_UPLOAD_MAX_SIZE_ERROR(val maxSize: String) : FileUploadUIAction()
    data class SHOW_UPLOAD_INVALID_TYPE_ERROR(val allowedTypes: String) : FileUploadUIAction()
    object SHOW_FILENAME_ERROR : FileUploadUIAction()
    object SHOW_SERVER_DENIED_FILE_MESSAGE : FileUploadUIAction()
    object SHOW_ACTION_BLOCKED_BY_POLICY : FileUploadUIAction()
    object INTERNAL_FILE_ERROR : FileUploadUIAction()
}
