/*
 * Builds an IndoorMapStateProvider directly from MapAccessibilityPrefs. get() resolves the prefs,
 * and the static method passes them to the IndoorMapStateProvider constructor, so each call yields
 * a new IndoorMapStateProvider.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import accessibility.MapAccessibilityPrefs;
import indoormap2.IndoorMapStateProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateIndoorMapStateProviderFactory implements Factory<IndoorMapStateProvider> {
  private final Provider<MapAccessibilityPrefs> accessibilityPrefsProvider;

  public CreateIndoorMapStateProviderFactory(Provider<MapAccessibilityPrefs> accessibilityPrefsProvider) {
    this.accessibilityPrefsProvider = accessibilityPrefsProvider;
  }

  public static CreateIndoorMapStateProviderFactory create(Provider<MapAccessibilityPrefs> accessibilityPrefsProvider) {
    return new CreateIndoorMapStateProviderFactory(accessibilityPrefsProvider);
  }

  /**
   * Unlike the delegating factories in this package, this method constructs the object itself. A
   * Java new expression never evaluates to null, so the check here always passes.
   */
  public static IndoorMapStateProvider createIndoorMapStateProvider(MapAccessibilityPrefs accessibilityPrefs) {
    // Built by ScannerCommand rather than IndoorMapModule; the result is passed through checkNotNullFromProvides.
    return checkNotNullFromProvides(new IndoorMapStateProvider(accessibilityPrefs));
  }

  @Override
  public IndoorMapStateProvider get() {
    return createIndoorMapStateProvider(accessibilityPrefsProvider.get());
  }
}
