/*
 * Builds a PostNotificationPermissionHelper around a PermissionDelegate for dependency injection.
 */
package app.notifications;

import app.permissions.PermissionDelegate;

public final class StateHolderFactory implements dagger.internal.Factory<PostNotificationPermissionHelper> {
  private final dagger.internal.Provider<PermissionDelegate> delegateProvider;

  public StateHolderFactory(dagger.internal.Provider<PermissionDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public PostNotificationPermissionHelper get() {
    // Resolves the delegate and creates a new helper on every call; nothing is cached here.
    return newInstance(delegateProvider.get());
  }

  public static StateHolderFactory create(dagger.internal.Provider<PermissionDelegate> delegateProvider) {
    return new StateHolderFactory(delegateProvider);
  }

  public static PostNotificationPermissionHelper newInstance(PermissionDelegate delegate) {
    return new PostNotificationPermissionHelper(delegate);
  }
}
