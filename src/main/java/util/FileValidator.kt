package util

import android.content.Context
import android.net.Uri
import java.io.IOException

/** Checks on picked content before it is copied into the app's file store. */
object FileValidator {
    /**
     * True when [uri] opens but holds no content (a zero length or no descriptor); a uri that
     * cannot be opened at all throws the resolver's IOException (FileNotFoundException).
     */
    @JvmStatic
    @Throws(IOException::class)
    fun isUnreadable(context: Context, uri: Uri): Boolean {
        val descriptor = context.contentResolver.openAssetFileDescriptor(uri, "r") ?: return true
        return descriptor.use { it.length == 0L }
    }
}
