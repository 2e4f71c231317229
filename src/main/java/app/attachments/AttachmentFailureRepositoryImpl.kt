/*
 * Backs the failure repository with the DAO, turning stored entities into
 * AttachmentFailureMetadata and back. Every DAO call is wrapped in a Single or Completable that
 * runs only when subscribed. originalFileName is stored as the entity's fileKey, the primary key,
 * and encryptedFileName as its fileName, so observeAll returns the same fields that saveFailure
 * wrote. The session-switch callback clears the table on the io scheduler; the other methods run
 * on whatever thread subscribes.
 */
package app.attachments

import app.attachmentinfo.AttachmentInfo
import logging.Logger
import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.utils.FileUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class AttachmentFailureRepositoryImpl(
        private val attachmentsFailureDao: AttachmentFailureDao
) : AttachmentFailureRepository {

    /**
     * Emits true when no failure remains after dropping reserved original names; a table holding
     * only reserved names still reports empty.
     */
    override fun observeEmpty(): Single<Boolean> =
            observeAll()
                    .flatMapObservable { Observable.fromIterable(it) }
                    .filter { !FileUtils.isReservedName(it.originalFileName) }
                    .isEmpty()

    override fun observeAll(): Single<List<AttachmentFailureMetadata>> =
            Single.fromCallable { loadAllFailures() }
                    .flatMapObservable { Observable.fromIterable(it) }
                    .map { fileFailure ->
                        with(fileFailure.baseAttachmentInfo) {
                            AttachmentFailureMetadata(fileKey, contentType, fileSize, fileFailure.failureTimestamp, fileName)
                        }
                    }
                    .toList()

    override fun deleteFiles(
            fileKeys: List<String>?,
            fileNames: List<String>?
    ): Completable =
            Completable.fromAction { deleteFailuresByKeysOrNames(fileKeys, fileNames) }

    override fun deleteAll(): Completable =
            Completable.fromAction { clearAllFailures() }

    override fun saveFailure(fileMetadata: AttachmentFailureMetadata): Completable =
            Completable.fromAction { insertFailureMetadata(fileMetadata) }

    override fun deleteFile(
            fileKey: String?,
            fileName: String?
    ): Completable =
            Completable.fromAction { deleteFailureByKeyOrName(fileKey, fileName) }

    /**
     * Logs, then deletes every stored failure; subscribeOn moves the blocking DAO call onto the io
     * scheduler.
     */
    override fun createSwitchInfo(environment: ChatSession, bravoTecReason: BravoTecReason): Completable {
        Logger.log("clearResourcesOnLogout for ${AttachmentFailureRepositoryImpl::class.java.simpleName}")
        return deleteAll().subscribeOn(Schedulers.io())
    }

    private fun loadAllFailures() =
            attachmentsFailureDao.getAll()

    /**
     * Keys take precedence: a non-null key list, even an empty one, is used and the names are
     * ignored; when both are null nothing is deleted.
     */
    private fun deleteFailuresByKeysOrNames(fileKeys: List<String>?, fileNames: List<String>?) {
        when {
            fileKeys != null -> attachmentsFailureDao.deleteByFileKeys(fileKeys)
            fileNames != null -> attachmentsFailureDao.deleteByFileNames(fileNames)
        }
    }

    private fun clearAllFailures() {
        attachmentsFailureDao.deleteAll()
    }

    /**
     * Because originalFileName becomes the primary key, saving a second failure with the same
     * original name replaces the earlier row and its timestamp.
     */
    private fun insertFailureMetadata(fileMetadata: AttachmentFailureMetadata) =
            AttachmentFailureEntity(
                    AttachmentInfo(
                            fileMetadata.originalFileName,
                            fileMetadata.contentType,
                            fileMetadata.fileSize,
                            fileMetadata.encryptedFileName
                    ),
                    fileMetadata.failureTimestamp
            ).also(attachmentsFailureDao::insert)

    /**
     * Uses the same precedence as the list variant: the key when it is non-null, otherwise the
     * name, otherwise nothing.
     */
    private fun deleteFailureByKeyOrName(fileKey: String?, fileName: String?) {
        when {
            fileKey != null -> attachmentsFailureDao.deleteByFileKey(fileKey)
            fileName != null -> attachmentsFailureDao.deleteByFileName(fileName)
        }
    }
}
