package app.di.factories2;

import accessibility.MapAccessibilityPrefs;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.moreactions.ScreenItemProvider;

/**
 * Builds the legend model provider from a Context and accessibility preferences.
 */
public final class AssetLoaderFactory implements Factory<ScreenItemProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<MapAccessibilityPrefs> resolverProvider;

  public AssetLoaderFactory(Provider<Context> contextProvider,
      Provider<MapAccessibilityPrefs> resolverProvider) {
    this.contextProvider = contextProvider;
    this.resolverProvider = resolverProvider;
  }

  public static AssetLoaderFactory create(Provider<Context> contextProvider,
      Provider<MapAccessibilityPrefs> resolverProvider) {
    return new AssetLoaderFactory(contextProvider, resolverProvider);
  }

  /**
   * Context first, accessibility preferences second, matching provideMapLegendModelProvider.
   */
  public static ScreenItemProvider provideAssetLoader(Context context,
      MapAccessibilityPrefs resolver) {
    return Preconditions.checkNotNullFromProvides(IndoorMapModule.INSTANCE.provideMapLegendModelProvider(context, resolver));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ScreenItemProvider get() {
    // Both values are read at call time; neither is held after the call.
    return provideAssetLoader(contextProvider.get(), resolverProvider.get());
  }
}
