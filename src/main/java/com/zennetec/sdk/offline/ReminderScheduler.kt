/*
 * Schedules RefreshCacheJobService through JobScheduler under one fixed job id, so a new schedule
 * replaces a pending one with the same id and cancel removes it. The job is persisted across
 * reboots, waits at least the given delay and requires the given network type.
 */
package com.zennetec.sdk.offline

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import timber.log.Timber
import javax.inject.Inject
import java.util.Date

/**
 * Schedules and cancels the job that refreshes the offline cache.
 */
internal class ReminderScheduler @Inject constructor(private val jobScheduler: JobScheduler) {
    /**
     * This holds the builder from the most recent scheduleRefreshJob call.
     */
    private var jobInfoBuilder: JobInfo.Builder? = null

    fun cancelRefreshJob() {
        Timber.i("Canceled any existing jobs to refresh the cache")
        jobScheduler.cancel(REFRESH_CACHE_JOB_ID)
    }

    fun scheduleRefreshJob(
        context: Context,
        @Suppress("SameParameterValue") jobNetworkType: Int,
        nextRefreshDelayInMillis: Long,
        currenTimeInMillis: Long
    ) {
        val cls = RefreshCacheJobService::class.java
        val jobService = ComponentName(context, cls)
        val jobInfoBuilder =
            JobInfo.Builder(REFRESH_CACHE_JOB_ID, jobService).setPersisted(true).setMinimumLatency(
                nextRefreshDelayInMillis
            ).setRequiredNetworkType(jobNetworkType)
        this.jobInfoBuilder = jobInfoBuilder
        val build = jobInfoBuilder.build()
        // JobScheduler.RESULT_SUCCESS is 1, so only a successful schedule leads to the log line.
        val i = if (1 == jobScheduler.schedule(build)) 1 else 0
        if (i != 0) {
            // The logged time is the earliest run time; for example, a current time of 1000 ms
            // plus a delay of 60000 ms logs 61000 ms.
            Timber.i("Scheduled a job to refresh the cache sometime after %s", Date(currenTimeInMillis + nextRefreshDelayInMillis))
        }
    }

    private companion object {
        const val REFRESH_CACHE_JOB_ID = 6437298
    }
}
