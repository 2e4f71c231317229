package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadActionType
import ky.f_2

/**
 * Carries the file upload action selected by the user.
 */
internal interface FileUploadActionRepo {
    data class Params(
        val actionType: FileUploadActionType
    )

    /**
     * Observers receive only actions set after they subscribe.
     */
    val action: f_2<FileUploadActionType>
    fun setAction(actionType: FileUploadActionType)
}
