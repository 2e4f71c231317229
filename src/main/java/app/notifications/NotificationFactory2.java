package app.notifications;

import android.app.NotificationManager;

import com.zennetec.sdk.EventSubject;
import com.zennetec.sdk.utils.ReferenceHelper;

/**
 * Factory for StaleNotificationCanceller.
 */
public final class NotificationFactory2 implements dagger.internal.Factory<StaleNotificationCanceller> {
  private final dagger.internal.Provider<NotificationManager> managerProvider;

  private final dagger.internal.Provider<ReferenceHelper> helperProvider;

  private final dagger.internal.Provider<String> tagProvider;

  private final dagger.internal.Provider<EventSubject> optionsProvider;

  public NotificationFactory2(dagger.internal.Provider<NotificationManager> managerProvider,
      dagger.internal.Provider<ReferenceHelper> helperProvider, dagger.internal.Provider<String> tagProvider,
      dagger.internal.Provider<EventSubject> optionsProvider) {
    this.managerProvider = managerProvider;
    this.helperProvider = helperProvider;
    this.tagProvider = tagProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public StaleNotificationCanceller get() {
    // The tag provider is passed unresolved, so the canceller reads the current instance label
    // each time it uses it, not once at creation.
    return newInstance(managerProvider.get(), helperProvider.get(), tagProvider, optionsProvider.get());
  }

  public static NotificationFactory2 create(dagger.internal.Provider<NotificationManager> managerProvider,
      dagger.internal.Provider<ReferenceHelper> helperProvider, dagger.internal.Provider<String> tagProvider,
      dagger.internal.Provider<EventSubject> optionsProvider) {
    return new NotificationFactory2(managerProvider, helperProvider, tagProvider, optionsProvider);
  }

  /**
   * The label arrives as a provider because it can change between uses.
   */
  public static StaleNotificationCanceller newInstance(NotificationManager manager,
      ReferenceHelper helper, javax.inject.Provider<String> currentInstanceLabelProvider, EventSubject options) {
    return new StaleNotificationCanceller(manager, helper, currentInstanceLabelProvider, options);
  }
}
