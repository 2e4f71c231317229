/*
 * Keeps an in-memory map from a cache key to an Input and its list of AttachmentItems, filled from
 * camera captures, gallery or failure-center picks, and image attachments already on the backend.
 * Picked content files are first copied into attachmentsDir, and camera captures are imported into
 * the file vault before an item is stored. Every add or reload then goes through publishCache,
 * which renumbers positions and returns the whole map. getGalleryUploads and
 * getFailureCenterUploads turn locally added items into AlertInputItems by matching upload URLs
 * from an attachment response. The getters return the live HashMaps, so callers share and can
 * change the same instances.
 */
package com.zennetec.mobilesky.parameter.input.inputActions

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.zennetec.mobilesky.utils.ContentUriUtils
import com.zennetec.mobilesky.utils.FileUtils
import com.zennetec.mobilesky.utils.OfflineImageLoader
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachmentsData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.MenuType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterAction
import com.zennetec.sdk.rest.models.general.UrlModel
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.utils.UploadSource
import com.zennetec.storage.FileStore
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.alertinput.AlertInputItem
import app.velvirex.AttachmentItem

class InputActionAttachmentCache @Inject constructor(
    private val context: Context,
    private val attachmentsDir: File,
    private val fileVault: FileStore,
    private val offlineAttachmentUtils: OfflineImageLoader,
) {

    /**
     * Keys come from buildCacheKey; user-added items are inserted at index 0, so the newest comes
     * first until a backend load re-sorts the list.
     */
    private val attachmentsByKey = HashMap<String, Pair<Input, List<AttachmentItem>>>()
    /**
     * Read by getFailureCenterUploads and getFailureCenterCache; clearCache does not touch it.
     */
    private val failureCenterAttachmentsByKey = HashMap<String, Pair<Input, List<AttachmentItem>>>()

    /**
     *  save new Attachment file that was created at time of user taking a picture with the Camera
     * @param photoUri Uri of the file that was created when user took a picture
     * @return the updated cache, or a failure if the file could not be added to the file vault
     */
    suspend fun saveCameraCaptureToCache(key: String, input: Input, photoUri: Uri, hiddenAttachmentSources: String?, breadcrumbs: List<String>?): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        // The capture must reach the file vault before anything is stored under the key.
        return updateMapForSingleUri(key, input, photoUri, UploadSource.CAMERA, hiddenAttachmentSources, breadcrumbs)
    }

    suspend fun saveFailureCenterImagesToCache(key: String, input: Input, listOfUris: List<Uri>, hiddenAttachmentSources: String?, breadcrumbs: List<String>?): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        // Failure-center picks take the same path as gallery picks and land in attachmentsByKey,
        // differing only by the UploadSource tag on each item.
        return updateMapForMultipleUris(key, input, listOfUris, UploadSource.FAILURE_CENTER, hiddenAttachmentSources, breadcrumbs)
    }

    /**
     *  save new Attachment files for images the user uploaded from Gallery
     * @param listOfUris List of images uris that the user uploaded from Gallery
     */
    suspend fun saveGalleryImagesToCache(key: String, input: Input, listOfUris: List<Uri>, hiddenAttachmentSources: String?, breadcrumbs: List<String>?): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        return updateMapForMultipleUris(key, input, listOfUris, UploadSource.GALLERY, hiddenAttachmentSources, breadcrumbs)
    }

    /**
     * First, we determine the file name (the display name or the last path segment, prefixed with the current time in seconds).
     * Then we add this file to the Attachment directory
     * Returns the Uri of the added file
     * @param imageUri image uri
     */
    suspend fun addFileToAttachmentDir(imageUri: Uri): Result<Uri> {
        // The display name is preferred over the last path segment. fileNameOnly strips any
        // directory part so the name passes copyFile's directory check.
        val imageMetadata = ContentUriUtils.queryFileInfo(context, imageUri)
        val lastPathSegment = (imageMetadata?.displayName ?: imageUri.lastPathSegment)?.let { fileNameOnly(it) }
        // Example: name "IMG_1.jpg" at 1700000000123 ms gives "1700000000_IMG_1.jpg"; with no name
        // at all the result is just "1700000000_".
        val imageName = "${(System.currentTimeMillis() / 1000)}_${lastPathSegment ?: ""}"

        // For non-content schemes nothing is copied, so the returned Uri points at the original
        // file path.
        return getFileFromImageUri(imageUri, imageName).map { file ->
            Uri.fromFile(file)
        }
    }

    @SuppressLint("CheckResult")
    suspend fun copyFile(inputStream: InputStream, fileName: String): Result<File> {

        return withContext(Dispatchers.IO) {
            // canonicalFile resolves ".." and links, so a name such as "../x" gets a different
            // parent and fails here before anything is written.
            val target = File(attachmentsDir, fileName).canonicalFile
            if (target.parentFile != attachmentsDir.canonicalFile) {
                return@withContext Result.failure<File>(InputAction.InputActionError.CouldNotCopyFile)
            }
            // Bridges the Rx save into the coroutine; both outcomes resume with a Result, so this
            // call reports errors as a failure instead of throwing them.
            suspendCancellableCoroutine<Result<File>> { continuation ->
                FileUtils.saveStream(inputStream, fileName, attachmentsDir)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { file -> continuation.resume(Result.success(file)) },
                        { error -> continuation.resume(Result.failure(error)) }
                    )
            }
        }
    }

    suspend fun getFileFromImageUri(imageUri: Uri, imageName: String? = null): Result<File> {
        // Content Uris are copied into attachmentsDir; any other scheme is treated as a plain file
        // path.
        return when (imageUri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                val resolver = context.contentResolver
                // A missing resolver name or a null input stream both fail as MissingContext.
                val fileName = FileUtils.getFileName(imageUri, resolver)?.let { fileNameOnly(it) } ?: return Result.failure(InputAction.InputActionError.MissingContext)
                val inputStream = context.contentResolver.openInputStream(imageUri)
                    ?: return Result.failure(InputAction.InputActionError.MissingContext)
                // A caller-given imageName wins, so addFileToAttachmentDir gets its timestamped
                // name while addFileToFileVault keeps the resolver name.
                val copyResult = copyFile(inputStream, imageName ?: fileName)
                // Any copy error, including the directory check, is reported as CouldNotCopyFile
                // and the original cause is dropped.
                if (copyResult.isFailure) {
                    Result.failure(InputAction.InputActionError.CouldNotCopyFile)
                } else {
                    copyResult
                }
            }

            else -> {
                val path = imageUri.path
                if (path != null) {
                    // The File is built from the path without checking that it exists.
                    Result.success(File(path))
                } else {
                    Result.failure(InputAction.InputActionError.CouldNotCopyFile)
                }
            }
        }
    }

    /**
     *  Save new Attachment file to file Vault
     * @param imageUri Uri of the image
     * @return success if the file was added to the file vault
     */

    @SuppressLint("CheckResult")
    private suspend fun addFileToFileVault(imageUri: Uri): Result<Unit> {
        // mapCatching turns an exception from the import into a failure; blockingAwait runs on the
        // IO dispatcher, so the calling thread is not blocked while the import finishes.
        return getFileFromImageUri(imageUri).mapCatching { file ->
            withContext(Dispatchers.IO) {
                fileVault.importFile(file, false, attachmentsDir.name).blockingAwait()
            }
        }
    }

    fun getAttachments(key: String): List<AttachmentItem> {
        // An unknown key yields an empty list, never null.
        return attachmentsByKey[key]?.second ?: emptyList()
    }

    /**
     * Example: "a/b\\c.jpg" becomes "c.jpg".
     */
    private fun fileNameOnly(name: String): String =
        name.substringAfterLast('/').substringAfterLast('\\')

    fun getGalleryUploads(attachmentResponseMap: Map<String, AlertResponse.AttachmentResponse>): List<AlertInputItem> =
        buildUrlAttachments(attachmentsByKey, attachmentResponseMap)

    fun getFailureCenterUploads(attachmentResponseMap: Map<String, AlertResponse.AttachmentResponse>): List<AlertInputItem> =
        buildUrlAttachments(failureCenterAttachmentsByKey, attachmentResponseMap)

    private fun buildUrlAttachments(
        inputToAttachmentsMap: HashMap<String, Pair<Input, List<AttachmentItem>>>,
        attachmentResponses: Map<String, AlertResponse.AttachmentResponse>
    ): List<AlertInputItem> {

        // Only items without attachmentsData, meaning ones not loaded from the backend, are sent.
        // The response is found by input name and the URL by input id, with "" for a null id.
        // Items with no URL are dropped, so an input with two new items and a matching URL yields
        // two AlertInputItems.
        return inputToAttachmentsMap.flatMap { (_, value) ->

            value.second.filter { it.attachmentsData == null }
                .flatMap { attachmentItem ->
                    val inputId = value.first.id ?: ""
                    val attachmentResponse =
                        attachmentResponses[value.first.name]
                    val attachmentUrlModel: UrlModel? =
                        attachmentResponse?.parameterActionAttachmentUrls?.get(inputId)
                    attachmentUrlModel?.let {
                        listOf(
                            AlertInputItem(
                                attachmentItem.uri,
                                attachmentUrlModel,
                                attachmentItem.source,
                                attachmentItem.hiddenAttachmentSources,
                                attachmentItem.breadcrumbs
                            )
                        )
                    }
                        ?: emptyList()
                }


        }
    }

    fun addAttachmentsFromBackend(key: String, input: Input): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        // A null here means the input has no attachment action, which fails as
        // MissingAttachmentParameterAction.
        val existingAttachments = getImageAttachments(input)

        return if (existingAttachments != null) {
            val currentList = attachmentsByKey[key]?.second?.toMutableList() ?: mutableListOf()
            val attachments = mutableListOf<AttachmentActivityModel>()

            for (attachment in existingAttachments) {
                // Matching by backend id keeps repeated loads from adding duplicates. A backend
                // attachment with a null id also counts as present when any stored item lacks
                // attachmentsData.
                val alreadyExists = currentList.any { it.attachmentsData?.id == attachment.id }

                if (!alreadyExists) {
                    currentList.add(
                        AttachmentItem(
                            attachmentsData = attachment,
                            uri = Uri.parse(attachment.attachmentUrl),
                            source = UploadSource.BACKEND
                        )
                    )
                    // Sorts newest createdOn first. compareValues ranks null lowest, so locally
                    // added items, which have no attachmentsData, move to the end.
                    if (currentList.size > 1) {
                        currentList.sortWith { o1, o2 ->
                            compareValues(
                                o2.attachmentsData?.createdOn,
                                o1.attachmentsData?.createdOn
                            )
                        }
                    }

                    // One model is built for each newly added attachment only, always tagged
                    // "image/jpeg", and these are the models passed to getAttachmentDimensions.
                    attachments.add(AttachmentActivityModel().apply {
                        contentType = "image/jpeg"
                        fileName = attachment.fileName
                        url = UrlModel(attachment.attachmentUrl)
                    })
                }
            }

            offlineAttachmentUtils.getAttachmentDimensions(attachments)
            val originalInput = attachmentsByKey[key]?.first ?: input
            attachmentsByKey[key] = Pair(originalInput, currentList)
            publishCache(key, input)
        } else {
            Result.failure(InputAction.InputActionError.MissingAttachmentParameterAction)
        }
    }

    /**
     * We're storing attachment for the input action. We also need to add the file to file vault
     */
    private suspend fun updateMapForSingleUri(key: String, input: Input, imageUri: Uri, source: UploadSource, hiddenAttachmentSources: String?, breadcrumbs: List<String>?): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        // Nothing is put in the map unless the file reached the vault. A failure from publishCache
        // is thrown inside mapCatching and ends up as the failure of the returned Result.
        return addFileToFileVault(imageUri).mapCatching {
            val currentList = attachmentsByKey[key]?.second?.toMutableList() ?: mutableListOf()
            // Inserting at index 0 keeps the newest capture first, so it gets the highest
            // position.
            currentList.add(0, AttachmentItem(uri = imageUri, source = source, hiddenAttachmentSources = hiddenAttachmentSources, breadcrumbs = breadcrumbs))
            attachmentsByKey[key] = Pair(input, currentList)
            publishCache(key, input).getOrThrow()
        }
    }

    /**
     * We're storing attachments for the input action. Each file is first copied to the attachment directory
     * and stored with its new Uri
     */
    private suspend fun updateMapForMultipleUris(key: String, input: Input, listOfUris: List<Uri>, source: UploadSource, hiddenAttachmentSources: String?, breadcrumbs: List<String>?): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        // The list is snapshotted before any copy. If a copy fails, the method returns early and
        // the map is left unchanged, though files already copied stay in attachmentsDir.
        val currentList = attachmentsByKey[key]?.second?.toMutableList() ?: mutableListOf()
        listOfUris.forEach { uri ->
            val attachmentUri = addFileToAttachmentDir(uri).getOrElse { return Result.failure(it) }
            // Each Uri is inserted at index 0 in turn: existing [A] with picks [u1, u2] becomes
            // [u2', u1', A].
            currentList.add(0, AttachmentItem(uri = attachmentUri, source = source, hiddenAttachmentSources = hiddenAttachmentSources, breadcrumbs = breadcrumbs))
        }
        attachmentsByKey[key] = Pair(input, currentList)
        return publishCache(key, input)
    }

    /**
     *   Renumbers the positions of the attachments stored for the key and returns the whole cache.
     *   Fails if the input has no name.
     */
    private fun publishCache(key: String, input: Input): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        // The name is checked only after the caller has already written the list, so on failure
        // the new list stays stored without renumbered positions.
        return if (!input.name.isNullOrEmpty()) {
            val currentList = attachmentsByKey[key]?.second?.toMutableList() ?: mutableListOf()
            // Positions count down from the list size
            val updatedList = mutableListOf<AttachmentItem>()
            // Example: three items get positions 3, 2 and 1 from first to last.
            var position = currentList.size
            currentList.forEach { item ->
                updatedList.add(item.copy(position = position))
                position--
            }
            attachmentsByKey[key] = Pair(input, updatedList)
            // The live map is returned, not a copy.
            Result.success(attachmentsByKey)
        } else {
            Result.failure(InputAction.InputActionError.MissingInputNamePositions)
        }
    }

    fun hasAnyAttachments(): Boolean {
        // True as soon as any key holds a non-empty list, even if other keys are empty.
        for ((_, value) in attachmentsByKey) {
            val (_, attachmentList) = value
            if (attachmentList.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    fun hasAttachments(key: String): Boolean {
        return attachmentsByKey[key]?.second?.isNotEmpty() ?: false
    }

    fun clearCache() {
        attachmentsByKey.forEach { (_, value) ->
            val attachmentList = value.second
            attachmentList.forEach { attachment ->
                val path = attachment.uri.path
                // Each path that exists in the vault is deleted, and a failed delete is
                // ignored; this happens before the map is cleared.
                if (path != null && fileVault.exists(path)) {
                    fileVault.delete(path)
                }
            }
        }

        // Runs after the vault deletions and clears only attachmentsByKey.
        attachmentsByKey.clear()
    }

    fun getCache(): HashMap<String, Pair<Input, List<AttachmentItem>>> {
        return attachmentsByKey
    }

    fun getFailureCenterCache(): HashMap<String, Pair<Input, List<AttachmentItem>>> {
        return failureCenterAttachmentsByKey
    }

    fun removeAttachment(key: String, item: AttachmentItem) {
        // Does nothing for an unknown key and does not renumber positions, unlike
        // removeAttachmentAndReload. The item is removed by equality, and only the first equal
        // entry goes.
        attachmentsByKey[key]?.first?.let { input ->
            val currentList = attachmentsByKey[key]?.second?.toMutableList() ?: mutableListOf()
            currentList.remove(item)
            attachmentsByKey[key] = Pair(input, currentList)
        }
    }

    /**
     * Creates an entry for the key even if none existed, then renumbers through publishCache.
     */
    fun removeAttachmentAndReload(key: String, input: Input, item: AttachmentItem): Result<HashMap<String, Pair<Input, List<AttachmentItem>>>> {
        val currentList = attachmentsByKey[key]?.second?.toMutableList() ?: mutableListOf()
        currentList.remove(item)
        attachmentsByKey[key] = Pair(input, currentList)
        return publishCache(key, input)
    }

    /**
     * Example: "r1", "d2", "i3" gives "r1_d2_i3"; buildUrlAttachments and the upload getters
     * ignore the key and use the stored Input instead.
     */
    fun buildCacheKey(recordId: String, parameterDocumentId: String, inputId: String) =
        "${recordId}_${parameterDocumentId}_$inputId"

    fun removeInputAttachments(
        recordId: String,
        parameterDocumentId: String,
        inputs: List<Input>?
    ) {
        // A null input id builds a key ending in "_". Only map entries are removed; files are not
        // deleted from the vault, unlike clearCache.
        inputs?.forEach { input ->
            val inputId = input.id ?: ""
            val cacheKey = buildCacheKey(recordId, parameterDocumentId, inputId)
            attachmentsByKey.remove(cacheKey)
        }
    }

    fun getImageAttachments(input: Input?): List<AttachmentsData>? {
        // Only the first action whose type equals the ATTACHMENT value is used, even if there are
        // several.
        val attachmentActions: List<ParameterAction?>? = input?.parameterActions?.filter {
            it?.attributes?.type.equals(MenuType.ATTACHMENT.value)
        }
        if (!attachmentActions.isNullOrEmpty()) {
            // Returns null when there is no such action or its attachments are null; an empty list
            // is possible when none of the attachments are images.
            attachmentActions[0]?.attachments?.let { attachments ->
                return attachments.filter {
                    // An attachment with a null contentType is excluded.
                    it.contentType?.startsWith("image") == true
                }
            }
        }
        return null
    }
}
