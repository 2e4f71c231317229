/*
 * Creates StaleNotificationCanceller instances for dependency injection from four providers. Each
 * get resolves the notification manager, reference helper and event subject, and passes the label
 * provider through unresolved. The static create and newInstance methods build the factory and the
 * canceller directly, without an injector.
 */
package app.notifications;

import android.app.NotificationManager;

import com.zennetec.sdk.EventSubject;
import com.zennetec.sdk.utils.ReferenceHelper;

public final class NotificationFactory2 implements dagger.internal.Factory<StaleNotificationCanceller> {
  private final dagger.internal.Provider<NotificationManager> managerProvider;

  private final dagger.internal.Provider<ReferenceHelper> helperProvider;

  /**
   * Kept as a provider because get hands it on as it is rather than reading a single label.
   */
  private final dagger.internal.Provider<String> currentInstanceLabelProvider;

  private final dagger.internal.Provider<EventSubject> eventSubjectProvider;

  public NotificationFactory2(dagger.internal.Provider<NotificationManager> managerProvider,
      dagger.internal.Provider<ReferenceHelper> helperProvider, dagger.internal.Provider<String> currentInstanceLabelProvider,
      dagger.internal.Provider<EventSubject> eventSubjectProvider) {
    this.managerProvider = managerProvider;
    this.helperProvider = helperProvider;
    this.currentInstanceLabelProvider = currentInstanceLabelProvider;
    this.eventSubjectProvider = eventSubjectProvider;
  }

  @Override
  public StaleNotificationCanceller get() {
    // The label provider is passed unresolved, so the canceller reads the current instance label
    // each time it uses it, not once at creation.
    return newInstance(managerProvider.get(), helperProvider.get(), currentInstanceLabelProvider, eventSubjectProvider.get());
  }

  public static NotificationFactory2 create(dagger.internal.Provider<NotificationManager> managerProvider,
      dagger.internal.Provider<ReferenceHelper> helperProvider, dagger.internal.Provider<String> currentInstanceLabelProvider,
      dagger.internal.Provider<EventSubject> eventSubjectProvider) {
    return new NotificationFactory2(managerProvider, helperProvider, currentInstanceLabelProvider, eventSubjectProvider);
  }

  /**
   * The arguments are forwarded positionally to the canceller's constructor, so their order here
   * must follow that constructor.
   */
  public static StaleNotificationCanceller newInstance(NotificationManager manager,
      ReferenceHelper helper, javax.inject.Provider<String> currentInstanceLabelProvider, EventSubject eventSubject) {
    return new StaleNotificationCanceller(manager, helper, currentInstanceLabelProvider, eventSubject);
  }
}
