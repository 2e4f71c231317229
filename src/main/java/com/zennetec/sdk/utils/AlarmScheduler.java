package com.zennetec.sdk.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import timber.log.Timber;

/**
 * Small helper class for scheduling/cancelling repeating {@link PendingIntent} alarms
 */
public class AlarmScheduler {

    private AlarmManager alarmManager;

    /**
     * Creates a new {@link AlarmScheduler}
     */
    @javax.inject.Inject
    public AlarmScheduler(AlarmManager alarmManager) {
        this.alarmManager = alarmManager;
    }

    /**
     * Schedules a repeating event at the given interval. NOTE: This is not an exact alarm
     *
     * @param initialAlarm  The initial scheduled alarm
     * @param alarmInterval The repeating interval
     * @param intent        The Intent alarm to schedule
     */
    public void scheduleRepeating(long initialAlarm, long alarmInterval, PendingIntent intent) {
        Timber.d("Scheduling repeating event");

        try {
            // A null manager makes scheduling and cancelling do nothing.
            if (alarmManager != null) {
                alarmManager
                        .setInexactRepeating(AlarmManager.RTC_WAKEUP, initialAlarm, alarmInterval,
                                intent);
            }
        } catch (IllegalStateException | SecurityException e) {
            // IllegalStateException and SecurityException from the alarm service are reported and
            // swallowed, so the caller is not told the alarm was not set.
            reporting.ErrorReporter.report(e,
                    "Max concurrent alarms reached. Crash seen on Samsung devices, but never seen on Pixels");
        }
    }

    /**
     * Stops the repeating pending intent alarm
     *
     * @param pendingIntent The pending intent to cancel
     */
    public void cancelRepeating(PendingIntent pendingIntent) {
        Timber.d("Stopping repeating event");

        if (alarmManager != null) {
            // The cancel only matches alarms that were set with an equal PendingIntent.
            alarmManager.cancel(pendingIntent);
        }
    }
}
