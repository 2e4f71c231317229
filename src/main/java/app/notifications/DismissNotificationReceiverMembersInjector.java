/*
 * Injects an IntentFactory into a DismissNotificationReceiver by writing its intentFactory field
 * directly.
 */
package app.notifications;

import com.zennetec.mobilesky.push.DismissNotificationReceiver;
import com.zennetec.mobilesky.utils.IntentFactory;

public final class DismissNotificationReceiverMembersInjector implements dagger.MembersInjector<DismissNotificationReceiver> {
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;

  public DismissNotificationReceiverMembersInjector(javax.inject.Provider<IntentFactory> intentFactoryProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public void injectMembers(DismissNotificationReceiver instance) {
    // Queries the provider on every call, so each receiver gets the instance the provider returns
    // at that moment.
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  public static void injectIntentFactory(DismissNotificationReceiver instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
