/*
 * Helpers for building files in a base directory, reading names from Uris, and opening stored
 * files in another app. Files without a given name get a timestamp name, and createFileForMimeType
 * chains through createTimestampedFileWithExtension to buildFile. Name lookup tries the content
 * provider's display name first and then falls back to the Uri path. openFile reads a file from
 * the store, exposes it through a FileProvider Uri and shows an error snackbar when any step
 * fails.
 */
package com.zennetec.mobilesky.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.locale.LocaleStringFormatter
import app.model.ThemeColors
import logging.RxErrorLogger
import app.snackbar2.StatusLevel
import com.zennetec.mobilesky.R
import com.zennetec.sdk.utils.FileType
import com.zennetec.storage.FileStore
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.Logger
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Single

object FileUtils {
    /**
     * A new formatter on each access means no SimpleDateFormat instance is shared between threads.
     * The pattern gives a 14-digit name that runs from year down to second.
     */
    private val dateFormat: DateFormat
        get() = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)

    /** Copies [inputStream] into a new file under [baseDir] and emits that file. */
    @JvmStatic
    fun saveStream(inputStream: InputStream, filename: String?, baseDir: File?): Single<File> {
        // An IOException thrown while writing is caught by Single.create and sent to the
        // subscriber as onError.
        return Single.create {
            writeStreamToFile(filename, baseDir, inputStream, it)
        }
    }

    @Throws(IOException::class)
    private fun writeStreamToFile(name: String?, baseDir: File?, inputStream: InputStream, emitter: SingleEmitter<File>) {
        val file = buildFile(name, null, baseDir)
        // Only the output stream is closed here, and inputStream stays with the caller.
        FileOutputStream(file).use { output ->
            inputStream.copyTo(output)
        }

        emitter.onSuccess(file)
    }

    /** Creates [directory] with any missing parents when it does not exist yet, and returns it. */
    @JvmStatic
    fun ensureDirectory(directory: File): File {
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    @JvmStatic
    fun createTimestampedFile(baseDir: File?): File {
        // Two calls within the same second produce the same name, and so the same File.
        return buildFile(dateFormat.format(Date()), null, baseDir)
    }

    @JvmStatic
    fun createTimestampedFileWithExtension(baseDir: File?, extension: String?): File {
        return buildFile(dateFormat.format(Date()), extension, baseDir)
    }

    @JvmStatic
    fun buildFile(name: String?, ext: String?, baseDir: File?): File {
        // Example: name "report" and ext "pdf" give baseDir/report.pdf, while a null name uses the
        // current timestamp. A null baseDir gives a relative path.
        var filename = name ?: dateFormat.format(Date())
        if (ext != null) {
            filename += ".$ext"
        }
        return File(baseDir, filename)
    }

    @JvmStatic
    fun createFileForMimeType(baseDir: File?, mimeType: String?): File {
        val MIME_TYPE_MAP = MimeTypeMap.getSingleton()
        // An unknown or null MIME type has no mapped extension, so the file is created without
        // one. For example, "application/pdf" maps to a name that ends in ".pdf".
        return createTimestampedFileWithExtension(baseDir, MIME_TYPE_MAP.getExtensionFromMimeType(mimeType))
    }

    private fun getFileExtension(contentResolver: ContentResolver, uri: Uri): String? {
        try {
            val fileName = getFileName(uri, contentResolver)
            // Takes the text after the last dot, so "photo.jpg" gives "jpg". A name with no dot
            // gives index -1 + 1 = 0 and returns the whole name. A null name throws on !!, which
            // is caught and returns null.
            return fileName!!.substring(fileName.lastIndexOf(".") + 1)
        } catch (ex: Exception) {
            return null
        }
    }

    @JvmStatic
    fun getFileName(uri: Uri?, contentResolver: ContentResolver): String? {
        // The provider's display name comes first; for a file Uri or a failed query, the last path
        // segment is used.
        return getDisplayName(uri, contentResolver) ?: getFileNameFromPath(uri)
    }

    private fun getFileNameFromPath(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        var result: String? = null
        val path = uri.path
        // Only absolute paths are used. "/a/b/c.txt" gives "c.txt", and a path that ends in "/"
        // gives an empty string.
        if (path != null && path.startsWith("/")) {
            result = path.substring(path.lastIndexOf('/') + 1)
        }
        return result
    }

    @JvmStatic
    fun getDisplayName(uri: Uri?, contentResolver: ContentResolver): String? {
        if (uri == null) {
            return null
        }
        var result: String? = null
        val scheme = uri.scheme
        if (scheme != null && scheme == ContentResolver.SCHEME_CONTENT) {
            try {
                // A null projection returns all columns, and only the first row is read.
                // getColumnIndex returns -1 when the provider has no DISPLAY_NAME column.
                contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (nameIndex >= 0) {
                            result = cursor.getString(nameIndex)
                        }
                    }
                }
            } catch (e: SecurityException) {
                // A provider that refuses access or rejects the Uri is logged, and the result
                // stays null.
                RxErrorLogger.logError(e)
            } catch (e: IllegalArgumentException) {
                RxErrorLogger.logError(e)
            }
        }
        return result
    }

    fun sanitizeFileName(fileName: String, full: Boolean = true): String? {
        return com.zennetec.sdk.utils.FileUtils.getMimeType(fileName, full)
    }

    @JvmStatic
    fun openFile(
        ctx: Context,
        fileVault: FileStore,
        intentFactory: IntentFactory,
        contentType: String?,
        view: View?,
        themeColors: ThemeColors?,
        vararg fileKey: String
    ) {
        val file = try {
            // fileKey is spread into the store lookup. A missing file shows an error snackbar and
            // stops here.
            fileVault.getFile(*fileKey)
        } catch (e: FileNotFoundException) {
            Logger.e(e)
            CustomSnackbar.makeFromText(ctx.getString(R.string.parameter_screen_err_reading_file), StatusLevel.ERROR, themeColors).show(
                view)
            return
        }
        // FileProvider throws IllegalArgumentException unless this authority matches a provider
        // declared in the app manifest.
        val uri = FileProvider.getUriForFile(ctx, "com.zennetec.b2b.examplemobile.requestor.fileprovider", file)
        val intent = try {
            intentFactory.openFileIntent(contentType, uri, ctx.packageManager)
        } catch (e: IntentFactory.MAMBlockedException) {
            CustomSnackbar.makeFromResId(
                R.string.alerts_action_blocked_policy, StatusLevel.ERROR, themeColors
            ).setAction(com.zennetec.lang.R.string.common_dismiss) { it.dismiss() }
                .setDuration(3)
                .show(view)
            return
        }
        // A null intent leads to the error branch, which names the file by its extension and falls
        // back to contentType when the Uri has no readable name.
        if (intent != null) {
            ctx.startActivity(
                Intent.createChooser(intent, ctx.getString(com.zennetec.lang.R.string.common_chooser_title_universal))
            )
        } else {
            var label: String? = getFileExtension(ctx.contentResolver, uri!!)
            if (label == null) {
                label = contentType
            }
            CustomSnackbar.makeFromText(
                LocaleStringFormatter.getStringFromContext(
                    ctx,
                    com.zennetec.lang.R.string.common_err_no_app_for_file_param,
                    label
                ),
                StatusLevel.ERROR,
                themeColors
            ).show(view)
        }
    }

    fun getUriDetail(uriString: String, context: Context): UriDetail? {
        try {
            val uri = Uri.parse(uriString)
            // A Uri with no resolvable MIME type gives null, and any exception while parsing or
            // resolving is logged and also gives null.
            val mimeType = FileType.getMimeType(context.contentResolver, uri)
                ?: return null
            val contentType = FileType.fromMimeType(mimeType)
            return UriDetail(uriString, uri, mimeType, contentType)
        } catch (e: Exception) {
            Logger.f(e, "Failed to get mime type for uri $uriString")
            return null
        }
    }

    /**
     * Keeps the original string next to the parsed Uri, its MIME type and the FileType derived
     * from that MIME type.
     */
    data class UriDetail(val uriString: String, val uri: Uri, val mimeType: String, val contentType: FileType)
}
