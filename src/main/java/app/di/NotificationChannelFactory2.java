/*
 * Supplies a NotificationChannel by passing an Application and AudioAttributes to
 * AppModule.createUploadNotificationChannel. Both values are pulled from their providers on every
 * get, so each call may build the channel from new inputs. A null channel from the module makes
 * checkNotNullFromProvides throw a NullPointerException.
 */
package app.di;

import android.app.Application;
import android.app.NotificationChannel;
import android.media.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationChannelFactory2 implements Factory<NotificationChannel> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  public NotificationChannelFactory2(AppModule module,
      Provider<Application> applicationProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  public static NotificationChannelFactory2 create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    return new NotificationChannelFactory2(module, applicationProvider, audioAttributesProvider);
  }

  public static NotificationChannel proxyProvideNotificationChannel(AppModule instance,
      Application application, AudioAttributes audioAttributes) {
    return Preconditions.checkNotNullFromProvides(instance.createUploadNotificationChannel(application, audioAttributes));
  }

  @Override
  public NotificationChannel get() {
    // Java evaluates arguments left to right, so applicationProvider is queried before
    // audioAttributesProvider on each call.
    return proxyProvideNotificationChannel(module, applicationProvider.get(), audioAttributesProvider.get());
  }
}
