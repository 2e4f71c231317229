package app.notifications;

import android.app.NotificationManager;

import com.zennetec.sdk.EventSubject;
import com.zennetec.sdk.utils.ReferenceHelper;

/**
 * Factory for StaleNotificationCanceller.
 */
public final class NotificationFactory2 implements lw.e_2<StaleNotificationCanceller> {
  private final lw.k<NotificationManager> managerProvider;

  private final lw.k<ReferenceHelper> helperProvider;

  private final lw.k<String> tagProvider;

  private final lw.k<EventSubject> optionsProvider;

  public NotificationFactory2(lw.k<NotificationManager> managerProvider,
      lw.k<ReferenceHelper> helperProvider, lw.k<String> tagProvider,
      lw.k<EventSubject> optionsProvider) {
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

  public static NotificationFactory2 create(lw.k<NotificationManager> managerProvider,
      lw.k<ReferenceHelper> helperProvider, lw.k<String> tagProvider,
      lw.k<EventSubject> optionsProvider) {
    return new NotificationFactory2(managerProvider, helperProvider, tagProvider, optionsProvider);
  }

  /**
   * The label arrives as a provider because it can change between uses.
   */
  public static StaleNotificationCanceller newInstance(NotificationManager manager,
      ReferenceHelper helper, oy.b<String> currentInstanceLabelProvider, EventSubject options) {
    return new StaleNotificationCanceller(manager, helper, currentInstanceLabelProvider, options);
  }
}
