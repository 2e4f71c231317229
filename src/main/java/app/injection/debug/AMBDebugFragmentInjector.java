package app.injection.debug;

import com.zennetec.mobilesky.ui.debug.AMBDebugFragment;

import app.model.ThemeColors;

import presenter.DebugPresenter;

/**
 * Injector for the debug fragment. The presenter goes through a setter, while debugState is
 * assigned as a field.
 */
public final class AMBDebugFragmentInjector implements dagger.MembersInjector<AMBDebugFragment> {
  private final javax.inject.Provider<DebugPresenter> debugPresenterProvider;
  private final javax.inject.Provider<ThemeColors> debugStateProvider;

  public AMBDebugFragmentInjector(javax.inject.Provider<DebugPresenter> debugPresenterProvider, javax.inject.Provider<ThemeColors> debugStateProvider) {
    this.debugPresenterProvider = debugPresenterProvider;
    this.debugStateProvider = debugStateProvider;
  }

  @Override
  public void injectMembers(AMBDebugFragment instance) {
    injectDebugPresenter(instance, debugPresenterProvider.get());
    injectDebugState(instance, debugStateProvider.get());
  }

  public static void injectDebugPresenter(AMBDebugFragment instance, DebugPresenter debugPresenter) {
    // This uses the fragment's setter instead of a field, so any logic inside setDebugPresenter
    // runs at injection time.
    instance.setDebugPresenter(debugPresenter);
  }

  public static void injectDebugState(AMBDebugFragment instance, ThemeColors debugState) {
    instance.debugState = debugState;
  }
}
