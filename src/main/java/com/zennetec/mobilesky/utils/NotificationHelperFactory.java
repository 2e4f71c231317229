/*
 * Creates NotificationHelper instances for Dagger. Each get() asks both providers for a value and
 * passes them to newInstance, which calls NotificationHelper's package-private constructor from
 * within the same package. There is no static create method here, so callers use the constructor.
 * Whether helpers share one notification builder depends on what that provider returns.
 */
package com.zennetec.mobilesky.utils;

import android.app.TaskStackBuilder;

import androidx.core.app.NotificationCompat;

import dagger.internal.Factory;

public final class NotificationHelperFactory implements Factory<NotificationHelper> {
    private final javax.inject.Provider<TaskStackBuilder> stackBuilderProvider;
    private final javax.inject.Provider<NotificationCompat.Builder> notificationBuilderProvider;

    public NotificationHelperFactory(javax.inject.Provider<TaskStackBuilder> stackBuilderProvider,
            javax.inject.Provider<NotificationCompat.Builder> notificationBuilderProvider) {
        this.stackBuilderProvider = stackBuilderProvider;
        this.notificationBuilderProvider = notificationBuilderProvider;
    }

    @Override
    public NotificationHelper get() {
        return newInstance(stackBuilderProvider.get(), notificationBuilderProvider.get());
    }

    public static NotificationHelper newInstance(
            TaskStackBuilder stackBuilder,
            NotificationCompat.Builder notificationBuilder) {
        return new NotificationHelper(stackBuilder, notificationBuilder);
    }
}
