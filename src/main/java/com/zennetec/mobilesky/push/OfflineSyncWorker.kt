package com.zennetec.mobilesky.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zennetec.sdk.RestClient
import com.zennetec.sdk.offline.OfflineCacheRequestType
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

/**
 * Background worker that downloads the offline cache.
 * This worker is scheduled and executed by Android's WorkManager framework.
 */
class OfflineSyncWorker(
    appContext: Context,
    workParams: WorkerParameters,
    val serviceNow: RestClient
) : CoroutineWorker(appContext, workParams) {

    /**
     * Main work method called by WorkManager.
     * Executes the offline cache download operation and returns the appropriate result.
     *
     * @return Result indicating success, retry, or failure
     */
    override suspend fun doWork(): Result {
        // Without a token the work fails permanently rather than retrying, since a retry would get
        // the same missing input.
        val token = inputData.getString("token") ?: run {
            Logger.sink.error("No token provided for offline sync")
            return Result.failure()
        }

        try {
            Logger.sink.info("Start fetching with token")

            // Use suspending function to wrap callback-based API
            return downloadOfflineCache(token)
        } catch (e: Exception) {
            Logger.sink.error(e, "Error in background scheduled download task")
            return Result.failure()
        }
    }

    /**
     * Executes offline cache download with the callback-style API.
     *
     * @param token Token passed to the offline cache download
     * @return Result of the operation (success, retry, or failure)
     */
    private suspend fun downloadOfflineCache(token: String): Result = suspendCancellableCoroutine { continuation ->
        val completed = AtomicBoolean(false)

        // Resume only once, whichever callback comes first
        val offlineRepository = serviceNow.syncManager
        offlineRepository?.loadCache(
            {
                if (completed.compareAndSet(false, true)) {
                    Logger.sink.info("Offline download completed successfully")
                    continuation.resume(Result.success())
                }
            },
            { e: Throwable ->
                if (completed.compareAndSet(false, true)) {
                    Logger.sink.error(e, "Error downloading scheduled offline cache")
                    // Download errors return retry so WorkManager reschedules the work with
                    // backoff, unlike a missing token or repository, which fail.
                    continuation.resume(Result.retry())
                }
            },
            false,
            token,
            com.zennetec.sdk.offline.OfflineCacheRequestType.Manual
        ) ?: run {
            if (completed.compareAndSet(false, true)) {
                Logger.sink.error("OfflineRepository is null, error downloading scheduled offline cache")
                continuation.resume(Result.failure())
            }
        }

        // Log cancellation of the work
        continuation.invokeOnCancellation { throwable ->
            if (completed.compareAndSet(false, true)) {
                Logger.sink.info("Offline sync work was cancelled: ${throwable?.message}")
            }
        }
    }
}
