/*
 * Schedules network-bound background sync work through WorkManager, keyed by a token. The two
 * public methods log and then delegate to private enqueue helpers. Each helper builds a request
 * through NowProxyWorker.workerRegistry from a worker factory, a worker class and the token,
 * requires a connected network, tags it, and enqueues it as unique work named by the token with
 * REPLACE. The full sync also passes the token as input Data and asks to run expedited. Both kinds
 * use the bare token as the unique name, so a full and an incremental request for the same token
 * replace each other.
 */
package app.notifications

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import app.work.WorkerRequests
import com.zennetec.mobilesky.push.IncrementalOfflineSyncWorker
import com.zennetec.mobilesky.push.OfflineSyncWorker
import com.zennetec.sdk.workmanager.NowProxyWorker
import javax.inject.Inject
import logging.Logging

class OfflineSyncScheduler @Inject constructor(
    private val offlineSyncWorkerFactory: SyncWorkerFactory,
    private val incrementalOfflineSyncWorkerFactory: OfflineSyncWorkerFactory,
    private val workManager: WorkManager
) {

    private fun enqueueIncrementalSync(token: String) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = NowProxyWorker.workerRegistry.createWorkRequest(
            WorkerRequests.RequiredWorkerData(
                incrementalOfflineSyncWorkerFactory,
                IncrementalOfflineSyncWorker::class,
                token
            )
        )
            .setConstraints(constraints)
            .addTag("incremental_offline_sync")
            .build()

        // The token is the unique work name, so a later request with the same token cancels any
        // pending or running one, and only the newest request runs.
        workManager.enqueueUniqueWork(
            token,
            ExistingWorkPolicy.REPLACE,
            // Always schedule the latest token always
            workRequest,
        )
    }

    private fun enqueueOfflineSync(token: String) {
        // The token also travels as input Data under "token", which the incremental request does
        // not carry.
        val data = Data.Builder().putString("token", token).build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The request is expedited; when the expedited quota is used up, it runs as ordinary work
        // instead of being rejected.
        val workRequest = NowProxyWorker.workerRegistry.createWorkRequest(
            WorkerRequests.RequiredWorkerData(
                offlineSyncWorkerFactory,
                OfflineSyncWorker::class,
                token,
                data
            )
        )
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setConstraints(constraints)
            .addTag("offline_sync")
            .build()

        workManager.enqueueUniqueWork(
            token,
            ExistingWorkPolicy.REPLACE,
            // Always schedule the latest token always
            workRequest,
        )
    }

    fun downloadIncrementalCache(token: String) {
        Logging.i("downloadIncrementalCache")
        enqueueIncrementalSync(token)
    }

    fun downloadOfflineCache(token: String) {
        Logging.i("downloadOfflineCache")
        enqueueOfflineSync(token)
    }
}
