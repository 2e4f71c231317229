/*
 * Implements MapCache by splitting work between two stores. The offline storage API reports the
 * ServiceNow size and clears that cache. The file store measures and deletes the custom-map and
 * AlriRex namespaces, using their string names as keys. Each clear method catches any Exception,
 * logs its matching IndoorMapEvent and returns the error as a failed Result instead of throwing.
 * No state is kept between calls.
 */
package app.mapcache

import app.indoormap.OfflineStorageApi
import com.zennetec.storage.FileStore
import com.zennetec.storage.StorageNamespace
import indoormap.logging.IndoorMapEvent
import indoormap.logging.IndoorMapEventLogger
import kotlin.math.pow

internal class MapCacheImpl(
    private val fileVault: FileStore,
    private val indoorMapLogger: IndoorMapEventLogger,
    private val offlineStorage: OfflineStorageApi,
) : MapCache {

    /**
     * Scales the megabyte figure by 1024 squared and truncates toward zero, so 1.5 MB becomes
     * 1,572,864 bytes.
     */
    override suspend fun getOfflineCacheSize(): Long {
        // Megabytes to bytes
        return (offlineStorage.getCacheSizeMb() * 1024.0.pow(2)).toLong()
    }

    override suspend fun clearCustomMapCache(): Result<Unit> {
        try {
            val namespace = StorageNamespace.CustomMap
            // If the namespace is missing, delete is skipped and the call still returns success.
            if (fileVault.exists(namespace.toString())) {
                fileVault.delete(namespace.toString())
            }
        } catch (exception: Exception) {
            // The error is wrapped so the logged and returned cause names the namespace, and the
            // original exception stays attached as its cause.
            val cause = Throwable(
                "Exception thrown for ${StorageNamespace.CustomMap}",
                exception,
            )
            indoorMapLogger.log(
                IndoorMapEvent.CustomMapCacheDeleteFailure(cause),
            )
            return Result.failure(cause)
        }
        return Result.success(Unit)
    }

    override suspend fun clearServiceNowMapCache(): Result<Unit> {
        try {
            offlineStorage.clearCache()
        } catch (exception: Exception) {
            // Unlike the file-store paths, the raw exception is logged and returned without
            // wrapping.
            indoorMapLogger.log(
                IndoorMapEvent.ServiceNowMapCacheDeleteFailure(exception),
            )
            return Result.failure(exception)
        }
        return Result.success(Unit)
    }

    /**
     * Follows the same flow as clearCustomMapCache, but for the AlriRex namespace and its own
     * failure event.
     */
    override suspend fun clearAlriRexMapCache(): Result<Unit> {
        try {
            val namespace = StorageNamespace.AlriRex
            if (fileVault.exists(namespace.toString())) {
                fileVault.delete(namespace.toString())
            }
        } catch (exception: Exception) {
            val cause = Throwable(
                "Exception thrown for ${StorageNamespace.AlriRex}",
                exception,
            )
            indoorMapLogger.log(
                IndoorMapEvent.AlriRexCacheDeleteFailure(cause),
            )
            return Result.failure(cause)
        }
        return Result.success(Unit)
    }

    /**
     * Unlike the clear methods, the size lookups let any file-store exception propagate to the
     * caller.
     */
    override suspend fun getCustomMapCacheSize(): Long {
        return fileVault.getSpaceSize(StorageNamespace.CustomMap.toString())
    }

    override suspend fun getAlriRexMapCacheSize(): Long {
        return fileVault.getSpaceSize(StorageNamespace.AlriRex.toString())
    }
}
