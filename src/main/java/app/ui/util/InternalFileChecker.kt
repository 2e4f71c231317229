package app.ui.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * Tells whether a picked file lies inside the app's own private data directory, so such files are
 * not offered for upload.
 */
object InternalFileChecker {
    /** True for a file:// uri whose real path is under the app's data directory. */
    @JvmStatic
    @Throws(IOException::class)
    fun isInternalFile(context: Context, uri: Uri?): Boolean {
        if (uri == null || uri.scheme != ContentResolver.SCHEME_FILE) return false
        val path = uri.path ?: return false
        val dataDir = File(context.applicationInfo.dataDir).canonicalPath
        return File(path).canonicalPath.startsWith(dataDir + File.separator)
    }
}
