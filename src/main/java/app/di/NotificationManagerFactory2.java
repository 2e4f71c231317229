/*
 * Supplies the NotificationManager that the AppModule obtains for a Context, which is taken from
 * the context provider on every get() call.
 */
package app.di;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerFactory2 implements dagger.internal.Factory<NotificationManager> {
  private final AppModule module;

  /**
   * Queried on each get(), so the module receives whatever Context the provider yields at that
   * moment rather than one captured at construction.
   */
  private final dagger.internal.Provider<Context> contextProvider;

  public NotificationManagerFactory2(AppModule module, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(module, contextProvider.get());
  }

  public static NotificationManagerFactory2 create(AppModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new NotificationManagerFactory2(module, contextProvider);
  }

  /**
   * The module instance and Context are the only inputs; a null manager surfaces as
   * NullPointerException from the check below.
   */
  public static NotificationManager provideNotificationManager(AppModule instance,
      Context context) {
    // The result is passed through checkNotNullFromProvides, so the provider never hands out the module's return
    // value unchecked.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getNotificationManager(context));
  }
}
