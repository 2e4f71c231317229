package app.toolbar;

import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity;
import com.zennetec.mobilesky.ui.pin.PinLockManager;

import dagger.MembersInjector;

/**
 * Writes the PIN lock manager straight into the activity field without any checks.
 */
public final class PinPromptingMembersInjector implements MembersInjector<PinPromptingDaggerActivity> {
  private final javax.inject.Provider<PinLockManager> pinPromptProvider;

  public PinPromptingMembersInjector(javax.inject.Provider<PinLockManager> pinPromptProvider) {
    this.pinPromptProvider = pinPromptProvider;
  }

  @Override
  public void injectMembers(PinPromptingDaggerActivity instance) {
    injectPinPrompt(instance, pinPromptProvider.get());
  }

  public static void injectPinPrompt(PinPromptingDaggerActivity instance, PinLockManager pinPrompt) {
    instance.pinManager = pinPrompt;
  }
}
