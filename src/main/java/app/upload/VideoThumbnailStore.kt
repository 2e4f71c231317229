/*
 * Caches JPEG video thumbnails under the "video_thumbnails" subfolder of the scoped file store.
 * imageDecodeHelper pulls a frame from a MediaDataSource that reads a vault entry, a content URI
 * or a plain file, and the frame is compressed at quality 100 into the store. getThumbnail decodes
 * a cached copy when one exists and extracts a new frame only when none is stored.
 */
package app.upload

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaDataSource
import android.net.Uri
import app.images.ImageDecodeHelper
import com.zennetec.mobilesky.utils.ContentUriUtils
import com.zennetec.storage.FileStore as SimpleFileStore
import java.io.File
import java.io.FileInputStream

class VideoThumbnailStore(
    fileVault: SimpleFileStore,
    environmentUrl: String,
    userIdentifier: String,
    private val imageDecodeHelper: ImageDecodeHelper,
) : FileStore(fileVault, environmentUrl, userIdentifier) {
    override val subfolder: String
        get() = "video_thumbnails"

    /**
     * The vault source is built lazily, so the video is opened only when no cached thumbnail
     * exists.
     */
    fun getThumbnail(vararg key: String): Bitmap? {
        fun create() = VaultMediaSource(fileVault, *key)

        return loadOrCreateThumbnail({ create() }, *key)
    }

    fun createThumbnailFromUri(context: Context, uri: Uri) {
        val appContext = context.applicationContext

        // The size falls back to 0 when the content query returns no file info.
        fun createFromUri() = StreamMediaSource(
            { appContext.contentResolver.openInputStream(uri) },
            { ContentUriUtils.queryFileInfo(appContext!!, uri)?.size ?: 0 }
        )

        // Only the last path segment names the thumbnail, so two URIs that end in the same segment
        // share one file.
        val key = thumbnailFileName(*uri.pathSegments.toTypedArray())
        createThumbnail({ createFromUri() }, key)
    }

    fun createThumbnailFromFile(file: File) {
        val length = file.length()

        fun createFromFile() = StreamMediaSource(
            { FileInputStream(file) },
            { length }
        )

        val key = thumbnailFileName(file.name)
        openOutputStream(key).use { stream ->
            imageDecodeHelper.extractFrame(createFromFile())?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        }
    }

    private fun loadOrCreateThumbnail(createSource: () -> MediaDataSource, vararg key: String): Bitmap? {
        val thumbnail = thumbnailFileName(*key).let {
            if (isReservedName(it)) openWriter(it).use(imageDecodeHelper::decodeBitmap)
            else createThumbnail(createSource, it)
        }

        return thumbnail
    }

    private fun createThumbnail(createSource: () -> MediaDataSource, key: String): Bitmap? {
        return imageDecodeHelper.extractFrame(createSource())?.also {
            saveBitmap(it, key)
        }
    }

    private fun saveBitmap(bitmap: Bitmap, key: String) {
        openOutputStream(key).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }

    /**
     * Only the last key is used: ("a", "clip.mp4") gives "video_thumbnail_clip.mp4.jpg", and no
     * keys give an empty string.
     */
    private fun thumbnailFileName(vararg key: String): String =
        key.lastOrNull()?.let { "video_thumbnail_$it.jpg" } ?: ""

    companion object
}
