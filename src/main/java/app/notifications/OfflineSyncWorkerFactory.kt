package app.notifications

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.zennetec.mobilesky.push.IncrementalOfflineSyncWorker
import com.zennetec.sdk.offline.OfflineCacheManager
import javax.inject.Inject

/**
 * The purpose of this [WorkerFactory] is to provide the ability to inject in some params in our
 * workers.
 */
class OfflineSyncWorkerFactory @Inject constructor(
    private val offlineRepository: OfflineCacheManager
) : WorkerFactory() {

    /**
     * Only IncrementalOfflineSyncWorker is built here, so that it can receive the injected
     * OfflineCacheManager.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // The match is on the fully qualified class name, so a renamed or moved worker class still
        // matches.
        if (workerClassName == IncrementalOfflineSyncWorker::class.java.name) {
            return IncrementalOfflineSyncWorker(appContext, workerParameters, offlineRepository)
        }

        // Let [WorkerFactory] fall back to default behavior, i.e. DefaultWorkerFactory
        return null
    }
}
