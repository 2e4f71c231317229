/*
 * Declares requests to show file upload errors and a notice that an action was blocked by policy.
 * Limits arrive as strings, and actionBlockedByPolicySnackBar emits FileUploadUIAction events.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadUIAction
import io.reactivex.rxjava3.subjects.Subject

interface FileUploadUIActionRepo {
    val actionBlockedByPolicySnackBar: Subject<FileUploadUIAction>
    fun showInternalFileError()
    fun showInvalidFileTypeError(allowedTypes: String)
    fun showMaxUploadSizeError(maxSize: String)
    fun showMaxUploadNumberError(maxCount: String)
    fun showFileNameError()
    fun showFileDeniedByServerMessage()
    fun showActionBlockedByPolicySnackBar()
}
