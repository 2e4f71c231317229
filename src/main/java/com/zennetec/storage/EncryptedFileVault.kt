package com.zennetec.storage

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject
import lifecycle.BackgroundLifecycleObserver
import lifecycle.BackgroundListener
import logging.Logger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

/**
 * Encrypted file store. Given a directory and a key, it will create any subdirectories and then
 * write data into the given sub directory with a given key.
 *
 * Every path element is replaced by the encoded hmac of its name ([encrypt]), so files are stored
 * in the file system as "base-dir/encoded-hmac/encoded-hmac/encoded-hmac".
 */
class EncryptedFileVault @Inject constructor(
    private val encryptor: Encryptor,
    private val backgroundLifecycleObserver: BackgroundLifecycleObserver,
    private val byteEncoder: SecureDbKeyProvider.Base64Encoder,
    val baseDir: File,
    tmpDir: File
) : FileStore, BackgroundListener {
    /**
     * Decrypted temporary copies are written here; clearAll empties it.
     */
    override val rootDirectory: File = tmpDir
    /**
     * Name of the marker directory under the metadata namespace that records that flush has
     * already run.
     */
    private val migrationKey = "MIGRATION_1"

    init {
        // Registers this vault as a listener with the background lifecycle observer when it is
        // built.
        backgroundLifecycleObserver.addListener(this)
    }

    private val eventSubject = PublishSubject.create<KeyedFileNode>()

    /**
     * Call this with a list of directories that are needed for the encrypted file path. This will
     * make the path in the file system following [encrypt] rules. Resolution stops at the first
     * empty element.
     */
    @Throws(IllegalArgumentException::class)
    private fun resolveDirectory(vararg nameSpace: String): File {
        checkNoNullKeys(*nameSpace)
        var directory = baseDir
        for (nameSpaceComponent in nameSpace) {
            // Elements after the first empty one are ignored.
            if (nameSpaceComponent.isEmpty()) {
                return directory
            }
            // The hmac of a name is deterministic, so the same key always resolves to the same
            // path.
            directory = File(directory, encrypt(nameSpaceComponent))
        }
        return directory
    }

    /**
     * Requires the directory to exist and returns it. This won't deal with the actual file, it
     * deals with the folders leading up to the folder.
     */
    @Throws(IllegalArgumentException::class)
    private fun getExistingDirectory(vararg nameSpace: String): File {
        checkNoNullKeys(*nameSpace)
        return resolveDirectory(*nameSpace).takeIf { it.exists() && it.isDirectory }
            ?: throw IllegalArgumentException(resolveDirectory(*nameSpace).absolutePath)
    }

    /**
     * Resolves the file path of the file for the given list of string paths. This will follow the
     * [encrypt] rules of encryption naming for folders and file names on disk.
     */
    @Throws(IllegalArgumentException::class)
    private fun resolveFile(vararg nameSpace: String): File {
        checkNoNullKeys(*nameSpace)
        // Every element but the last is a directory, and the last becomes the file name. An empty
        // namespace throws NoSuchElementException from last().
        return resolveDirectory(*nameSpace.dropLast(1).toTypedArray()).let {
            File(it, encrypt(nameSpace.last()))
        }
    }

    @Throws(IllegalArgumentException::class)
    private fun checkNoNullKeys(vararg nameSpace: String) {
        if (nameSpace.contains<String?>(null)) {
            throw IllegalArgumentException("Namespace contains null")
        }
    }

    /**
     * Encrypts the contents of the file into the relative vault path + directory.
     */
    @Throws(IllegalArgumentException::class)
    private fun encryptFileInto(file: File, vararg nameSpace: String): File {
        checkNoNullKeys(*nameSpace)
        // Missing directories are created before the encrypted file is written.
        val baseFolder = resolveDirectory(*nameSpace).apply { if (!exists()) mkdirs() }
        val hash = encrypt(file.name)
        val dest = File(baseFolder, hash)
        return encryptor.encryptFile(file, dest)
    }

    /**
     * Decrypts [encryptedFile] into the temp directory, named [fileKey] or the encrypted file's
     * name, and keeps its last modified time.
     */
    private fun decryptToTempFile(encryptedFile: File, fileKey: String?): File {
        // The file is named after the key's last element, or the hashed name, and replaces any
        // earlier temp file with that name.
        val backing = File(rootDirectory, fileKey ?: encryptedFile.name)
        val lastModified = encryptedFile.lastModified()
        return encryptor.decryptFile(
            encryptedFile,
            backing
        ).also {
            // Copies the encrypted file's modification time onto the decrypted copy.
            it.setLastModified(lastModified)
        }
    }

    /**
     * Checks whether [data] starts with the header bytes.
     */
    private fun hasEncryptionHeader(data: ByteArray): Boolean =
        data.take(headerBytes.size) == headerBytes

    /**
     * Runs once per install: unless the migration marker directory exists, deletes everything in
     * the base directory except the temp directory and then creates the marker.
     */
    override fun flush() {
        if (hasMigrationMarker()) {
            return
        }
        // With no namespace this lists the base directory itself, and the temp directory is spared
        // only when it is a direct child.
        for (file in listFiles()) {
            if (file != rootDirectory) {
                file.deleteRecursively()
            }
        }

        createMigrationDirectory()
    }

    private fun createMigrationDirectory() {
        resolveDirectory(StorageNamespace.Metadata.namespace, migrationKey).apply { if (!exists()) mkdirs() }
    }

    private fun hasMigrationMarker(): Boolean =
        exists(StorageNamespace.Metadata.namespace, migrationKey)

    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    override fun delete(vararg key: String): Boolean {
        return getExistingFile(*key).let {
            if (it.isDirectory) {
                eventSubject.onNext(DirectoryKey(key, true))
                it.deleteRecursively()
            } else {
                eventSubject.onNext(DirectoryKey(key, false))
                it.delete()
            }
        }
    }

    @Throws(IOException::class)
    override fun hasHeader(vararg key: String): Boolean {
        return try {
            getExistingFile(*key).let { decryptToTempFile(it, null) }
                .let { hasEncryptionHeader(it.readBytes()) }
        } catch (ex: FileNotFoundException) {
            false
        }
    }

    /**
     * Encrypts [sourceFile] into [intoNameSpace], deleting the source if [deleteSource] is set,
     * and emits an event once done.
     */
    @Throws(IllegalArgumentException::class)
    override fun importFile(
        sourceFile: File,
        deleteSource: Boolean,
        vararg intoNameSpace: String
    ): Completable {
        // Nothing is encrypted until the Completable is subscribed, and each subscription encrypts
        // again.
        return Completable.create {
            encryptFileInto(
                file = sourceFile,
                nameSpace = *intoNameSpace
            )
            if (deleteSource) {
                sourceFile.delete()
            }
            if (!it.isDisposed) {
                it.onComplete()
            }
        }.doOnComplete {
            // The event is emitted only after a successful import.
            eventSubject.onNext(KeyedDirectory(intoNameSpace, false))
        }
    }

    @Throws(IllegalArgumentException::class)
    override fun openOutputStream(vararg key: String): FileOutputStream {
        // An existing entry under this key is removed through delete().
        if (exists(*key)) {
            Logger.info("Warning, overwriting file in vault: %s", key)
            delete(*key)
        }
        val fileTreeWalk = resolveFile(*key)
        val parentDir = fileTreeWalk.parentFile
            ?: throw IllegalArgumentException()

        if (!parentDir.exists()) {
            parentDir.mkdirs()
        }

        // The FileOutputStream constructor truncates any existing file.
        return EncryptedFileOutputStream(fileTreeWalk, encryptor)
    }

    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    override fun openReader(vararg key: String): EncryptedFileInputStream {
        return EncryptedFileInputStream(getExistingFile(*key), encryptor, *key)
    }

    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    override fun getFile(vararg key: String): File {
        Logger.info("Starting temp decrypt %s", key.joinToString("/"))
        // The plain copy stays in the temp directory until clearAll or clearTempFiles removes it.
        return getExistingFile(*key).let { decryptToTempFile(it, key.last()) }.also {
            Logger.info("Decrypted Temporarily %s %s", it.absolutePath, it.length())
        }
    }

    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    override fun getSize(vararg key: String): Long {
        // The size is derived from the encrypted length, so only a trailing partial chunk is
        // decrypted.
        return getExistingFile(*key).let { encryptor.getPlainLength(it) }
    }

    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    private fun getExistingFile(vararg nameSpace: String): File {
        checkNoNullKeys(*nameSpace)
        return resolveFile(*nameSpace).takeIf { it.exists() }
            ?: throw FileNotFoundException(resolveFile(*nameSpace).absolutePath)
    }

    override fun clearAll() {
        // listFiles() returns null when the temp directory is missing, and then nothing is
        // deleted.
        rootDirectory.listFiles()?.forEach {
            Logger.debug("Deleting tmp file %s", it.absolutePath)
            it.deleteRecursively()
        }
    }

    override fun relocate(fileKey: List<String>, vararg newPath: String) {
        try {
            val oldFile = getExistingFile(*fileKey.toTypedArray())
            val newFile = resolveFile(*newPath)
            val parentDir = newFile.parentFile ?: throw FileNotFoundException()
            parentDir.mkdirs()
            // Copies the encrypted bytes unchanged. Any failure is only logged and is not
            // rethrown.
            oldFile.copyTo(newFile, overwrite = true)
        } catch (e: Exception) {
            Logger.error(
                e,
                "Error copying encrypted file from %s to %s",
                fileKey.joinToString("/"),
                newPath.joinToString("/")
            )
        }
    }

    @Throws(IllegalArgumentException::class)
    override fun getSpaceSize(vararg nameSpace: String): Long {
        return try {
            getExistingDirectory(*nameSpace).listFiles()?.sumOf {
                when {
                    it.isDirectory -> it.walkTopDown().filter { f -> f.isFile }.sumOf { f -> f.length() }
                    else -> it.length()
                }
            } ?: 0L
        } catch (e: IllegalArgumentException) {
            // A missing directory counts as size 0.
            0L
        }
    }

    override fun clearTempFiles() = clearAll()

    @Throws(IllegalArgumentException::class)
    override fun listFiles(vararg nameSpace: String): Array<File> {
        return try {
            getExistingDirectory(*nameSpace).listFiles() ?: emptyArray()
        } catch (e: IllegalArgumentException) {
            emptyArray()
        }
    }

    @Throws(IllegalArgumentException::class)
    override fun exists(vararg key: String): Boolean {
        return try {
            getExistingFile(*key)
            true
        } catch (ex: FileNotFoundException) {
            false
        }
    }

    @Throws(FileNotFoundException::class, IllegalArgumentException::class)
    override fun move(sourceKey: Array<String>, destinationKey: Array<String>) {
        val sourceFile = getExistingFile(*sourceKey)
        val destFile = resolveFile(*destinationKey)
        val destParentFile = destFile.parentFile
                ?: throw FileNotFoundException()
        destParentFile.mkdirs()
        // Moves the encrypted file as it is, without decrypting or re-encrypting it.
        sourceFile.renameTo(destFile)
    }

    /**
     * Computes the [encryptor]'s hmac of the [plaintext] and returns its encoding by the
     * [byteEncoder]. An empty array is encoded when no hmac is returned.
     */
    override fun encrypt(plaintext: String): String {
        // Names whose hmac is null all encode the same empty array, so they map to the same path.
        return byteEncoder.encode(encryptor.computeHmac(plaintext.toByteArray()) ?: ByteArray(0))
    }

    companion object {
        /**
         * Compared with the first bytes of the decrypted file in hasHeader.
         */
        private val headerBytes =
            listOf<Byte>(-17, -73, -112, -17, -73, -111)
    }
}
