package app.upload

import android.media.MediaDataSource
import java.io.InputStream
import timber.log.Timber

/**
 * Adapts a forward-only stream to random-access reads; the stream opens at construction.
 */
open class StreamMediaSource(
    private val streamProvider: () -> InputStream?,
    private val fileSizeProvider: () -> Long,
) : MediaDataSource(), AutoCloseable {
    private var stream: InputStream? = streamProvider()
    private var position: Long = 0L

    override fun close() {
        stream?.close()
    }

    override fun getSize(): Long = fileSizeProvider()

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        // Streams cannot rewind, so a backward seek reopens the stream from the start and skips
        // forward again.
        if (position < this.position) {
            Timber.e("Seeking stream from ${this.position} to $position. This might not be efficient!")
            stream?.close()
            stream = streamProvider()
            this.position = 0
        }

        // skip may move fewer bytes than asked; position tracks only what was skipped.
        this.position += stream?.skip(position - this.position)?.toInt() ?: 0

        // A missing stream reads as 0 bytes.
        val bytesRead = stream?.read(buffer, offset, size) ?: 0
        this.position += bytesRead
        return bytesRead
    }
}
