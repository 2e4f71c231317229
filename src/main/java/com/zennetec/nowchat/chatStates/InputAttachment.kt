/*
 * One attached file: its local URI, file metadata and current upload state.
 */
package com.zennetec.nowchat.chatStates

import com.zennetec.nowchat.network.FileMetadata

data class InputAttachment(
    val localUri: String,
    val fileMetadata: FileMetadata,
    val uploadState: InputAttachmentUploadState
)
