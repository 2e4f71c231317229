/*
 * Wraps MapLibre's offline manager to report and clear the map resource cache. Construction
 * initializes MapLibre if no instance exists yet, then keeps the OfflineManager. Size is measured
 * by walking the resource cache directory. Clearing turns the manager's callback into a suspend
 * function and, on success, reports the size measured again after clearing.
 */
package app.indoormap

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow
import org.maplibre.android.MapLibre
import org.maplibre.android.WellKnownTileServer
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.storage.FileSource
import java.io.File

class OfflineStorage(private val context: Context) : OfflineStorageApi {
    private val offlineManager: OfflineManager

    init {
        // Initialize MapLibre if needed and get reference to the offline manager
        if (!MapLibre.hasInstance()) {
            MapLibre.getInstance(context, "", WellKnownTileServer.Mapbox)
        }
        offlineManager = OfflineManager.getInstance(context)
    }

    /**
     * Reads the size of the directory and its children recursively.
     */
    private fun directorySize(dir: File): Long {
        var size: Long = 0
        // listFiles returns null for a path that is not a directory or cannot be read, and that
        // path counts as zero bytes.
        val files = dir.listFiles() ?: return size
        for (file in files) {
            if (file?.isDirectory == true) {
                size += directorySize(file)
            } else if (file?.isFile == true) {
                size += file.length()
            }
        }
        return size
    }

    override fun getCacheSizeMb(): Double {
        val s: String = FileSource.getResourcesCachePath(context)
        // Bytes are divided by 1024 squared, so 3,145,728 bytes gives 3.0.
        return directorySize(File(s)) / 1024.0.pow(2)
    }

    override suspend fun clearCache(): Result<Double> = suspendCoroutine { continuation ->
        offlineManager.clearAmbientCache(ClearCacheCallback(continuation))
    }

    inner class ClearCacheCallback(
        private val continuation: Continuation<Result<Double>>
    ) : OfflineManager.FileSourceCallback {
        override fun onError(message: String) {
            // An error resumes the coroutine normally, with a failure inside the Result, so
            // clearCache does not throw.
            continuation.resumeWith(Result.success(Result.failure(Error(message))))
        }

        override fun onSuccess() {
            continuation.resumeWith(Result.success(Result.success(getCacheSizeMb())))
        }
    }
}
