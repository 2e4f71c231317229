/*
 * Creates JPEG temp files for image input under an "attachments" folder in the app's files
 * directory and exposes them through a FileProvider content URI. The expected order is
 * requestImageFile and then requestFileUri on that file. Attachment display names and sizes are
 * looked up through the ContentResolver: names use the MIME type's extension and sizes come from
 * OpenableColumns.SIZE. Lookups that fail return null rather than throwing.
 */
package com.zennetec.nowchat.repo

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.utilities.getFileName
import javax.inject.Inject
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

internal class FileOperationRepoImpl @Inject constructor(
    private val applicationContext: Context,
    private val contentResolver: ContentResolver
) : FileOperationRepo {

    private fun createImageFile(): File {
        val currentDate = Date()
        // This is a time-only string in the default locale style, such as "3:04:05 PM".
        // createTempFile adds random characters to it, so two calls in the same second still get
        // distinct files.
        val formattedDate = defaultStringFormat(currentDate, "UTC")
        val imageFileName: String = "imageInputPhoto_" +
                formattedDate

        val fileStorageDir: File = File(applicationContext.filesDir, ATTACHMENTS_DIRECTORY)

        if (!fileStorageDir.exists()) {
            // The mkdirs result is ignored; if the folder still cannot be created, createTempFile
            // throws an IOException.
            fileStorageDir.mkdirs()
        }

        return File.createTempFile(imageFileName, ".jpg", fileStorageDir)
    }

    private fun defaultStringFormat(date: Date, timezone: String): String {
        return DateFormat.getTimeInstance()
            .apply { timeZone = TimeZone.getTimeZone(timezone) }.format(date)
    }

    private fun getExtensionType(uri: Uri): String? {
        val map = MimeTypeMap.getSingleton()
        // getType returns null for a URI the resolver cannot type, and then no extension is found.
        val type = contentResolver.getType(uri)
        return map.getExtensionFromMimeType(type)
    }

    private fun getFileName(uri: Uri): String? {
        // Without a resolvable MIME extension, the provider's display name is used when available.
        getExtensionType(uri)?.let { itExtension ->
            return applicationContext.getFileName(uri) ?: (applicationContext.getString(R.string.snowchat_attachment_name) + itExtension)
        } ?: run {
            NowChatLog.e("failure getting fileName")
        }
        // Reached only when no extension resolved; the error is logged and the display name,
        // possibly null, is returned alone.
        return applicationContext.getFileName(uri)
    }

    private fun getImageFileUri(imageFile: File): Uri {
        // The authority must match a FileProvider declared for this package, and FileProvider
        // throws IllegalArgumentException for a file outside its configured paths.
        return FileProvider.getUriForFile(
            applicationContext,
            applicationContext.packageName + ".nowchat.fileprovider",
            imageFile
        )
    }

    override fun requestFileName(uri: Uri): String? = getFileName(uri)

    /**
     * A null cursor from query gives null, and use closes the cursor on every path.
     */
    override fun requestFileSize(uri: Uri): Long? =
        contentResolver.query(uri, null, null, null, null)?.use { c ->
            val sizeIndex = c.getColumnIndex(OpenableColumns.SIZE)
            // An empty cursor or a missing size column yields null.
            if (sizeIndex >= 0 && c.moveToFirst()) c.getLong(sizeIndex) else null
        }

    override fun requestFileUri(imageFile: File): Uri = getImageFileUri(imageFile)

    override fun requestImageFile(): File = createImageFile()

    companion object {
        private const val ATTACHMENTS_DIRECTORY = "attachments"
    }
}
