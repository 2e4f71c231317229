/*
 * Produces a ScreenItemProvider from an Android Context and MapAccessibilityPrefs by delegating to
 * IndoorMapModule.INSTANCE.provideMapLegendModelProvider.
 */
package app.di.factories2;

import accessibility.MapAccessibilityPrefs;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.moreactions.ScreenItemProvider;

public final class AssetLoaderFactory implements Factory<ScreenItemProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<MapAccessibilityPrefs> mapAccessibilityPrefsProvider;

  public AssetLoaderFactory(Provider<Context> contextProvider,
      Provider<MapAccessibilityPrefs> mapAccessibilityPrefsProvider) {
    this.contextProvider = contextProvider;
    this.mapAccessibilityPrefsProvider = mapAccessibilityPrefsProvider;
  }

  public static AssetLoaderFactory create(Provider<Context> contextProvider,
      Provider<MapAccessibilityPrefs> mapAccessibilityPrefsProvider) {
    return new AssetLoaderFactory(contextProvider, mapAccessibilityPrefsProvider);
  }

  public static ScreenItemProvider provideAssetLoader(Context context,
      MapAccessibilityPrefs mapAccessibilityPrefs) {
    // The module result is null-checked, and a null return throws NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMapLegendModelProvider(context, mapAccessibilityPrefs));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScreenItemProvider get() {
    // Both providers are read on every get() call, the context first and then the accessibility
    // prefs. The module method runs again each time.
    return provideAssetLoader(contextProvider.get(), mapAccessibilityPrefsProvider.get());
  }
}
