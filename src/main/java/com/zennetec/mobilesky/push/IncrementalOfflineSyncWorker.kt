/*
 * Runs the offline cache's incremental payload fetch as a WorkManager job. A null cache manager
 * counts as success. Any exception is logged and returned as failure, which WorkManager does not
 * retry.
 */
package com.zennetec.mobilesky.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zennetec.sdk.offline.OfflineCacheManager
import timber.log.Timber

class IncrementalOfflineSyncWorker(
    appContext: Context,
    workParams: WorkerParameters,
    private val offlineRepository: OfflineCacheManager?
) : CoroutineWorker(appContext, workParams) {

    override suspend fun doWork(): Result {
        return try {
            offlineRepository?.fetchIncrementalPayload()
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error in background incremental download task")
            Result.failure()
        }
    }
}
