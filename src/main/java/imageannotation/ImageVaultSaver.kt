/*
 * Writes a bitmap as a JPEG at quality 90 into the injected FileStore and returns a file Uri for
 * the stored file. The stored file is named after the last path segment of the given path. Any
 * exception is reported to ErrorReporter and turns into a null result.
 */
package imageannotation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.zennetec.storage.FileStore
import java.io.IOException
import javax.inject.Inject
import reporting.ErrorReporter

class ImageVaultSaver @Inject constructor(
    private val fileVault: FileStore,
    private val context: Context
) {

    /**
     * Returns null when the path has no last segment, or when opening, compressing or looking up
     * the file throws.
     */
    fun saveImage(image: Bitmap, imagePath: String): Uri? {
        val file = Uri.parse(imagePath).lastPathSegment?.let {
            try {
                val boxFileOutputStream = fileVault.openOutputStream(it)
                try {
                    image.compress(Bitmap.CompressFormat.JPEG, 90, boxFileOutputStream)
                } finally {
                    // The stream is closed even when compress throws.
                    boxFileOutputStream.close()
                }

                Uri.fromFile(fileVault.getFile(it))
            } catch (e: IOException) {
                ErrorReporter.logError(e, "saveImageToVault ${e.message}")
                null
            } catch (e: Exception) {
                ErrorReporter.logError(e, "saveImageToVault ${e.message}")
                null
            }
        }
        return file
    }

}
