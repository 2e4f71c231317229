/*
 * Relays file upload actions through a single PublishSubject, and the class is scoped with
 * @NowChatScope. Subscribers get only actions set after they subscribe, since a PublishSubject
 * keeps no earlier value.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.models.FileUploadActionType
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@NowChatScope
internal class FileUploadActionRepoImpl @Inject constructor() : FileUploadActionRepo {
    private val actionTypeObservable = PublishSubject.create<FileUploadActionType>()
    override val action: PublishSubject<FileUploadActionType>
        get() = actionTypeObservable

    override fun setAction(actionType: FileUploadActionType) {
        // Emits on the calling thread; if nothing is subscribed, the action is dropped.
        actionTypeObservable.onNext(actionType)
    }
}
