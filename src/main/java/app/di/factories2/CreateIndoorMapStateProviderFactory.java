package app.di.factories2;

import static lw.j.f;

import accessibility.MapAccessibilityPrefs;
import indoormap2.IndoorMapStateProvider;
import lw.e_2;
import lw.k;

/**
 * Builds the IndoorMapStateProvider from the accessibility preferences alone.
 */
public final class CreateIndoorMapStateProviderFactory implements e_2<IndoorMapStateProvider> {
  private final k<MapAccessibilityPrefs> accessibilityPrefsProvider;

  public CreateIndoorMapStateProviderFactory(k<MapAccessibilityPrefs> accessibilityPrefsProvider) {
    this.accessibilityPrefsProvider = accessibilityPrefsProvider;
  }

  public static CreateIndoorMapStateProviderFactory create(k<MapAccessibilityPrefs> accessibilityPrefsProvider) {
    return new CreateIndoorMapStateProviderFactory(accessibilityPrefsProvider);
  }

  public static IndoorMapStateProvider createIndoorMapStateProvider(MapAccessibilityPrefs accessibilityPrefs) {
    // Built by ScannerCommand rather than IndoorMapModule; the result is passed through f.
    return f(ScannerCommand.INSTANCE.createIndoorMapStateProvider(accessibilityPrefs));
  }

  @Override
  public IndoorMapStateProvider get() {
    // The preferences are resolved on every call.
    return createIndoorMapStateProvider(accessibilityPrefsProvider.get());
  }
}
