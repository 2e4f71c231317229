/*
 * Turns the chosen file-type option into the matching FileUploadControl call and tags the request
 * with the chat it came from.
 */
package com.zennetec.nowchat.viewmodel

import androidx.lifecycle.ViewModel
import com.zennetec.nowchat.ui.controls.FileTypeSelection
import com.zennetec.nowchat.ui.controls.inline.FileUploadControl
import com.zennetec.nowchat.ui.controls.inline.ImageRequestor
import javax.inject.Inject

class FileTypeSelectionViewModel @Inject constructor(
    private val fileUploadControl: FileUploadControl
) : ViewModel() {
    fun onTextClick(selection: FileTypeSelection, fromLiveAgentChat: Boolean) {
        // The flag sets the requestor tag: true gives LIVE_AGENT_CHAT and false gives
        // DOC_QNA_CHAT. Every branch below gets the same tag.
        val requestor = if (fromLiveAgentChat) ImageRequestor.LIVE_AGENT_CHAT else ImageRequestor.DOC_QNA_CHAT
        when (selection) {
            FileTypeSelection.OPEN_CAMERA -> fileUploadControl.captureImageFromCamera(requestor)
            FileTypeSelection.OPEN_LIBRARY -> fileUploadControl.chooseImageFromStorage(requestor)
            FileTypeSelection.ATTACH_FILE -> fileUploadControl.chooseFileFromStorage(requestor)
        }
    }
}
