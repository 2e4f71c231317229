package com.zennetec.mobilesky.utils;

import android.app.TaskStackBuilder;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;

/**
 * Gives static construction only; it declares no provider fields or get().
 */
public final class NotificationHelperFactory implements Factory<NotificationHelper> {

    public static NotificationHelper newInstance(
            TaskStackBuilder stackBuilder,
            NotificationCompat.Builder notificationBuilder) {
        return new NotificationHelper(stackBuilder, notificationBuilder);
    }
}
