package com.zennetec.storage

import java.io.File

/**
 * Encrypts and decrypts the vault's files and byte chunks. Files are handled in chunks of
 * [plainChunkSize] plain bytes, each stored as [encryptedChunkSize] encrypted bytes; the byte
 * functions return null when the operation fails.
 */
interface Encryptor {
    val plainChunkSize: Int
    val encryptedChunkSize: Int

    /** Plain length of the contents of [encryptedFile]. */
    fun getPlainLength(encryptedFile: File): Long

    /** Encrypts [oldFile] into [newFile] and returns [newFile]. */
    fun encryptFile(oldFile: File, newFile: File): File

    /** Decrypts [oldFile] into [newFile] and returns [newFile]. */
    fun decryptFile(oldFile: File, newFile: File): File

    /** Keyed hash of [byteArray], used for the vault's file and directory names. */
    fun computeHmac(byteArray: ByteArray): ByteArray?

    fun encryptBytes(byteArray: ByteArray): ByteArray?

    fun decryptBytes(byteArray: ByteArray): ByteArray?
}
