/*
 * Declares a stream of file upload action types: setAction publishes a type and observers of
 * action receive it.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadActionType
import io.reactivex.rxjava3.subjects.Subject

interface FileUploadActionRepo {
    data class Params(
        val actionType: FileUploadActionType
    )

    val action: Subject<FileUploadActionType>
    fun setAction(actionType: FileUploadActionType)
}
