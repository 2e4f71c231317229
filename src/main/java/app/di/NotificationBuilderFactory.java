package app.di;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/** Provides the default {@link NotificationCompat.Builder}. */
public final class NotificationBuilderFactory implements dagger.internal.Factory<NotificationCompat.Builder> {

    /**
     * Every returned builder is bound to the default notification channel id from resources.
     */
    public static NotificationCompat.Builder provideNotificationBuilder(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationSupport.notificationBuilder(context));
    }
}
