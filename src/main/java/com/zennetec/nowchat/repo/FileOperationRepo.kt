/*
 * Declares image file creation, content URI sharing, and attachment name and size lookup.
 */
package com.zennetec.nowchat.repo

import android.net.Uri
import java.io.File

interface FileOperationRepo {
    fun requestImageFile(): File
    fun requestFileUri(imageFile: File): Uri
    fun requestFileName(uri: Uri): String?
    fun requestFileSize(uri: Uri): Long?
}
