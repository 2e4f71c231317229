package com.zennetec.storage

import logging.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import javax.inject.Inject

/**
 * Implementation of file encryption through the sqlcipher vle functions of the database.
 *
 * Files are handled in chunks of [plainChunkSize] plain bytes; every encrypted chunk is
 * [ivLength] bytes larger than the plain chunk it holds.
 */
class SqlCipherEncryptor @Inject constructor(
    private val utilityDatabase: UtilityDatabase,
    private val key: String
) : Encryptor {
    /**
     * Encryption reads this many plain bytes per chunk, and both the size arithmetic and the
     * stream classes size their buffers from it.
     */
    override val plainChunkSize = 8192
    /**
     * Extra bytes each encrypted chunk carries over the plain chunk it holds.
     */
    private val ivLength = 96
    /**
     * For example, 8192 + 96 = 8288 bytes for every full encrypted chunk.
     */
    override val encryptedChunkSize =
        plainChunkSize + ivLength

    /**
     * Runs the given sqlcipher [function] on [data] and returns its result, or null when the query
     * returns no row.
     */
    private fun callSqlFunction(data: ByteArray, function: String): ByteArray? {
        // Every chunk and every hmac goes through its own database query.
        val db = utilityDatabase.openHelper.readableDatabase
        // The data is bound as a parameter, but the function name is pasted into the SQL, so only
        // the fixed names used in this class should be passed.
        val cursor = db.query("select $function(?)", arrayOf<Any>(data))
        return if (cursor.moveToNext()) {
            val blob = cursor.getBlob(0)
            cursor.close()
            blob
        } else {
            null
        }
    }

    /**
     * Maps each operation to the matching encryptor function so that transformFile can run either
     * one through the same loop.
     */
    enum class CryptoOperation(val cipherOperation: (SqlCipherEncryptor, ByteArray) -> ByteArray?) {
        ENCRYPT(SqlCipherEncryptor::encryptBytes),
        DECRYPT(SqlCipherEncryptor::decryptBytes);
    }

    /**
     * Transforms data from a file. Data is read in chunks based on the [cryptoOperation] and that
     * is used to write the bytes to the destination file.
     *   - for encrypt, the chunk read from the source is the size of [plainChunkSize], and the
     *     chunk written to the destination is the size of [encryptedChunkSize].
     *   - for decrypt, the chunk read from the source is the size of [encryptedChunkSize], and
     *     the chunk written to the destination is the size of [plainChunkSize].
     */
    private fun transformFile(
        oldFile: File,
        newFile: File,
        cryptoOperation: CryptoOperation
    ) {
        try {
            FileInputStream(oldFile).use { fileInputStream ->
                FileOutputStream(newFile).use { fileOutputStream ->
                    transformStream(fileInputStream, fileOutputStream, cryptoOperation)
                }
            }
        } catch (ex: FileNotFoundException) {
            Logger.error(ex)
        }
    }

    /**
     * Computes the plain length of [encryptedFile]. Every full chunk of [encryptedChunkSize] bytes
     * holds [plainChunkSize] plain bytes; a trailing partial chunk is decrypted to learn its plain
     * size.
     */
    @Throws(FileNotFoundException::class)
    override fun getPlainLength(encryptedFile: File): Long {
        val encryptedLength = encryptedFile.length()
        // For example, a 20000 byte file gives 20000 % 8288 = 3424 bytes in a trailing partial
        // chunk.
        val encryptedRemainder = (encryptedLength % encryptedChunkSize).toInt()
        // A zero remainder means the file ends on a chunk boundary; an empty file also lands here
        // and has a plain length of 0.
        val lastChunkPlainSize = if (encryptedRemainder > 0) {
            readLastChunkLength(encryptedFile, encryptedLength, encryptedRemainder)
        } else {
            0
        }
        // Continuing the example: (20000 - 3424) / 8288 * 8192 = 2 * 8192 = 16384, plus the
        // decrypted size of the last 3424 bytes.
        val plainLength = (encryptedLength - encryptedRemainder) /
            encryptedChunkSize * plainChunkSize

        return plainLength + lastChunkPlainSize
    }

    /**
     * Reads the end of file for the last chunk of data and returns the plain size, or 0 if it
     * can't be decrypted. The end of the file is calculated based on the [encryptedLength] and
     * the [encryptedRemainder].
     */
    @Throws(FileNotFoundException::class)
    private fun readLastChunkLength(
        encryptedFile: File,
        encryptedLength: Long,
        encryptedRemainder: Int
    ): Int {
        return RandomAccessFile(encryptedFile, "r").use { randomAccessFile ->
            randomAccessFile.seek(encryptedLength - encryptedRemainder)
            val lastChunk = ByteArray(encryptedRemainder)
            // A single read is expected to fill the buffer, since the remainder is always smaller
            // than one encrypted chunk.
            randomAccessFile.read(lastChunk, 0, encryptedRemainder)
            // A chunk that fails to decrypt counts as 0 plain bytes here instead of raising an
            // error.
            decryptBytes(lastChunk)?.size ?: 0
        }
    }

    /**
     * Transforms bytes from an input stream -- either encrypt or decrypt -- by grabbing
     * [chunkSize] chunks of data and writing them to the [fileOutputStream] based on the desired
     * [cryptoOperation]. Throws an [IllegalStateException] if a chunk can't be transformed.
     */
    @Throws(IOException::class)
    private fun transformStream(
        fileInputStream: FileInputStream,
        fileOutputStream: FileOutputStream,
        cryptoOperation: CryptoOperation
    ) {
        // Decrypt reads whole encrypted chunks (plain size plus the IV length); encrypt reads
        // plain chunks.
        val chunkAvailable = ivLength.takeIf { cryptoOperation == CryptoOperation.DECRYPT }
        val chunkSize = plainChunkSize.plus(chunkAvailable ?: 0)
        val chunk = ByteArray(chunkSize)
        // The loop runs until the stream reports no bytes available, so each pass handles exactly
        // one chunk.
        while (fileInputStream.available() > 0) {
            val readBytes = fileInputStream.read(chunk)
            // The last chunk is usually short, so only the bytes actually read are passed to the
            // cipher. A full chunk passes the reused buffer itself.
            val adjustedChunk = if (readBytes < chunkSize) {
                chunk.copyOfRange(0, readBytes)
            } else {
                chunk
            }
            // A null result stops the whole transform; chunks written before it stay in the
            // destination file.
            cryptoOperation.cipherOperation(this, adjustedChunk)?.also {
                fileOutputStream.write(it)
            } ?: throw IllegalStateException()
        }
    }

    /**
     * Encrypts the [oldFile] contents and writes the encrypted info to [newFile]. This method uses
     * [transformFile] to handle the encryption.
     */
    override fun encryptFile(oldFile: File, newFile: File): File {
        transformFile(oldFile, newFile, CryptoOperation.ENCRYPT)
        return newFile
    }

    /**
     * Decrypts [oldFile] contents and writes the decrypted info to [newFile].  This method uses
     * [transformFile] to handle the decryption.
     */
    override fun decryptFile(
        oldFile: File,
        newFile: File
    ): File {
        transformFile(oldFile, newFile, CryptoOperation.DECRYPT)
        return newFile
    }

    /**
     * The returned hmac is what the vault uses for file and directory names.
     */
    override fun computeHmac(byteArray: ByteArray): ByteArray? =
        callSqlFunction(byteArray, "sqlcipher_vle_hmac")

    /**
     * Encrypts the [byteArray] going into a file.
     */
    override fun encryptBytes(byteArray: ByteArray): ByteArray? =
        callSqlFunction(byteArray, "sqlcipher_vle_encrypt")

    /**
     * Decrypts the [byteArray] readout from a file.
     */
    override fun decryptBytes(byteArray: ByteArray): ByteArray? =
        callSqlFunction(byteArray, "sqlcipher_vle_decrypt")
}
