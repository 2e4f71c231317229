package app.images

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaDataSource
import android.media.MediaMetadataRetriever
import java.io.InputStream
import javax.inject.Inject

/** Turns stored media into bitmaps: a frame of a video, or a saved image. */
class ImageDecodeHelper @Inject constructor() {

    /** A representative frame of the video read from [source], or null when none can be taken. */
    fun extractFrame(source: MediaDataSource): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(source)
            return retriever.frameAtTime
        } catch (e: RuntimeException) {
            return null
        } finally {
            retriever.release()
        }
    }

    /** The image encoded in [stream], or null when it is not a decodable image. */
    fun decodeBitmap(stream: InputStream): Bitmap? = BitmapFactory.decodeStream(stream)
}
