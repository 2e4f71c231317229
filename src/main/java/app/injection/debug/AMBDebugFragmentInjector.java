/*
 * Supplies an AMBDebugFragment with its presenter and theme colours, each drawn once per
 * injectMembers call from the providers held here.
 */
package app.injection.debug;

import com.zennetec.mobilesky.ui.debug.AMBDebugFragment;

import app.model.ThemeColors;

import presenter.DebugPresenter;

/**
 * Injector for the debug fragment. The presenter goes through a setter, while themeColors is
 * assigned as a field.
 */
public final class AMBDebugFragmentInjector implements dagger.MembersInjector<AMBDebugFragment> {
  private final javax.inject.Provider<DebugPresenter> debugPresenterProvider;
  private final javax.inject.Provider<ThemeColors> themeColorsProvider;

  public AMBDebugFragmentInjector(javax.inject.Provider<DebugPresenter> debugPresenterProvider, javax.inject.Provider<ThemeColors> themeColorsProvider) {
    this.debugPresenterProvider = debugPresenterProvider;
    this.themeColorsProvider = themeColorsProvider;
  }

  @Override
  public void injectMembers(AMBDebugFragment instance) {
    // The setter runs before themeColors is assigned in this pass, so code in setDebugPresenter
    // cannot rely on the colours this call is about to set.
    injectDebugPresenter(instance, debugPresenterProvider.get());
    injectThemeColors(instance, themeColorsProvider.get());
  }

  public static void injectDebugPresenter(AMBDebugFragment instance, DebugPresenter debugPresenter) {
    instance.setDebugPresenter(debugPresenter);
  }

  /**
   * Receives a resolved ThemeColors value rather than a provider or LiveData, so the fragment
   * keeps whatever the provider returned at injection time.
   */
  public static void injectThemeColors(AMBDebugFragment instance, ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }
}
