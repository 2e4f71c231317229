/*
 * Turns each upload problem it is told about into a FileUploadUIAction and pushes it through one
 * shared PublishSubject, which actionBlockedByPolicySnackBar hands to subscribers. Because it is a
 * PublishSubject, a subscriber only sees actions emitted after it subscribes, and nothing is
 * replayed.
 */
package com.zennetec.nowchat.repo

import com.zennetec.nowchat.models.FileUploadUIAction
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import javax.inject.Inject

/**
 * Implementation of the repository that exposes a single observable of upload UI actions.
 */
class FileUploadUIActionRepoImpl @Inject constructor(): FileUploadUIActionRepo {

    /**
     * Every show method below emits into this single subject, so one subscriber receives all kinds
     * of upload action in the order they were reported.
     */
    private val uploadUIActionObservable: PublishSubject<FileUploadUIAction> = PublishSubject.create()

    /**
     * This returns the subject itself, not a read-only view, so holders can also push actions into
     * it.
     */
    override val actionBlockedByPolicySnackBar: Subject<FileUploadUIAction>
        get() = uploadUIActionObservable

    override fun showActionBlockedByPolicySnackBar() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_ACTION_BLOCKED_BY_POLICY)
    }

    override fun showFileDeniedByServerMessage() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_SERVER_DENIED_FILE_MESSAGE)
    }

    override fun showFileNameError() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_FILENAME_ERROR)
    }

    override fun showInternalFileError() {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_FILENAME_ERROR)
    }

    override fun showInvalidFileTypeError(allowedTypes: String) {
        // The allowed-types text travels inside the action so the subscriber can put it into its
        // message; the max-number and max-size methods below pass their values the same way.
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_UPLOAD_INVALID_TYPE_ERROR(allowedTypes))
    }

    override fun showMaxUploadNumberError(maxCount: String) {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_UPLOAD_MAX_NUMBER_ERROR(maxCount))
    }

    override fun showMaxUploadSizeError(maxSize: String) {
        uploadUIActionObservable.onNext(FileUploadUIAction.SHOW_UPLOAD_MAX_SIZE_ERROR(maxSize))
    }

}
