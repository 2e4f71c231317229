package app.injection.debug;

import com.zennetec.mobilesky.ui.debug.AMBDebugFragment;

import app.model.ThemeColors;

import presenter.DebugPresenter;

/**
 * Injector for the debug fragment. The presenter goes through a setter, while debugState is
 * assigned as a field.
 */
public final class AMBDebugFragmentInjector implements dagger.MembersInjector<AMBDebugFragment> {
  public static void injectDebugPresenter(AMBDebugFragment instance, DebugPresenter debugPresenter) {
    // This uses the fragment's setter instead of a field, so any logic inside setDebugPresenter
    // runs at injection time.
    instance.setDebugPresenter(debugPresenter);
  }

  public static void injectDebugState(AMBDebugFragment instance, ThemeColors debugState) {
    instance.debugState = debugState;
  }
}
