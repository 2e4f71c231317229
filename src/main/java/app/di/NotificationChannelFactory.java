/*
 * Supplies a NotificationChannel that the module's createDefaultNotificationChannel builds from
 * the Application and an AudioAttributes value. Both inputs come from providers resolved on each
 * get and are then passed to the static provideNotificationChannel. Each call may therefore
 * produce a new channel object, unless the module or the providers reuse one.
 */
package app.di;

import android.app.Application;
import android.app.NotificationChannel;
import android.media.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationChannelFactory implements Factory<NotificationChannel> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  // Supplies the AudioAttributes handed to the channel builder. On each get it is resolved after
  // the Application.
  private final Provider<AudioAttributes> audioAttributesProvider;

  public NotificationChannelFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  @Override
  public NotificationChannel get() {
    return provideNotificationChannel(module, applicationProvider.get(), audioAttributesProvider.get());
  }

  public static NotificationChannelFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<AudioAttributes> audioAttributesProvider) {
    return new NotificationChannelFactory(module, applicationProvider, audioAttributesProvider);
  }

  public static NotificationChannel provideNotificationChannel(AppModule instance,
      Application application, AudioAttributes audioAttributes) {
    // A null channel from the module becomes a NullPointerException, so this method either returns
    // a channel or fails.
    return Preconditions.checkNotNullFromProvides(instance.createDefaultNotificationChannel(application, audioAttributes));
  }
}
