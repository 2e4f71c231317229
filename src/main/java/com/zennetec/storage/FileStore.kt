/*
 * Declares a file storage contract whose entries are addressed by string key segments under
 * rootDirectory. It covers lookup, size, read and write streams, import, listing, moving, clearing
 * and string encryption. Readers come back as EncryptedFileInputStream, while writers are plain
 * FileOutputStream.
 */
package com.zennetec.storage

import io.reactivex.rxjava3.core.Completable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Files are addressed by key segments, passed as varargs, relative to rootDirectory. The
 * declared exceptions mark keys that are rejected or point to nothing.
 */
interface FileStore {
    fun flush()
    val rootDirectory: File

    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    fun getFile(vararg key: String): File
    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    fun getSize(vararg key: String): Long
    @Throws(IOException::class)
    fun delete(vararg key: String): Boolean
    @Throws(IOException::class)
    fun hasHeader(vararg key: String): Boolean

    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    fun openReader(vararg key: String):  EncryptedFileInputStream
    @Throws(IllegalArgumentException::class)
    fun openOutputStream(vararg key: String): FileOutputStream

    @Throws(IllegalArgumentException::class)
    fun importFile(sourceFile: File, deleteSource: Boolean = true, vararg intoNameSpace: String): Completable

    @Throws(IllegalArgumentException::class)
    fun listFiles(vararg nameSpace: String): Array<File>
    @Throws(IllegalArgumentException::class)
    fun exists(vararg key: String):Boolean
    @Throws(IllegalArgumentException::class)
    fun getSpaceSize(vararg nameSpace: String): Long
    fun clearAll()
    fun clearTempFiles()

    /**
     * Kotlin allows only one vararg per function, so the first key here is a List and both keys of
     * move are arrays.
     */
    fun relocate(fileKey: List<String>, vararg newPath: String)

    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    fun move(sourceKey: Array<String>, destinationKey: Array<String>)

    fun encrypt(plaintext:String):String
}
