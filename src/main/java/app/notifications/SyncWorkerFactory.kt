/*
 * Creates OfflineSyncWorker instances for WorkManager and passes them the injected RestClient. For
 * any other worker class name it returns null, and WorkManager then falls back to other factories
 * or its default construction.
 */
package app.notifications

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.zennetec.mobilesky.push.OfflineSyncWorker
import com.zennetec.sdk.RestClient
import javax.inject.Inject

class SyncWorkerFactory @Inject constructor(
    private val serviceNow: RestClient,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {
            // Workers are matched by fully qualified class name, the form WorkManager records for
            // each request.
            OfflineSyncWorker::class.java.name -> OfflineSyncWorker(
                appContext,
                workerParameters,
                serviceNow
            )
            else -> null
        }
    }
}
