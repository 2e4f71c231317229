/*
 * Produces MapAccessibilitySettings from a ValueProvider and MapAccessibilityPrefs. get() resolves
 * both providers and passes them, in that order, to ScannerCommand.INSTANCE, then rejects a null
 * result. The same MapAccessibilityPrefs type also feeds CreateIndoorMapStateProviderFactory.
 */
package app.di.factories2;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import accessibility.MapAccessibilityPrefs;
import accessibility.MapAccessibilitySettings;
import app.accessibility.ValueProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateMapAccessibilitySettingsFactory implements Factory<MapAccessibilitySettings> {
  private final Provider<ValueProvider> valueProviderProvider;

  private final Provider<MapAccessibilityPrefs> accessibilityPrefsProvider;

  public CreateMapAccessibilitySettingsFactory(Provider<ValueProvider> valueProviderProvider, Provider<MapAccessibilityPrefs> accessibilityPrefsProvider) {
    this.valueProviderProvider = valueProviderProvider;
    this.accessibilityPrefsProvider = accessibilityPrefsProvider;
  }

  public static CreateMapAccessibilitySettingsFactory create(Provider<ValueProvider> valueProviderProvider,
      Provider<MapAccessibilityPrefs> accessibilityPrefsProvider) {
    return new CreateMapAccessibilitySettingsFactory(valueProviderProvider, accessibilityPrefsProvider);
  }

  public static MapAccessibilitySettings createMapAccessibilitySettings(ValueProvider valueProvider, MapAccessibilityPrefs accessibilityPrefs) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so a null never
    // reaches the components that depend on these settings.
    return checkNotNullFromProvides(ScannerCommand.INSTANCE.createMapAccessibilitySettings(valueProvider, accessibilityPrefs));
  }

  @Override
  public MapAccessibilitySettings get() {
    // ValueProvider is resolved before MapAccessibilityPrefs, and both are looked up again on
    // every call.
    return createMapAccessibilitySettings(valueProviderProvider.get(), accessibilityPrefsProvider.get());
  }
}
