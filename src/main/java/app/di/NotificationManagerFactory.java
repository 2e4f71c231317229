/*
 * Gets a NotificationManagerCompat from AppModule.getNotificationManagerCompat for the Context its
 * provider returns, and resolves that Context again on every get call.
 */
package app.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideNotificationManager(module, contextProvider.get());
  }

  public static NotificationManagerCompat
  provideNotificationManager(AppModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException on a null manager, so callers never
    // receive null from get.
    return Preconditions.checkNotNullFromProvides(
        instance.getNotificationManagerCompat(context));
  }
}
