/*
 * Turns each parameter's attached files into offline attachment metadata and, along the way,
 * records each attachment and moves its stored file. For every attachment that has a content type,
 * buildAttachmentMetadata makes a fresh local id, adds the metadata to the result, saves a record
 * under that id and then relocates the file through storeAttachmentFile. The returned map keeps
 * the input keys. Attachments without a content type are left out of the result and get no record
 * or file move.
 */
package com.zennetec.sdk.offline

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.storage.FileStore
import com.zennetec.storage.StorageNamespace
import javax.inject.Inject
import javax.inject.Provider
import java.util.UUID

internal class OfflineAttachmentsManager @Inject constructor(
    private val offlineAttachmentsRepository: OfflineAttachmentUpdater,
    private val fileVault: FileStore,
    private val environmentUrlProvider: Provider<String>,
) {
    @Suppress("BlockingMethodInNonBlockingContext")
    private fun storeAttachmentFile(attachedFile: AttachedFile): Unit =
        fileVault.relocate(
            fileKey = attachedFile.fileKey,
            newPath = *StorageNamespace.buildArgs(environmentUrlProvider.get(), attachedFile.fileName)
        )

    fun buildAttachmentMetadata(
        parameterInputAttachments: Map<String, List<AttachedFile>>?
    ): Map<String, List<OfflineAttachmentMetadataV2>>? {
        // Null input gives null, not an empty map.
        if (parameterInputAttachments == null) return null
        return parameterInputAttachments.mapValuesTo(HashMap<String, List<OfflineAttachmentMetadataV2>>()) { attachmentsForParameter ->
            val result = ArrayList<OfflineAttachmentMetadataV2>()
            attachmentsForParameter.value.forEach { attachment ->
                attachment.contentType?.let { contentType ->
                    val localAttachmentId = "localOfflineAttachmentInputFile-${UUID.randomUUID()}"
                    result.add(
                        OfflineAttachmentMetadataV2(
                            ContentType = contentType,
                            FileName = attachment.fileName,
                            FileSize = attachment.fileSize,
                            AttachmentId = localAttachmentId,
                            Type = "Attachment"
                        )
                    )

                    //Record the attachment under its local id
                    offlineAttachmentsRepository.saveAttachmentRecord(localAttachmentId,
                        attachment.fileName,
                        contentType)

                    //Store the attachment's file under the environment's namespace
                    storeAttachmentFile(attachedFile = attachment)
                }
            }

            result
        }
    }
}
