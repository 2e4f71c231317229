package app.attachments

import com.zennetec.sdk.SessionCallbacks
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Stores the metadata of attachments that failed to upload.
 */
interface AttachmentFailureRepository:SessionCallbacks {

    /**
     * Query to return whether the failed uploads list is empty, leaving out reserved file names.
     * @return a boolean stating that this is empty or not. True means that it IS empty
     */
    fun observeEmpty(): Single<Boolean>

    /**
     * Query to return all stored failures.
     * @return a [Single] containing the list of [AttachmentFailureMetadata] entries.
     */
    fun observeAll(): Single<List<AttachmentFailureMetadata>>

    /**
     * Deletes the stored failures matching [fileKeys], or matching [fileNames] when no keys are
     * given. If both are null, nothing is deleted.
     * @param fileKeys the list of fileKeys to delete
     * @param fileNames the list file filenames to delete
     *
     * @return a Completable of any error resulting from a failed delete call
     */
    fun deleteFiles(
            fileKeys: List<String>? = null,
            fileNames: List<String>? = null
    ): Completable

    /**
     * Deletes all existing failed attachments.
     *
     * @return a Completable of any error resulting from a failed delete call
     */
    fun deleteAll(): Completable

    /**
     * Saves the attachment metadata of a failed upload to later report in
     * the failed upload list.
     * @param fileMetadata the attachment metadata to save.
     * @return a Completable of any error from the whole saving operation
     */
    fun saveFailure(fileMetadata: AttachmentFailureMetadata): Completable

    /**
     * Deletes a single stored failure by [fileKey], or by [fileName] when no key is given.
     * If none is present, the function doesn't do anything.
     * @param fileKey the fileKey to delete
     * @param fileName the file filename to delete
     *
     * @return a Completable of any error resulting from a failed delete call.
     */
    fun deleteFile(
            fileKey: String? = null,
            fileName: String? = null
    ): Completable
}
