package app.di.factories2;

import static lw.j.f;

import accessibility.MapAccessibilityPrefs;
import accessibility.MapAccessibilitySettings;
import app.accessibility.ValueProvider;
import lw.e_2;
import lw.k;

/**
 * Builds MapAccessibilitySettings from a ValueProvider and the accessibility preferences.
 */
public final class CreateMapAccessibilitySettingsFactory implements e_2<MapAccessibilitySettings> {
  private final k<ValueProvider> valueProviderProvider;

  private final k<MapAccessibilityPrefs> accessibilityPrefsProvider;

  /**
   * Providers are stored unresolved, so building this factory does not yet create either
   * dependency.
   */
  public CreateMapAccessibilitySettingsFactory(k<ValueProvider> valueProviderProvider, k<MapAccessibilityPrefs> accessibilityPrefsProvider) {
    this.valueProviderProvider = valueProviderProvider;
    this.accessibilityPrefsProvider = accessibilityPrefsProvider;
  }

  public static CreateMapAccessibilitySettingsFactory create(k<ValueProvider> valueProviderProvider,
      k<MapAccessibilityPrefs> accessibilityPrefsProvider) {
    return new CreateMapAccessibilitySettingsFactory(valueProviderProvider, accessibilityPrefsProvider);
  }

  public static MapAccessibilitySettings createMapAccessibilitySettings(ValueProvider valueProvider, MapAccessibilityPrefs accessibilityPrefs) {
    // Built by ScannerCommand rather than IndoorMapModule; the result is passed through f.
    return f(ScannerCommand.INSTANCE.createMapAccessibilitySettings(valueProvider, accessibilityPrefs));
  }

  @Override
  public MapAccessibilitySettings get() {
    // The value provider is resolved before the preferences, following parameter order; both are
    // resolved on every call.
    return createMapAccessibilitySettings(valueProviderProvider.get(), accessibilityPrefsProvider.get());
  }
}
