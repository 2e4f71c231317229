package app.toolbar;

import com.zennetec.mobilesky.ui.PinPromptingDaggerActivity;
import com.zennetec.mobilesky.ui.pin.PinLockManager;

import dagger.MembersInjector;

/**
 * Writes the PIN lock manager straight into the activity field without any checks.
 */
public final class PinPromptingMembersInjector implements MembersInjector<PinPromptingDaggerActivity> {
  public static void injectPinPrompt(PinPromptingDaggerActivity instance, PinLockManager pinPrompt) {
    instance.pinManager = pinPrompt;
  }
}
