/*
 * Schedules and cancels one wake-up alarm that broadcasts to DownloadCacheExpiryCheckAlarmReceiver
 * ahead of an agent's schedule. The target time is the start of either the current or the next
 * schedule entry minus the cache manager's reminder offset, moved a further 15 minutes earlier
 * before it is set. Scheduling and cancelling build the same PendingIntent (same receiver and
 * request code), so a new alarm replaces the pending one and cancel removes it. Both repositories
 * are resolved from providers on each call, so current values are used.
 */
package com.zennetec.mobilesky.ui.offline

import schedule.AgentScheduleRepository
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.zennetec.sdk.offline.OfflineCacheManager
import com.zennetec.sdk.utils.CurrentTimeMillisProvider
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class OfflineAlarmScheduler @Inject constructor(
    val context: Application,
    private val alarmManager: AlarmManager,
    private val agentScheduleRepositoryProvider: Provider<AgentScheduleRepository?>,
    private val offlineRepositoryProvider: Provider<OfflineCacheManager>,
    private val currentTimeMillisProvider: CurrentTimeMillisProvider,
) {

    /**
     * Target from the current working entry: start minus reminder offset, clamped to 0 when not
     * positive. Example: start 10,000,000 ms and offset 600,000 give 9,400,000; with no current
     * entry, 0 − 600,000 is clamped to 0, which the scheduler treats as skip.
     */
    private fun computeNextOffsetMillis(): Long {
        val currentScheduleStartTimestamp = agentScheduleRepositoryProvider.get()?.workingNow?.start?.time ?: 0
        val reminderOffset = offlineRepositoryProvider.get()?.reminderOffsetMillis ?: 0
        val agentNextScheduleWithOffsetTS = currentScheduleStartTimestamp - reminderOffset
        Timber.v("agentNextScheduleWithOffsetTS calc: %s", agentNextScheduleWithOffsetTS)
        return if (agentNextScheduleWithOffsetTS <= 0) 0 else agentNextScheduleWithOffsetTS
    }

    /**
     * Prefers the upcoming entry; if there is none it returns 0 so no alarm is set, and if that
     * entry's offset time is not in the future it falls back to the current working entry.
     */
    private fun computeAlarmTimestamp(): Long {
        val reminderOffset = offlineRepositoryProvider.get()?.reminderOffsetMillis ?: 0
        val currentScheduleStartTimestamp = agentScheduleRepositoryProvider.get()
            ?.upNext
            ?.start
            ?.time
            ?: 0
        val timestampForAlarm = currentScheduleStartTimestamp - reminderOffset
        Timber.v("getTimestampForAlarm calc: %s", timestampForAlarm)
        if (currentScheduleStartTimestamp == 0L) return 0L
        return if (timestampForAlarm > currentTimeMillisProvider.currentTimeMillis()) {
            timestampForAlarm
        } else {
            computeNextOffsetMillis()
        }
    }


    private fun logSkippedExpiry(timeToScheduleAlarmInMillis: Long) {
        Timber.v(
            "not scheduling expiry alarm for passed time: %s currentTime: %s",
            timeToScheduleAlarmInMillis,
            currentTimeMillisProvider.currentTimeMillis()
        )
    }

    private fun scheduleExpiryAlarm(timeToScheduleAlarmInMillis: Long) {
        // Zero or negative means there is no usable schedule; the alarm is skipped and only
        // logged.
        if (timeToScheduleAlarmInMillis > 0) {
            // Fire 15 minutes ahead of the given time
            val offset = timeToScheduleAlarmInMillis - 15 * 60 * 1000
            // Example: a target of 9,400,000 fires at 8,500,000; with now at 8,000,000 the alarm
            // is set, and with now at 9,000,000 it is skipped.
            if (offset > currentTimeMillisProvider.currentTimeMillis()) {
                Timber.v("scheduling alarm for timestamp: %s", offset)
                val alarmIntent = Intent(context, DownloadCacheExpiryCheckAlarmReceiver::class.java)
                alarmIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                val pi =
                    PendingIntent.getBroadcast(
                        context,
                        2277,
                        alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                // RTC_WAKEUP uses wall-clock time and wakes the device; the allow-while-idle
                // variant can fire during Doze, with inexact timing.
                alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    offset,
                    pi
                )
            } else {
                logSkippedExpiry(offset)
            }
        } else {
            logSkippedExpiry(timeToScheduleAlarmInMillis)
        }
    }

    fun cancelExpiryAlarm() {
        // Intent flags are not part of PendingIntent matching, so this intent without
        // FLAG_INCLUDE_STOPPED_PACKAGES still matches the alarm set above.
        val alarmIntent = Intent(context, DownloadCacheExpiryCheckAlarmReceiver::class.java)
        val pi =
            PendingIntent.getBroadcast(context, 2277, alarmIntent, PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pi)
    }

    /**
     * Uses only the current working entry, whereas scheduleAlarm starts from the next entry and
     * falls back to this one.
     */
    fun scheduleExpiry() {
        val alarmTimestamp = computeNextOffsetMillis()
        scheduleExpiryAlarm(alarmTimestamp)
    }

    fun scheduleAlarm() {
        val alarmTimestamp = computeAlarmTimestamp()
        scheduleExpiryAlarm(alarmTimestamp)
    }

    companion object
}
