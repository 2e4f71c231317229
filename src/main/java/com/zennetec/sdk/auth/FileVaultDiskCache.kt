/*
 * A Glide DiskCache that keeps entries in the file vault under the Glide namespace. Keys are
 * turned into file names by SafeKeyGenerator. A key that gives a null name is reported and makes
 * each operation do nothing. Writes go to a temporary file in the vault root and are then imported
 * into the namespace.
 */
package com.zennetec.sdk.auth

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import com.zennetec.storage.FileStore
import com.zennetec.storage.StorageNamespace
import java.io.File
import reporting.ErrorReporter
import timber.log.Timber

/** Glide disk cache that stores its files in the file vault. */
class FileVaultDiskCache
@javax.inject.Inject
constructor(private val fileVault: FileStore, private val safeKeyGenerator: SafeKeyGenerator) : DiskCache {

    override fun get(key: Key?): File? {
        Timber.d("get() file with key: $key")
        // A null safe name returns null, which Glide treats as a cache miss. getFileName has
        // already reported it.
        val cacheFileName = getFileName(key) ?: return null

        return if (!fileVault.exists(StorageNamespace.Glide.toString(), cacheFileName)) {
            Timber.d("Cannot file get from FileVault: $cacheFileName")
            null
        } else {
            try {
                fileVault.getFile(StorageNamespace.Glide.toString(), cacheFileName)
            } catch (e: IllegalArgumentException) {
                ErrorReporter.reportException(e, "FileVault error getting file: $cacheFileName")
                return null
            }
        }
    }

    override fun put(key: Key?, writer: DiskCache.Writer?) {
        Timber.d("Putting file with key: $key. writer: $writer")
        if (writer == null) {
            ErrorReporter.reportError("Null DiskCache.Writer, cannot write key: $key")
            return
        }

        val cacheFileName: String = getFileName(key) ?: return

        // An existing entry is never overwritten; the second write for the same key is reported
        // and dropped.
        if (fileVault.exists(StorageNamespace.Glide.toString(), cacheFileName)) {
            ErrorReporter.reportError("File already stored. Aborting duplicate write for: $cacheFileName")
            return
        }

        val tempFile = File(fileVault.rootDirectory.path, cacheFileName)
        // When the writer reports failure, the partly written temp file is deleted, so it never
        // reaches the import step.
        if (!writer.write(tempFile)) {
            ErrorReporter.reportError("Unsuccessful Glide DiskCache write for file: ${tempFile.name}")
            tempFile.delete()
            return
        }

        // blockingAwait holds the calling thread until the import completes, so a following get
        // for the same key sees the file.
        fileVault
            .importFile(tempFile, true, StorageNamespace.Glide.toString())
            .blockingAwait()
    }

    override fun delete(key: Key?) {
        val cacheFileName = getFileName(key) ?: return
        fileVault.delete(StorageNamespace.Glide.toString(), cacheFileName)
    }

    override fun clear() {
        // Deleting the whole Glide namespace removes every cached entry at once.
        fileVault.delete(StorageNamespace.Glide.toString())
    }

    private fun getFileName(key: Key?): String? {
        val fileName = safeKeyGenerator.getSafeKey(key)
        if (fileName == null) {
            ErrorReporter.reportError("Attempted to get null file name called with key: $key")
        }
        return fileName
    }
}
