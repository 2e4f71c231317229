/*
 * Converts between File and Uri through AndroidX extensions, and its companion derives extensions
 * and MIME types from file names. getMimeType maps a known extension either to a specific type or
 * to a wildcard family. isVideoFile compares against that wildcard form, so the two must stay in
 * step.
 */
package com.zennetec.sdk.utils

import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import java.io.File

class FileUtils @javax.inject.Inject constructor() {

    fun toUri(file: File): Uri {
        return file.toUri()
    }

    /**
     * Delegates to the AndroidX extension, which rejects any Uri whose scheme is not file, such as
     * a content Uri.
     */
    fun toFile(uri: Uri): File {
        return uri.toFile()
    }

    companion object {

        // Returns the lowercased text after the last dot, ignoring trailing empty parts
        fun getExtension2(fileName: String): String? {
            // For "a.tar.GZ" this yields "gz", a name without a dot returns itself, and "..."
            // splits into only empty parts, giving null.
            val parts = fileName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.isEmpty()) return null
            return parts[parts.size - 1].lowercase()
        }

        fun getMimeType(fileName: String, full: Boolean): String? {
            var mimeType: String? = null
            when (val extension = org.apache.commons.io.FilenameUtils.getExtension(fileName).lowercase()) {
                "jpeg", "jpg" -> mimeType = if (full) "image/*".replace("*", extension) else "image/*"
                "png" -> mimeType = if (full) "image/*".replace("*", extension) else "image/*"
                "tiff" -> mimeType = if (full) "image/*".replace("*", extension) else "image/*"
                "pdf" -> mimeType = if (full) "application/pdf" else "application/*"
                "doc", "docx" -> mimeType = if (full) "application/msword" else "application/*"
                "ppt", "pptx" -> mimeType =
                    if (full) "application/vnd.ms-powerpoint" else "application/*"

                "xls", "xlsx" -> mimeType = if (full) "application/vnd.ms-excel" else "application/*"
                "m4v", "mov", "mp4", "mkv", "avi", "flv", "wmv" -> mimeType =
                    if (full) "video/*".replace("*", extension) else "video/*"
            }
            return mimeType
        }

        fun isVideoFile(url: String): Boolean {
            // True only for extensions in the video branch.
            return getMimeType(url, false) == "video/*"
        }

        // True for names that cannot denote a stored file: blank, "." and ".." (reserved by the file system)
        fun isReservedName(fileName: String): Boolean =
            fileName.isBlank() || fileName == "." || fileName == ".."

    }
}
