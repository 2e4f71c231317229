/*
 * Supplies a NotificationCompat.Builder that NotificationSupport creates for the Context from the
 * provider, bound to the channel id read from the default_notification_channel_id string resource.
 */
package app.di;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/** Provides the default {@link NotificationCompat.Builder}. */
public final class NotificationBuilderFactory implements dagger.internal.Factory<NotificationCompat.Builder> {
    private final dagger.internal.Provider<Context> contextProvider;

    public NotificationBuilderFactory(dagger.internal.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NotificationBuilderFactory create(dagger.internal.Provider<Context> contextProvider) {
        return new NotificationBuilderFactory(contextProvider);
    }

    @Override
    public NotificationCompat.Builder get() {
        return provideNotificationBuilder(contextProvider.get());
    }

    public static NotificationCompat.Builder provideNotificationBuilder(Context context) {
        // NotificationSupport constructs a new builder on each call, so settings applied by one
        // injectee do not carry over to another; the null check only enforces the provides
        // contract.
        return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationSupport.notificationBuilder(context));
    }
}
