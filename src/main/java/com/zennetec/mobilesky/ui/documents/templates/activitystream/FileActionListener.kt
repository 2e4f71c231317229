/*
 * Callback for the action a user picks for one uploaded file.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

interface FileActionListener {
    fun onFileActionSelected(fileUploadId: String, action: FileAction, hasOnlyImageSelection: Boolean)
}
