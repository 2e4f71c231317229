/*
 * Reads a file stored as a run of encrypted chunks and returns its plain bytes. fillBuffer reads
 * up to one encrypted chunk from the underlying FileInputStream, decrypts it into buffer and
 * resets position. The single-byte read serves bytes from that buffer and refills it once it is
 * empty, and the array reads and skip are built on that read. close zeroes the decrypted buffer
 * after closing the file.
 */
package com.zennetec.storage

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.channels.FileChannel

/**
 * Input stream that reads in a file and decrypts each chunk on the fly.
 */
class EncryptedFileInputStream @Throws(FileNotFoundException::class) constructor(
    private val file: File,
    private val encryptor: Encryptor,
    vararg val key: String
) : FileInputStream(file), AutoCloseable {
    private var position = 0
    private var buffer = ByteArray(0)

    @Throws(IOException::class)
    override fun read(): Int {
        if (available() == 0) {
            if (!fillBuffer()) {
                return -1
            }
        }

        // Masking with 0xff turns a byte such as -1 into 255, so data bytes never look like the -1
        // end-of-stream value.
        return buffer[position++].toInt().and(0xff)
    }

    @Throws(IOException::class)
    override fun read(destinationByteBuffer: ByteArray, offset: Int, length: Int): Int {
        // Reads into a scratch array of exactly length bytes, then copies only the bytes actually
        // read into the caller's array at offset.
        val bytes = ByteArray(length)
        val read = read(bytes)
        if (read == -1) {
            return -1
        }
        bytes.copyInto(destinationByteBuffer, offset, 0, read)
        return read
    }

    @Throws(IOException::class)
    override fun read(bytes: ByteArray): Int {
        for (i in bytes.indices) {
            val c = read()
            if (c != -1) {
                bytes[i] = c.toByte()
            } else {
                // Returns -1 only when no byte was read; otherwise it returns the short count.
                return if (i == 0) {
                    -1
                } else {
                    i
                }
            }
        }

        return bytes.size
    }

    /**
     * Counts decrypted bytes left in buffer, not bytes left in the file; read() refills when this
     * reaches 0.
     */
    override fun available(): Int = buffer.size - position

    /**
     * Reads the next encrypted chunk from the file and decrypts it into the buffer. Returns false
     * at the end of the file.
     */
    @Throws(IOException::class)
    private fun fillBuffer(): Boolean {
        val chunk = ByteArray(encryptor.encryptedChunkSize)
        val size = super.read(chunk, 0, chunk.size)
        if (size == -1) {
            return false
        }

        // Trimming keeps a short final chunk decryptable; with SqlCipherEncryptor's 8288-byte
        // chunks, a read returning 1712 bytes passes only those 1712.
        val truncatedChunk = chunk.copyOfRange(0, size)
        buffer = encryptor.decryptBytes(truncatedChunk)
            ?: throw IOException("Can't decrypt data from file: " + file.absolutePath)
        position = 0
        return true
    }

    @Throws(IOException::class)
    override fun close() {
        super.close()
        // Clears the plaintext left in memory once the file is closed.
        buffer.fill(0)
    }

    override fun getChannel(): FileChannel {
        throw UnsupportedOperationException(
            "Not implemented.. please do so in ${EncryptedFileInputStream::class.simpleName} if needed"
        )
    }

    @Throws(IOException::class)
    override fun skip(numberOfBytesToSkip: Long): Long {
        var bytesSkipped = 0L
        while (bytesSkipped < numberOfBytesToSkip) {
            if (read() == -1) {
                return bytesSkipped
            } else {
                bytesSkipped++
            }
        }
        return numberOfBytesToSkip
    }
}
