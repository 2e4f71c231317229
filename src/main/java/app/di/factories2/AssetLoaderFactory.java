package app.di.factories2;

import accessibility.MapAccessibilityPrefs;
import android.content.Context;
import lw.e_2;
import lw.j;
import lw.k;
import moreactions.MapLegendModelProvider;

/**
 * Builds the legend model provider from a Context and accessibility preferences.
 */
public final class AssetLoaderFactory implements e_2<MapLegendModelProvider> {
  private final k<Context> contextProvider;

  private final k<MapAccessibilityPrefs> resolverProvider;

  public AssetLoaderFactory(k<Context> contextProvider,
      k<MapAccessibilityPrefs> resolverProvider) {
    this.contextProvider = contextProvider;
    this.resolverProvider = resolverProvider;
  }

  public static AssetLoaderFactory create(k<Context> contextProvider,
      k<MapAccessibilityPrefs> resolverProvider) {
    return new AssetLoaderFactory(contextProvider, resolverProvider);
  }

  /**
   * Context first, accessibility preferences second, matching provideMapLegendModelProvider.
   */
  public static MapLegendModelProvider provideAssetLoader(Context context,
      MapAccessibilityPrefs resolver) {
    return j.f(IndoorMapModule.INSTANCE.provideMapLegendModelProvider(context, resolver));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public MapLegendModelProvider get() {
    // Both values are read at call time; neither is held after the call.
    return provideAssetLoader(contextProvider.get(), resolverProvider.get());
  }
}
