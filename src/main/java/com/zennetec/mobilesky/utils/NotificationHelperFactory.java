package com.zennetec.mobilesky.utils;

import android.app.TaskStackBuilder;

import androidx.core.app.NotificationCompat;

import lw.e_2;

/**
 * Gives static construction only; it declares no provider fields or get().
 */
public final class NotificationHelperFactory implements e_2<NotificationHelper> {

    public static NotificationHelper newInstance(
            TaskStackBuilder stackBuilder,
            NotificationCompat.Builder notificationBuilder) {
        return new NotificationHelper(stackBuilder, notificationBuilder);
    }
}
