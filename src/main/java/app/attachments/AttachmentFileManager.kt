/*
 * Exposes the inherited FileStore operations through AttachmentFileStore for failures kept in the
 * failed_to_upload subfolder, mostly by delegating directly to FileStore helpers. Listing and bulk
 * deletion go through those helpers. importFile adds a scheme check and a final encryption step.
 */
package app.attachments

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import app.upload.FileStore
import com.zennetec.sdk.utils.FileUtils
import com.zennetec.storage.FileStore as FileVault
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * File store for attachments that failed to upload, kept in the "failed_to_upload" subfolder.
 * Only file URIs can be imported.
 */
@SuppressLint("PlaintextFileIssue")
internal class AttachmentFileManager(
        fileVault: FileVault,
        environmentUrl: String,
        userIdentifier: String,
        private val context: Context,
        private val fileUtil: FileUtils
) : AttachmentFileStore, FileStore(fileVault, environmentUrl, userIdentifier) {
    override val files: List<File>
        get() = listFiles().toList()

    override fun splitFileName(originalFileName: String): Array<String> =
        buildPath(originalFileName)

    override fun hasPendingFiles(): Boolean =
        listFilesList().isNotEmpty()

    override fun deleteFile(fileName: String): Completable =
        readFileAsync(fileName)

    /**
     * Only file URIs are accepted: the file is imported, its plain name is emitted and then passed
     * through fileVault.encrypt. Any other scheme, including content, yields an
     * IllegalArgumentException error.
     */
    override fun importFile(uri: Uri): Single<String> =
        when (uri.scheme) {
            "file" -> fileUtil.toFile(uri)
                    .let { importFile(it, false).toSingleDefault(it.name) }
            else -> Single.error<String>(IllegalArgumentException("Only file scheme is supported"))
        }.map { fileVault.encrypt(it) }

    override fun deleteFiles(filesNames: List<String>): Completable =
        deleteFilesAsync(filesNames)

    override fun deleteAllFiles(): Completable =
        clearAllAsync()

    override val subfolder: String = "failed_to_upload"
}
