package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadUIAction
import ky.f_2

/**
 * Requests user-facing file upload errors; values are passed as preformatted strings.
 */
internal interface FileUploadUIActionRepo {
    /**
     * Emits when a policy blocks a file action so the UI can show a snackbar.
     */
    val actionBlockedByPolicySnackBar: f_2<FileUploadUIAction>
    fun showInternalFileError()
    fun showInvalidFileTypeError(allowedTypes: String)
    fun showMaxUploadSizeError(maxSize: String)
    fun showMaxUploadNumberError(maxCount: String)
    fun showFileNameError()
    fun showFileDeniedByServerMessage()
    fun showActionBlockedByPolicySnackBar()
}
