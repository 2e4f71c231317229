/*
 * Writes the PinLockManager into an existing PinPromptingDaggerActivity, resolving the provider
 * once each time injectMembers runs.
 */
package app.toolbar;

import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity;
import com.zennetec.mobilesky.ui.pin.PinLockManager;

import dagger.MembersInjector;

public final class PinPromptingMembersInjector implements MembersInjector<PinPromptingDaggerActivity> {
  private final javax.inject.Provider<PinLockManager> pinManagerProvider;

  public PinPromptingMembersInjector(javax.inject.Provider<PinLockManager> pinManagerProvider) {
    this.pinManagerProvider = pinManagerProvider;
  }

  @Override
  public void injectMembers(PinPromptingDaggerActivity instance) {
    injectPinManager(instance, pinManagerProvider.get());
  }

  /**
   * This is a direct field assignment, so a second call replaces the manager and a null argument
   * is stored as is.
   */
  public static void injectPinManager(PinPromptingDaggerActivity instance, PinLockManager pinManager) {
    instance.pinManager = pinManager;
  }
}
