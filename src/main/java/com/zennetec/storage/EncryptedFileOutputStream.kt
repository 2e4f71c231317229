package com.zennetec.storage

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

/**
 * Output stream that encrypts individual chunks as they come in and writes them to the stream.
 */
class EncryptedFileOutputStream @Throws(FileNotFoundException::class) constructor(
    private val file: File,
    private val encryptor: Encryptor
) : FileOutputStream(file), AutoCloseable {
    private var position = 0
    /**
     * The buffer holds one plain chunk, so each flush writes exactly one encrypted chunk that
     * readers can split on encryptedChunkSize.
     */
    private var buffer = ByteArray(encryptor.plainChunkSize)

    @Throws(IOException::class)
    override fun write(b: Int) {
        // A full buffer is flushed only when another byte arrives or on close, so the last chunk
        // is never written empty.
        if (position == buffer.size) {
            flushBuffer()
        }

        buffer[position++] = b.toByte()
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray, off: Int, len: Int) {
        // Goes byte by byte through write(Int) so the chunk boundaries stay identical however the
        // data is split into calls.
        for (aByte in bytes.copyOfRange(off, off + len)) {
            write(aByte.toInt())
        }
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray) {
        for (aByte in bytes) {
            write(aByte.toInt())
        }
    }

    /**
     * Encrypts the buffered bytes, writes them to the file and clears the buffer.
     */
    @Throws(IOException::class)
    private fun flushBuffer() {
        // Only the first position bytes are encrypted, so a partial final chunk stays short.
        val encrypted = encryptor.encryptBytes(buffer.copyOfRange(0, position)) ?: throw IOException(
            "Can't encrypt bytes to file: " + file.absolutePath
        )
        super.write(encrypted, 0, encrypted.size)
        // Zeroes the plaintext before the buffer is reused.
        buffer.fill(0)
        position = 0
    }

    /**
     * Close the buffer and if there are any active bytes not written out yet, then flush them.
     */
    @Throws(IOException::class)
    override fun close() {
        // The partial last chunk is written here. An empty stream leaves an empty file, which has
        // a plain length of 0.
        if (position > 0) {
            flushBuffer()
        }
        super.close()
        buffer.fill(0)
    }

    override fun getChannel(): FileChannel {
        throw UnsupportedOperationException(
            "Not implemented.. please do so in ${EncryptedFileOutputStream::class.simpleName} if needed"
        )
    }
}
