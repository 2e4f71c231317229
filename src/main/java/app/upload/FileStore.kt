/*
 * Base class for scoped file storage. Every path passed to the vault starts with the scope keys,
 * then the subclass's subfolder, then the file name. Subclasses supply the subfolder and use the
 * protected helpers to open, write, import and delete files. As session callbacks, it wipes its
 * whole subfolder when createSwitchInfo is called.
 */
package app.upload

import com.zennetec.sdk.ChatSession
import com.zennetec.sdk.SessionCallbacks
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.storage.EncryptedFileInputStream
import com.zennetec.storage.FileStore as SimpleFileStore
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class FileStore(
    protected val fileVault: SimpleFileStore,
    private val environmentUrl: String,
    userIdentifier: String
) : SessionCallbacks {

    abstract val subfolder: String

    /**
     * Unique identifier for files reserved for the current instance
     */
    private val scopeKeys = userIdentifier.takeUnless { it.isBlank() }?.let { arrayOf(environmentUrl, it) } ?: arrayOf(environmentUrl)

    /**
     * Returns the deletion of the entire subfolder. Nothing is deleted until the caller
     * subscribes, and the work then runs on the IO scheduler.
     */
    override fun createSwitchInfo(environment: ChatSession, bravoTecReason: BravoTecReason): Completable {
        Timber.d("clearResourcesOnLogout for ${javaClass.simpleName}")
        return clearAllAsync()
    }

    /** @return true if a [originalFileName] is reserved for the current instance */
    fun isReservedName(originalFileName: String): Boolean = fileVault.exists(*scopeKeys, subfolder, originalFileName)

    /** @return all files reserved for the current instance */
    fun listFiles(): Array<File> = fileVault.listFiles(*scopeKeys, subfolder)

    /** @return all files reserved for the current instance */
    protected fun listFilesList(): List<File> = fileVault.listFiles(*scopeKeys, subfolder).toList()

    /**
     * Scope keys are the environment URL plus the user identifier, or just the URL when the
     * identifier is blank. For example, URL "env", user "u1", subfolder "s" and name "a.jpg" give
     * ["env", "u1", "s", "a.jpg"].
     */
    protected fun buildPath(originalFileName: String): Array<String> = scopeKeys + arrayOf(subfolder, originalFileName)

    protected fun openWriter(originalFileName: String): EncryptedFileInputStream = fileVault.openReader(*buildPath(originalFileName))

    protected fun openOutputStream(originalFileName: String): FileOutputStream = fileVault.openOutputStream(*buildPath(originalFileName))
    protected fun importFile(file: File, deleteSource: Boolean) = fileVault.importFile(file, deleteSource, *scopeKeys, subfolder)

    /**
     * Deletes each named file in turn on the IO scheduler; an empty list completes without
     * touching the vault.
     */
    protected fun deleteFilesAsync(filesNames: List<String>): Completable = Completable.fromAction {
        for (fileName in filesNames) {
            fileVault.delete(*scopeKeys, subfolder, fileName)
        }
    }.subscribeOn(Schedulers.io())

    protected fun readFileAsync(fileName: String) = Completable.fromCallable { fileVault.delete(*scopeKeys, subfolder, fileName) }

    protected fun clearAllAsync(): Completable = Completable.fromAction {
        fileVault.delete(*scopeKeys, subfolder)
    }.subscribeOn(Schedulers.io())
}
