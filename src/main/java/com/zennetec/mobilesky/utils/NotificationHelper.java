package com.zennetec.mobilesky.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Helper class to build notifications.
 */
public class NotificationHelper {

    private final NotificationCompat.Builder notificationBuilder;

    @Inject
    NotificationHelper(TaskStackBuilder stackBuilder, NotificationCompat.Builder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
    }

    /**
     * Builds a notification using the {@code activity} provided as the target.
     */
    public Notification buildNotification(Context context,
                                          Class<? extends Activity> activity,
                                          String title,
                                          int icon) {
        // Logs the target activity for each notification built.
        Timber.d("Creating notification for %s", activity);

        // Build the back stack for the target activity
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(activity);
        stackBuilder.addNextIntent(new Intent(context, activity));
        // Request code 200 is shared by every notification built here. With FLAG_UPDATE_CURRENT, a
        // later call replaces the extras of an earlier pending intent.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(200, PendingIntent.FLAG_IMMUTABLE
                | PendingIntent.FLAG_UPDATE_CURRENT);

        // The injected notification builder is reused and never reset, so earlier settings
        // carry across calls.
        return notificationBuilder.setContentTitle(title).setSmallIcon(icon)
                .setContentIntent(pendingIntent).build();
    }
}
