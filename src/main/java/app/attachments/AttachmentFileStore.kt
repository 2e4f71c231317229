package app.attachments

import android.net.Uri
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Repository interface to handle common operations used by the File Manager to operate with these
 * secure storages properly.
 */
interface AttachmentFileStore {

    /**
     * Files currently held by this storage.
     */
    val files: List<File>

    /**
     * Splits [originalFileName] into the name parts used by the storage.
     */
    fun splitFileName(originalFileName: String): Array<String>

    /**
     * Returns whether [originalFileName] is a reserved name.
     * @return true if it's a reserved name, false in other case.
     */
    fun isReservedName(originalFileName: String): Boolean

    /**
     * Returns whether the storage holds any files.
     */
    fun hasPendingFiles(): Boolean

    /**
     * Wrapper around the deletion method for the file manager to call
     */
    fun deleteFile(fileName: String): Completable

    /**
     * Wrapper around the importing method for the file manager to call
     */
    fun importFile(uri: Uri): Single<String>

    /**
     * Wrapper around the deletion files method for the file manager to call
     */
    fun deleteFiles(filesNames: List<String>): Completable

    /**
     * Wrapper around the deletion method for the file manager to call for all the stored
     * encrypted files by this storage
     */
    fun deleteAllFiles(): Completable
}
